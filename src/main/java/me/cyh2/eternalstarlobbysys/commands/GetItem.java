/*
 * Gives a named item from the Items map inherited from Variable. Admin players can take it
 * themselves with one argument or give it to an online player with two. The console must always
 * name a target. In every branch, the item is placed in the first empty inventory slot, and the
 * confirmation is sent before that slot is searched.
 */
package me.cyh2.eternalstarlobbysys.commands;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetItem extends Variable implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String alias, String[] args) {
        if (commandSender instanceof Player) {
            // Stays null unless the sender is an admin; it is assigned only in that branch.
            Player p = null;
            if (commandSender.hasPermission("ESLS.MAIN-ADMIN")) {
                p = (Player) commandSender;
                if (args.length == 1) {
                    // The lookup is by exact key; null means no item has that name.
                    if (Items.get(args[0]) != null) {
                        p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7给你了给你了，为什么要拿这个&b&l东西啊）" + args[0] + "（&7"));
                        // The scan starts at slot 0 and stops at the first empty slot. For
                        // example, if slots 0 to 2 are filled, the item goes into slot 3. If the
                        // inventory is full, nothing is given, yet the message has already been
                        // sent.
                        for (int i = 0; i < p.getInventory().getSize(); i++) {
                            if (p.getInventory().getItem(i) == null) {
                                p.getInventory().setItem(i, Items.get(args[0]));
                                break;
                            }
                        }
                    } else {
                        p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7这东西貌似也&c&l不存在&7啊……"));
                    }
                } else if (args.length >= 2) {
                    if (Items.get(args[0]) != null) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if (target != null) {
                            p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7这东西&b给他（她）&7了cwc"));
                            for (int i = 0; i < target.getInventory().getSize(); i++) {
                                if (target.getInventory().getItem(i) == null) {
                                    target.getInventory().setItem(i, Items.get(args[0]));
                                    break;
                                }
                            }
                        } else {
                            p.sendMessage(TextUtils.ReColor("&bNebulaBot » 这玩家也&c&l不存在&7啊……"));
                        }
                    } else {
                        p.sendMessage(TextUtils.ReColor("&bNebulaBot » &7这东西貌似也&c&l不存在&7啊……"));
                    }
                } else {
                    // Reached only with zero arguments.
                    p.sendMessage(TextUtils.ReColor("&bNebulaBot » &b&l参数&r&7不够啊！用法：/get-item [ 物品名 ] < 玩家名 >（可选）"));
                }
            } else {
                commandSender.sendMessage(TextUtils.ReColor("&bNebulaBot » &7你也没有&b&l权限&7啊……"));
                // Returning false makes Bukkit also send the usage text after the permission
                // message.
                return false;
            }
        } else {
            // The console has no inventory of its own, so a target player is required here.
            if (args.length >= 2) {
                if (Items.get(args[0]) != null) {
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target != null) {
                        commandSender.sendMessage(TextUtils.ReColor("&bNebulaBot » &7这东西&b给他（她）&7了cwc"));
                        for (int i = 0; i < target.getInventory().getSize(); i++) {
                            if (target.getInventory().getItem(i) == null) {
                                target.getInventory().setItem(i, Items.get(args[0]));
                                break;
                            }
                        }
                    } else {
                        commandSender.sendMessage(TextUtils.ReColor("&bNebulaBot » 这玩家也&c&l不存在&7啊……"));
                    }
                } else {
                    commandSender.sendMessage(TextUtils.ReColor("&bNebulaBot » &7这东西貌似也&c&l不存在&7啊……"));
                }
            } else {
                commandSender.sendMessage(TextUtils.ReColor("&bNebulaBot » &b&l参数&r&7不够啊！用法：/get-item [ 物品名 ] < 玩家名 >（命令行不可选）"));
            }
        }
        // Every path except the permission denial returns true, so no usage text is added.
        return true;
    }
}
