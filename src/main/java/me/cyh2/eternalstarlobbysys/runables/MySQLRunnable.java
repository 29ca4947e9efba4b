/*
 * Opens one database connection from the plugin's data source when the class loads. It also
 * schedules an empty asynchronous timer every 72000 ticks.
 */
package me.cyh2.eternalstarlobbysys.runables;

import java.sql.Connection;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * MySQL异步数据库操作函数
 */
public class MySQLRunnable {
    private static final Connection connection;

    static {
        try {
            // MySQLStart must be ready before first use. An SQLException here fails class
            // initialization.
            connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public static void start(){

        new BukkitRunnable() {
            @Override
            public void run() {
            }
            //注意，此函数参数为Tick，并非Sec
        }.runTaskTimerAsynchronously(EternalStar_LobbySys.plugin,0,72000L);
    }
}
