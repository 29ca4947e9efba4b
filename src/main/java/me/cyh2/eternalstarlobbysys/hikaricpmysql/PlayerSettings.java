/*
 * Reads and writes per-player settings in the PlayerSettings table, keyed by UUID string: the
 * PlayerHide flag, PlayerTimeSet and PlayerMoveSpeed. Getters go through mysqlReader and return a
 * fixed default after printing any SQLException. Setters open a pooled connection, prepare an
 * existence query, an update and an insert for one column, and pass them to mysqlWriter.set. The
 * PlayerWeather column created for this table is neither read nor written here.
 */
package me.cyh2.eternalstarlobbysys.hikaricpmysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.OfflinePlayer;

public class PlayerSettings {
    /**
     * The flag is held in an INT column as 0 or 1; a failed read gives false.
     */
    public static boolean isPlayerHide(OfflinePlayer player) {
        try {
            return EternalStar_LobbySys.mysqlReader.getBoolean("PlayerSettings", "PlayerHide", "PlayerUUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A failed read gives 0, the same as the column default.
     */
    public static long getPlayerTimeSet(OfflinePlayer player) {
        try {
            return EternalStar_LobbySys.mysqlReader.getLong("PlayerSettings", "PlayerTimeSet", "PlayerUUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static float getPlayerMoveSpeed(OfflinePlayer player){
        try {
            float data = EternalStar_LobbySys.mysqlReader.getFloat("PlayerSettings", "PlayerMoveSpeed", "PlayerUUID", player.getUniqueId().toString());
            // A stored 0 is read as 0.2, the column default, so a speed of 0 cannot be read back;
            // failures give 0.2 as well.
            if(data != 0) {
                return data;
            }else {
                return 0.2f;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return 0.2f;
        }
    }

    public static void setPlayerHide(OfflinePlayer player, boolean isHide) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            PreparedStatement checkStatement = connection.prepareStatement("SELECT * FROM PlayerSettings WHERE PlayerUUID = ?");
            checkStatement.setString(1, player.getUniqueId().toString());

            PreparedStatement updateStatement = connection.prepareStatement("UPDATE PlayerSettings SET PlayerHide = ? WHERE PlayerUUID = ?");
            PreparedStatement insertStatement = connection.prepareStatement("INSERT INTO PlayerSettings (PlayerUUID, PlayerName, PlayerHide) VALUES (?, ?, ?)");
            // The boolean becomes 1 or 0 to fit the INT column, and the update and insert get the
            // same value so they agree.
            if(isHide) {
                updateStatement.setInt(1, 1);
                insertStatement.setInt(3, 1);
            }else {
                updateStatement.setInt(1, 0);
                insertStatement.setInt(3, 0);
            }

            updateStatement.setString(2, player.getUniqueId().toString());

            insertStatement.setString(1, player.getUniqueId().toString());
            insertStatement.setString(2, player.getName());

            // The statements belong to this try block's connection, which closes when the block
            // ends, so mysqlWriter.set has to finish with them before returning.
            EternalStar_LobbySys.mysqlWriter.set(checkStatement, updateStatement, insertStatement);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void setPlayerTimeSet(OfflinePlayer player, long timeSet) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            PreparedStatement check = connection.prepareStatement("SELECT * FROM PlayerSettings WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE PlayerSettings SET PlayerTimeSet = ? WHERE PlayerUUID = ?");
            // The insert fills only UUID, name and this column, so the rest of a new row takes the
            // table defaults.
            PreparedStatement insert = connection.prepareStatement("INSERT INTO PlayerSettings (PlayerUUID, PlayerName, PlayerTimeSet) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setLong(1, timeSet);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setLong(3, timeSet);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Speed is stored as given with no range check, though a stored 0 reads back as 0.2.
     */
    public static void setPlayerMoveSpeed(OfflinePlayer player, float MoveSpeed){
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            PreparedStatement check = connection.prepareStatement("SELECT * FROM PlayerSettings WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE PlayerSettings SET PlayerMoveSpeed = ? WHERE PlayerUUID = ?");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO PlayerSettings (PlayerUUID, PlayerName, PlayerMoveSpeed) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setFloat(1, MoveSpeed);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setFloat(3, MoveSpeed);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
