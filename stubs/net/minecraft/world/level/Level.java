// Stand-in for Minecraft 1.20.1's Level: blocks and block entities by position; sounds are recorded, not heard.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private static final BlockState AIR = new BlockState(new Block("Air"));

	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<String> played = new ArrayList<>();

	public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
		states.put(pos, state);
		blockEntities.put(pos, blockEntity);
	}

	public BlockState m_8055_(BlockPos pos) {
		return states.getOrDefault(pos, AIR);
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Here a position counts as loaded when any block was set in the same 16-by-16 column;
	 * Minecraft asks whether that chunk is loaded.
	 */
	public boolean m_46749_(BlockPos pos) {
		return states.keySet().stream().anyMatch(other -> other.m_123341_() >> 4 == pos.m_123341_() >> 4 && other.m_123343_() >> 4 == pos.m_123343_() >> 4);
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		played.add("sound " + sound.name() + " at " + pos);
	}
}
