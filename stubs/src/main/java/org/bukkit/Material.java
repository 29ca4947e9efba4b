// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

import org.bukkit.block.data.BlockData;

/** A part of the game's materials: those that the plugin and its bundled files name, and some more. */
public enum Material {
    AIR, STONE, GRASS_BLOCK, DIRT, COBBLESTONE, OAK_PLANKS, OAK_LOG, GLASS,
    SAND, GRAVEL, STONE_BRICKS, STONE_BRICK_STAIRS, ENDER_CHEST, CHEST, BLACK_CONCRETE, WHITE_CONCRETE,
    GREEN_WOOL, RED_WOOL, GREEN_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE, RED_STAINED_GLASS, BLUE_STAINED_GLASS, LIME_STAINED_GLASS_PANE, WHITE_STAINED_GLASS_PANE, LIME_STAINED_GLASS, WHITE_STAINED_GLASS, PLAYER_HEAD,
    WRITTEN_BOOK, BOOK, CLOCK, COMPASS, NETHER_STAR, RED_BED, DIAMOND, DIAMOND_SWORD,
    DIAMOND_PICKAXE, IRON_SWORD, IRON_PICKAXE, GOLDEN_APPLE, APPLE, BOW, ARROW, ENDER_PEARL,
    ENDER_EYE, EMERALD, GOLD_INGOT, IRON_INGOT, LIME_DYE, GRAY_DYE, RED_DYE, SUNFLOWER,
    LIGHT_BLUE_DYE, FEATHER, SUGAR, LEATHER_BOOTS, GOLDEN_BOOTS, DIAMOND_BOOTS, TNT, MAP,
    PAPER;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public BlockData createBlockData() {
        return new BlockData(this);
    }
}
