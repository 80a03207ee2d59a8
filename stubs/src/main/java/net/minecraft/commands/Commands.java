// Stand-in for net.minecraft.commands.Commands: the server's command dispatcher (vanilla stop, then whatever
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.permissions.*;
import net.minecraftforge.event.*;
import org.slf4j.*;

public class Commands {
	private static final Logger LOGGER = LoggerFactory.getLogger(Commands.class);
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		// Registers only stop; the real Commands registers all vanilla commands before mods add
		// theirs.
		dispatcher.register(literal("stop").requires(s -> s.permissions().hasPermission(Permissions.COMMANDS_OWNER)).executes(c -> {
			c.getSource().sendSuccess(() -> Component.literal("Stopping the server"), true);
			c.getSource().getServer().halt(false);
			return 1;
		}));
		RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performCommand(source, command.startsWith("/") ? command.substring(1) : command);
	}

	public int performCommand(CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			LOGGER.error("Command exception: /{}", command, e);
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
		}
		return 0;
	}
}
