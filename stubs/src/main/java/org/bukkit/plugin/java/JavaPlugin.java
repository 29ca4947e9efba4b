// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.papermc.paper.plugin.configuration.PluginMeta;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

import standin.Console;

public abstract class JavaPlugin implements Plugin {
    private PluginMeta meta;
    private File dataFolder;
    private ClassLoader classLoader;
    private Logger logger;
    private final List<Command> commands = new ArrayList<>();
    private boolean enabled;

    /** Called by the plugin manager once, right after the plugin's class is instantiated. */
    public final void init(PluginMeta meta, File dataFolder, ClassLoader classLoader) {
        this.meta = meta;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.logger = Logger.getLogger(meta.getName() + "@" + System.identityHashCode(this));
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Console.print(record.getLevel() + " [" + meta.getName() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        for (Map.Entry<String, Map<String, Object>> e : meta.getCommands().entrySet()) {
            Map<String, Object> c = e.getValue() == null ? Map.of() : e.getValue();
            Object aliases = c.get("aliases");
            List<String> aliasList = new ArrayList<>();
            if (aliases instanceof List) {
                ((List<?>) aliases).forEach(a -> aliasList.add(String.valueOf(a)));
            } else if (aliases != null) {
                aliasList.add(String.valueOf(aliases));
            }
            commands.add(new Command(e.getKey(), aliasList, c.get("usage") == null ? "" : String.valueOf(c.get("usage")), this));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Only the flag changes here, and the method is public. In Bukkit this method is protected and
     * itself runs onEnable or onDisable when the state changes, while here PluginManager calls
     * them.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    public final Logger getLogger() {
        return logger;
    }

    @Override
    public final String getName() {
        return meta.getName();
    }

    @Override
    public final PluginMeta getPluginMeta() {
        return meta;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    /** The command declared under this name or alias in plugin.yml, in any case; else null. */
    public Command getCommand(String name) {
        for (Command c : commands) {
            if (c.getName().equalsIgnoreCase(name)) {
                return c;
            }
        }
        for (Command c : commands) {
            if (c.getAliases().stream().anyMatch(name::equalsIgnoreCase)) {
                return c;
            }
        }
        return null;
    }

    @Override
    public InputStream getResource(String filename) {
        return classLoader.getResourceAsStream(filename);
    }

    @Override
    public void saveResource(String resourcePath, boolean replace) {
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
        }
        File out = new File(dataFolder, resourcePath);
        try (in) {
            // An existing file is kept silently here, while Bukkit keeps it too but logs a warning
            // that it already exists.
            if (out.exists() && !replace) {
                return;
            }
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
            if (p.getClass() == clazz) {
                return clazz.cast(p);
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " is not loaded");
    }
}
