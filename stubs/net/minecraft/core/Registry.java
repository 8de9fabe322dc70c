// Stand-in for Minecraft 1.20.1's Registry: values by key and keys by value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> values = new HashMap<>();
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public void register(ResourceLocation key, T value) {
		values.put(key, value);
		keys.put(value, key);
	}

	public ResourceLocation m_7981_(T value) {
		return keys.get(value);
	}

	public T m_7745_(ResourceLocation key) {
		return values.get(key);
	}
}
