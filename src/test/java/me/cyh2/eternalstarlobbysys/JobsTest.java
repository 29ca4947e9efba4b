/*
 * Drives the plugin end to end through Lobby, whose run method takes script lines such as "join",
 * "op", "chat", "use", "click", "tab" and "tick" and returns a list of output lines, and whose
 * player, stored and sql helpers read back players, table values and query results. Each test
 * plays one job as a player or the console, then checks worlds, inventories, menus, database rows,
 * data files or console output. The helpers printed and last turn output lists and player messages
 * into yes-or-no checks, and every test creates its own players by name after Lobby.fresh() has
 * run.
 */
package me.cyh2.eternalstarlobbysys;

import static me.cyh2.eternalstarlobbysys.Lobby.DATA;
import static me.cyh2.eternalstarlobbysys.Lobby.player;
import static me.cyh2.eternalstarlobbysys.Lobby.run;
import static me.cyh2.eternalstarlobbysys.Lobby.sql;
import static me.cyh2.eternalstarlobbysys.Lobby.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import me.clip.placeholderapi.PlaceholderAPI;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Every job of the plugin, each as a player or the console does it. */
class JobsTest {
    @BeforeEach
    void start() {
        Lobby.fresh();
    }

    /**
     * True when any line holds part as a substring, so checks need not match a whole line; an
     * empty list gives false.
     */
    static boolean printed(List<String> out, String part) {
        return out.stream().anyMatch(l -> l.contains(part));
    }

    /**
     * The newest message the named player got; a player with no messages makes get(-1) throw and
     * fail the test.
     */
    static String last(String name) {
        List<String> m = player(name).messages;
        return m.get(m.size() - 1);
    }

    /**
     * Builds the name-based UUID from "OfflinePlayer:" plus the name; join() keys its
     * PlayerSettings row with it, so the row is expected to match the joining player's UUID.
     */
    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    void startAndStop() {
        // All four player-data tables must exist in the EternalStarPlayerData schema once the
        // plugin has started.
        assertEquals(4, ((Number) sql("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = 'EternalStarPlayerData'"
                + " AND TABLE_NAME IN ('FinanceSystem', 'PlayerSettings', 'MysteryBox', 'PlayerProfiles')")).intValue());
        for (String f : List.of("config.yml", "langs/zh_cn.yml", "langs/en_us.yml", "Menu/MiniGame.yml", "Menu/Survival.yml", "Menu/RPGMenu.yml", "Menu/PlayerSettings.yml", "DEV-Logs/LOGCONFIG")) {
            assertTrue(new File(DATA, f).isFile(), f);
        }
        // A name that is not registered makes getCommand return null, which fails here with a
        // NullPointerException rather than an assertion message.
        for (String c : List.of("esls", "EternalStar-LobbySYS", "get-item", "es-fs", "titletest", "fly", "mysterybox", "createmysterybox", "toworld", "pm", "item-utils", "player-profiles", "resaveresource")) {
            assertNotNull(Bukkit.getServer().getCommand(c).getExecutor(), c);
        }
        run("join Stu", "op Stu", "chat Stu /createmysterybox create");
        assertFalse(Variable.mysteryArmorStands.isEmpty());
        ArmorStand stand = Variable.mysteryArmorStands.get(0);
        Plugin plugin = EternalStar_LobbySys.plugin;
        // Unloading with "safe" must disable the plugin, remove the box stand from its world,
        // empty the item and stand lists and close the pool.
        run("chat Stu /pm unload EternalStar_LobbySys safe");
        assertFalse(plugin.isEnabled());
        assertFalse(stand.getWorld().getEntities().contains(stand));
        assertTrue(Variable.Items.isEmpty() && Variable.mysteryArmorStands.isEmpty());
        assertTrue(EternalStar_LobbySys.MySQLStart.getDataSource().isClosed());
        // Output is marked before enabling, so the startup line is looked for only among lines
        // printed by this enable; enabling again must also respawn the box stands.
        int from = standin.Console.output.size();
        Bukkit.getPluginManager().enablePlugin(plugin);
        assertTrue(plugin.isEnabled());
        assertTrue(printed(standin.Console.output.subList(from, standin.Console.output.size()), "本次启动耗时"));
        assertFalse(Variable.mysteryArmorStands.isEmpty());
    }

