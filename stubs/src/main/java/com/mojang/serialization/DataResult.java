// Stand-in for com.mojang.serialization.DataResult: a success value or an error message (with an optional partial value).
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
	public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) {
		public String message() { return messageSupplier.get(); }
	}

	private final R value, partial;
	private final Supplier<String> error;

	private DataResult(R value, R partial, Supplier<String> error) { this.value = value; this.partial = partial; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, null, message); }
	public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(null, partial, message); }

	public boolean isSuccess() { return error == null; }
	public boolean isError() { return error != null; }
	public Optional<R> result() { return Optional.ofNullable(value); }
	public Optional<Error<R>> error() { return isError() ? Optional.of(new Error<>(error, Optional.ofNullable(partial))) : Optional.empty(); }
	public Optional<R> resultOrPartial() { return Optional.ofNullable(isSuccess() ? value : partial); }
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (isError()) onError.accept(error.get());
		return resultOrPartial();
	}
	public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
		if (isError()) throw exception.apply(error.get());
		return value;
	}
	public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
		return isSuccess() ? success(f.apply(value)) : new DataResult<>(null, partial == null ? null : f.apply(partial), error);
	}
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) {
		// On error the partial value is dropped, whereas the library applies f to the partial and
		// joins both error messages.
		return isSuccess() ? (DataResult<T>) f.apply(value) : error(error);
	}
	@Override public String toString() { return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + error.get() + "']"; }
}
