// Stand-in for Minecraft 1.20.1's ParticleTypes: the particles the mod plays, named by their fields.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions f_123789_ = new ParticleOptions("f_123789_");
	public static final ParticleOptions f_123745_ = new ParticleOptions("f_123745_");
	public static final ParticleOptions f_123810_ = new ParticleOptions("f_123810_");
	public static final ParticleOptions f_175831_ = new ParticleOptions("f_175831_");
	public static final ParticleOptions f_123809_ = new ParticleOptions("f_123809_");
	public static final ParticleOptions f_123748_ = new ParticleOptions("f_123748_");
}
