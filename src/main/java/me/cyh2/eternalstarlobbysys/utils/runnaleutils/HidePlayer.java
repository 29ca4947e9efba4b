/*
 * For every ordered pair of online players, hides the second from the first when the first has
 * hiding enabled, else shows it; this covers n×n pairs, including self-pairs.
 */
package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerSettings;

import org.bukkit.Bukkit;

public class HidePlayer implements RunnableUtil{
    @start
    public static void start(int runTick){
        Bukkit.getOnlinePlayers().forEach(p -> {
            Bukkit.getOnlinePlayers().forEach(p1 -> {
                if (PlayerSettings.isPlayerHide(p)){
                    p.hidePlayer(EternalStar_LobbySys.plugin,p1);
                }else {
                    p.showPlayer(EternalStar_LobbySys.plugin,p1);
                }
            });
        });
    }
}
