/*
 * Creates the three plugin tables on one pooled connection, running each CREATE TABLE IF NOT
 * EXISTS in turn and closing its statement afterwards. Tables that already exist are left
 * unchanged, so column edits here do not reach an existing database.
 */
package me.cyh2.eternalstarlobbysys.mysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

@Deprecated
public class TableRegister {
    public static void regTable() throws SQLException {
        Connection connection;
        // A failure to get a connection is rethrown unchecked; failures in the CREATE statements
        // propagate as the declared SQLException.
        try {
            connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection();
        } catch (SQLException e){
            throw new RuntimeException(e);
        }
        // The counters have no defaults, which is why the finance code's insert supplies both; the
        // key column here is Player_UUID, while the other tables use PlayerUUID.
        String createFinanceSystemTable = "CREATE TABLE IF NOT EXISTS FinanceSystem (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "Player_UUID CHAR(36) NOT NULL UNIQUE," +
                "StellarCoins INT NOT NULL," +
                "SecretBox INT NOT NULL"+
                ")";
        PreparedStatement statement = connection.prepareStatement(createFinanceSystemTable);
        statement.executeUpdate();
        statement.close();
        // Every settings column has a default, such as move speed 0.2 and weather 'CLEAR', so a
        // new row needs only name and UUID.
        String createPlayerSettingsTable = "CREATE TABLE IF NOT EXISTS PlayerSettings (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "PlayerUUID CHAR(36) NOT NULL UNIQUE," +
                "PlayerTimeSet BIGINT NOT NULL DEFAULT 0," +
                "PlayerHide INT NOT NULL DEFAULT 0," +
                "PlayerMoveSpeed FLOAT NOT NULL DEFAULT 0.2," +
                "PlayerWeather CHAR(36) NOT NULL DEFAULT 'CLEAR' " +
                ")";
        statement = connection.prepareStatement(createPlayerSettingsTable);
        statement.executeUpdate();
        statement.close();
        String createMysteryBoxTable = "CREATE TABLE IF NOT EXISTS MysteryBox (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "PlayerUUID CHAR(36) NOT NULL UNIQUE" +
                ")";
        statement = connection.prepareStatement(createMysteryBoxTable);
        statement.executeUpdate();
        statement.close();
        connection.close();
    }
}
