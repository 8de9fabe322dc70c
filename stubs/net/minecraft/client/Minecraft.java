// Stand-in for Minecraft 1.20.1's client: the one instance and the fields the mod reads, set by the host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Player f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public Options f_91066_;
	public HitResult f_91077_;
	public Font f_91062_;
	public Window window;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public Window m_91268_() {
		return window;
	}
}
