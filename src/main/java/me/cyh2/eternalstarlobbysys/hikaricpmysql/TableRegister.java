/*
 * Creates the four plugin tables if they are missing. Each has PlayerName and a UUID column, both
 * UNIQUE, plus that table's value columns. Every statement uses CREATE TABLE IF NOT EXISTS, so
 * running it again against existing tables changes nothing, even where their columns differ from
 * the definitions here. MysteryBox starts with only name and UUID; MysteryBoxData adds its per-box
 * columns later.
 */
package me.cyh2.eternalstarlobbysys.hikaricpmysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

/*
FinanceSystem - 财政系统
PlayerSettings - 玩家设置
MysteryBox - 宝箱系统
PlayerProfiles - 玩家配置文件
 */
public class TableRegister {
    public static void regTable() throws SQLException {
        Connection connection;
        // A failure to get a connection is wrapped in a RuntimeException. Failures of the CREATE
        // statements leave as SQLException through the throws clause.
        try {
            connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        // 创建 FinanceSystem - 财政系统 表
        String createFinanceSystemTable = "CREATE TABLE IF NOT EXISTS FinanceSystem (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "Player_UUID CHAR(36) NOT NULL UNIQUE," +
                "StellarCoins INT NOT NULL" +
                ")";
        // FinanceSystem names its key Player_UUID and gives StellarCoins no default, so every
        // insert must supply a balance.
        PreparedStatement statement = connection.prepareStatement(createFinanceSystemTable);
        statement.executeUpdate();
        statement.close();

        // 创建 PlayerSettings - 玩家设置 表
        String createPlayerSettingsTable = "CREATE TABLE IF NOT EXISTS PlayerSettings (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "PlayerUUID CHAR(36) NOT NULL UNIQUE," +
                "PlayerTimeSet BIGINT NOT NULL DEFAULT 0," +
                "PlayerHide INT NOT NULL DEFAULT 0," +
                "PlayerMoveSpeed FLOAT NOT NULL DEFAULT 0.2," +
                "PlayerWeather CHAR(36) NOT NULL DEFAULT 'CLEAR' " +
                ")";
        // The 0.2 speed default matches the value PlayerSettings.getPlayerMoveSpeed returns for a
        // stored 0 or a failed read.
        statement = connection.prepareStatement(createPlayerSettingsTable);
        statement.executeUpdate();
        statement.close();

        // 创建 MysteryBox - 宝箱系统 表
        String createMysteryBoxTable = "CREATE TABLE IF NOT EXISTS MysteryBox (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "PlayerUUID CHAR(36) NOT NULL UNIQUE" +
                ")";
        statement = connection.prepareStatement(createMysteryBoxTable);
        statement.executeUpdate();
        statement.close();

        // 创建 PlayerProfiles - 玩家配置文件 表
        String createPlayerProfilesTable = "CREATE TABLE IF NOT EXISTS PlayerProfiles (" +
                "PlayerName VARCHAR(255) NOT NULL UNIQUE," +
                "PlayerUUID CHAR(36) NOT NULL UNIQUE," +
                "PlayerLevel BIGINT NOT NULL DEFAULT 0," +
                "PlayerExp BIGINT NOT NULL DEFAULT 0," +
                "PlayerRank VARCHAR(255) NOT NULL DEFAULT '&e[普通玩家]'," +
                "PlayerEULA INT NOT NULL DEFAULT 0" +
                ")";
        statement = connection.prepareStatement(createPlayerProfilesTable);
        statement.executeUpdate();

        // 关闭资源
        statement.close();
        // The connection is closed only here, after all four tables are created.
        connection.close();
    }
}
