/*
 * Reads and writes a player's level, experience and rank in the PlayerProfiles table, keyed by
 * UUID string. Getters print any SQLException and fall back to a default. Each setter prepares an
 * existence query, an update and an insert for one column and passes them to mysqlWriter.set.
 * setPlayerExp ties these together: it reads the current level and experience, raises the level
 * through setPlayerLevel once per level gained, then stores the leftover experience.
 */
package me.cyh2.eternalstarlobbysys.hikaricpmysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.OfflinePlayer;

public class PlayerProfiles {
    public static long getPlayerLevel(OfflinePlayer player) {
        try {
           return EternalStar_LobbySys.mysqlReader.getLong("PlayerProfiles" ,"PlayerLevel", "PlayerUUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getPlayerExp(OfflinePlayer player) {
        try {
            return EternalStar_LobbySys.mysqlReader.getLong("PlayerProfiles" ,"PlayerExp", "PlayerUUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The stored text passes through TextUtils.ReColor, and the failure fallback is the same text
     * as the PlayerRank column default.
     */
    public static String getPlayerRank(OfflinePlayer player) {
        try {
            return TextUtils.ReColor(EternalStar_LobbySys.mysqlReader.getString("PlayerProfiles" ,"PlayerRank", "PlayerUUID", player.getUniqueId().toString()));
        } catch (SQLException e) {
            e.printStackTrace();
            return TextUtils.ReColor("&e[普通玩家]");
        }
    }


    /**
     * Sets the level outright; setPlayerExp calls this once for every level gained.
     */
    public static void setPlayerLevel(OfflinePlayer player, long data) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()){
            PreparedStatement check = connection.prepareStatement("SELECT * FROM PlayerProfiles WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE PlayerProfiles SET PlayerLevel = ? WHERE PlayerUUID = ?");
            // An insert sets only UUID, name and level, so experience, rank and PlayerEULA take
            // their column defaults.
            PreparedStatement insert = connection.prepareStatement("INSERT INTO PlayerProfiles (PlayerUUID, PlayerName, PlayerLevel) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setLong(1, data);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setLong(3, data);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the gained amount to the stored PlayerExp, levels up from the sum and stores what
     * remains as PlayerExp.
     */
    public static void setPlayerExp(OfflinePlayer player, long data) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()){
            // Both reads return 0 when they fail, so a failed read is treated as level 0 with no
            // stored experience.
            long Level = getPlayerLevel(player);
            long Exp = getPlayerExp(player);
            boolean canLevelUp = true;
            while (canLevelUp) {
                // A negative gain, or one that would take the total below zero, is dropped to 0
                // rather than subtracted.
                if(data < 0 || Exp + data < 0) data = 0;
                // The stored experience joins the gain on the first pass, so it pays for levels
                // and stays in the leftover.
                data += Exp;
                Exp = 0;
                // Levels above 10 cost 2000 each. With Exp zeroed above, each block's checks come
                // down to whether data covers the cost of the next level.
                if(Level > 10) {
                    if(Exp >= 2000) {
                        Level += 1;
                        // Each level gained is written at once through setPlayerLevel's own
                        // connection, so levels saved before a later failure stay saved.
                        setPlayerLevel(player, Level);
                        data = data - 2000;
                    }else if(Exp + data >= 2000) {
                        Level += 1;
                        setPlayerLevel(player, Level);
                        data = data - 2000;
                    }
                    // Each pass runs one of the three blocks, and that block decides whether the
                    // loop continues.
                    canLevelUp = data >= 2000;
                }
                // Levels 2 to 10 cost 500. A level raised in the block above is already counted
                // here.
                if(Level > 1 && Level <= 10) {
                    if(Exp >= 500) {
                        Level += 1;
                        setPlayerLevel(player, Level);
                        data = data - 500;
                    }else if(Exp + data >= 500) {
                        Level += 1;
                        setPlayerLevel(player, Level);
                        data = data - 500;
                    }
                    canLevelUp = data >= 500;
                }
                // Levels 1 and below, including 0 for a new player, cost 100. Example: level 1,
                // stored experience 50 and a gain of 180 give data 230. This block raises the
                // level to 2 and leaves 130. On the next pass the 2-to-10 block finds 130 under
                // 500, the loop stops, and 130 is stored as PlayerExp.
                if(Level <= 1) {
                    if(Exp >= 100) {
                        Level += 1;
                        setPlayerLevel(player, Level);
                        data = data - 100;
                    }else if(Exp + data >= 100) {
                        Level += 1;
                        setPlayerLevel(player, Level);
                        data = data - 100;
                    }
                    canLevelUp = data >= 100;
                }
            }

            // Only the leftover in data is written here; the level was already saved inside the
            // loop.
            PreparedStatement check = connection.prepareStatement("SELECT * FROM PlayerProfiles WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE PlayerProfiles SET PlayerExp = ? WHERE PlayerUUID = ?");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO PlayerProfiles (PlayerUUID, PlayerName, PlayerExp) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setLong(1, data);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setLong(3, data);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rank text is stored as given; colouring is applied only when getPlayerRank reads it.
     */
    public static void setPlayerRank(OfflinePlayer player, String data) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()){
            PreparedStatement check = connection.prepareStatement("SELECT * FROM PlayerProfiles WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE PlayerProfiles SET PlayerRank = ? WHERE PlayerUUID = ?");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO PlayerProfiles (PlayerUUID, PlayerName, PlayerRank) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setString(1, data);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setString(3, data);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
