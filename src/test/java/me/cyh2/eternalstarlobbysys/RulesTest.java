package me.cyh2.eternalstarlobbysys;

import static me.cyh2.eternalstarlobbysys.JobsTest.uuid;
import static me.cyh2.eternalstarlobbysys.JobsTest.printed;
import static me.cyh2.eternalstarlobbysys.Lobby.player;
import static me.cyh2.eternalstarlobbysys.Lobby.run;
import static me.cyh2.eternalstarlobbysys.Lobby.sql;
import static me.cyh2.eternalstarlobbysys.Lobby.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeout;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerMysteryBox;
import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerSettingsGUI;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.FinanceSystem;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.MysteryBoxData;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerProfiles;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerSettings;
import me.cyh2.eternalstarlobbysys.mysterybox.MysteryBox;
import me.cyh2.eternalstarlobbysys.utils.PosDecoder;
import me.cyh2.eternalstarlobbysys.utils.Variable;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItem;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItemLoader;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on. */
class RulesTest {
    /**
     * fresh makes every online player quit before each test, but it drops the tables only at the
     * first start, so rows written by earlier tests remain.
     */
    @BeforeEach
    void start() {
        Lobby.fresh();
    }

    @Test
    void levelRules() {
        run("join LvA", "join LvB", "join LvC", "join LvD", "join LvE", "join LvF");
        PlayerProfiles.setPlayerExp(player("LvA"), 150);
        PlayerProfiles.setPlayerExp(player("LvB"), 2000);
        PlayerProfiles.setPlayerLevel(player("LvC"), 11);
        PlayerProfiles.setPlayerExp(player("LvC"), 2500);
        PlayerProfiles.setPlayerExp(player("LvD"), -5);
        // Stored experience counts with the gain, with and without a level-up.
        PlayerProfiles.setPlayerLevel(player("LvE"), 11);
        PlayerProfiles.setPlayerExp(player("LvE"), 1300);
        PlayerProfiles.setPlayerExp(player("LvE"), 800);
        PlayerProfiles.setPlayerLevel(player("LvF"), 5);
        PlayerProfiles.setPlayerExp(player("LvF"), 300);
        PlayerProfiles.setPlayerExp(player("LvF"), 100);
        // Each pair is {level, experience}, in the order of names. LvB, given 2000 from a fresh
        // profile, is expected at level 5 with 300 left. LvE, at level 11 with 1300 and then 800
        // more, is expected at level 12 with 100. LvF, at level 5 with 300 then 100, has no
        // level-up and keeps 400.
        long[][] expected = {{1, 50}, {5, 300}, {12, 500}, {0, 0}, {12, 100}, {5, 400}};
        String[] names = {"LvA", "LvB", "LvC", "LvD", "LvE", "LvF"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(expected[i][0], PlayerProfiles.getPlayerLevel(player(names[i])), names[i]);
            assertEquals(expected[i][1], PlayerProfiles.getPlayerExp(player(names[i])), names[i]);
        }
    }

    @Test
    void loginRewardCaps() {
        run("join CapZ");
        // The rows go in before the join so the join finds existing balances; JobsTest.uuid has to
        // give the id the joined player gets, since stored() looks rows up by
        // player(name).getUniqueId().
        sql("INSERT INTO FinanceSystem (Player_UUID, PlayerName, StellarCoins) VALUES ('" + uuid("CapA") + "', 'CapA', 1800), ('" + uuid("CapB") + "', 'CapB', 1801)");
        sql("INSERT INTO MysteryBox (PlayerUUID, PlayerName, ordinary_box) VALUES ('" + uuid("CapA") + "', 'CapA', 5), ('" + uuid("CapB") + "', 'CapB', 6)");
        run("join CapA", "join CapB");
        // 1800 is expected to rise by 300 on join while 1801 is left alone, and boxes are expected
        // to go from 5 to 6 but stay at 6, so each login reward stops at a cap.
        assertEquals(2100, stored("FinanceSystem", "StellarCoins", "CapA"));
        assertEquals(1801, stored("FinanceSystem", "StellarCoins", "CapB"));
        // Read through Number, since the driver's Java type for this column need not be Integer;
        // the coin column above is compared with a boxed Integer directly.
        assertEquals(6, ((Number) stored("MysteryBox", "ordinary_box", "CapA")).intValue());
        assertEquals(6, ((Number) stored("MysteryBox", "ordinary_box", "CapB")).intValue());
    }

