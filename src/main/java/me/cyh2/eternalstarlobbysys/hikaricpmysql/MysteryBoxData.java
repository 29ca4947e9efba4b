/*
 * Stores per-player counts for each mystery box in the MysteryBox table, where each box has its
 * own column named by MysteryBox.getName(). A write first makes sure that column exists. It then
 * hands an existence query, an update and an insert for the player's UUID to mysqlWriter.set. A
 * read fetches the column's value through mysqlReader.
 */
package me.cyh2.eternalstarlobbysys.hikaricpmysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;
import me.cyh2.eternalstarlobbysys.mysterybox.MysteryBox;

import org.bukkit.OfflinePlayer;

public class MysteryBoxData {
    public static void setPlayerMysteryBox(OfflinePlayer player, MysteryBox mysteryBox, int data) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            PreparedStatement exists = connection.prepareStatement("SELECT EXISTS (SELECT 1 FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'EternalStarPlayerData' AND TABLE_NAME = 'MysteryBox' AND COLUMN_NAME = ?)");
            exists.setString(1, mysteryBox.getName());
            ResultSet resultSet = exists.executeQuery();
            // EXISTS yields 1 or 0, so a 0 means the schema has no column for this box yet. The
            // new BIGINT column defaults to 0 for every player row already in the table.
            if (resultSet.next() && resultSet.getInt(1) == 0) {
                // Column names cannot be bound as JDBC parameters, so the box name is spliced into
                // the SQL text here and in the update and insert below.
                exists = connection.prepareStatement("ALTER TABLE MysteryBox ADD COLUMN " + mysteryBox.getName() + " BIGINT DEFAULT 0;");
                exists.executeUpdate();
            }

            PreparedStatement check = connection.prepareStatement("SELECT * FROM MysteryBox WHERE PlayerUUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE MysteryBox SET " + mysteryBox.getName() + " = ? WHERE PlayerUUID = ?");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO MysteryBox (PlayerUUID, PlayerName, " + mysteryBox.getName() +") VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setInt(1, data);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setInt(3, data);

            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any SQLException is printed and reported as a count of 0.
     */
    public static int getPlayerMysteryBox(OfflinePlayer player, MysteryBox mysteryBox){
        try {
            return EternalStar_LobbySys.mysqlReader.getInt("MysteryBox", mysteryBox.getName(), "PlayerUUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
