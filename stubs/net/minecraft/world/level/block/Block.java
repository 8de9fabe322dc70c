// Stand-in for Minecraft 1.20.1's Block: a block type with its display name.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;

public class Block {
	private final String name;

	public Block(String name) {
		this.name = name;
	}

	public Component m_49954_() {
		return () -> name;
	}
}
