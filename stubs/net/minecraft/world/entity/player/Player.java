// Stand-in for Minecraft 1.20.1's Player: a level and a position.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

/**
 * The position is fixed at construction here, unlike Minecraft, where players move.
 */
public class Player {
	private final Level level;
	private final double x;
	private final double y;
	private final double z;

	public Player(Level level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x;
		double dy = this.y - y;
		double dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
