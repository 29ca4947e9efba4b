/*
 * Reads and writes one player's StellarCoins balance in the FinanceSystem table, keyed by the
 * player's UUID string. Reads go through the shared mysqlReader. Writes open a pooled connection,
 * prepare an existence query, an update and an insert for the same UUID, and pass all three to
 * mysqlWriter.set. This table keys on Player_UUID, while the other tables here use PlayerUUID.
 */
package me.cyh2.eternalstarlobbysys.hikaricpmysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class FinanceSystem {
    public static int getStellarCoins(OfflinePlayer player) {
        try {
            return EternalStar_LobbySys.mysqlReader.getInt("FinanceSystem", "StellarCoins", "Player_UUID", player.getUniqueId().toString());
        } catch (SQLException e) {
            // A failed read is thrown on, so no caller takes it for an empty balance and writes
            // over the stored one.
            throw new RuntimeException(e);
        }
    }

    /**
     * Write failures are only printed, so the caller cannot tell whether the balance was stored.
     * The insert supplies StellarCoins itself because that column has no default.
     */
    public static void setStellarCoins(Player player, int StellarCoins) {
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()) {
            PreparedStatement check = connection.prepareStatement("SELECT * FROM FinanceSystem WHERE Player_UUID = ?");
            PreparedStatement update = connection.prepareStatement("UPDATE FinanceSystem SET StellarCoins = ? WHERE Player_UUID = ?");
            PreparedStatement insert = connection.prepareStatement("INSERT INTO FinanceSystem (Player_UUID, PlayerName, StellarCoins) VALUES (?, ?, ?)");

            check.setString(1, player.getUniqueId().toString());

            update.setInt(1, StellarCoins);
            update.setString(2, player.getUniqueId().toString());

            insert.setString(1, player.getUniqueId().toString());
            insert.setString(2, player.getName());
            insert.setInt(3, StellarCoins);
            EternalStar_LobbySys.mysqlWriter.set(check, update, insert);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
