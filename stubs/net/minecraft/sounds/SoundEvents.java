// Stand-in for Minecraft 1.20.1's SoundEvents: the sounds the mod plays, named by their fields.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11887_ = new SoundEvent("f_11887_");
	public static final SoundEvent f_144243_ = new SoundEvent("f_144243_");
	public static final SoundEvent f_12376_ = new SoundEvent("f_12376_");
	public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
}
