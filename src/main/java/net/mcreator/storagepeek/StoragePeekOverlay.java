/*
 * Holds one container snapshot on the client and draws it as a fading panel near the right edge of
 * the screen for three seconds. show stores the title, stacks, slot counts, highest loot tier and
 * glow flag in static fields and sets the time window. onRenderGui draws the panel after the
 * hotbar overlay until that window ends, then clears the fields. hide and expiry both go through
 * clear, which leaves no stacks and zero slots, so rendering then returns early. The panel is a
 * 9-column grid of 18-pixel cells, and per-slot glows are picked from each item's registry path.
 */
package net.mcreator.storagepeek;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "storage_peek", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StoragePeekOverlay {

	/**
	 * Snapshot drawn by onRenderGui; written by show and reset by clear, as static state shared
	 * across frames.
	 */
	private static String displayedTitle = "";
	private static final List<ItemStack> displayedStacks = new ArrayList<>();
	private static int displayedUsedSlots = 0;
	private static int displayedTotalSlots = 0;
	private static int displayedHighestLootTier = 0;
	private static boolean displayedAllowSlotGlow = false;

	/**
	 * Display window in Util.m_137550_ milliseconds; both are 0 after clear.
	 */
	private static long startTimeMs = 0;
	private static long endTimeMs = 0;

	private static final long DISPLAY_TIME_MS = 3000;

	private static final int COLUMNS = 9;
	private static final int CELL_SIZE = 18;

	/**
	 * Replaces the previous snapshot entirely and restarts the 3000 ms window, so a second call
	 * during display shows the new contents for a full three seconds.
	 */
	public static void show(String title, List<ItemStack> stacks, int usedSlots, int totalSlots, int highestLootTier, boolean allowSlotGlow) {
		displayedTitle = title;

		displayedStacks.clear();

		for (ItemStack stack : stacks) {
			displayedStacks.add(stack.m_41777_());
		}

		displayedUsedSlots = usedSlots;
		displayedTotalSlots = totalSlots;
		displayedHighestLootTier = highestLootTier;
		displayedAllowSlotGlow = allowSlotGlow;

		startTimeMs = Util.m_137550_();
		endTimeMs = startTimeMs + DISPLAY_TIME_MS;
	}

	@SubscribeEvent
	public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
		// Reacting only to the hotbar overlay's post event draws the panel once per frame, after
		// the hotbar.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
			return;
		}

		// Nothing stored, or already cleared: return before the time check, since endTimeMs is 0
		// then.
		if (displayedStacks.isEmpty() && displayedTotalSlots <= 0) {
			return;
		}

		long now = Util.m_137550_();

		if (now >= endTimeMs) {
			clear();
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();

		if (minecraft.f_91074_ == null) {
			return;
		}

		GuiGraphics guiGraphics = event.getGuiGraphics();
		Font font = minecraft.f_91062_;

		int screenWidth = minecraft.m_91268_().m_85445_();
		int screenHeight = minecraft.m_91268_().m_85446_();

		long remainingMs = endTimeMs - now;
		long elapsedMs = now - startTimeMs;

		// Alpha tops out at 230. It rises linearly over the first 160 ms and falls over the last
		// 420 ms, and when both apply the lower value wins. For example, 80 ms after show it is
		// 115, and 210 ms before the end it is also 115.
		int alpha = 230;

		if (elapsedMs < 160) {
			alpha = (int) (230.0F * (elapsedMs / 160.0F));
		}

		if (remainingMs < 420) {
			alpha = Math.min(alpha, (int) (230.0F * (remainingMs / 420.0F)));
		}

		// Near-invisible frames draw nothing at all.
		if (alpha <= 5) {
			return;
		}

		float alphaFloat = alpha / 255.0F;

		// Rows round up and never drop below 1: 27 slots give 3 rows, 10 give 2, and 0 still
		// reserves one row of height.
		int rows = Math.max(1, (int) Math.ceil(displayedTotalSlots / (double) COLUMNS));

		int gridWidth = COLUMNS * CELL_SIZE;
		int gridHeight = rows * CELL_SIZE;

		boolean isEmptyContainer = displayedUsedSlots == 0;

		String titleText = isEmptyContainer ? "Empty Container" : displayedTitle;
		String footer = isEmptyContainer ? "Nothing inside" : displayedUsedSlots + " / " + displayedTotalSlots + " slots used";

		String lootText = getLootText(displayedHighestLootTier);

		String formattedTitleText = ChatFormatting.BOLD + titleText;
		String formattedLootText = ChatFormatting.BOLD + lootText;

		int titleWidth = font.m_92895_(formattedTitleText);
		int footerWidth = font.m_92895_(footer);
		int rawLootWidth = displayedHighestLootTier > 0 ? font.m_92895_(formattedLootText) : 0;

		int extraLootHeight = displayedHighestLootTier > 0 ? 13 : 0;

		// The panel is at least the 162-pixel grid plus 22 of padding, and is wider only if the
		// bold title or footer needs more. The loot line does not widen it; it is scaled down
		// instead.
		int boxWidth = Math.max(gridWidth + 22, Math.max(titleWidth, footerWidth) + 28);

		int maxLootTextWidth = boxWidth - 18;

		float lootTextScale = 1.0F;

		// The scale fits the loot line into the panel width minus 18 but never goes below 0.72, so
		// a very long line can still be wider than that.
		if (displayedHighestLootTier > 0 && rawLootWidth > maxLootTextWidth) {
			lootTextScale = Math.max(0.72F, (float) maxLootTextWidth / rawLootWidth);
		}

		int lootWidth = displayedHighestLootTier > 0 ? (int) (rawLootWidth * lootTextScale) : 0;

		// Height is the title margin and line (7 + 11), an optional 13 for the loot line, the
		// grid, then 18 + 14 for the footer area; 27 slots with no loot give 7 + 11 + 0 + 54 + 32
		// = 104.
		int boxHeight = 7 + 11 + extraLootHeight + gridHeight + 18 + 14;

		// Placed 18 pixels in from the right edge and centred vertically, but never closer than 18
		// pixels to the top.
		int x = screenWidth - boxWidth - 18;
		int y = Math.max(18, (screenHeight - boxHeight) / 2);

		// Colors are ARGB ints, with alpha in the top byte OR'd with a 24-bit RGB. The inner
		// layers subtract from alpha so they are more see-through, and the borders add 20, clamped
		// to 255.
		int backgroundColor = (alpha << 24) | 0x101010;
		int innerColor = (Math.max(0, alpha - 35) << 24) | 0x1B1B1B;

		int normalBorderColor = (Math.min(255, alpha + 20) << 24) | 0x35FF8A;
		int emptyBorderColor = (Math.min(255, alpha + 20) << 24) | 0x888888;
		int tierBorderColor = (Math.min(255, alpha + 20) << 24) | getMainColor(displayedHighestLootTier);

		// A loot tier takes precedence over the empty state when choosing the border color.
		int borderColor = displayedHighestLootTier > 0 ? tierBorderColor : isEmptyContainer ? emptyBorderColor : normalBorderColor;

		int slotColor = (Math.max(0, alpha - 70) << 24) | 0x2A2A2A;
		int emptySlotColor = (Math.max(0, alpha - 105) << 24) | 0x151515;

		guiGraphics.m_280509_(x, y, x + boxWidth, y + boxHeight, backgroundColor);
		guiGraphics.m_280509_(x + 2, y + 2, x + boxWidth - 2, y + boxHeight - 2, innerColor);

		guiGraphics.m_280509_(x, y, x + boxWidth, y + 1, borderColor);
		guiGraphics.m_280509_(x, y + boxHeight - 1, x + boxWidth, y + boxHeight, borderColor);
		guiGraphics.m_280509_(x, y, x + 1, y + boxHeight, borderColor);
		guiGraphics.m_280509_(x + boxWidth - 1, y, x + boxWidth, y + boxHeight, borderColor);

		int titleX = x + (boxWidth - titleWidth) / 2;
		int titleY = y + 7;

		int titleColor = alpha << 24 | (isEmptyContainer ? 0xBEBEBE : 0xFFFFFF);
		int footerColor = alpha << 24 | (isEmptyContainer ? 0xBEBEBE : 0x7CFF9B);
		int lootColor = alpha << 24 | getTextColor(displayedHighestLootTier);

		guiGraphics.m_280056_(font, formattedTitleText, titleX, titleY, titleColor, false);

		// The grid starts 24 pixels below the top and moves down 13 more when the loot line is
		// drawn at y + 20.
		int gridY = y + 24;

		if (displayedHighestLootTier > 0) {
			int lootX = x + (boxWidth - lootWidth) / 2;
			int lootY = y + 20;

			drawScaledString(guiGraphics, font, formattedLootText, lootX, lootY, lootColor, lootTextScale);

			gridY += extraLootHeight;
		}

		int gridX = x + (boxWidth - gridWidth) / 2;

		// First pass: cell backgrounds for every slot, using an empty stack for slots beyond the
		// stored list, plus glow fills behind tiered items.
		for (int slot = 0; slot < displayedTotalSlots; slot++) {
			int col = slot % COLUMNS;
			int row = slot / COLUMNS;

			int cellX = gridX + col * CELL_SIZE;
			int cellY = gridY + row * CELL_SIZE;

			ItemStack stack = slot < displayedStacks.size() ? displayedStacks.get(slot) : ItemStack.f_41583_;
			int tier = getLootTier(stack);

			guiGraphics.m_280509_(cellX, cellY, cellX + 17, cellY + 17, stack.m_41619_() ? emptySlotColor : slotColor);
			guiGraphics.m_280509_(cellX, cellY, cellX + 17, cellY + 1, (Math.max(0, alpha - 110) << 24) | 0x555555);
			guiGraphics.m_280509_(cellX, cellY, cellX + 1, cellY + 17, (Math.max(0, alpha - 110) << 24) | 0x555555);

			if (displayedAllowSlotGlow && tier > 0) {
				drawLootSlotHighlight(guiGraphics, cellX, cellY, alpha, now, tier);
			}
		}

		// Second pass: item icons and decorations, drawn with blending and the shader alpha set to
		// the panel alpha so icons fade with the box. The shader color is set back to opaque
		// afterwards so later drawing is not tinted.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alphaFloat);

		for (int slot = 0; slot < displayedTotalSlots; slot++) {
			if (slot >= displayedStacks.size()) {
				continue;
			}

			ItemStack stack = displayedStacks.get(slot);

			if (stack.m_41619_()) {
				continue;
			}

			int col = slot % COLUMNS;
			int row = slot / COLUMNS;

			int itemX = gridX + col * CELL_SIZE + 1;
			int itemY = gridY + row * CELL_SIZE + 1;

			guiGraphics.m_280480_(stack, itemX, itemY);
			guiGraphics.m_280370_(font, stack, itemX, itemY);
		}

		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.disableBlend();

		// Third pass: animated borders, drawn after the items so the icons do not cover them.
		for (int slot = 0; slot < displayedTotalSlots; slot++) {
			if (slot >= displayedStacks.size()) {
				continue;
			}

			ItemStack stack = displayedStacks.get(slot);
			int tier = getLootTier(stack);

			if (displayedAllowSlotGlow && tier > 0) {
				int col = slot % COLUMNS;
				int row = slot / COLUMNS;

				int cellX = gridX + col * CELL_SIZE;
				int cellY = gridY + row * CELL_SIZE;

				drawLootSlotBorder(guiGraphics, cellX, cellY, alpha, now, tier);
			}
		}

		int footerX = x + (boxWidth - footerWidth) / 2;
		// The footer sits 8 pixels below the grid, inside the 18 reserved beneath it.
		int footerY = gridY + gridHeight + 8;

		guiGraphics.m_280056_(font, footer, footerX, footerY, footerColor, false);
	}

	/**
	 * Draws text at normal size when the scale is effectively 1. Otherwise it pushes the pose,
	 * moves the origin to (x, y), scales, draws at 0,0 and pops, so the transform does not reach
	 * later drawing.
	 */
	private static void drawScaledString(GuiGraphics guiGraphics, Font font, String text, int x, int y, int color, float scale) {
		if (scale >= 0.99F) {
			guiGraphics.m_280056_(font, text, x, y, color, false);
			return;
		}

		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(x, y, 0.0F);
		guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);
		guiGraphics.m_280056_(font, text, 0, 0, color, false);
		guiGraphics.m_280168_().m_85849_();
	}

	private static void drawLootSlotHighlight(GuiGraphics guiGraphics, int x, int y, int alpha, long now, int tier) {
		// pulse swings between 0 and 1 on a sine of the time divided by 170, a cycle of about 1068
		// ms; the highlight and the border use the same phase.
		double pulse = (Math.sin(now / 170.0) + 1.0) / 2.0;

		int mainColor = getMainColor(tier);

		// Outer ring alpha runs from 80 to 180 with the pulse, then is held under the panel alpha
		// so it fades with the box.
		int glowAlpha = Math.min(tier >= 5 ? 230 : 190, (int) (80 + pulse * 100));
		glowAlpha = Math.min(glowAlpha, alpha);

		int glowColor = (glowAlpha << 24) | mainColor;

		// One-pixel ring just outside the 17-pixel cell, spanning x-1 to x+18.
		guiGraphics.m_280509_(x - 1, y - 1, x + 18, y, glowColor);
		guiGraphics.m_280509_(x - 1, y + 17, x + 18, y + 18, glowColor);
		guiGraphics.m_280509_(x - 1, y - 1, x, y + 18, glowColor);
		guiGraphics.m_280509_(x + 17, y - 1, x + 18, y + 18, glowColor);

		// Inner fill alpha runs from 28 to 73, capped at 70 below tier 5 (105 at tier 5) and by
		// the panel alpha.
		int innerGlowAlpha = Math.min(tier >= 5 ? 105 : 70, (int) (28 + pulse * 45));
		innerGlowAlpha = Math.min(innerGlowAlpha, alpha);

		int innerGlowColor = (innerGlowAlpha << 24) | mainColor;
		guiGraphics.m_280509_(x + 1, y + 1, x + 16, y + 16, innerGlowColor);
	}

	private static void drawLootSlotBorder(GuiGraphics guiGraphics, int x, int y, int alpha, long now, int tier) {
		double pulse = (Math.sin(now / 170.0) + 1.0) / 2.0;

		int mainColor = getMainColor(tier);
		int sparkleColor = getSparkleColor(tier);

		// Border alpha runs from 130 to 245 with the pulse and is also held under the panel alpha;
		// the corner accents are 25 brighter, clamped to 255.
		int borderAlpha = Math.min(255, (int) (130 + pulse * 115));
		borderAlpha = Math.min(borderAlpha, alpha);

		int borderColor = (borderAlpha << 24) | mainColor;
		int cornerColor = (Math.min(255, borderAlpha + 25) << 24) | sparkleColor;

		guiGraphics.m_280509_(x - 1, y - 1, x + 18, y, borderColor);
		guiGraphics.m_280509_(x - 1, y + 17, x + 18, y + 18, borderColor);
		guiGraphics.m_280509_(x - 1, y - 1, x, y + 18, borderColor);
		guiGraphics.m_280509_(x + 17, y - 1, x + 18, y + 18, borderColor);

		// Short accents in the tier's sparkle color at the top-left and bottom-right corners.
		guiGraphics.m_280509_(x - 1, y - 1, x + 2, y, cornerColor);
		guiGraphics.m_280509_(x - 1, y - 1, x, y + 2, cornerColor);

		guiGraphics.m_280509_(x + 15, y + 17, x + 18, y + 18, cornerColor);
		guiGraphics.m_280509_(x + 17, y + 15, x + 18, y + 18, cornerColor);

		// Tier 5 adds four cyan marks, one per side; tier 3 below adds four purple marks at other
		// positions.
		if (tier >= 5) {
			int cyan = (Math.min(255, borderAlpha + 10) << 24) | 0x38F8FF;

			guiGraphics.m_280509_(x + 3, y - 1, x + 6, y, cyan);
			guiGraphics.m_280509_(x + 11, y + 17, x + 14, y + 18, cyan);
			guiGraphics.m_280509_(x - 1, y + 10, x, y + 13, cyan);
			guiGraphics.m_280509_(x + 17, y + 4, x + 18, y + 7, cyan);
		}

		if (tier == 3) {
			int purple = (Math.min(255, borderAlpha + 10) << 24) | 0xD875FF;

			guiGraphics.m_280509_(x + 2, y + 17, x + 5, y + 18, purple);
			guiGraphics.m_280509_(x + 13, y - 1, x + 16, y, purple);
			guiGraphics.m_280509_(x - 1, y + 4, x, y + 7, purple);
			guiGraphics.m_280509_(x + 17, y + 11, x + 18, y + 14, purple);
		}
	}

	/**
	 * Tier 0, or any value outside 1 to 5, gives an empty string; onRenderGui only measures and
	 * draws the loot line when the tier is positive.
	 */
	private static String getLootText(int tier) {
		switch (tier) {
		case 1:
			return "Emerald Loot Detected";
		case 2:
			return "Golden Loot Detected";
		case 3:
			return "Enchanted Golden Apple Detected";
		case 4:
			return "Diamond Loot Detected";
		case 5:
			return "Mythic Netherite Loot Detected";
		default:
			return "";
		}
	}

	/**
	 * Border and glow RGB per tier. Tiers 2 and 3 share a color, and unknown tiers fall back to
	 * the tier 1 green.
	 */
	private static int getMainColor(int tier) {
		switch (tier) {
		case 1:
			return 0x35FF8A;
		case 2:
			return 0xFFD84D;
		case 3:
			return 0xFFD84D;
		case 4:
			return 0x55DFFF;
		case 5:
			return 0xB45CFF;
		default:
			return 0x35FF8A;
		}
	}

	private static int getSparkleColor(int tier) {
		switch (tier) {
		case 1:
			return 0xFFFFFF;
		case 2:
			return 0xFFFFFF;
		case 3:
			return 0xD875FF;
		case 4:
			return 0xD9FFFF;
		case 5:
			return 0x38F8FF;
		default:
			return 0xFFFFFF;
		}
	}

	private static int getTextColor(int tier) {
		switch (tier) {
		case 1:
			return 0x35FF8A;
		case 2:
			return 0xFFD84D;
		case 3:
			return 0xFFD84D;
		case 4:
			return 0x8EECFF;
		case 5:
			return 0xD6A8FF;
		default:
			return 0xFFFFFF;
		}
	}

	/**
	 * Ranks an item by the itemPath string looked up through BuiltInRegistries, testing from the
	 * highest tier down so the first match wins. Order matters: enchanted_golden_apple also
	 * contains "gold", so its exact check must come before the gold test. A path containing
	 * "diamond" gives 4, one containing only "gold" gives 2, and an empty stack gives 0.
	 */
	private static int getLootTier(ItemStack stack) {
		if (stack.m_41619_()) {
			return 0;
		}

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
	 * Public entry point used by the tick handler to drop the snapshot immediately.
	 */
	public static void hide() {
		clear();
	}

	/**
	 * These values make onRenderGui return at its early check until show is called again.
	 */
	private static void clear() {
		displayedTitle = "";
		displayedStacks.clear();
		displayedUsedSlots = 0;
		displayedTotalSlots = 0;
		displayedHighestLootTier = 0;
		displayedAllowSlotGlow = false;

		startTimeMs = 0;
		endTimeMs = 0;
	}
}
