// Stand-in for com.mojang.brigadier.CommandDispatcher: the command tree; execute walks it word by word (literals only).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public CommandDispatcher() {}
	public RootCommandNode<S> getRoot() { return root; }
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String trimmed = input.trim();
		CommandNode<S> node = root;
		int position = 0;
		// Trims the input and splits it on any run of whitespace, while Brigadier does not trim
		// and separates arguments by single spaces only.
		for (String word : trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+")) {
			CommandNode<S> child = node.getChild(word);
			if (child == null || !child.canUse(source)) {
				throw new CommandSyntaxException((node == root ? "Unknown command" : "Incorrect argument for command") + " at position " + position + ": " + trimmed);
			}
			node = child;
			position += word.length() + 1;
		}
		if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + trimmed);
		return node.getCommand().run(new CommandContext<>(source, trimmed));
	}
}
