/*
 * Detects a short click of the attack key on a chest, barrel or shulker box block and asks the
 * server about that block, at most once per click. onClientTick runs at the end of each client
 * tick. It compares the key states with those saved from the previous tick to find press and
 * release edges, and keeps the targeted position and a tick count in static fields between ticks.
 * A release within QUICK_CLICK_MAX_TICKS sends a StoragePeekRequestMessage. A longer hold, a
 * use-key press, an open screen or a logout hides StoragePeekOverlay.
 */
package net.mcreator.storagepeek;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "storage_peek", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StoragePeekClientEvents {

	/**
	 * Key states from the previous tick; comparing them with the current ones gives the press and
	 * release edges.
	 */
	private static boolean wasAttackDown = false;
	private static boolean wasUseDown = false;
	/**
	 * Container targeted when the attack key went down, or null when no click is pending or the
	 * click was cancelled.
	 */
	private static BlockPos candidatePos = null;
	private static int heldTicks = 0;

	/**
	 * Longest hold, in ticks, still counted as a click. The press tick already counts as 1, so
	 * holding through 4 ticks still sends a request and a fifth tick cancels it.
	 */
	private static final int QUICK_CLICK_MAX_TICKS = 4;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft minecraft = Minecraft.m_91087_();

		if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
			reset();
			StoragePeekOverlay.hide();
			return;
		}

		// While a screen is open the overlay is hidden and any pending click is dropped, so a
		// click begun before the screen opened is not sent after it closes.
		if (minecraft.f_91080_ != null) {
			StoragePeekOverlay.hide();
			resetClickStateOnly();
			return;
		}

		boolean attackDown = minecraft.f_91066_.f_92096_.m_90857_();
		boolean useDown = minecraft.f_91066_.f_92095_.m_90857_();

		if (useDown && !wasUseDown) {
			StoragePeekOverlay.hide();
		}

		if (attackDown && !wasAttackDown) {
			candidatePos = getTargetContainerPos(minecraft);
			heldTicks = 0;
		}

		// A hold past the limit is not treated as a peek: the overlay hides and the candidate is
		// cleared, so the release branch below sends nothing.
		if (attackDown && candidatePos != null) {
			heldTicks++;

			if (heldTicks > QUICK_CLICK_MAX_TICKS) {
				StoragePeekOverlay.hide();
				candidatePos = null;
			}
		}

		if (!attackDown && wasAttackDown) {
			if (candidatePos != null && heldTicks <= QUICK_CLICK_MAX_TICKS) {
				StoragePeekMod.PACKET_HANDLER.sendToServer(new StoragePeekRequestMessage(candidatePos));
			}

			candidatePos = null;
			heldTicks = 0;
		}

		// Saved last so the next tick's edge tests compare against this tick.
		wasAttackDown = attackDown;
		wasUseDown = useDown;
	}

	@SubscribeEvent
	public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
		reset();
		StoragePeekOverlay.hide();
	}

	/**
	 * Returns the position only when f_91077_ is a block hit whose block state is a chest, barrel
	 * or shulker box; a missing or non-block result gives null. The cast below relies on the BLOCK
	 * type check.
	 */
	private static BlockPos getTargetContainerPos(Minecraft minecraft) {
		if (minecraft.f_91077_ == null) {
			return null;
		}

		if (minecraft.f_91077_.m_6662_() != HitResult.Type.BLOCK) {
			return null;
		}

		BlockHitResult blockHitResult = (BlockHitResult) minecraft.f_91077_;
		BlockPos pos = blockHitResult.m_82425_();

		BlockState state = minecraft.f_91073_.m_8055_(pos);

		if (isSupportedContainer(state)) {
			return pos;
		}

		return null;
	}

	private static boolean isSupportedContainer(BlockState state) {
		return state.m_60734_() instanceof ChestBlock || state.m_60734_() instanceof BarrelBlock || state.m_60734_() instanceof ShulkerBoxBlock;
	}

	private static void resetClickStateOnly() {
		wasAttackDown = false;
		wasUseDown = false;
		candidatePos = null;
		heldTicks = 0;
	}

	private static void reset() {
		resetClickStateOnly();
	}
}
