// Stand-in for Minecraft 1.20.1's Options: the attack and use keys.
package net.minecraft.client;

public class Options {
	public final KeyMapping f_92096_ = new KeyMapping();
	public final KeyMapping f_92095_ = new KeyMapping();
}
