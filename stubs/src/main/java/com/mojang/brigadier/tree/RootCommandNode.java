// Stand-in for com.mojang.brigadier.tree.RootCommandNode: the nameless root of the command tree.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() { super(null, s -> true); }
	@Override public String getName() { return ""; }
}
