// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitRunnable;

import standin.Console;

/** The server's state: worlds, online players, plugins, commands and the tick scheduler. */
public class Server {
    /**
     * Bukkit's Server is an interface; this class keeps the state itself and adds the hooks the
     * console drives, such as addPlayer, setOp and tick.
     */
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Messenger messenger = new Messenger();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;
    private final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            Console.print(message);
        }

        @Override
        public void sendMessage(Component message) {
            Console.print(Console.plain(message));
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /** An online player by exact name, else the one whose name starts with it. */
    public Player getPlayer(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        Player prefix = null;
        for (Player p : players.values()) {
            String n = p.getName().toLowerCase(Locale.ROOT);
            if (n.equals(lower)) {
                return p;
            }
            if (n.startsWith(lower) && (prefix == null || n.length() < prefix.getName().length())) {
                prefix = p;
            }
        }
        return prefix;
    }

    public void addPlayer(Player p) {
        players.put(p.getName(), p);
    }

    public void removePlayer(Player p) {
        players.remove(p.getName());
    }

    /**
     * Ops are kept here by lower-cased name; Bukkit keeps them per player profile.
     */
    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase(Locale.ROOT));
    }

    public void setOp(String name) {
        ops.add(name.toLowerCase(Locale.ROOT));
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** The loaded world of that name, or a new empty one. */
    public World createWorld(String name) {
        // Bukkit's createWorld takes a WorldCreator and loads or generates terrain; here a name
        // alone gives an empty world.
        return worlds.computeIfAbsent(name, World::new);
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.forEach(t -> {
            if (t.getOwner() == plugin) {
                t.cancel();
            }
        });
    }

    /** One server tick: every task that is due runs; an exception is printed. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            try {
                task.tick(currentTick);
            } catch (Throwable t) {
                Console.print("Task of " + task.getOwner().getName() + " threw an exception");
                t.printStackTrace();
            }
        }
        tasks.removeIf(BukkitRunnable::isCancelled);
    }

    /** Finds a command by name or alias, in any case, among the loaded plugins. */
    public Command getCommand(String label) {
        for (Plugin p : pluginManager.getPlugins()) {
            Command c = ((JavaPlugin) p).getCommand(label);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    /** Runs a command line (without the slash); a false return sends the usage from plugin.yml. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] parts = line.trim().split("\\s+");
        String label = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        Command command = getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getPlugin().isEnabled()) {
            sender.sendMessage("Cannot execute command '" + label + "' in plugin " + command.getPlugin().getName() + " - plugin is disabled.");
            return false;
        }
        boolean ok;
        try {
            // A null executor makes the command fail and show its usage here, whereas in Bukkit a
            // plugin command's executor defaults to its own plugin.
            ok = command.getExecutor() != null && command.getExecutor().onCommand(sender, command, label, args);
        } catch (Throwable t) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            t.printStackTrace();
            return false;
        }
        if (!ok && !command.getUsage().isEmpty()) {
            for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
                sender.sendMessage(usage);
            }
        }
        return ok;
    }

    /** Completions of the last argument; without a completer, or when it gives null, player names. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] parts = line.split(" ", -1);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        Command command = getCommand(parts[0]);
        if (command == null || args.length == 0) {
            return new ArrayList<>();
        }
        TabCompleter completer = command.getTabCompleter();
        List<String> re = completer == null ? null : completer.onTabComplete(sender, command, parts[0], args);
        if (re == null) {
            re = new ArrayList<>();
            for (Player p : players.values()) {
                if (p.getName().toLowerCase(Locale.ROOT).startsWith(args[args.length - 1].toLowerCase(Locale.ROOT))) {
                    re.add(p.getName());
                }
            }
        }
        return re;
    }
}
