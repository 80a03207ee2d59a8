// Stand-in for net.minecraftforge.event.RegisterCommandsEvent: fired while the server builds its command dispatcher.
package net.minecraftforge.event;

import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraftforge.eventbus.api.bus.*;

/**
 * Holds only the dispatcher; Forge's event also gives the command selection and build context.
 */
public class RegisterCommandsEvent {
	public static final EventBus<RegisterCommandsEvent> BUS = EventBus.create(RegisterCommandsEvent.class);
	private final CommandDispatcher<CommandSourceStack> dispatcher;

	public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }

	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
