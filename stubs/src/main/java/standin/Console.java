// Stand-in for the Paper server (stubs/): starts the server in run/ and turns console lines into its events and commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.papermc.paper.plugin.configuration.PluginMeta;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {
    /** Every line printed since the start, for tests to read. */
    public static final List<String> output = new ArrayList<>();
    private static Server server;

    /** The PlaceholderAPI plugin of the stand-in: it only has to be there for expansions to register. */
    public static class PlaceholderAPIPlugin extends JavaPlugin {
    }

    public static void main(String[] args) throws IOException {
        start(new File("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && handle(line)) {
            // one line at a time
        }
        stop();
    }

    /** Prints a line without its § colour codes. */
    public static synchronized void print(String line) {
        String plain = line.replaceAll("§.", "");
        output.add(plain);
        System.out.println(plain);
    }

    public static String plain(Component component) {
        StringBuilder out = new StringBuilder(component instanceof TextComponent ? ((TextComponent) component).content() : "");
        component.children().forEach(child -> out.append(plain(child)));
        return out.toString();
    }

    /**
     * Creates the server in runDir (plugins in runDir/plugins) with world "world", loads the
     * PlaceholderAPI stand-in and the plugin whose plugin.yml is on the class path, enables both
     * and fires ServerLoadEvent.
     */
    public static Server start(File runDir) throws IOException {
        server = new Server(new File(runDir, "plugins"));
        Bukkit.setServer(server);
        server.createWorld("world");
        ClassLoader loader = Console.class.getClassLoader();
        try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
            server.getPluginManager().load(new PluginMeta(Map.of("name", "PlaceholderAPI", "version", "stand-in",
                    "main", PlaceholderAPIPlugin.class.getName())), loader);
            server.getPluginManager().load(new PluginMeta(new Yaml().load(yml)), loader);
        } catch (org.bukkit.plugin.InvalidPluginException e) {
            throw new IllegalStateException(e);
        }
        for (Plugin p : server.getPluginManager().getPlugins()) {
            server.getPluginManager().enablePlugin(p);
        }
        server.getPluginManager().callEvent(new ServerLoadEvent());
        return server;
    }

    public static void stop() {
        Plugin[] plugins = server.getPluginManager().getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--) {
            server.getPluginManager().disablePlugin(plugins[i]);
        }
    }

    private static void call(Event event) {
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            print("(cancelled)");
        }
    }

    private static void broadcast(String message) {
        if (message != null) {
            print(message);
            server.getOnlinePlayers().forEach(p -> p.sendMessage(message));
        }
    }

    /** Handles one console line; false for stop. */
    public static boolean handle(String line) {
        line = line.stripLeading();
        if (line.isBlank()) {
            return true;
        }
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return true;
        }
        String[] w = line.split("\\s+", 3);
        try {
            switch (w[0]) {
                case "stop":
                    return false;
                case "tick":
                    // A Paper server ticks on its own about twenty times a second, but this server
                    // advances only through this line, once per loop pass: "tick 5" calls
                    // server.tick() five times, and a bare "tick" calls it once.
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        server.tick();
                    }
                    return true;
                case "op":
                    server.setOp(w[1]);
                    print("Made " + w[1] + " a server operator");
                    return true;
                case "join":
                    // getPlayer is checked for an exact name match, so a different name with the
                    // same prefix does not block this join.
                    if (server.getPlayer(w[1]) != null && server.getPlayer(w[1]).getName().equals(w[1])) {
                        print(w[1] + " is online already");
                        return true;
                    }
                    World world = server.getWorld("world");
                    Player joined = new Player(w[1], w.length > 2 ? w[2] : "en_us", world.getSpawnLocation());
                    server.addPlayer(joined);
                    PlayerJoinEvent join = new PlayerJoinEvent(joined);
                    call(join);
                    broadcast(join.getJoinMessage());
                    return true;
                default:
                    break;
            }
            Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
            if (p == null) {
                print("No such player online: " + (w.length > 1 ? w[1] : "") + " (or unknown line: " + line + ")");
                return true;
            }
            switch (w[0]) {
                case "quit":
                    PlayerQuitEvent quit = new PlayerQuitEvent(p);
                    call(quit);
                    // The player is removed after the quit event fires, so listeners still find
                    // them online, and the quit message is only broadcast to the players who
                    // remain.
                    server.removePlayer(p);
                    broadcast(quit.getQuitMessage());
                    break;
                case "chat":
                    p.chat(w.length > 2 ? w[2] : "");
                    break;
                case "tab":
                    String typed = line.substring(line.indexOf('/') + 1);
                    print("[" + p.getName() + "] completions: " + server.tabComplete(p, typed));
                    break;
                case "use":
                    ItemStack item = p.getInventory().getItem(Integer.parseInt(w[2]));
                    call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item == null ? null : new ItemStack(item)));
                    break;
                case "click":
                    call(new InventoryClickEvent(p, p.getOpenMenu() != null ? p.getOpenMenu() : p.getInventory(), Integer.parseInt(w[2])));
                    break;
                case "interact":
                    Entity stand = p.getWorld().getEntities().stream().filter(e -> e instanceof ArmorStand)
                            .min(Comparator.comparingDouble(e -> e.getLocation().distance(p.getLocation()))).orElse(null);
                    if (stand == null) {
                        print("No armor stand in " + p.getWorld().getName());
                    } else {
                        call(new PlayerInteractAtEntityEvent(p, stand));
                    }
                    break;
                case "place":
                case "break":
                    Block block = p.getLocation().getBlock();
                    Event event = w[0].equals("place") ? new BlockPlaceEvent(p) : new BlockBreakEvent(p);
                    call(event);
                    if (!event.isCancelled()) {
                        block.setType(w[0].equals("place") ? Material.STONE : Material.AIR);
                        print("Block " + block);
                    }
                    break;
                case "info":
                    info(p);
                    break;
                default:
                    print("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            print("Bad line: " + line + " (" + e + ")");
        }
        return true;
    }

    private static void info(Player p) {
        print("[" + p.getName() + "] at " + p.getLocation() + ", walk speed " + p.getWalkSpeed() + ", player time "
                + p.getPlayerTime() + (p.isPlayerTimeRelative() ? " (relative)" : "") + ", allow flight "
                + p.getAllowFlight() + ", flying " + p.isFlying());
        print("[" + p.getName() + "] open menu: " + (p.getOpenMenu() == null ? "none" : "'" + p.getOpenMenu().getTitle() + "'"));
        for (int i = 0; i < 9; i++) {
            if (p.getInventory().getItem(i) != null) {
                print("[" + p.getName() + "] hotbar " + i + ": " + p.getInventory().getItem(i));
            }
        }
        List<String> hidden = new ArrayList<>();
        server.getOnlinePlayers().forEach(o -> {
            if (!p.canSee(o)) {
                hidden.add(o.getName());
            }
        });
        print("[" + p.getName() + "] hidden players: " + hidden);
    }
}
