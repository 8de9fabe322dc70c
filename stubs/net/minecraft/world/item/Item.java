// Stand-in for Minecraft 1.20.1's Item: an item registers itself under its key.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item {

	public Item(ResourceLocation key) {
		BuiltInRegistries.f_257033_.register(key, this);
	}
}
