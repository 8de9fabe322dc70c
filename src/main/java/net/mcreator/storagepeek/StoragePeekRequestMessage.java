/*
 * Answers a client's request to peek into the container at one block position by sending a summary
 * back to that player. handle queues its work onto the main thread. There it checks the sender,
 * the position and reach, and accepts only chest, barrel and shulker box blocks. It then gathers
 * every slot into a list and counts the filled slots. It also finds the highest loot tier using
 * getLootTier, plays tiered effects through playLootEffects for single chests holding loot, and
 * replies with a StoragePeekResponseMessage.
 */
package net.mcreator.storagepeek;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class StoragePeekRequestMessage {
	private final BlockPos pos;

	public StoragePeekRequestMessage(BlockPos pos) {
		this.pos = pos;
	}

	/**
	 * The wire format is just the block position, so encode and decode must stay symmetric on that
	 * single field.
	 */
	public static void encode(StoragePeekRequestMessage message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);
	}

	public static StoragePeekRequestMessage decode(FriendlyByteBuf buffer) {
		return new StoragePeekRequestMessage(buffer.m_130135_());
	}

	public static void handle(StoragePeekRequestMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work is queued because it reads the level and sends packets; the packet is marked
		// handled right away, before the queued task runs.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// With no sending player there is no one to check against or reply to, so the request
			// is dropped.
			if (player == null) {
				return;
			}
			Level level = player.m_9236_();
			BlockPos pos = message.pos;
			if (!level.m_46749_(pos)) {
				return;
			}
			// Only containers within 8 blocks of the player can be peeked
			if (player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D) {
				return;
			}
			BlockState state = level.m_8055_(pos);
			if (!isSupportedContainer(state)) {
				return;
			}
			List<ItemStack> stacks = new ArrayList<>();
			String title = getContainerTitle(state);
			// This is decided from the block state before any items are read; it is false for
			// barrels, shulker boxes and either half of a double chest.
			boolean singleChest = isSingleChest(state);
			Block block = state.m_60734_();
			if (block instanceof ChestBlock chestBlock) {
				// Resolves the combined inventory for double chests
				Container chestContainer = ChestBlock.m_51511_(chestBlock, state, level, pos, false);
				if (chestContainer == null) {
					return;
				}
				collectContainer(chestContainer, stacks);
			} else {
				// Barrels and shulker boxes are read from their block entity; if it is missing or
				// not a Container, nothing is sent.
				BlockEntity blockEntity = level.m_7702_(pos);
				if (!(blockEntity instanceof Container container)) {
					return;
				}
				collectContainer(container, stacks);
			}
			// totalSlots counts empty slots too, while usedSlots counts only non-empty stacks; a
			// 27-slot container with 5 filled slots gives 27 and 5.
			int totalSlots = stacks.size();
			int usedSlots = 0;
			int highestLootTier = 0;
			for (ItemStack stack : stacks) {
				if (stack.m_41619_()) {
					continue;
				}
				usedSlots++;
				int tier = getLootTier(stack);
				if (tier > highestLootTier) {
					highestLootTier = tier;
				}
			}
			// Only single chests report a tier to the overlay, and everything else sends 0, yet
			// slot glow still follows any loot found; a double chest holding a diamond sends tier
			// 0 with glow true.
			int displayedLootTier = singleChest ? highestLootTier : 0;
			boolean displayedSlotGlow = highestLootTier > 0;

			// Effects use the same tier that is sent, so they only ever accompany a non-zero
			// displayed tier.
			if (singleChest && highestLootTier > 0) {
				playLootEffects(level, pos, highestLootTier);
			}

			// The reply goes only to the requesting player, captured by the supplier.
			StoragePeekMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
					new StoragePeekResponseMessage(title, stacks, usedSlots, totalSlots, displayedLootTier, displayedSlotGlow));
		});
		context.setPacketHandled(true);
	}

	private static boolean isSupportedContainer(BlockState state) {
		return state.m_60734_() instanceof ChestBlock
				|| state.m_60734_() instanceof BarrelBlock
				|| state.m_60734_() instanceof ShulkerBoxBlock;
	}

	private static boolean isSingleChest(BlockState state) {
		if (!(state.m_60734_() instanceof ChestBlock)) {
			return false;
		}
		return state.m_61143_(ChestBlock.f_51479_) == ChestType.SINGLE;
	}

	private static void collectContainer(Container container, List<ItemStack> stacks) {
		// Slots are appended in index order, so list positions line up with container slots for
		// the overlay.
		for (int slot = 0; slot < container.m_6643_(); slot++) {
			stacks.add(container.m_8020_(slot).m_41777_());
		}
	}

	/**
	 * Chests get fixed English titles chosen by chest type and trapped variant, so a trapped
	 * double chest yields "Large Trapped Chest"; other blocks use their block name as text.
	 */
	private static String getContainerTitle(BlockState state) {
		if (state.m_60734_() instanceof ChestBlock) {
			boolean doubleChest = state.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE;
			if (state.m_60734_() instanceof TrappedChestBlock) {
				return doubleChest ? "Large Trapped Chest" : "Trapped Chest";
			}
			return doubleChest ? "Large Chest" : "Chest";
		}
		return state.m_60734_().m_49954_().getString();
	}

	// Rates an item by its registry path: higher means more valuable loot
	private static int getLootTier(ItemStack stack) {
		if (stack.m_41619_()) {
			return 0;
		}
		// The checks run from the highest tier down and the first match wins: "netherite_sword"
		// gives 5 and "diamond_pickaxe" gives 4. "enchanted_golden_apple" gets 3 before the
		// broader "gold" test can give it 2, and anything unmatched gives 0.
		String itemPath = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135815_();
		if (itemPath.contains("netherite")) {
			return 5;
		}
		if (itemPath.contains("diamond")) {
			return 4;
		}
		if (itemPath.equals("enchanted_golden_apple")) {
			return 3;
		}
		if (itemPath.equals("golden_apple") || itemPath.contains("gold")) {
			return 2;
		}
		if (itemPath.contains("emerald")) {
			return 1;
		}
		return 0;
	}

	/**
	 * Only one branch runs per call, each spawning its own particle mix and one to three sounds; a
	 * tier of 0 or below produces nothing, and a level that is not a ServerLevel returns at once.
	 */
	private static void playLootEffects(Level level, BlockPos pos, int tier) {
		if (!(level instanceof ServerLevel serverLevel)) {
			return;
		}
		// Effects are centred horizontally on the block and placed 1.1 above its base, just over
		// the top face.
		double x = pos.m_123341_() + 0.5D;
		double y = pos.m_123342_() + 1.1D;
		double z = pos.m_123343_() + 0.5D;

		if (tier >= 5) {
			serverLevel.m_8767_(ParticleTypes.f_123789_, x, y, z, 22, 0.32D, 0.22D, 0.32D, 0.028D);
			serverLevel.m_8767_(ParticleTypes.f_123745_, x, y + 0.08D, z, 12, 0.22D, 0.14D, 0.22D, 0.012D);
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + 0.14D, z, 12, 0.25D, 0.16D, 0.25D, 0.018D);
			level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 0.55F, 0.65F);
			level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.5F, 0.75F);
			level.m_5594_(null, pos, SoundEvents.f_12376_, SoundSource.BLOCKS, 0.45F, 1.15F);
			return;
		}
		if (tier == 4) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 14, 0.28D, 0.18D, 0.28D, 0.018D);
			serverLevel.m_8767_(ParticleTypes.f_175831_, x, y + 0.08D, z, 7, 0.2D, 0.12D, 0.2D, 0.01D);
			level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.45F, 1.75F);
			level.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.PLAYERS, 0.25F, 1.9F);
			return;
		}
		if (tier == 3) {
			serverLevel.m_8767_(ParticleTypes.f_123809_, x, y + 0.1D, z, 18, 0.28D, 0.18D, 0.28D, 0.025D);
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 10, 0.22D, 0.14D, 0.22D, 0.015D);
			level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 0.45F, 1.15F);
			level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.35F, 1.45F);
			return;
		}
		if (tier == 2) {
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 10, 0.24D, 0.15D, 0.24D, 0.014D);
			serverLevel.m_8767_(ParticleTypes.f_123748_, x, y + 0.05D, z, 5, 0.2D, 0.12D, 0.2D, 0.01D);
			level.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.PLAYERS, 0.28F, 1.6F);
			level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 0.22F, 1.35F);
			return;
		}
		if (tier == 1) {
			serverLevel.m_8767_(ParticleTypes.f_123748_, x, y, z, 9, 0.24D, 0.14D, 0.24D, 0.012D);
			serverLevel.m_8767_(ParticleTypes.f_123810_, x, y + 0.08D, z, 6, 0.2D, 0.12D, 0.2D, 0.012D);
			level.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.PLAYERS, 0.22F, 1.75F);
			return;
		}
	}
}