    @Test
    void reload() throws IOException {
        File en = new File(DATA, "langs/en_us.yml");
        String original = Files.readString(en.toPath());
        // Changes the en_us menu title on disk; a player joined without a language sees the new
        // title only if /esls reload rereads the language files.
        Files.writeString(en.toPath(), original.replace("Games Menu", "Games Reloaded"));
        run("join Ada", "op Ada", "join Ben", "chat Ada /esls reload", "use Ada 1");
        assertEquals("§b§lGames Reloaded", player("Ada").getOpenMenu().getTitle());
        // The file is put back before the console reload, so that reload loads the original text.
        Files.writeString(en.toPath(), original);
        assertTrue(printed(run("/EternalStar-LobbySYS reload"), "Reload Complete"));
        // Completion of /esls offers reload to an op and nothing to a player who is not op.
        assertTrue(printed(run("tab Ada /esls "), "completions: [reload]"));
        assertTrue(printed(run("tab Ben /esls "), "completions: []"));
    }

    @Test
    void getItem() {
        // Without a player name the item goes to the sender, with one to that player, in both
        // cases into hotbar slot 2.
        run("join Gia", "op Gia", "join Hal", "chat Gia /get-item MiniGame", "chat Gia /get-item BedWars Hal");
        assertEquals(Variable.Items.get("MiniGame"), player("Gia").getInventory().getItem(2));
        assertEquals(Variable.Items.get("BedWars"), player("Hal").getInventory().getItem(2));
        // The console must name a player; an unknown item, an unknown player, missing arguments
        // and a sender who is not op each get their own message, the last one with the usage line
        // too.
        assertTrue(printed(run("/get-item MiniGame"), "命令行不可选"));
        assertTrue(printed(run("/get-item Nope Hal"), "不存在"));
        run("chat Gia /get-item MiniGame Nobody");
        assertTrue(last("Gia").contains("这玩家也"));
        run("chat Gia /get-item");
        assertTrue(last("Gia").contains("参数"));
        List<String> out = run("chat Hal /get-item MiniGame");
        assertTrue(printed(out, "权限") && printed(out, "/get-item <item> [player]"));
        // Completion offers item names first and online player names second.
        assertTrue(printed(run("tab Gia /get-item "), "MiniGame"));
        assertTrue(printed(run("tab Gia /get-item MiniGame "), "[Gia, Hal]"));
    }

    @Test
    void coins() {
        // A new player starts with 300 coins (see join()), so add 50 gives 350, del 20 then gives
        // 330, and set 5 replaces the balance.
        run("join Ivy", "op Ivy", "chat Ivy /es-fs StellarCoins add 50 Ivy");
        assertEquals(350, stored("FinanceSystem", "StellarCoins", "Ivy"));
        run("/es-fs StellarCoins del 20 Ivy");
        assertEquals(330, stored("FinanceSystem", "StellarCoins", "Ivy"));
        run("/es-fs StellarCoins set 5 Ivy");
        assertEquals(5, stored("FinanceSystem", "StellarCoins", "Ivy"));
        // Completion follows the argument order: currency, then action, then player after the
        // amount.
        assertTrue(printed(run("tab Ivy /es-fs "), "[StellarCoins]"));
        assertTrue(printed(run("tab Ivy /es-fs StellarCoins "), "[add, set, del]"));
        assertTrue(printed(run("tab Ivy /es-fs StellarCoins add 10 "), "[Ivy]"));
    }

    @Test
    void titleTest() {
        // tick 40 lets the join title finish first. ReColor turns "&aHi" into "§aHi";
        // sendDynamicTitle counts "§a" together with the H, so its steps are [3, 4], showing "§aH"
        // and then the whole title.
        run("join Jo", "tick 40", "chat Jo /titletest &aHi sub", "tick 1");
        assertEquals("§aH", player("Jo").lastTitle);
        run("tick 3");
        assertEquals("§aHi", player("Jo").lastTitle);
        // From the console TitleTest returns false, so the usage text is shown.
        assertTrue(printed(run("/titletest x"), "/titletest <title> [subtitle]"));
    }

