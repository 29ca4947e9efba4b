/*
 * Holds the plugin's shared state in public static maps and lists that register_variable fills and
 * UnRegisterVariable empties; other classes read them directly, GetItemTabCompleter even by
 * extending this class. Loading reads language, menu and location YAML files, turns dev-log text
 * files into strings and then items, gathers built-in and YAML-defined items, builds one inventory
 * per menu per language, then creates and spawns the mystery boxes and logs the counts. The steps
 * run in this order because later ones read what earlier ones filled: the item steps read
 * MenuConfig and the GUI step iterates msgConfig.
 */
package me.cyh2.eternalstarlobbysys.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.items.GamesMenuItem;
import me.cyh2.eternalstarlobbysys.items.LobbyMenuItem;
import me.cyh2.eternalstarlobbysys.items.PlayerSettingsItem;
import me.cyh2.eternalstarlobbysys.items.guiitems.MiniGamesItem;
import me.cyh2.eternalstarlobbysys.items.guiitems.RPGMenuItem;
import me.cyh2.eternalstarlobbysys.items.guiitems.SurvivalMenuItem;
import me.cyh2.eternalstarlobbysys.mysterybox.MysteryBox;
import me.cyh2.eternalstarlobbysys.mysterybox.ordinary_box;
import me.cyh2.eternalstarlobbysys.staticguis.GamesMenu;
import me.cyh2.eternalstarlobbysys.staticguis.LobbyMenu;
import me.cyh2.eternalstarlobbysys.staticguis.MiniGamesMenu;
import me.cyh2.eternalstarlobbysys.staticguis.RPGMenu;
import me.cyh2.eternalstarlobbysys.staticguis.SurvivalMenu;
import me.cyh2.eternalstarlobbysys.utils.api.ConfigAPI;
import me.cyh2.eternalstarlobbysys.utils.entity.ArmorUtil;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItem;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItemLoader;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;
import me.cyh2.eternalstarlobbysys.utils.itemutils.YamlItemLoader;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Variable {
    /**
     * Keyed by locale code; its two keys, zh_cn and en_us, decide which languages every menu is
     * built in.
     */
    public static Map<String, YamlConfiguration> msgConfig =new HashMap<>();
    /**
     * Keyed by the fixed names that the item-loading steps below look up, so renaming a key here
     * means renaming it there.
     */
    public static Map<String, YamlConfiguration> MenuConfig =new HashMap<>();
    public static Map<String, YamlConfiguration> LocationConfig =new HashMap<>();
    /**
     * Built-in ids plus every top-level key of the three menu YAML files; a later put with the
     * same id replaces the earlier item silently.
     */
    public static Map<String, ItemStack> Items =new HashMap<>();
    /**
     * Outer key is a menu name such as GamesMenu.Main, inner key a locale; MenuUtils.OpenGUI
     * expects exactly this shape.
     */
    public static Map<String, Map<String,Inventory>> GUIs =new HashMap<>();
    /**
     * Maps a dev-log file name, including .txt, to its full text, or holds the single key NULL
     * with a placeholder message.
     */
    public static Map<String,String> DEVLogs =new HashMap<>();
    public static Map<String, ItemStack> DEVLogsItem =new HashMap<>();
    //GUIItem list
    public static List<String> GUIItems =new ArrayList<>();
    //Player setting items
    public static Map<String, AdvancedItem> PlayerSettingItem =new HashMap<>();
    /**
     * Keyed by each box's own getName(), so two boxes with the same name keep only the last.
     */
    public static Map<String, MysteryBox> MysteryBoxes =new HashMap<>();
    /**
     * UnRegisterVariable clears mysteryArmorStands but not armorStands.
     */
    public static List<ArmorStand> mysteryArmorStands =new ArrayList<>();
    public static List<ArmorStand> armorStands =new ArrayList<>();
    /**
     * Calling this twice without UnRegisterVariable(true) in between replaces map entries but
     * appends a second copy of every id to GUIItems and spawns the boxes again.
     */
    public static void register_variable() {
        msgConfig.put("zh_cn", ConfigAPI.LOAD("langs/zh_cn.yml"));
        msgConfig.put("en_us", ConfigAPI.LOAD("langs/en_us.yml"));
        MenuConfig.put("MiniGameConfig", ConfigAPI.LOAD("Menu/MiniGame.yml"));
        MenuConfig.put("SurvivalMenuConfig", ConfigAPI.LOAD("Menu/Survival.yml"));
        MenuConfig.put("RPGMenuConfig", ConfigAPI.LOAD("Menu/RPGMenu.yml"));
        MenuConfig.put("PlayerSettingsMenuConfig", ConfigAPI.LOAD("Menu/PlayerSettings.yml"));
        LocationConfig.put("MysteryBoxLocation", ConfigAPI.LOAD("Locations/MysteryBoxLocation.yml"));
        //Include all dev log file names and contents
        {
            // listFiles returns null when the folder is missing or not a directory, which leads to
            // the placeholder entry below.
            File folder = new File(EternalStar_LobbySys.DataFolder+"/DEV-Logs");
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles!=null) {
                for (File file : listOfFiles) {
                    // Only regular files ending in .txt become logs; subfolders and other files
                    // are skipped.
                    if (file.isFile()&& file.getName().endsWith(".txt")) {
                        // LOGCONFIG may be listed before the logs, so its placeholder goes again.
                        DEVLogs.remove("NULL");
                        DEVLogs.put(file.getName(), "");

                        try (Scanner scanner = new Scanner(file)) {
                            while (scanner.hasNextLine()) {
                                // Each line is appended with a newline, so a file with lines a and
                                // b gives "a\nb\n", and an empty file stays "".
                                DEVLogs.replace(file.getName(), DEVLogs.get(file.getName()) + scanner.nextLine()+"\n");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            EternalStar_LobbySys.clogger.error("&c开发日志文件 &b"+file.getName()+"&r &c消失了！");
                        }
                    } else if (file.isFile() && file.getName().equals("LOGCONFIG") && DEVLogs.isEmpty()){
                        DEVLogs.put("NULL","没有开发日志文件！");
                    }
                }
            } else {
                DEVLogs.put("NULL","没有开发日志文件！");
            }
        }
        //Generate dev log items
        {
            // One black concrete item per DEVLogs key, the NULL placeholder included, so
            // DEVLogsItem always has the same keys as DEVLogs.
            DEVLogs.keySet().forEach(str->{
                DEVLogsItem.put(str, GenItem.genItem(Material.BLACK_CONCRETE, TextUtils.ReColor("&b开发日志 &7"+str),
                        new String[]{
                                TextUtils.ReColor("&bNebulaBot » &7点击查看来自开"),
                                TextUtils.ReColor("&7发日志文件&b "+str+" &7的开发日志")}, null, 0));
            });
        }
        //Register all default items
        {
            //from lobby menu
            Items.put("LobbyMenuItem", new LobbyMenuItem().get());
            // These ids are fixed in code; a menu YAML key with the same name overwrites the
            // built-in item in the steps below.
            Items.put("GamesMenuItem", new GamesMenuItem().get());
            Items.put("PlayerSettingsItem", new PlayerSettingsItem().get());
            //from game menu
            Items.put("MiniGame", new MiniGamesItem().get());
            Items.put("SurvivalMenu", new SurvivalMenuItem().get());
            Items.put("RPGMenu", new RPGMenuItem().get());
        }
        //Register all custom items
        {
            //from minigame menu
            EternalStar_LobbySys.clogger.info("正在读取Menu/MiniGame.yml中的物品信息……");
            // Only top-level keys count, each loaded as one item and also recorded in GUIItems,
            // which therefore lists menu-file ids but no built-ins.
            MenuConfig.get("MiniGameConfig").getKeys(false).forEach(str->{
                EternalStar_LobbySys.clogger.info(str);
                Items.put(str, YamlItemLoader.YILoader(MenuConfig.get("MiniGameConfig"), str));
                GUIItems.add(str);
            });
            EternalStar_LobbySys.clogger.info("正在读取Menu/Survival.yml中的物品信息……");
            // Same pattern as the minigame file; a key repeated across files keeps the later
            // file's item in Items but appears twice in GUIItems.
            MenuConfig.get("SurvivalMenuConfig").getKeys(false).forEach(str->{
                EternalStar_LobbySys.clogger.info(str);
                Items.put(str, YamlItemLoader.YILoader(MenuConfig.get("SurvivalMenuConfig"), str));
                GUIItems.add(str);
            });
            EternalStar_LobbySys.clogger.info("正在读取Menu/RPGMenu.yml中的物品信息……");
            MenuConfig.get("RPGMenuConfig").getKeys(false).forEach(str->{
                EternalStar_LobbySys.clogger.info(str);
                Items.put(str, YamlItemLoader.YILoader(MenuConfig.get("RPGMenuConfig"), str));
                GUIItems.add(str);
            });
        }
        {
            EternalStar_LobbySys.clogger.info("正在读取Menu/PlayerSettings.yml中的高级物品（AdvancedItem）信息");
            // These become AdvancedItem objects in PlayerSettingItem rather than entries in Items,
            // so they never show up in item-id tab completion.
            MenuConfig.get("PlayerSettingsMenuConfig").getKeys(false).forEach(str->{
                EternalStar_LobbySys.clogger.info(str);
                PlayerSettingItem.put(str, AdvancedItemLoader.AdILoader(MenuConfig.get("PlayerSettingsMenuConfig"), str));
            });
        }
        //Register all guis
        {
            //locales
            Map<String, Inventory> LobbyDEVLogsMenuMap = new HashMap<>();
            Map<String,Inventory> GamesMenuMap = new HashMap<>();
            Map<String,Inventory> MiniGamesMap = new HashMap<>();
            Map<String, Inventory> SurvivalMenuMap = new HashMap<>();
            Map<String,Inventory> RPGMenuMap = new HashMap<>();
            // With the two locales loaded, this builds ten inventories: five menus, each in zh_cn
            // and en_us, matching the keys OpenGUI asks for.
            msgConfig.keySet().forEach(str -> {
                LobbyDEVLogsMenuMap.put(str, LobbyMenu.getStaticMenu(msgConfig.get(str)));
                GamesMenuMap.put(str, GamesMenu.getStaticMenu(msgConfig.get(str)));
                MiniGamesMap.put(str, MiniGamesMenu.getStaticMenu(msgConfig.get(str)));
                SurvivalMenuMap.put(str, SurvivalMenu.getStaticMenu(msgConfig.get(str)));
                RPGMenuMap.put(str, RPGMenu.getStaticMenu(msgConfig.get(str)));
            });
            // The lobby menu is stored under LobbyDEVLogsMenu.Main, so callers must use that key,
            // not the class name.
            GUIs.put("LobbyDEVLogsMenu.Main", LobbyDEVLogsMenuMap);
            GUIs.put("GamesMenu.Main", GamesMenuMap);
            GUIs.put("MiniGames.Main", MiniGamesMap);
            GUIs.put("SurvivalMenu.Main", SurvivalMenuMap);
            GUIs.put("RPGMenu.Main",RPGMenuMap);
        }
        //Init all mystery boxes
        {
            //normal mystery box
            MysteryBox box = new ordinary_box();
            // The box is registered by name before spawning, so the spawn step can find it in
            // MysteryBoxes.
            MysteryBoxes.put(box.getName(), box);

            //spawn box
            me.cyh2.eternalstarlobbysys.utils.entity.MysteryBox.spawnMysteryBoxes();
        }
        //Print to Console
        {
            EternalStar_LobbySys.clogger.info("&f====&b当前已加载的所有常量&f====");
            // Counts are map sizes after overwrites, and the GUIs count is menus, 5, not the 10
            // per-language inventories.
            EternalStar_LobbySys.clogger.info("&b语言文件"+ msgConfig.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b游戏菜单配置文件"+MenuConfig.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b物品项（ItemStack）"+ Items.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b菜单项（Inventory）"+ GUIs.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b开发日志项"+ DEVLogs.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b开发日志物品项"+ DEVLogsItem.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&b菜单物品查询项"+ GUIItems.size()+"个");
            EternalStar_LobbySys.clogger.info("&b玩家个人设置高级物品（AdvancedItem）项"+ PlayerSettingItem.keySet().size()+"个");
            EternalStar_LobbySys.clogger.info("&f============================");
        }
    }
    /**
     * A false argument does nothing, and a null Boolean throws NullPointerException when unboxed
     * in the test below.
     */
    public static void UnRegisterVariable(Boolean b) {
        if (b) {
            //Kill all mystery boxes
            ArmorUtil.killMysteryBox();
            // LocationConfig and armorStands are not cleared here; LocationConfig's entry is
            // simply replaced on the next register_variable.
            try {
                EternalStar_LobbySys.clogger.warn("&b正在注销所有常量!");
                msgConfig.clear();
                MenuConfig.clear();
                Items.clear();
                GUIs.clear();
                DEVLogs.clear();
                DEVLogsItem.clear();
                PlayerSettingItem.clear();
                MysteryBoxes.clear();
                GUIItems.clear();
                mysteryArmorStands.clear();
            } catch (Exception e) {
                EternalStar_LobbySys.clogger.error("&c注销常量时遇到问题！注销失败！");
            }
        }
    }
}
