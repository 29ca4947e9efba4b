package me.cyh2.eternalstarlobbysys;

import static me.cyh2.eternalstarlobbysys.JobsTest.printed;
import static me.cyh2.eternalstarlobbysys.Lobby.DATA;
import static me.cyh2.eternalstarlobbysys.Lobby.player;
import static me.cyh2.eternalstarlobbysys.Lobby.run;
import static me.cyh2.eternalstarlobbysys.Lobby.sql;
import static me.cyh2.eternalstarlobbysys.Lobby.stored;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 13 to 24 of shared/JOBS.md, each as a player or the console does it. */
class Jobs2Test {
    @BeforeEach
    void start() {
        Lobby.fresh();
    }

    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    void job13ReSaveResource() throws IOException {
        File zh = new File(DATA, "langs/zh_cn.yml");
        Files.writeString(zh.toPath(), "LobbyName: Changed\n");
        run("join Quin", "op Quin", "chat Quin /resaveresource langs/zh_cn.yml c");
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("langs/zh_cn.yml")) {
            assertEquals(new String(bundled.readAllBytes(), StandardCharsets.UTF_8), Files.readString(zh.toPath()));
        }
        Files.writeString(zh.toPath(), "LobbyName: Changed\n");
        assertFalse(printed(run("/resaveresource langs/zh_cn.yml c"), "internal error"));
        assertFalse(Files.readString(zh.toPath()).contains("Changed"));
    }

    @Test
    void job14Join() {
        sql("INSERT INTO PlayerSettings (PlayerUUID, PlayerName, PlayerTimeSet, PlayerMoveSpeed) VALUES ('" + uuid("Rae") + "', 'Rae', 13000, 0.5)");
        List<String> out = run("join Rae zh_cn", "tick 40");
        Player rae = player("Rae");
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
    void job15Quit() {
        run("join Sam");
        Player sam = player("Sam");
        sam.setPlayerTime(5000, false);
        assertTrue(printed(run("quit Sam"), "「 - Sam 」"));
        assertEquals(sam.getWorld().getTime(), sam.getPlayerTime());
    }

    @Test
    void job16HotbarClicks() throws IOException {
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
        run("use Tia 4");
        assertTrue(player("Tia").getOpenMenu().getItem(0).getItemMeta().getLore().get(0).endsWith("300"));
        run("use Tia 5");
        assertEquals(Material.LIME_DYE, player("Tia").getOpenMenu().getItem(4).getType());
        run("join Uma en_us", "join Vic fr_fr", "use Uma 1", "use Vic 1");
        assertEquals("§b§lGames Menu", player("Uma").getOpenMenu().getTitle());
        assertEquals("§b§lGames Menu", player("Vic").getOpenMenu().getTitle());
    }

    @Test
    void job17MenuClicks() {
        run("join Wes", "use Wes 1", "click Wes 9", "click Wes 11");
        assertEquals("bedwars", player("Wes").connectedServer);
        run("use Wes 1", "click Wes 17", "click Wes 11");
        assertEquals("survival", player("Wes").connectedServer);
        run("use Wes 1", "click Wes 13", "click Wes 11");
        assertEquals("rpg", player("Wes").connectedServer);
        assertTrue(printed(run("use Wes 0", "click Wes 0"), "[Wes] book '"));
        run("join Xia", "op Xia", "chat Xia /createmysterybox create", "chat Xia /mysterybox set 40", "chat Xia /mysterybox gui 1", "click Xia 42");
        assertEquals(Material.RED_STAINED_GLASS, player("Xia").getOpenMenu().getItem(38).getType());
        run("click Xia 38", "click Xia 0");
        assertEquals(39, ((Number) stored("MysteryBox", "ordinary_box", "Xia")).intValue());
        assertTrue(printed(run("click Wes 3"), "(cancelled)"));
        assertFalse(printed(run("click Xia 3"), "(cancelled)"));
    }

    @Test
    void job18Settings() {
        run("join Xan", "join Yan", "use Xan 5", "click Xan 4", "tick 1");
        assertEquals(1, stored("PlayerSettings", "PlayerHide", "Xan"));
        assertFalse(player("Xan").canSee(player("Yan")));
        assertTrue(player("Yan").canSee(player("Xan")));
        run("click Xan 4", "tick 1");
        assertTrue(player("Xan").canSee(player("Yan")));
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
    void job19Chat() {
        List<String> out = run("join Yul", "join Zed", "chat Yul hello &bthere");
        assertTrue(printed(out, "(cancelled)") && !printed(out, "<Yul>"));
        for (String name : List.of("Yul", "Zed")) {
            String m = player(name).messages.get(player(name).messages.size() - 1);
            assertTrue(m.startsWith("Lv.§b0 §r§f| ") && m.contains("Yul") && m.endsWith("▶ §rhello §bthere"), m);
        }
    }

    @Test
    void job20Blocks() {
        run("join Abe", "join Bea", "op Bea");
        World world = player("Abe").getWorld();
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
    void job21BoxStandClick() {
        run("join Cy", "op Cy");
        player("Cy").teleport(new Location(player("Cy").getWorld(), -50.5, 70, -50.5));
        assertTrue(printed(run("chat Cy /createmysterybox create", "interact Cy"), "(cancelled)"));
        assertTrue(player("Cy").getOpenMenu().getTitle().contains("神秘箱"));
    }

    @Test
    void job22EveryTick() {
        run("join Dan", "op Dan", "chat Dan /createmysterybox create", "chat Dan /item-utils create STONE");
        World world = player("Dan").getWorld();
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
    void job23Placeholders() {
        run("join Dee", "tick 1");
        assertEquals("300|0|1000|1|§c[未知的PlaceHolderAPI占位符！]",
                PlaceholderAPI.setPlaceholders(player("Dee"), "%es_StellarCoins%|%es_Level%|%es_time-set%|%es_ordinary_box%|%es_nope%"));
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
    void job24ServerLoaded() {
        run("join Eve", "op Eve");
        player("Eve").teleport(new Location(player("Eve").getWorld(), 300.5, 70, 300.5));
        run("chat Eve /createmysterybox create");
        int saved = Variable.LocationConfig.get("MysteryBoxLocation").getKeys(false).size();
        Bukkit.getPluginManager().callEvent(new ServerLoadEvent());
        assertNotEquals(0, saved);
        assertEquals(saved, Variable.mysteryArmorStands.size());
        assertTrue(Variable.mysteryArmorStands.stream().allMatch(s -> s.getWorld().getEntities().contains(s)));
        assertEquals(saved, Bukkit.getWorlds().stream().flatMap(w -> w.getEntities().stream())
                .filter(e -> e instanceof ArmorStand a && a.getItem(EquipmentSlot.HEAD) != null
                        && a.getItem(EquipmentSlot.HEAD).getType() == Material.ENDER_CHEST).count());
        run("chat Eve /mysterybox set 1", "chat Eve /mysterybox ordinary_box", "tick 30");
        assertTrue(Variable.mysteryArmorStands.stream().filter(s -> s.getLocation().getX() == 300.5)
                .mapToDouble(s -> s.getLocation().getY()).min().getAsDouble() > 73);
    }
}