    @Test
    void fly() {
        // The first /fly turns flight on and leaves the player flying at y 104; the second turns
        // both off, and the two replies differ in their last character.
        run("join Kai", "chat Kai /fly");
        Player kai = player("Kai");
        assertTrue(kai.getAllowFlight() && kai.isFlying());
        assertEquals(104, kai.getLocation().getY());
        assertTrue(last("Kai").endsWith("开"));
        run("chat Kai /fly");
        assertFalse(kai.getAllowFlight() || kai.isFlying());
        assertTrue(last("Kai").endsWith("关"));
    }

    @Test
    void mysteryBox() {
        // After creating the box place and storing 3 boxes, page 1 shows a chest in slot 2 and
        // nothing in slot 3.
        run("join Lu", "op Lu", "chat Lu /createmysterybox create", "chat Lu /mysterybox set 3", "chat Lu /mysterybox gui 1");
        assertEquals(3, ((Number) stored("MysteryBox", "ordinary_box", "Lu")).intValue());
        assertEquals(Material.ENDER_CHEST, player("Lu").getOpenMenu().getItem(2).getType());
        assertNull(player("Lu").getOpenMenu().getItem(3));
        // Page 0, a page that is not a number and a box count that is not a number are each
        // refused with their own message.
        run("chat Lu /mysterybox gui 0");
        assertTrue(last("Lu").contains("大于零"));
        run("chat Lu /mysterybox gui x");
        assertTrue(last("Lu").contains("有效的数字"));
        run("chat Lu /mysterybox set y");
        assertTrue(player("Lu").messages.stream().anyMatch(m -> m.contains("神秘箱数字有误")));
        // y is the highest box stand before opening. Opening one ordinary box takes the count from
        // 3 to 2 and lifts a stand more than 2 above y within 30 ticks; 31 ticks later every stand
        // is back at or below y and the box kind has been announced.
        double y = Variable.mysteryArmorStands.stream().mapToDouble(s -> s.getLocation().getY()).max().getAsDouble();
        run("chat Lu /mysterybox ordinary_box", "tick 30");
        assertEquals(2, ((Number) stored("MysteryBox", "ordinary_box", "Lu")).intValue());
        assertTrue(Variable.mysteryArmorStands.stream().anyMatch(s -> s.getLocation().getY() > y + 2));
        run("tick 31");
        assertTrue(Variable.mysteryArmorStands.stream().allMatch(s -> s.getLocation().getY() <= y));
        assertTrue(player("Lu").messages.stream().anyMatch(m -> m.contains("普通神秘箱")));
    }

    @Test
    void createMysteryBox() throws IOException {
        run("join Mo", "op Mo");
        Player mo = player("Mo");
        // The box place is built where the player stands: from 100.5, 70, 100.5 the base block
        // lands at 100, 70, 100 and stairs at x 101.
        mo.teleport(new Location(mo.getWorld(), 100.5, 70, 100.5));
        run("chat Mo /createmysterybox create");
        assertEquals(Material.STONE_BRICKS, mo.getWorld().getBlockAt(100, 70, 100).getType());
        assertEquals(Material.STONE_BRICK_STAIRS, mo.getWorld().getBlockAt(101, 70, 100).getType());
        // The location is saved to MysteryBoxLocation.yml, and a reload respawns the stand there
        // one block above the player's y, at 71.
        assertTrue(Files.readString(new File(DATA, "Locations/MysteryBoxLocation.yml").toPath()).contains("100.5"));
        run("/esls reload");
        assertTrue(Variable.mysteryArmorStands.stream().anyMatch(s -> s.getLocation().getX() == 100.5 && s.getLocation().getY() == 71));
    }

    @Test
    void toWorld() {
        // "gen" goes through Gen and puts the player at y 64, "world" is found by name and an
        // unknown name gets a message; a player without an argument and the console both get the
        // usage text because toWorld returns false for them.
        run("join Ned", "chat Ned /toworld gen");
        assertEquals("gen", player("Ned").getWorld().getName());
        assertEquals(64, player("Ned").getLocation().getY());
        run("chat Ned /toworld world");
        assertEquals("world", player("Ned").getWorld().getName());
        run("chat Ned /toworld nowhere");
        assertTrue(last("Ned").contains("不存在"));
        assertTrue(printed(run("chat Ned /toworld"), "/toworld <world>"));
        assertTrue(printed(run("/toworld world"), "/toworld <world>"));
    }