    @Test
    void posDecoder() {
        // The expected slots fit (row − 1) × 9 + column, with rows counted from 1 and columns from
        // 0: row 5, column 8 gives 4 × 9 + 8 = 44.
        assertEquals(0, PosDecoder.getPos(1, 0));
        assertEquals(12, PosDecoder.getPos(2, 3));
        assertEquals(44, PosDecoder.getPos(5, 8));
    }

    @Test
    void mysteryBoxPagesAndArrows() {
        run("join Pg");
        Player p = player("Pg");
        // 36 boxes fill page one's slots 0 to 35 exactly, so neither arrow slot (38 back, 42
        // forward) holds an item.
        MysteryBoxData.setPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box"), 36);
        Inventory one = PlayerMysteryBox.get(p, 1);
        assertEquals(Material.ENDER_CHEST, one.getItem(35).getType());
        assertNull(one.getItem(38));
        assertNull(one.getItem(42));
        MysteryBoxData.setPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box"), 80);
        assertEquals(1, PlayerMysteryBox.get(p, 1).getItem(42).getAmount());
        Inventory two = PlayerMysteryBox.get(p, 2);
        assertEquals(1, two.getItem(38).getAmount());
        assertEquals(2, two.getItem(42).getAmount());
        // 80 boxes take pages of 36, 36 and 8, so page three holds boxes in slots 0 to 7 only and
        // has a back arrow but no forward one.
        Inventory three = PlayerMysteryBox.get(p, 3);
        assertEquals(Material.ENDER_CHEST, three.getItem(7).getType());
        assertNull(three.getItem(8));
        assertEquals(2, three.getItem(38).getAmount());
        assertNull(three.getItem(42));
        // Opening a page by command needs op; a click on slot 36 is expected to be cancelled, and
        // one on slot 38 to go back to page 1, which at 80 boxes shows a forward arrow only.
        run("op Pg", "chat Pg /mysterybox gui 2");
        assertTrue(printed(run("click Pg 36"), "(cancelled)"));
        run("click Pg 38");
        assertEquals(Material.ENDER_CHEST, p.getOpenMenu().getItem(35).getType());
        assertNull(p.getOpenMenu().getItem(38));
        // A second type follows the first, over the pages.
        MysteryBox other = new MysteryBox() {
            public List<ItemStack> Raffle(Player player) {
                return List.of();
            }

            public ItemStack getBox() {
                return new ItemStack(Material.CHEST);
            }

            public String getName() {
                return "other_box";
            }
        };
        Variable.MysteryBoxes.put(other.getName(), other);
        try {
            // These counts replace the earlier 80: 30 + 30 = 60 boxes fill page one's 36 slots and
            // slots 0 to 23 of page two, so slot 24 stays empty and page two has no forward arrow.
            MysteryBoxData.setPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box"), 30);
            MysteryBoxData.setPlayerMysteryBox(p, other, 30);
            Inventory first = PlayerMysteryBox.get(p, 1);
            Inventory second = PlayerMysteryBox.get(p, 2);
            assertNotNull(first.getItem(35));
            assertNotNull(second.getItem(23));
            assertNull(second.getItem(24));
            assertNull(second.getItem(42));
            // Page one is read without a null check because it is full; all 30 chests have to
            // appear across the two pages.
            int chests = 0;
            for (int i = 0; i < 36; i++) {
                chests += first.getItem(i).getType() == Material.CHEST ? 1 : 0;
                chests += second.getItem(i) != null && second.getItem(i).getType() == Material.CHEST ? 1 : 0;
            }
            assertEquals(30, chests);
        } finally {
            // The map is shared by every test on the one server, so the extra type must not
            // outlive this test.
            Variable.MysteryBoxes.remove(other.getName());
        }
    }

