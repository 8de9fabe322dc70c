// Stand-in for Minecraft 1.20.1's Screen: an open screen, nothing more.
package net.minecraft.client.gui.screens;

public class Screen {
}
