// Stand-in for com.mojang.datafixers.util.Pair: an immutable pair of two values.
package com.mojang.datafixers.util;

public record Pair<F, S>(F first, S second) {
	public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }
	public F getFirst() { return first; }
	public S getSecond() { return second; }
	@Override public String toString() { return "(" + first + ", " + second + ")"; }
}