    @Test
    void advancedItemEventsAndSlots() {
        // The event checks expect TimeSet's E3 and NE3 to lead to E2 and E1 to E0, while
        // HidePlayer's E2 leads to E2 itself; an item belonging to another AdvancedItem gives
        // null.
        AdvancedItem time = Variable.PlayerSettingItem.get("TimeSet");
        Map<String, ItemStack> items = time.getItem();
        assertEquals("E2", time.getEvent(items.get("E3")));
        assertEquals("E2", time.getEvent(items.get("NE3")));
        assertEquals("E0", time.getEvent(items.get("E1")));
        assertEquals(19, time.getPos(1));
        assertEquals(22, time.getPos(items.get("NE4")));
        AdvancedItem hide = Variable.PlayerSettingItem.get("HidePlayer");
        assertEquals("E2", hide.getEvent(hide.getItem().get("E2")));
        assertEquals(4, hide.getPos());
        assertNull(time.getEvent(hide.getItem().get("E1")));
        // A CHECK_BOX with three items but only one CHECK_LIST entry: the third item's lore is
        // expected to list that entry and then a line, marked with > and <, holding fixed text in
        // place of the missing third label.
        YamlConfiguration config = new YamlConfiguration();
        config.set("Box.TYPE", "CHECK_BOX");
        config.set("Box.ITEM", List.of("STONE", "DIRT", "SAND"));
        config.set("Box.CHECK_LIST", List.of("One"));
        ItemStack third = AdvancedItemLoader.AdILoader(config, "Box").getItem().get("E3");
        assertEquals(List.of("One", "§b§l>§r§7[未知项] §b§l<"), third.getItemMeta().getLore());
    }

    /** The slot whose selected item the settings menu shows in a row, or -1. */
    static int selected(Inventory menu, int from, int to, Material on) {
        // Every slot from from to to has to hold an item, since getItem is dereferenced; -2 means
        // more than one match, which no assertion expects.
        List<Integer> hits = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            if (menu.getItem(i).getType() == on) {
                hits.add(i);
            }
        }
        return hits.isEmpty() ? -1 : hits.size() == 1 ? hits.get(0) : -2;
    }

    @Test
    void settingsRanges() {
        run("join Rg");
        Player p = player("Rg");
        // Pairs of {stored time, expected slot}: the selection moves to slot 21 at 12000 and to 22
        // at 15000, and -1 is expected to select no slot in 20 to 22.
        long[][] times = {{11999, 20}, {12000, 21}, {14999, 21}, {15000, 22}, {-1, -1}};
        for (long[] t : times) {
            PlayerSettings.setPlayerTimeSet(p, t[0]);
            assertEquals(t[1], selected(PlayerSettingsGUI.get(p, Variable.msgConfig.get("zh_cn")), 20, 22, Material.LIME_STAINED_GLASS_PANE), "time " + t[0]);
        }
        // The expected slots are stored as floats here and cast back; 0.29 still shows slot 39 and
        // 0.99 slot 41, while 0.05, below 0.1, is expected to select none.
        float[][] speeds = {{0.1f, 38}, {0.29f, 39}, {0.3f, 40}, {0.99f, 41}, {1f, 42}, {0.05f, -1}};
        for (float[] s : speeds) {
            PlayerSettings.setPlayerMoveSpeed(p, s[0]);
            assertEquals((int) s[1], selected(PlayerSettingsGUI.get(p, Variable.msgConfig.get("zh_cn")), 38, 42, Material.LIME_STAINED_GLASS), "speed " + s[0]);
        }
    }

    @Test
    void writesGiveTheirConnectionsBack() {
        run("join Pool");
        Player p = player("Pool");
        // The 24 writes run to completion in this thread, and assertTimeout fails afterwards if
        // together they took more than 20 seconds.
        assertTimeout(Duration.ofSeconds(20), () -> {
            for (int i = 0; i < 12; i++) {
                FinanceSystem.setStellarCoins(p, i);
                PlayerSettings.setPlayerHide(p, i % 2 == 0);
            }
        });
        // The last round, i = 11, leaves 11 coins and hide false, which reads back as 0.
        assertEquals(11, stored("FinanceSystem", "StellarCoins", "Pool"));
        assertEquals(0, stored("PlayerSettings", "PlayerHide", "Pool"));
    }
}
