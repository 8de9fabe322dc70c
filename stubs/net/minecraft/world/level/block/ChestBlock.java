// Stand-in for Minecraft 1.20.1's ChestBlock: a chest's container, joined with its other half when it has one.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
	public static final Property<ChestType> f_51479_ = new Property<>();

	public ChestBlock(String name) {
		super(name);
	}

	/**
	 * ignoreBlocked is unused here, whereas Minecraft returns null for a blocked chest when it is
	 * false. All four sides are tried here instead of the side the chest faces.
	 */
	public static Container m_51511_(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
		if (!(level.m_7702_(pos) instanceof Container container)) {
			return null;
		}
		ChestType type = state.m_61143_(f_51479_);
		if (type == ChestType.SINGLE) {
			return container;
		}
		ChestType otherType = type == ChestType.LEFT ? ChestType.RIGHT : ChestType.LEFT;
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		for (BlockPos otherPos : List.of(new BlockPos(x + 1, y, z), new BlockPos(x - 1, y, z), new BlockPos(x, y, z + 1), new BlockPos(x, y, z - 1))) {
			BlockState other = level.m_8055_(otherPos);
			if (other.m_60734_() == block && other.m_61143_(f_51479_) == otherType && level.m_7702_(otherPos) instanceof Container otherContainer) {
				return type == ChestType.LEFT ? join(container, otherContainer) : join(otherContainer, container);
			}
		}
		return container;
	}

	private static Container join(Container first, Container second) {
		return new Container() {
			public int m_6643_() {
				return first.m_6643_() + second.m_6643_();
			}

			public ItemStack m_8020_(int slot) {
				return slot < first.m_6643_() ? first.m_8020_(slot) : second.m_8020_(slot - first.m_6643_());
			}
		};
	}
}
