// Stand-in for Minecraft 1.20.1's Font: every character is 6 pixels wide; formatting codes take no width.
package net.minecraft.client.gui;

public class Font {

	public static String strip(String text) {
		return text.replaceAll("\u00a7.", "");
	}

	public int m_92895_(String text) {
		return strip(text).length() * 6;
	}
}
