// Stand-in for Minecraft 1.20.1's BarrelBlock.
package net.minecraft.world.level.block;

public class BarrelBlock extends Block {

	public BarrelBlock(String name) {
		super(name);
	}
}
