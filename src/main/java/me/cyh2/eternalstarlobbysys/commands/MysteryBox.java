/*
 * Handles the mystery box command for players: one argument opens one ordinary box, "gui <page>"
 * opens a page of the box inventory, and "set <n>" lets an admin set their own ordinary box count.
 * Opening a box draws the prizes, then a repeating task spins and raises the nearest display armor
 * stand for about three seconds and lists the prize names to the player. Box counts are read and
 * written through MysteryBoxData, keyed by the box object taken from Variable.MysteryBoxes.
 */
package me.cyh2.eternalstarlobbysys.commands;

import java.util.List;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerMysteryBox;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.MysteryBoxData;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings("SpellCheckingInspection")
public class MysteryBox implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // Any single argument opens a box; its text is not checked.
            if (args.length == 1) {
                // With no box nothing happens, but the command still returns true below, so no
                // usage text is shown.
                if (MysteryBoxData.getPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box")) >= 1) {
                    // Prizes are drawn now, before the animation, and are only shown when it ends.
                    List<ItemStack> prizes = Variable.MysteryBoxes.get("ordinary_box").Raffle(p);
                    // nearest ArmorStand :
                    //noinspection deprecation
                    final ArmorStand[] armorStand = {Variable.mysteryArmorStands.get(0)};
                    // Only stands closer than 5 blocks replace the first stand in the list, so
                    // with none that close the first stand is animated; get(0) needs the list to
                    // hold at least one stand.
                    final double[] nearestDistance = {5};
                    // The one-element arrays let this lambda update the running minimum, since
                    // captured locals must be effectively final.
                    Variable.mysteryArmorStands.forEach((stand) -> {
                        double distance = stand.getLocation().distance(p.getLocation());
                        if (distance < nearestDistance[0]) {
                            nearestDistance[0] = distance;
                            armorStand[0] = stand;
                        }
                    });
                    new BukkitRunnable(){
                        private int tick = 0;
                        // location keeps the starting spot for the final reset. moving is a
                        // separate copy that moves each tick.
                        private final Location location = armorStand[0].getLocation();
                        private final Location moving = location.clone();

                        @Override
                        public void run() {
                            tick++;
                            // Subtracting a negative y raises the stand by 0.1 blocks per tick,
                            // while the yaw turns 100 degrees per tick.
                            moving.subtract(0, -0.1, 0);
                            moving.setYaw(moving.getYaw() - 100);
                            armorStand[0].teleport(moving);
                            // tick is raised before this test, so the 61st run, about three
                            // seconds at one run per tick, puts the stand back at its start, sends
                            // each prize's display name and stops the task.
                            if (tick > 60) {
                                armorStand[0].teleport(location);
                                prizes.forEach(itemStack -> p.sendMessage(Component.text(itemStack.getItemMeta().getDisplayName())));
                                this.cancel();
                            }
                        }
                    }.runTaskTimer(EternalStar_LobbySys.plugin, 0L, 1L);
                    // Closing the inventory and taking the box happen at once, while the animation
                    // is still running; the count is read again and lowered by one, e.g. 3 becomes
                    // 2.
                    p.closeInventory();
                    MysteryBoxData.setPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box"), MysteryBoxData.getPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box")) - 1);

                }
                return true;
            }if (args.length == 2) {
                if (args[0].equals("gui")) {
                    try {
                        // args[1] is parsed twice; zero or negative pages get a message, and text
                        // that is not an integer is caught below and reported with the parser's
                        // message.
                        if (Integer.parseInt(args[1]) > 0) {
                            p.openInventory(PlayerMysteryBox.get(p, Integer.parseInt(args[1])));
                        } else {
                            p.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + " &f神秘箱页数必须是一个&c&l大于零的数&r&f")));
                        }
                    }catch (NumberFormatException e) {
                        p.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + " &f您输入的神秘箱页数貌似不是一个&c&l有效的数字&r&f：\n" + e.getMessage())));
                    }
                    return true;
                }
                // Only admins reach set; for others, two arguments other than gui fall through to
                // return false.
                if (p.hasPermission("ESLS.MAIN-ADMIN")) {
                    if (args[0].equals("set")) {
                        try {
                            // The sender's own count is set; this form takes no target player.
                            MysteryBoxData.setPlayerMysteryBox(p, Variable.MysteryBoxes.get("ordinary_box"), Integer.parseInt(args[1]));
                        } catch (NumberFormatException e) {
                            p.sendMessage(Component.text(TextUtils.ReColor(EternalStar_LobbySys.NebulaBot + "&f您输入的&b&l神秘箱数字有误&r&f哦！异常：" + e.getMessage())));
                        }
                        return true;
                    }
                }
            }
        }
        // Returning false lets Bukkit show the command's usage text for any other input.
        return false;
    }
}
