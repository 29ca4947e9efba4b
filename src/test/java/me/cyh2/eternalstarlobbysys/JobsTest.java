package me.cyh2.eternalstarlobbysys;

import static me.cyh2.eternalstarlobbysys.Lobby.DATA;
import static me.cyh2.eternalstarlobbysys.Lobby.player;
import static me.cyh2.eternalstarlobbysys.Lobby.run;
import static me.cyh2.eternalstarlobbysys.Lobby.sql;
import static me.cyh2.eternalstarlobbysys.Lobby.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 12 of shared/JOBS.md, each as a player or the console does it. */
class JobsTest {
    @BeforeEach
    void start() {
        Lobby.fresh();
    }

    static boolean printed(List<String> out, String part) {
        return out.stream().anyMatch(l -> l.contains(part));
    }

    static String last(String name) {
        List<String> m = player(name).messages;
        return m.get(m.size() - 1);
    }

    @Test
    void job01StartAndStop() {
        assertEquals(4, ((Number) sql("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = 'EternalStarPlayerData'"
                + " AND TABLE_NAME IN ('FinanceSystem', 'PlayerSettings', 'MysteryBox', 'PlayerProfiles')")).intValue());
        for (String f : List.of("config.yml", "langs/zh_cn.yml", "langs/en_us.yml", "Menu/MiniGame.yml", "Menu/Survival.yml", "Menu/RPGMenu.yml", "Menu/PlayerSettings.yml", "DEV-Logs/LOGCONFIG")) {
            assertTrue(new File(DATA, f).isFile(), f);
        }
        for (String c : List.of("esls", "EternalStar-LobbySYS", "get-item", "es-fs", "titletest", "fly", "mysterybox", "createmysterybox", "toworld", "pm", "item-utils", "player-profiles", "resaveresource")) {
            assertNotNull(Bukkit.getServer().getCommand(c).getExecutor(), c);
        }
        run("join Stu", "op Stu", "chat Stu /createmysterybox create");
        assertFalse(Variable.mysteryArmorStands.isEmpty());
        ArmorStand stand = Variable.mysteryArmorStands.get(0);
        Plugin plugin = EternalStar_LobbySys.plugin;
        run("chat Stu /pm unload EternalStar_LobbySys safe");
        assertFalse(plugin.isEnabled());
        assertFalse(stand.getWorld().getEntities().contains(stand));
        assertTrue(Variable.Items.isEmpty() && Variable.mysteryArmorStands.isEmpty());
        assertTrue(EternalStar_LobbySys.MySQLStart.getDataSource().isClosed());
        int from = standin.Console.output.size();
        Bukkit.getPluginManager().enablePlugin(plugin);
        assertTrue(plugin.isEnabled());
        assertTrue(printed(standin.Console.output.subList(from, standin.Console.output.size()), "本次启动耗时"));
        assertFalse(Variable.mysteryArmorStands.isEmpty());
    }

    @Test
    void job02Reload() throws IOException {
        File en = new File(DATA, "langs/en_us.yml");
        String original = Files.readString(en.toPath());
        Files.writeString(en.toPath(), original.replace("Games Menu", "Games Reloaded"));
        run("join Ada", "op Ada", "join Ben", "chat Ada /esls reload", "use Ada 1");
        assertEquals("§b§lGames Reloaded", player("Ada").getOpenMenu().getTitle());
        Files.writeString(en.toPath(), original);
        assertTrue(printed(run("/EternalStar-LobbySYS reload"), "Reload Complete"));
        assertTrue(printed(run("tab Ada /esls "), "completions: [reload]"));
        assertTrue(printed(run("tab Ben /esls "), "completions: []"));
    }

    @Test
    void job03GetItem() {
        run("join Gia", "op Gia", "join Hal", "chat Gia /get-item MiniGame", "chat Gia /get-item BedWars Hal");
        assertEquals(Variable.Items.get("MiniGame"), player("Gia").getInventory().getItem(2));
        assertEquals(Variable.Items.get("BedWars"), player("Hal").getInventory().getItem(2));
        assertTrue(printed(run("/get-item MiniGame"), "命令行不可选"));
        assertTrue(printed(run("/get-item Nope Hal"), "不存在"));
        run("chat Gia /get-item MiniGame Nobody");
        assertTrue(last("Gia").contains("这玩家也"));
        run("chat Gia /get-item");
        assertTrue(last("Gia").contains("参数"));
        List<String> out = run("chat Hal /get-item MiniGame");
        assertTrue(printed(out, "权限") && printed(out, "/get-item <item> [player]"));
        assertTrue(printed(run("tab Gia /get-item "), "MiniGame"));
        assertTrue(printed(run("tab Gia /get-item MiniGame "), "[Gia, Hal]"));
    }

    @Test
    void job04Coins() {
        run("join Ivy", "op Ivy", "chat Ivy /es-fs StellarCoins add 50 Ivy");
        assertEquals(350, stored("FinanceSystem", "StellarCoins", "Ivy"));
        run("/es-fs StellarCoins del 20 Ivy");
        assertEquals(330, stored("FinanceSystem", "StellarCoins", "Ivy"));
        run("/es-fs StellarCoins set 5 Ivy");
        assertEquals(5, stored("FinanceSystem", "StellarCoins", "Ivy"));
        assertTrue(printed(run("tab Ivy /es-fs "), "[StellarCoins]"));
        assertTrue(printed(run("tab Ivy /es-fs StellarCoins "), "[add, set, del]"));
        assertTrue(printed(run("tab Ivy /es-fs StellarCoins add 10 "), "[Ivy]"));
    }

