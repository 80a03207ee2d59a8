// Stand-in for net.minecraft.client.renderer.state.gui.GuiRenderState: the picture-in-picture states queued during one GUI pass.
package net.minecraft.client.renderer.state.gui;

import java.util.*;
import net.minecraft.client.renderer.state.gui.pip.*;

public class GuiRenderState {
	public final List<PictureInPictureRenderState> picturesInPicture = new ArrayList<>();

	public void addPicturesInPictureState(PictureInPictureRenderState state) { picturesInPicture.add(state); }
}
