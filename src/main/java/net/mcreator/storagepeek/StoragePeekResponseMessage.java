/*
 * Carries a container summary from server to client and passes it to StoragePeekOverlay.show.
 * decode reads fields in exactly the order encode writes them: title, stack count, each stack,
 * used and total slot counts, tier, then the glow flag. handle queues the display and runs it only
 * on the client side.
 */
package net.mcreator.storagepeek;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class StoragePeekResponseMessage {
	private final String title;
	private final List<ItemStack> stacks;
	private final int usedSlots;
	private final int totalSlots;
	private final int highestLootTier;
	private final boolean allowSlotGlow;

	public StoragePeekResponseMessage(String title, List<ItemStack> stacks, int usedSlots, int totalSlots, int highestLootTier, boolean allowSlotGlow) {
		this.title = title;
		// The message fills its own list rather than keeping the caller's, so later changes to the
		// caller's list do not reach it.
		this.stacks = new ArrayList<>();
		for (ItemStack stack : stacks) {
			this.stacks.add(stack.m_41777_());
		}
		this.usedSlots = usedSlots;
		this.totalSlots = totalSlots;
		this.highestLootTier = highestLootTier;
		this.allowSlotGlow = allowSlotGlow;
	}

	public static void encode(StoragePeekResponseMessage message, FriendlyByteBuf buffer) {
		buffer.m_130070_(message.title);
		// The count goes first so decode knows how many stacks to read before the trailing
		// integers and flag.
		buffer.m_130130_(message.stacks.size());
		for (ItemStack stack : message.stacks) {
			buffer.m_130055_(stack);
		}
		buffer.m_130130_(message.usedSlots);
		buffer.m_130130_(message.totalSlots);
		buffer.m_130130_(message.highestLootTier);
		buffer.writeBoolean(message.allowSlotGlow);
	}

	public static StoragePeekResponseMessage decode(FriendlyByteBuf buffer) {
		// The title read is capped at 32767 characters.
		String title = buffer.m_130136_(32767);
		int size = buffer.m_130242_();
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			stacks.add(buffer.m_130267_());
		}
		int usedSlots = buffer.m_130242_();
		int totalSlots = buffer.m_130242_();
		int highestLootTier = buffer.m_130242_();
		boolean allowSlotGlow = buffer.readBoolean();
		return new StoragePeekResponseMessage(title, stacks, usedSlots, totalSlots, highestLootTier, allowSlotGlow);
	}

	public static void handle(StoragePeekResponseMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// DistExecutor keeps the overlay call from running anywhere but the client, and the packet
		// is marked handled right after queuing.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
				StoragePeekOverlay.show(message.title, message.stacks, message.usedSlots, message.totalSlots, message.highestLootTier, message.allowSlotGlow)));
		context.setPacketHandled(true);
	}
}
