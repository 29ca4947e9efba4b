// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import io.papermc.paper.plugin.configuration.PluginMeta;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import standin.Console;

/** Loads, enables and disables plugins and hands events to their listeners. */
public class PluginManager {
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Object[]> listeners = new ArrayList<>();

    /**
     * Bukkit throws IllegalPluginAccessException when the plugin is not enabled, while this stub
     * registers the listener regardless.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(new Object[]{listener, plugin});
    }

    /** Hands the event to every @EventHandler method that takes it; an exception is printed. */
    public void callEvent(Event event) {
        for (Object[] registration : new ArrayList<>(listeners)) {
            // Only public methods are found, in the order getMethods returns, and the priority and
            // ignoreCancelled of @EventHandler are ignored. Bukkit also takes non-public handlers
            // declared in the listener class, runs handlers by priority, and skips ignoreCancelled
            // handlers for a cancelled event.
            for (Method m : registration[0].getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(registration[0], event);
                    } catch (InvocationTargetException e) {
                        Console.print("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) registration[1]).getName());
                        e.getCause().printStackTrace();
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    /** Loads a plugin jar: it must hold a plugin.yml naming a main class that extends JavaPlugin. */
    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        Map<String, Object> yml;
        try (JarFile jar = new JarFile(file)) {
            ZipEntry entry = jar.getEntry("plugin.yml");
            if (entry == null) {
                throw new InvalidDescriptionException("Jar does not contain plugin.yml");
            }
            try (InputStream in = jar.getInputStream(entry)) {
                yml = new Yaml().load(in);
            }
        } catch (IOException e) {
            throw new InvalidPluginException("Cannot open " + file, e);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException("Invalid plugin.yml: " + e.getMessage());
        }
        if (yml == null || yml.get("name") == null || yml.get("main") == null) {
            throw new InvalidDescriptionException("plugin.yml lacks name or main");
        }
        try {
            return load(new PluginMeta(yml), new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader()));
        } catch (IOException e) {
            throw new InvalidPluginException("Cannot read " + file, e);
        }
    }

    /** Instantiates the main class of a described plugin and adds it, not yet enabled. */
    public JavaPlugin load(PluginMeta meta, ClassLoader loader) throws InvalidPluginException {
        if (getPlugin(meta.getName()) != null) {
            throw new InvalidPluginException("Ambiguous plugin name " + meta.getName(), null);
        }
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(meta.getMainClass(), true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            throw new InvalidPluginException("Cannot load main class " + meta.getMainClass(), e);
        }
        plugin.init(meta, new File(Bukkit.getPluginsFolder(), meta.getName()), loader);
        plugins.add(plugin);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        JavaPlugin p = (JavaPlugin) plugin;
        if (p.isEnabled()) {
            return;
        }
        Console.print("Enabling " + p.getName() + " v" + p.getPluginMeta().getVersion());
        p.setEnabled(true);
        try {
            p.onEnable();
        } catch (Throwable t) {
            Console.print("Error occurred while enabling " + p.getName());
            t.printStackTrace();
            disablePlugin(p);
        }
    }

    /** Runs onDisable; the plugin's listeners, tasks and channels stop. */
    public void disablePlugin(Plugin plugin) {
        JavaPlugin p = (JavaPlugin) plugin;
        if (!p.isEnabled()) {
            return;
        }
        Console.print("Disabling " + p.getName());
        try {
            p.onDisable();
        } catch (Throwable t) {
            Console.print("Error occurred while disabling " + p.getName());
            t.printStackTrace();
        }
        p.setEnabled(false);
        listeners.removeIf(r -> r[1] == p);
        Bukkit.getServer().cancelTasks(p);
        Bukkit.getServer().getMessenger().unregister(p);
    }
}
