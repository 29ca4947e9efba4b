/*
 * Handles the main admin command, where "reload" undoes and then rebuilds the Variable state with
 * the same pair of calls used at disable and enable. Any other argument is accepted and does
 * nothing.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String alias, String[] args) {
        if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
            if (args.length >= 1) {
                if (args[0].equals("reload")) {
                    commandSender.sendMessage(TextUtils.ReColor("正在&b&l重载&r插件……"));
                    commandSender.sendMessage(TextUtils.ReColor("&b&lReloading&r……"));
                    // The state is unregistered before it is registered again, so the reload
                    // starts from the same point as a fresh enable.
                    Variable.UnRegisterVariable(true);
                    Variable.register_variable();
                    commandSender.sendMessage(TextUtils.ReColor("重载&b&l完成&r！"));
                    commandSender.sendMessage(TextUtils.ReColor("&b&lReload Complete&r！"));
                }
            }
            return true;
        }
        // Non-admins get no message from this method, only the usage text that Bukkit adds for
        // false.
        return false;
    }
}