    @Test
    void pluginManager() throws IOException {
        // A jar holding only plugin.yml, whose main class is already on the test class path, and a
        // file that is not a jar at all.
        File jar = new File(Bukkit.getPluginsFolder(), "Extra.jar");
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("plugin.yml"));
            out.write("name: Extra\nversion: '1'\nmain: standin.Console$PlaceholderAPIPlugin\n".getBytes());
        }
        Files.writeString(new File(Bukkit.getPluginsFolder(), "bad.jar").toPath(), "not a jar");
        // Load then reload leaves Extra enabled; unload disables it while the plugin manager still
        // knows it.
        run("/pm load Extra.jar", "/pm reload Extra");
        assertTrue(Bukkit.getPluginManager().getPlugin("Extra").isEnabled());
        run("/pm unload Extra");
        assertFalse(Bukkit.getPluginManager().getPlugin("Extra").isEnabled());
        // Unknown names, a missing file and a broken jar each get their own message; unloading
        // this plugin without "safe" is refused and it stays enabled.
        assertTrue(printed(run("/pm unload Nope"), "不存在或者已经卸载"));
        assertTrue(printed(run("/pm reload Nope"), "不存在"));
        assertTrue(printed(run("/pm load missing.jar"), "不存在或者已经删除"));
        assertTrue(printed(run("/pm load bad.jar"), "您要加载的插件不存在哦"));
        assertTrue(printed(run("/pm unload EternalStar_LobbySys"), "您不能使用普通的方式"));
        assertTrue(EternalStar_LobbySys.plugin.isEnabled());
        assertTrue(printed(run("/pm"), "用法"));
        // Reloading this plugin must build a new pool object rather than keep the old one.
        Object pool = EternalStar_LobbySys.MySQLStart;
        run("/pm reload EternalStar_LobbySys");
        assertNotSame(pool, EternalStar_LobbySys.MySQLStart);
        assertTrue(EternalStar_LobbySys.plugin.isEnabled());
        run("join Pat", "op Pat");
        // Completion offers the three actions, plugin names after unload, and safe as the third
        // argument.
        assertTrue(printed(run("tab Pat /pm "), "[load, unload, reload]"));
        assertTrue(printed(run("tab Pat /pm unload "), "EternalStar_LobbySys"));
        assertTrue(printed(run("tab Pat /pm unload x "), "[safe]"));
    }

    @Test
    void itemUtils() {
        // Creates a display stand wearing the named item on its head at y 106.
        run("join Ola", "op Ola", "chat Ola /item-utils create DIAMOND_SWORD");
        ArmorStand stand = Variable.armorStands.get(Variable.armorStands.size() - 1);
        assertEquals(Material.DIAMOND_SWORD, stand.getItem(EquipmentSlot.HEAD).getType());
        assertEquals(106, stand.getLocation().getY());
        assertTrue(printed(run("tab Ola /item-utils "), "[create]"));
        // Material completion matches part of a name, so SWORD offers DIAMOND_SWORD and not STONE.
        List<String> out = run("tab Ola /item-utils create SWORD");
        assertTrue(printed(out, "DIAMOND_SWORD") && !printed(out, "STONE"));
    }

    @Test
    void experience() {
        // Setting 150 experience stores level 1 with 50 left over, and %es_Level% reads that level
        // back.
        run("join Pia", "op Pia", "chat Pia /player-profiles exp set 150 Pia");
        assertEquals(1L, stored("PlayerProfiles", "PlayerLevel", "Pia"));
        assertEquals(50L, stored("PlayerProfiles", "PlayerExp", "Pia"));
        assertEquals("1", PlaceholderAPI.setPlaceholders(player("Pia"), "%es_Level%"));
    }

    @Test
    void reSaveResource() throws IOException {
        File zh = new File(DATA, "langs/zh_cn.yml");
        // Overwrites the language file; /resaveresource with c must bring back the bundled copy
        // exactly.
        Files.writeString(zh.toPath(), "LobbyName: Changed\n");
        run("join Quin", "op Quin", "chat Quin /resaveresource langs/zh_cn.yml c");
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("langs/zh_cn.yml")) {
            assertEquals(new String(bundled.readAllBytes(), StandardCharsets.UTF_8), Files.readString(zh.toPath()));
        }
        // The console can run the same command without an internal error.
        Files.writeString(zh.toPath(), "LobbyName: Changed\n");
        assertFalse(printed(run("/resaveresource langs/zh_cn.yml c"), "internal error"));
        assertFalse(Files.readString(zh.toPath()).contains("Changed"));
    }

    @Test
    void join() {
        // A settings row with time 13000 and speed 0.5 exists before the first join, so join
        // applies it: walk speed 0.5 and a player time of 14000, 1000 above the stored value.
        sql("INSERT INTO PlayerSettings (PlayerUUID, PlayerName, PlayerTimeSet, PlayerMoveSpeed) VALUES ('" + uuid("Rae") + "', 'Rae', 13000, 0.5)");
        List<String> out = run("join Rae zh_cn", "tick 40");
        Player rae = player("Rae");
        // Join announces the player with a welcome and a title, fills hotbar slots 0, 1, 4 and 5
        // (slot 4 being the player's own head), creates 300 coins and one ordinary box, and places
        // the player at 30.5, 105, 8.5.
        assertTrue(printed(out, "「 + Rae 」") && printed(out, "欢迎来到EternalStar第五代主大厅"));
        assertTrue(rae.lastTitle.contains("欢迎来到"));
        assertEquals(Variable.Items.get("LobbyMenuItem"), rae.getInventory().getItem(0));
        assertEquals(Variable.Items.get("GamesMenuItem"), rae.getInventory().getItem(1));
        assertEquals(rae, ((SkullMeta) rae.getInventory().getItem(4).getItemMeta()).getOwningPlayer());
        assertEquals(Variable.Items.get("PlayerSettingsItem"), rae.getInventory().getItem(5));
        assertEquals(300, stored("FinanceSystem", "StellarCoins", "Rae"));
        assertEquals(1, ((Number) stored("MysteryBox", "ordinary_box", "Rae")).intValue());
        assertEquals(0.5f, rae.getWalkSpeed());
        assertEquals(14000, rae.getPlayerTime());
        assertEquals("world 30.50 105.00 8.50 yaw 0.0", rae.getLocation().toString());
    }

    @Test
    void quit() {
        run("join Sam");
        Player sam = player("Sam");
        // A player time set during the session is reset on quit to follow the world time again.
        sam.setPlayerTime(5000, false);
        assertTrue(printed(run("quit Sam"), "「 - Sam 」"));
        assertEquals(sam.getWorld().getTime(), sam.getPlayerTime());
    }

    @Test
    void hotbarClicks() throws IOException {
        // With the log file removed the first menu's slot 0 shows NULL; once a log file is written
        // and reloaded, it shows that file's name and slot 1 stays empty.
        File log = new File(DATA, "DEV-Logs/2026-01-01.txt");
        log.delete();
        run("/esls reload", "join Tia zh_cn", "use Tia 0");
        assertTrue(player("Tia").getOpenMenu().getItem(0).getItemMeta().getDisplayName().endsWith("NULL"));
        Files.writeString(log.toPath(), "First log\n");
        run("/esls reload", "use Tia 0");
        assertTrue(player("Tia").getOpenMenu().getItem(0).getItemMeta().getDisplayName().endsWith("2026-01-01.txt"));
        assertEquals(null, player("Tia").getOpenMenu().getItem(1));
        run("use Tia 1");
        assertEquals("§b§l游戏菜单", player("Tia").getOpenMenu().getTitle());
        // Slot 4 opens a profile whose first lore line ends in the 300 coin balance; slot 5 opens
        // settings with lime dye in slot 4.
        run("use Tia 4");
        assertTrue(player("Tia").getOpenMenu().getItem(0).getItemMeta().getLore().get(0).endsWith("300"));
        run("use Tia 5");
        assertEquals(Material.LIME_DYE, player("Tia").getOpenMenu().getItem(4).getType());
        // An en_us player and a fr_fr player both get the en_us title, so an unknown language
        // falls back to en_us.
        run("join Uma en_us", "join Vic fr_fr", "use Uma 1", "use Vic 1");
        assertEquals("§b§lGames Menu", player("Uma").getOpenMenu().getTitle());
        assertEquals("§b§lGames Menu", player("Vic").getOpenMenu().getTitle());
    }

    @Test
    void menuClicks() {
        // Slot 9 then 11 connects to bedwars, 17 then 11 to survival, and 13 then 11 to rpg.
        run("join Wes", "use Wes 1", "click Wes 9", "click Wes 11");
        assertEquals("bedwars", player("Wes").connectedServer);
        run("use Wes 1", "click Wes 17", "click Wes 11");
        assertEquals("survival", player("Wes").connectedServer);
        run("use Wes 1", "click Wes 13", "click Wes 11");
        assertEquals("rpg", player("Wes").connectedServer);
        assertTrue(printed(run("use Wes 0", "click Wes 0"), "[Wes] book '"));
        // With 40 boxes, clicking slot 42 turns slot 38 red; clicking 38 and then 0 opens one box,
        // leaving 39.
        run("join Xia", "op Xia", "chat Xia /createmysterybox create", "chat Xia /mysterybox set 40", "chat Xia /mysterybox gui 1", "click Xia 42");
        assertEquals(Material.RED_STAINED_GLASS, player("Xia").getOpenMenu().getItem(38).getType());
        run("click Xia 38", "click Xia 0");
        assertEquals(39, ((Number) stored("MysteryBox", "ordinary_box", "Xia")).intValue());
        // A slot-3 click is cancelled for the first player, who is not op, and not for the op who
        // has the box page open.
        assertTrue(printed(run("click Wes 3"), "(cancelled)"));
        assertFalse(printed(run("click Xia 3"), "(cancelled)"));
    }

    @Test
    void settings() {
        // Slot 4 of settings toggles hiding after a tick: PlayerHide becomes 1 and the player
        // stops seeing others while they still see the player; a second click shows them again.
        run("join Xan", "join Yan", "use Xan 5", "click Xan 4", "tick 1");
        assertEquals(1, stored("PlayerSettings", "PlayerHide", "Xan"));
        assertFalse(player("Xan").canSee(player("Yan")));
        assertTrue(player("Yan").canSee(player("Xan")));
        run("click Xan 4", "tick 1");
        assertTrue(player("Xan").canSee(player("Yan")));
        // Slots 21 and 40 store time 13000 and speed 0.3, shown as lime glass on those slots and
        // in slot 19's name; player time again reads 1000 above the stored time.
        run("click Xan 21", "click Xan 40");
        assertEquals(13000L, stored("PlayerSettings", "PlayerTimeSet", "Xan"));
        assertEquals(0.3f, ((Number) stored("PlayerSettings", "PlayerMoveSpeed", "Xan")).floatValue());
        assertEquals(14000, player("Xan").getPlayerTime());
        assertEquals(0.3f, player("Xan").getWalkSpeed());
        assertEquals(Material.LIME_STAINED_GLASS_PANE, player("Xan").getOpenMenu().getItem(21).getType());
        assertEquals(Material.LIME_STAINED_GLASS, player("Xan").getOpenMenu().getItem(40).getType());
        assertTrue(player("Xan").getOpenMenu().getItem(19).getItemMeta().getDisplayName().endsWith("13000"));
        run("quit Xan", "join Xan");
        assertEquals(0.3f, player("Xan").getWalkSpeed());
        assertEquals(14000, player("Xan").getPlayerTime());
    }

    @Test
    void chat() {
        // Chat is cancelled and resent to every player as one line with level, name and the
        // recoloured text, so no plain "<name>" line appears.
        List<String> out = run("join Yul", "join Zed", "chat Yul hello &bthere");
        assertTrue(printed(out, "(cancelled)") && !printed(out, "<Yul>"));
        for (String name : List.of("Yul", "Zed")) {
            String m = player(name).messages.get(player(name).messages.size() - 1);
            assertTrue(m.startsWith("Lv.§b0 §r§f| ") && m.contains("Yul") && m.endsWith("▶ §rhello §bthere"), m);
        }
    }

    @Test
    void blocks() {
        run("join Abe", "join Bea", "op Bea");
        World world = player("Abe").getWorld();
        // Both players stand on the same block; only the op can place there or break the placed
        // stone.
        player("Abe").teleport(new Location(world, 200.5, 70, 200.5));
        player("Bea").teleport(new Location(world, 200.5, 70, 200.5));
        run("place Abe");
        assertEquals(Material.AIR, world.getBlockAt(200, 70, 200).getType());
        run("place Bea");
        assertEquals(Material.STONE, world.getBlockAt(200, 70, 200).getType());
        run("break Abe");
        assertEquals(Material.STONE, world.getBlockAt(200, 70, 200).getType());
        run("break Bea");
        assertEquals(Material.AIR, world.getBlockAt(200, 70, 200).getType());
    }

    @Test
    void boxStandClick() {
        run("join Cy", "op Cy");
        player("Cy").teleport(new Location(player("Cy").getWorld(), -50.5, 70, -50.5));
        // Right-clicking the new box stand is cancelled by OnEntityClick, which opens page 1 of
        // the player's boxes.
        assertTrue(printed(run("chat Cy /createmysterybox create", "interact Cy"), "(cancelled)"));
        assertTrue(player("Cy").getOpenMenu().getTitle().contains("神秘箱"));
    }

    @Test
    void everyTick() {
        run("join Dan", "op Dan", "chat Dan /createmysterybox create", "chat Dan /item-utils create STONE");
        World world = player("Dan").getWorld();
        // One tick sets world time 5 to 1000, turns the box stand's yaw up and the item stand's
        // down, and adds particles.
        world.setTime(5);
        ArmorStand box = Variable.mysteryArmorStands.get(Variable.mysteryArmorStands.size() - 1);
        ArmorStand item = Variable.armorStands.get(Variable.armorStands.size() - 1);
        float boxYaw = box.getLocation().getYaw();
        float itemYaw = item.getLocation().getYaw();
        int particles = world.particles;
        run("tick 1");
        assertEquals(1000, world.getTime());
        assertTrue(box.getLocation().getYaw() > boxYaw);
        assertTrue(item.getLocation().getYaw() < itemYaw);
        assertTrue(world.particles > particles);
    }

    @Test
    void placeholders() {
        run("join Dee", "tick 1");
        // Online values are coins, level, time setting and box count; an unknown key gives a fixed
        // red message.
        assertEquals("300|0|1000|1|§c[未知的PlaceHolderAPI占位符！]",
                PlaceholderAPI.setPlaceholders(player("Dee"), "%es_StellarCoins%|%es_Level%|%es_time-set%|%es_ordinary_box%|%es_nope%"));
        // After quit the same UUID and name still give coins, level and boxes but an empty time
        // setting; a null player gets only empty values.
        OfflinePlayer gone = player("Dee");
        run("quit Dee");
        assertEquals("300|0||1", PlaceholderAPI.setPlaceholders(new OfflinePlayer() {
            public UUID getUniqueId() {
                return gone.getUniqueId();
            }

            public String getName() {
                return gone.getName();
            }
        }, "%es_StellarCoins%|%es_Level%|%es_time-set%|%es_ordinary_box%"));
        assertEquals("|", PlaceholderAPI.setPlaceholders(null, "%es_StellarCoins%|%es_Level%"));
    }

    @Test
    void serverLoaded() {
        run("join Eve", "op Eve");
        player("Eve").teleport(new Location(player("Eve").getWorld(), 300.5, 70, 300.5));
        run("chat Eve /createmysterybox create");
        // Counts saved box locations before the load event; afterwards there must be one stand per
        // location, each in its world, and no extra ender-chest stand anywhere.
        int saved = Variable.LocationConfig.get("MysteryBoxLocation").getKeys(false).size();
        Bukkit.getPluginManager().callEvent(new ServerLoadEvent());
        assertNotEquals(0, saved);
        assertEquals(saved, Variable.mysteryArmorStands.size());
        assertTrue(Variable.mysteryArmorStands.stream().allMatch(s -> s.getWorld().getEntities().contains(s)));
        assertEquals(saved, Bukkit.getWorlds().stream().flatMap(w -> w.getEntities().stream())
                .filter(e -> e instanceof ArmorStand a && a.getItem(EquipmentSlot.HEAD) != null
                        && a.getItem(EquipmentSlot.HEAD).getType() == Material.ENDER_CHEST).count());
        // Opening a box after the load event still lifts the stand at x 300.5, built from y 70,
        // above 73 within 30 ticks.
        run("chat Eve /mysterybox set 1", "chat Eve /mysterybox ordinary_box", "tick 30");
        assertTrue(Variable.mysteryArmorStands.stream().filter(s -> s.getLocation().getX() == 300.5)
                .mapToDouble(s -> s.getLocation().getY()).min().getAsDouble() > 73);
    }
}
