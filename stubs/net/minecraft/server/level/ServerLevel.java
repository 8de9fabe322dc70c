// Stand-in for Minecraft 1.20.1's ServerLevel: particles sent to players are recorded, not drawn.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

	public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		played.add("particle " + type.name() + " x" + count + " at " + x + " " + y + " " + z);
		return count;
	}
}
