// Stand-in for Forge 47's RenderGuiOverlayEvent: an overlay of the HUD and the graphics it draws with.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;

public class RenderGuiOverlayEvent {
	private final NamedGuiOverlay overlay;
	private final GuiGraphics guiGraphics;

	public RenderGuiOverlayEvent(NamedGuiOverlay overlay, GuiGraphics guiGraphics) {
		this.overlay = overlay;
		this.guiGraphics = guiGraphics;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public static class Post extends RenderGuiOverlayEvent {

		public Post(NamedGuiOverlay overlay, GuiGraphics guiGraphics) {
			super(overlay, guiGraphics);
		}
	}
}
