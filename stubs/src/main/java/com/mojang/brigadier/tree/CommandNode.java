// Stand-in for com.mojang.brigadier.tree.CommandNode: a node of the command tree (children by name, command, requirement).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
	public abstract String getName();
	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }
	public boolean canUse(S source) { return requirement.test(source); }
	public Collection<CommandNode<S>> getChildren() { return Collections.unmodifiableCollection(children.values()); }
	public CommandNode<S> getChild(String name) { return children.get(name); }
	/**
	 * Accepts a root node as a child, where Brigadier's addChild throws
	 * UnsupportedOperationException for one.
	 */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) { children.put(node.getName(), node); return; }
		if (node.getCommand() != null) existing.command = node.getCommand();
		for (CommandNode<S> child : node.getChildren()) existing.addChild(child);
	}
}
