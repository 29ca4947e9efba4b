/*
 * Starts and stops the lobby plugin and publishes the shared state that other classes read through
 * public static fields. onEnable first reads the MySQL settings from config.yml, starts the
 * connection pool, builds the reader and writer on it, and creates the tables. It then fills in
 * the static server, plugin, logger and data-folder fields and copies the default resources. After
 * that it loads the Variable state and registers listeners, repeating jobs, command executors, tab
 * completers, the BungeeCord channel and the placeholders. Last, it starts the MainRunable jobs.
 * onDisable undoes the Variable state and stops the pool.
 */
package me.cyh2.eternalstarlobbysys;

import java.io.File;
import java.sql.SQLException;
import java.time.Instant;
import java.util.logging.Logger;

import me.cyh2.eternalstarlobbysys.commands.CreateMysteryBox;
import me.cyh2.eternalstarlobbysys.commands.FinanceSystemCommands;
import me.cyh2.eternalstarlobbysys.commands.GetItem;
import me.cyh2.eternalstarlobbysys.commands.ItemUtils;
import me.cyh2.eternalstarlobbysys.commands.MainCommands;
import me.cyh2.eternalstarlobbysys.commands.MysteryBox;
import me.cyh2.eternalstarlobbysys.commands.PlayerFly;
import me.cyh2.eternalstarlobbysys.commands.PlayerProfiles;
import me.cyh2.eternalstarlobbysys.commands.TitleTest;
import me.cyh2.eternalstarlobbysys.commands.pluginManager;
import me.cyh2.eternalstarlobbysys.commands.toWorld;
import me.cyh2.eternalstarlobbysys.dynamicguis.ReSaveResource;
import me.cyh2.eternalstarlobbysys.events.OnBlock;
import me.cyh2.eternalstarlobbysys.events.OnEntityClick;
import me.cyh2.eternalstarlobbysys.events.OnGUIClick;
import me.cyh2.eternalstarlobbysys.events.OnItemClick;
import me.cyh2.eternalstarlobbysys.events.OnPlayerChat;
import me.cyh2.eternalstarlobbysys.events.OnPlayerJoin;
import me.cyh2.eternalstarlobbysys.events.OnPlayerMove;
import me.cyh2.eternalstarlobbysys.events.OnPlayerQuit;
import me.cyh2.eternalstarlobbysys.events.OnServerLoaded;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.TableRegister;
import me.cyh2.eternalstarlobbysys.papi.FinancePlaceHolders;
import me.cyh2.eternalstarlobbysys.runables.MainRunable;
import me.cyh2.eternalstarlobbysys.tabcompleters.FinanceSystemCommandsTabCompleter;
import me.cyh2.eternalstarlobbysys.tabcompleters.GetItemTabCompleter;
import me.cyh2.eternalstarlobbysys.tabcompleters.ItemUtilsTabCompleter;
import me.cyh2.eternalstarlobbysys.tabcompleters.MainCommandsTabCompleter;
import me.cyh2.eternalstarlobbysys.tabcompleters.pluginManagerTabCompleter;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;
import me.cyh2.eternalstarlobbysys.utils.api.ColourLogger;
import me.cyh2.eternalstarlobbysys.utils.runnaleutils.ArmorStandParticle;
import me.cyh2.eternalstarlobbysys.utils.runnaleutils.HidePlayer;
import me.cyh2.eternalstarlobbysys.utils.runnaleutils.PlayerParticle;
import me.cyh2.eternalstarlobbysys.utils.runnaleutils.register;
import me.cyh2.solarmc.hikaricp.HikariCPStart;
import me.cyh2.solarmc.hikaricp.config.HikariCPConfig;
import me.cyh2.solarmc.hikaricp.mysql.api.MySQLRead;
import me.cyh2.solarmc.hikaricp.mysql.api.MySQLWrite;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * Besides enabling and disabling the plugin, this class is the listener for incoming BungeeCord
 * plugin messages.
 */