    @Test
    void job05TitleTest() {
        run("join Jo", "tick 40", "chat Jo /titletest &aHi sub", "tick 1");
        assertEquals("§aH", player("Jo").lastTitle);
        run("tick 3");
        assertEquals("§aHi", player("Jo").lastTitle);
        assertTrue(printed(run("/titletest x"), "/titletest <title> [subtitle]"));
    }

    @Test
    void job06Fly() {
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
    void job07MysteryBox() {
        run("join Lu", "op Lu", "chat Lu /createmysterybox create", "chat Lu /mysterybox set 3", "chat Lu /mysterybox gui 1");
        assertEquals(3, ((Number) stored("MysteryBox", "ordinary_box", "Lu")).intValue());
        assertEquals(Material.ENDER_CHEST, player("Lu").getOpenMenu().getItem(2).getType());
        assertNull(player("Lu").getOpenMenu().getItem(3));
        run("chat Lu /mysterybox gui 0");
        assertTrue(last("Lu").contains("大于零"));
        run("chat Lu /mysterybox gui x");
        assertTrue(last("Lu").contains("有效的数字"));
        run("chat Lu /mysterybox set y");
        assertTrue(player("Lu").messages.stream().anyMatch(m -> m.contains("神秘箱数字有误")));
        double y = Variable.mysteryArmorStands.stream().mapToDouble(s -> s.getLocation().getY()).max().getAsDouble();
        run("chat Lu /mysterybox ordinary_box", "tick 30");
        assertEquals(2, ((Number) stored("MysteryBox", "ordinary_box", "Lu")).intValue());
        assertTrue(Variable.mysteryArmorStands.stream().anyMatch(s -> s.getLocation().getY() > y + 2));
        run("tick 31");
        assertTrue(Variable.mysteryArmorStands.stream().allMatch(s -> s.getLocation().getY() <= y));
        assertTrue(player("Lu").messages.stream().anyMatch(m -> m.contains("普通神秘箱")));
    }

    @Test
    void job08CreateMysteryBox() throws IOException {
        run("join Mo", "op Mo");
        Player mo = player("Mo");
        mo.teleport(new Location(mo.getWorld(), 100.5, 70, 100.5));
        run("chat Mo /createmysterybox create");
        assertEquals(Material.STONE_BRICKS, mo.getWorld().getBlockAt(100, 70, 100).getType());
        assertEquals(Material.STONE_BRICK_STAIRS, mo.getWorld().getBlockAt(101, 70, 100).getType());
        assertTrue(Files.readString(new File(DATA, "Locations/MysteryBoxLocation.yml").toPath()).contains("100.5"));
        run("/esls reload");
        assertTrue(Variable.mysteryArmorStands.stream().anyMatch(s -> s.getLocation().getX() == 100.5 && s.getLocation().getY() == 71));
    }

    @Test
    void job09ToWorld() {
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
    void job10PluginManager() throws IOException {
        File jar = new File(Bukkit.getPluginsFolder(), "Extra.jar");
        jar.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("plugin.yml"));
            out.write("name: Extra\nversion: '1'\nmain: standin.Console$PlaceholderAPIPlugin\n".getBytes());
        }
        Files.writeString(new File(Bukkit.getPluginsFolder(), "bad.jar").toPath(), "not a jar");
        run("/pm load Extra.jar", "/pm reload Extra");
        assertTrue(Bukkit.getPluginManager().getPlugin("Extra").isEnabled());
        run("/pm unload Extra");
        assertFalse(Bukkit.getPluginManager().getPlugin("Extra").isEnabled());
        assertTrue(printed(run("/pm unload Nope"), "不存在或者已经卸载"));
        assertTrue(printed(run("/pm reload Nope"), "不存在"));
        assertTrue(printed(run("/pm load missing.jar"), "不存在或者已经删除"));
        assertTrue(printed(run("/pm load bad.jar"), "您要加载的插件不存在哦"));
        assertTrue(printed(run("/pm unload EternalStar_LobbySys"), "您不能使用普通的方式"));
        assertTrue(EternalStar_LobbySys.plugin.isEnabled());
        assertTrue(printed(run("/pm"), "用法"));
        Object pool = EternalStar_LobbySys.MySQLStart;
        run("/pm reload EternalStar_LobbySys");
        assertNotSame(pool, EternalStar_LobbySys.MySQLStart);
        assertTrue(EternalStar_LobbySys.plugin.isEnabled());
        run("join Pat", "op Pat");
        assertTrue(printed(run("tab Pat /pm "), "[load, unload, reload]"));
        assertTrue(printed(run("tab Pat /pm unload "), "EternalStar_LobbySys"));
        assertTrue(printed(run("tab Pat /pm unload x "), "[safe]"));
    }

    @Test
    void job11ItemUtils() {
        run("join Ola", "op Ola", "chat Ola /item-utils create DIAMOND_SWORD");
        ArmorStand stand = Variable.armorStands.get(Variable.armorStands.size() - 1);
        assertEquals(Material.DIAMOND_SWORD, stand.getItem(EquipmentSlot.HEAD).getType());
        assertEquals(106, stand.getLocation().getY());
        assertTrue(printed(run("tab Ola /item-utils "), "[create]"));
        List<String> out = run("tab Ola /item-utils create SWORD");
        assertTrue(printed(out, "DIAMOND_SWORD") && !printed(out, "STONE"));
    }

    @Test
    void job12Experience() {
        run("join Pia", "op Pia", "chat Pia /player-profiles exp set 150 Pia");
        assertEquals(1L, stored("PlayerProfiles", "PlayerLevel", "Pia"));
        assertEquals(50L, stored("PlayerProfiles", "PlayerExp", "Pia"));
        assertEquals("1", me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player("Pia"), "%es_Level%"));
    }
}
