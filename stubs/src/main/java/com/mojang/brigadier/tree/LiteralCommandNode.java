// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode: a node matched by one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import java.util.function.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
	public String getLiteral() { return literal; }
	@Override public String getName() { return literal; }
}
