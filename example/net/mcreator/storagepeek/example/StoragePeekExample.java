// Plays the part of Minecraft and Forge (stand-ins in stubs/): makes the mod, builds a world, ticks the client and posts the HUD render event.
package net.mcreator.storagepeek.example;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.platform.Window;

import net.mcreator.storagepeek.StoragePeekClientEvents;
import net.mcreator.storagepeek.StoragePeekMod;
import net.mcreator.storagepeek.StoragePeekOverlay;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;

/**
 * Blocks and both levels are static and shared with the tests. start must run first because place,
 * tick, peek and render read serverLevel, clientLevel or the fields it sets on the Minecraft
 * singleton.
 */
public class StoragePeekExample {
	public static final ChestBlock CHEST = new ChestBlock("Chest");
	public static final ChestBlock TRAPPED_CHEST = new TrappedChestBlock("Trapped Chest");
	public static final BarrelBlock BARREL = new BarrelBlock("Barrel");
	public static final ShulkerBoxBlock SHULKER_BOX = new ShulkerBoxBlock("Shulker Box");

	public static ServerLevel serverLevel;
	public static ClientLevel clientLevel;

	public static void main(String[] args) throws Exception {
		start();
		Map<String, BlockPos> containers = new LinkedHashMap<>();
		// Command-line arguments, when given, replace the default item paths. Each fills one slot
		// from slot 0, so more than 27 would run past the container.
		containers.put("single chest", place(2, 64, 0, CHEST, ChestType.SINGLE, args.length > 0 ? args : new String[] { "diamond_sword", "stone", "emerald" }));
		// Only the left half is peeked. ChestBlock joins in the right half placed at x=1, so the
		// tests expect 54 slots from it.
		containers.put("double chest", place(0, 64, 3, CHEST, ChestType.LEFT, "diamond", "oak_log"));
		place(1, 64, 3, CHEST, ChestType.RIGHT, "bread");
		containers.put("barrel", place(-2, 64, 0, BARREL, null, "wheat", "carrot"));
		containers.put("shulker box", place(0, 64, -2, SHULKER_BOX, null));
		for (Map.Entry<String, BlockPos> container : containers.entrySet()) {
			GuiGraphics frame = peek(container.getValue(), 2);
			System.out.println("== " + container.getKey() + " at " + container.getValue());
			System.out.println("drawn:  " + frame.strings);
			System.out.println("played: " + serverLevel.played);
			// Effects accumulate in serverLevel.played, so clearing it keeps each printed line to
			// one container's sounds and particles.
			serverLevel.played.clear();
			if (container.getKey().equals("single chest")) {
				File png = new File("target/storage-peek-chest.png");
				png.getParentFile().mkdirs();
				ImageIO.write(frame.image, "png", png);
				System.out.println("frame:  " + png.getPath());
			}
		}
	}

	/**
	 * Each call builds a fresh world. The mod constructor registers its messages, and both levels
	 * are new. The client player stands where the server player does, and no screen is open. New
	 * Options leaves both keys up, and the window sets the size of every frame.
	 */
	public static void start() {
		new StoragePeekMod();
		serverLevel = new ServerLevel();
		clientLevel = new ClientLevel();
		StoragePeekMod.PACKET_HANDLER.connect(new ServerPlayer(serverLevel, 0.5D, 64.0D, 0.5D));
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91074_ = new Player(clientLevel, 0.5D, 64.0D, 0.5D);
		minecraft.f_91073_ = clientLevel;
		minecraft.f_91080_ = null;
		minecraft.f_91066_ = new Options();
		minecraft.f_91062_ = new Font();
		minecraft.window = new Window(427, 240);
	}

	/**
	 * The server level gets a 27-slot container holding one of each named item, but the client
	 * copy has no block entity, so the contents exist only on the server side. Chests also get the
	 * ChestType, because BlockState throws when ChestBlock reads a property that was never set.
	 */
	public static BlockPos place(int x, int y, int z, Block block, ChestType type, String... items) {
		BlockPos pos = new BlockPos(x, y, z);
		BlockState state = block instanceof ChestBlock ? new BlockState(block).with(ChestBlock.f_51479_, type) : new BlockState(block);
		BaseContainerBlockEntity container = new BaseContainerBlockEntity(27);
		for (int slot = 0; slot < items.length; slot++) {
			container.setItem(slot, stack(items[slot]));
		}
		serverLevel.setBlock(pos, state, container);
		clientLevel.setBlock(pos, state, null);
		return pos;
	}

	/**
	 * An unknown path gets a new Item, which registers itself, so later lookups of the same path
	 * return that item.
	 */
	private static ItemStack stack(String path) {
		ResourceLocation key = new ResourceLocation("minecraft", path);
		Item item = BuiltInRegistries.f_257033_.m_7745_(key);
		return new ItemStack(item != null ? item : new Item(key), 1);
	}

	/**
	 * The attack key state is set before the START phase and then the END phase are posted.
	 */
	public static void tick(boolean attackDown) {
		Minecraft.m_91087_().f_91066_.f_92096_.setDown(attackDown);
		StoragePeekClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		StoragePeekClientEvents.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * Holds attack for heldTicks ticks, releases it on one more tick and renders after 300 ms of
	 * wall-clock time. The tests show that a 4-tick hold still opens the panel and a 5-tick hold
	 * does not.
	 */
	public static GuiGraphics peek(BlockPos pos, int heldTicks) throws InterruptedException {
		Minecraft.m_91087_().f_91077_ = new BlockHitResult(pos);
		for (int tick = 0; tick < heldTicks; tick++) {
			tick(true);
		}
		tick(false);
		Thread.sleep(300);
		return render(VanillaGuiOverlay.HOTBAR);
	}

	/**
	 * Posts a Post event for the given overlay onto a GuiGraphics sized to the GUI-scaled window.
	 * Callers read its strings and image.
	 */
	public static GuiGraphics render(VanillaGuiOverlay overlay) {
		Window window = Minecraft.m_91087_().m_91268_();
		GuiGraphics graphics = new GuiGraphics(window.m_85445_(), window.m_85446_());
		StoragePeekOverlay.onRenderGui(new RenderGuiOverlayEvent.Post(overlay.type(), graphics));
		return graphics;
	}
}
