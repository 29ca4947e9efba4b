/*
 * Writes one integer column for a player row keyed by the player's UUID string: it selects the row
 * first, then updates the named column if a row came back, or inserts a new row with UUID, name
 * and value otherwise. Table and column names are concatenated into the SQL text, while values go
 * through bound parameters. SQL errors are printed and not rethrown, so callers get no failure
 * signal.
 */
package me.cyh2.eternalstarlobbysys.utils.mysqlutils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.entity.Player;

public class mysqlUtils {

    public static void UpdateDataBaseIntData(Player player, int data, String UpdateWhat, String DataBase) {
        // Declared outside the try-with-resources so the finally block can close them; only the
        // connection is closed automatically.
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String playerUUID = player.getUniqueId().toString();

        // Each call takes its own pooled connection, so MySQLStart's data source must be started.
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            String checkPlayerQuery = "SELECT * FROM " + DataBase + " WHERE PlayerUUID = ?";
            preparedStatement = connection.prepareStatement(checkPlayerQuery);
            preparedStatement.setString(1, playerUUID);
            resultSet = preparedStatement.executeQuery();

            // next() is true when at least one row matches; the update then changes every row with
            // that UUID, not just the first.
            if (resultSet.next()) {
                // 如果玩家存在，更新对应字段
                preparedStatement.close();
                String updatePlayerQuery = "UPDATE " + DataBase + " SET " + UpdateWhat + " = ? WHERE PlayerUUID = ?";
                preparedStatement = connection.prepareStatement(updatePlayerQuery);
                preparedStatement.setInt(1, data);
                preparedStatement.setString(2, playerUUID);
                preparedStatement.executeUpdate();
            } else {
                // 如果玩家不存在，插入新玩家数据
                preparedStatement.close();
                String insertPlayerQuery = "INSERT INTO " + DataBase + " (PlayerUUID, PlayerName, " + UpdateWhat + ") VALUES (?, ?, ?)";
                preparedStatement = connection.prepareStatement(insertPlayerQuery);
                preparedStatement.setString(1, playerUUID);
                preparedStatement.setString(2, player.getName());
                preparedStatement.setInt(3, data);
                preparedStatement.executeUpdate();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Closes the select's result set and whichever statement is current; the select
            // statement was already closed before the variable was reassigned.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (preparedStatement != null) {
                    preparedStatement.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
