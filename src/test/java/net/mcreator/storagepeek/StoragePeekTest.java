/*
 * JUnit tests that drive the example host. Each test gets a fresh world from start, places
 * containers near the player and peeks them with timed attack-key ticks. It then checks the
 * strings the overlay drew and the effects serverLevel recorded. Several tests place at 2, 64, 0
 * more than once, which replaces the earlier block there.
 */
package net.mcreator.storagepeek;

import static net.mcreator.storagepeek.example.StoragePeekExample.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StoragePeekTest {

	@BeforeEach
	void startWorld() {
		start();
		// Logging out first hides any panel left over from a previous test; the last test shows
		// that logout has this effect.
		StoragePeekClientEvents.onLogout(new ClientPlayerNetworkEvent.LoggingOut());
	}

	@Test
	void quickClickOnSingleChestShowsItsLootAndPlaysEffectsThere() throws Exception {
		BlockPos pos = place(2, 64, 0, CHEST, ChestType.SINGLE, "diamond_sword", "stone", "emerald");
		assertEquals(List.of("Chest", "Diamond Loot Detected", "3 / 27 slots used"), peek(pos, 2).strings);
		assertFalse(serverLevel.played.isEmpty());
		// Each effect must be at the chest's block position or be a particle at 2.5, 65.x, 0.5.
		// That is half a block in on x and z and one block up.
		assertTrue(serverLevel.played.stream().allMatch(played -> played.endsWith(" at " + pos) || played.matches(".* at 2\\.5 65\\.[0-9]+ 0\\.5")));
	}

	@Test
	void containersAreShownWholeAndByName() throws Exception {
		for (Block block : List.of(CHEST, TRAPPED_CHEST)) {
			BlockPos left = place(0, 64, 3, block, ChestType.LEFT, "diamond");
			place(1, 64, 3, block, ChestType.RIGHT, "stone");
			List<String> drawn = peek(left, 2).strings;
			assertEquals(List.of(block == CHEST ? "Large Chest" : "Large Trapped Chest", "2 / 54 slots used"), drawn);
		}
		// Neither double chest may have played any sound or particle.
		assertEquals(List.of(), serverLevel.played);
		assertEquals(List.of("Barrel", "1 / 27 slots used"), peek(place(-2, 64, 0, BARREL, null, "wheat"), 2).strings);
		// An empty shulker box shows fixed lines in place of its name and slot count.
		assertEquals(List.of("Empty Container", "Nothing inside"), peek(place(0, 64, -2, SHULKER_BOX, null), 2).strings);
	}

	@Test
	void noPanelForFarUnsupportedOrUnloadedBlocks() throws Exception {
		// x=40 lies in chunk column 2, where only the client level has a block, so serverLevel's
		// check reports it as not loaded. x=9 is out of range of the player at 0.5, 64, 0.5, and
		// plain stone is not a container.
		BlockPos unloaded = new BlockPos(40, 64, 0);
		clientLevel.setBlock(unloaded, new BlockState(CHEST).with(ChestBlock.f_51479_, ChestType.SINGLE), null);
		for (BlockPos pos : List.of(place(9, 64, 0, CHEST, ChestType.SINGLE, "stone"), place(2, 64, 0, new Block("Stone"), null, "stone"), unloaded)) {
			assertEquals(List.of(), peek(pos, 2).strings);
		}
	}

	@Test
	void longHoldSendsNothingAndUseScreenLogoutOrTimeHideThePanel() throws Exception {
		BlockPos pos = place(2, 64, 0, BARREL, null, "stone");
		Minecraft minecraft = Minecraft.m_91087_();
		assertEquals(List.of(), peek(pos, 5).strings);
		assertFalse(peek(pos, 4).strings.isEmpty());
		// Holding the use key through one tick hides the open panel.
		minecraft.f_91066_.f_92095_.setDown(true);
		tick(false);
		assertEquals(List.of(), render(VanillaGuiOverlay.HOTBAR).strings);
		minecraft.f_91066_.f_92095_.setDown(false);
		peek(pos, 2);
		// An open screen for one tick also hides the panel, and it stays hidden after the screen
		// closes.
		minecraft.f_91080_ = new Screen();
		tick(false);
		minecraft.f_91080_ = null;
		assertEquals(List.of(), render(VanillaGuiOverlay.HOTBAR).strings);
		peek(pos, 2);
		StoragePeekClientEvents.onLogout(new ClientPlayerNetworkEvent.LoggingOut());
		assertEquals(List.of(), render(VanillaGuiOverlay.HOTBAR).strings);
		assertFalse(peek(pos, 2).strings.isEmpty());
		// Counting the 300 ms inside peek, the panel must be gone 3.1 seconds after release.
		Thread.sleep(2800);
		assertEquals(List.of(), render(VanillaGuiOverlay.HOTBAR).strings);
	}

	@Test
	void lootLineShowsTheHighestTier() throws Exception {
		assertLootLine("Mythic Netherite Loot Detected", "diamond", "netherite_ingot");
		assertLootLine("Enchanted Golden Apple Detected", "golden_apple", "enchanted_golden_apple", "gold_ingot");
		assertLootLine("Golden Loot Detected", "emerald", "golden_carrot");
	}

	private static void assertLootLine(String expected, String... items) throws Exception {
		// Index 1 is the loot line, below the container name.
		assertEquals(expected, peek(place(2, 64, 0, CHEST, ChestType.SINGLE, items), 2).strings.get(1));
	}

	@Test
	void onlyTheHotbarOverlayDrawsThePanel() throws Exception {
		peek(place(2, 64, 0, BARREL, null, "stone"), 2);
		assertEquals(List.of(), render(VanillaGuiOverlay.CHAT_PANEL).strings);
		assertEquals("Barrel", render(VanillaGuiOverlay.HOTBAR).strings.get(0));
	}
}
