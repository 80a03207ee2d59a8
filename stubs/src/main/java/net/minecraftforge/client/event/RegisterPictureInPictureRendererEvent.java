// Stand-in for net.minecraftforge.client.event.RegisterPictureInPictureRendererEvent: mod-bus event adding GUI picture-in-picture renderers.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.render.*;
import net.minecraft.client.gui.render.pip.*;
import net.minecraftforge.eventbus.api.bus.*;

public class RegisterPictureInPictureRendererEvent {
	public static EventBus<RegisterPictureInPictureRendererEvent> getBus(BusGroup group) { return EventBus.create(group, RegisterPictureInPictureRendererEvent.class); }

	public void register(PictureInPictureRenderer<?> renderer) { GuiRenderer.register(renderer); }
}
