/*
 * Gives ESLS.MAIN-ADMIN holders a command to disable, load, or disable and re-enable plugins by
 * name through Bukkit's plugin manager. Each branch is a separate if on args[0], so one call can
 * pass more than one of them: "unload <name> safe" runs both the plain unload branch and the safe
 * branch. This plugin itself refuses the plain unload and is only disabled through the safe form.
 */
package me.cyh2.eternalstarlobbysys.commands;

import java.io.File;
import java.util.Arrays;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("SpellCheckingInspection")
public class pluginManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            if (args.length >= 2) {
                if (args[0].equals("unload")) {
                    Plugin plugin = Bukkit.getPluginManager().getPlugin(args[1]);
                    // Comparing names keeps the plain form from disabling this plugin; the sender
                    // is told to add safe instead.
                    if (plugin != null && plugin.getName().equals(EternalStar_LobbySys.plugin.getName())) {
                        commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f您不能使用普通的方式来卸载&b&l主大厅主系统&r&f，若您仍要&c&l卸载&r&f，请使用&b&l/pluginmanager unload EternalStar_LobbySys safe&r&f")));
                    } else if (plugin == null) {
                        commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f您要卸载的插件不存在或者已经卸载了哦~")));
                    }else {
                        // Disabling keeps the plugin registered, so getPlugin still finds it
                        // afterwards.
                        Bukkit.getPluginManager().disablePlugin(plugin);
                    }
                }
                if (args[0].equals("load")) {
                    // args[1] is a file name relative to the plugins folder, so it must include
                    // the extension, e.g. "Example.jar"; nothing here enables the plugin that
                    // loadPlugin returns.
                    File file = new File(Bukkit.getPluginsFolder() + "/" + args[1]);
                    if (file.exists()) {
                        try {
                            Bukkit.getPluginManager().loadPlugin(file);
                        } catch (InvalidPluginException | InvalidDescriptionException e) {
                            // The stack trace goes to the console and, as text, to the sender.
                            e.printStackTrace();
                            commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " 您要加载的插件&c&l不存在&r&f哦~\n" + Arrays.toString(e.getStackTrace()))));
                        }
                    } else {
                        commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f您要加载的插件不存在或者已经删除了哦~")));
                    }
                }
                if (args[0].equals("reload")) {
                    Plugin plugin = Bukkit.getPluginManager().getPlugin(args[1]);
                    if (plugin != null) {
                        // The same Plugin instance is disabled and enabled again; its file is not
                        // read again.
                        Bukkit.getPluginManager().disablePlugin(plugin);
                        Bukkit.getPluginManager().enablePlugin(plugin);
                    } else {
                        commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f您要重载的插件不存在或者已经卸载了哦~")));
                    }
                }
                // For this plugin the earlier unload branch only sent the warning, so this is the
                // step that disables it; for any other plugin the earlier branch has already
                // disabled it before this runs.
                if (args.length == 3 && args[0].equals("unload") && args[2].equals("safe")) {
                    Plugin plugin = Bukkit.getPluginManager().getPlugin(args[1]);
                    if (plugin != null) {
                        Bukkit.getPluginManager().disablePlugin(plugin);
                    } else {
                        commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f您要卸载的插件不存在或者已经卸载了哦~")));
                    }
                }
            } else {
                // Fewer than two arguments print the usage line.
                commandSender.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.PluginName + " &f用法：/pm <load/unload/reload> <PluginName> [safe]")));
            }
            // Unknown first arguments do nothing and still return true.
            return true;
        }
        return false;
    }
}
