// Stand-in for Minecraft 1.20.1's GuiGraphics: keeps every string drawn and paints onto an image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final BufferedImage image;
	public final List<String> strings = new ArrayList<>();

	private final Graphics2D graphics;
	private final PoseStack pose = new PoseStack();

	public GuiGraphics(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		graphics.setTransform(pose.transform());
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/**
	 * dropShadow is ignored here, where Minecraft draws a shadow under the text when it is true.
	 */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		String plain = Font.strip(text);
		strings.add(plain);
		graphics.setTransform(pose.transform());
		graphics.setColor(new Color(color, true));
		graphics.drawString(plain, x, y + 8);
		return x + font.m_92895_(text);
	}

	/**
	 * Minecraft draws the item's model; this stub fills a square coloured by the hash of the
	 * item's key.
	 */
	public void m_280480_(ItemStack stack, int x, int y) {
		m_280509_(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).hashCode());
	}

	public void m_280370_(Font font, ItemStack stack, int x, int y) {
		if (stack.m_41613_() > 1) {
			String count = String.valueOf(stack.m_41613_());
			m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFFFF, true);
		}
	}
}
