/*
 * Runs the plugin's every-tick work on the main server thread. start schedules a timer that pins
 * every world's time, calls each method in register.runnableMethods with a shared tick counter,
 * and then advances that counter.
 */
package me.cyh2.eternalstarlobbysys.runables;

import java.lang.reflect.InvocationTargetException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.runnaleutils.register;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * 主要的每Tick执行的Runnable，注意尽量不要在此类执行对数据库访问的操作，此类为高频率使用类<BR>
 * 除了必要的任务，尽量不要把任务写入到这个类之中
 */
public class MainRunable {
    /**
     * The counter cycles 0 to 101: at 100 it steps to 101, and at 101 it resets to 0, giving a
     * 102-tick period.
     */
    static int runTicks = 0;
    public static void start(){
        new BukkitRunnable() {
            @Override
            public void run() {
                // Time is set back to 1000 on each tick, so no world's clock moves on.
                Bukkit.getWorlds().forEach(world -> world.setTime(1000L));
                register.runnableMethods.forEach(method -> {
                    try {
                        register.useMethods(method,runTicks);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        // A reflection failure is rethrown, and the forEach stops, so later
                        // methods miss that tick.
                        throw new RuntimeException(e);
                    }
                });

                if(runTicks <= 100)
                {
                    runTicks++;
                }else {
                    runTicks = 0;
                }
            }
            //注意，此函数参数为Tick，并非Sec
        }.runTaskTimer(EternalStar_LobbySys.plugin,0,1L);
    }

    /**
     * Schedules an asynchronous timer every tick whose body is empty. Any work added here runs off
     * the main thread.
     */
    public static void startAsync(){
        new BukkitRunnable() {
            @Override
            public void run() {

            }
            //注意，此函数参数为Tick，并非Sec
        }.runTaskTimerAsynchronously(EternalStar_LobbySys.plugin,0,1L);
    }
}
