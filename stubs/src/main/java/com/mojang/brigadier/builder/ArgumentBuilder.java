// Stand-in for com.mojang.brigadier.builder.ArgumentBuilder: builds a command node with children, command and requirement.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	/**
	 * Kept as a plain list, so same-named children stay apart until build, while Brigadier merges
	 * them already in then.
	 */
	private final List<CommandNode<S>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = s -> true;

	protected abstract T getThis();
	public abstract CommandNode<S> build();

	public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument.build()); return getThis(); }
	public T then(CommandNode<S> argument) { arguments.add(argument); return getThis(); }
	public T executes(Command<S> command) { this.command = command; return getThis(); }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }
	public Collection<CommandNode<S>> getArguments() { return arguments; }
}