public final class EternalStar_LobbySys extends JavaPlugin implements PluginMessageListener {
    /**
     * Static handles that other classes reach through the class name; they are assigned during
     * onEnable, so reading them before enabling gives null.
     */
    public static Server server;
    public static Plugin plugin;
    public static Logger logger;
    public static PluginManager pluginManager;
    public static HikariCPStart MySQLStart;
    public static MySQLWrite mysqlWriter;
    public static MySQLRead mysqlReader;
    public static ColourLogger clogger;
    /**
     * Colour-converted chat prefixes, built at the very start of onEnable so they are ready before
     * anything else logs or sends messages.
     */
    public static String PluginName;
    public static String NebulaBot;
    public static File DataFolder;
    @Override
    public void onEnable() {
        // The start time in epoch milliseconds; it is subtracted at the end of onEnable to report
        // the startup time.
        long start = Instant.now().toEpochMilli();
        PluginName = TextUtils.ReColor("&b&l「 EternalStar-&rLobbySystem &b&l」");
        NebulaBot = TextUtils.ReColor("&bNebulaBot » ");
        clogger = new ColourLogger();
        // The writer and reader below are both built on this pool, so it must be created and
        // started first. The database and its account are read from config.yml.
        this.saveResource("config.yml", false);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        MySQLStart = new HikariCPStart(new HikariCPConfig(config.getString("MySQL.Url"), config.getString("MySQL.UserName"), config.getString("MySQL.PassWord")));
        MySQLStart.start();
        mysqlWriter = new MySQLWrite(MySQLStart);
        mysqlReader = new MySQLRead(MySQLStart);
        // A failure here stops enabling, since every job needs the tables.
        try {
            TableRegister.regTable();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // These fields are assigned only after the database steps above, so those steps run while
        // the fields are still unset on the first enable.
        server = getServer();
        // Looks up the instance that Bukkit registered for this class, which is this plugin, and
        // stores it as a plain Plugin for the registrations below.
        plugin = getPlugin(this.getClass());
        logger = getLogger();
        pluginManager = server.getPluginManager();
        DataFolder = getDataFolder();
        //configs
        this.saveResource("langs/zh_cn.yml", false);
        this.saveResource("langs/en_us.yml", false);
        this.saveResource("Menu/MiniGame.yml", false);
        this.saveResource("Menu/Survival.yml", false);
        this.saveResource("Menu/RPGMenu.yml", false);
        this.saveResource("Menu/PlayerSettings.yml", false);
        this.saveResource("DEV-Logs/LOGCONFIG", false);
        // Runs after the resources are on disk; the reload command repeats it after
        // UnRegisterVariable(true), the same undo call that onDisable makes.
        Variable.register_variable();
        //regs
        pluginManager.registerEvents(new OnPlayerJoin(), plugin);
        pluginManager.registerEvents(new OnPlayerQuit(), plugin);
        pluginManager.registerEvents(new OnItemClick(),plugin);
        pluginManager.registerEvents(new OnGUIClick(), plugin);
        pluginManager.registerEvents(new OnPlayerMove(), plugin);
        pluginManager.registerEvents(new OnServerLoaded(), plugin);
        pluginManager.registerEvents(new OnEntityClick(), plugin);
        pluginManager.registerEvents(new OnPlayerChat(), plugin);
        pluginManager.registerEvents(new OnBlock(), plugin);
        register.registerStarts(HidePlayer.class);
        register.registerStarts(PlayerParticle.class);
        register.registerStarts(ArmorStandParticle.class);
        // getCommand returns null for a name not declared in plugin.yml, so each of these names
        // must be declared there, or enabling fails with a NullPointerException.
        getCommand("EternalStar-LobbySYS").setExecutor(new MainCommands());
        getCommand("ESLS").setExecutor(new MainCommands());
        getCommand("get-item").setExecutor(new GetItem());
        getCommand("es-fs").setExecutor(new FinanceSystemCommands());
        getCommand("titletest").setExecutor(new TitleTest());
        getCommand("fly").setExecutor(new PlayerFly());
        getCommand("mysterybox").setExecutor(new MysteryBox());
        getCommand("createmysterybox").setExecutor(new CreateMysteryBox());
        getCommand("toworld").setExecutor(new toWorld());
        getCommand("pluginManager").setExecutor(new pluginManager());
        getCommand("item-utils").setExecutor(new ItemUtils());
        getCommand("player-profiles").setExecutor(new PlayerProfiles());
        getCommand("resaveresource").setExecutor(new ReSaveResource());
        // Only six of the commands get a completer; the rest fall back to Bukkit's default
        // completion, which suggests player names.
        getCommand("EternalStar-LobbySYS").setTabCompleter(new MainCommandsTabCompleter());
        getCommand("ESLS").setTabCompleter(new MainCommandsTabCompleter());
        getCommand("get-item").setTabCompleter(new GetItemTabCompleter());
        getCommand("es-fs").setTabCompleter(new FinanceSystemCommandsTabCompleter());
        getCommand("pluginManager").setTabCompleter(new pluginManagerTabCompleter());
        getCommand("item-utils").setTabCompleter(new ItemUtilsTabCompleter());
        // Registering the outgoing channel lets the plugin send messages to the proxy on it; the
        // incoming registration routes proxy messages to onPluginMessageReceived below.
        server.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        server.getMessenger().registerIncomingPluginChannel(this, "BungeeCord", this);
        // The placeholders are registered only when PlaceholderAPI is loaded; without it, they are
        // simply not offered.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) new FinancePlaceHolders().register();
        // The synchronous and asynchronous jobs start last, after every listener, command and
        // channel above has been registered.
        MainRunable.start();
        MainRunable.startAsync();
        logger.info("主要部分加载完成！");
        clogger.info("&b&lEternal&a&lStar&b主大厅主插件启动成功了哦~");
        clogger.warn("本插件仅授权并提供给Minecraft服务器 &b&lEternal&a&lStar &r及其运维及管理团队 &e&lNebula 使用！");
        clogger.info("本次启动耗时：&b" + (Instant.now().toEpochMilli() - start) + "ms&r");
    }

    @Override
    public void onDisable() {
        // The shutdown time is measured the same way as the startup time in onEnable.
        long stop = Instant.now().toEpochMilli();
        // Plugin shutdown logic
        Variable.UnRegisterVariable(true);
        MySQLStart.stop();
        logger.info("主要部分卸载完成！");
        clogger.info("&b&lEternal&a&lStar&b主大厅主插件卸载成功了哦~");
        clogger.info("本次关闭耗时：&b" + (Instant.now().toEpochMilli() - stop) + "ms&r");
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
        if (!channel.equals("BungeeCord")) {
            return;
        }
    }
}
