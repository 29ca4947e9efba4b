/*
 * Reads and writes per-player integer counters in the FinanceSystem table, keyed by the player's
 * UUID string. Two generic methods run the SQL and take the column name as text, while the four
 * public wrappers fix that name to StellarCoins or SecretBox. A write first checks for an existing
 * row, then updates it or inserts a new one. SQL errors are printed and swallowed, so reads fall
 * back to 0 and writes end without effect.
 */
package me.cyh2.eternalstarlobbysys.mysql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.entity.Player;

@Deprecated
public class EternalStarFinanceSystem {
    //这里面写的是读取FinanceSystem数据表的金融系统的内容
    public static int ReadFinanceSystemData(Player player,String ReadWhat){
        // The column name is joined into the SQL text, so it must name a real column; only the
        // UUID is bound as a parameter.
        String query = "SELECT " + ReadWhat + " FROM FinanceSystem WHERE Player_UUID = ?";
        PreparedStatement preparedStatement =null;
        ResultSet resultSet=null;
        // Each call takes its own pooled connection (连接器) and gives it back at the end.
        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()){
            preparedStatement = connection.prepareStatement(query);
            preparedStatement.setString(1,player.getUniqueId().toString());
            resultSet = preparedStatement.executeQuery();
            // A missing row yields 0, the same value a failed query returns, so callers cannot
            // tell a new player from an error.
            if (resultSet.next()){
                return resultSet.getInt(ReadWhat);
            } else{
                return 0;
            }
        } catch (SQLException e){
            e.printStackTrace();
            return 0;
        } finally {
            try {
                if (resultSet!=null){
                    resultSet.close();
                }
                if (preparedStatement!=null){
                    preparedStatement.close();
                }
            } catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    //这里面写的是修改FinanceSystem数据表的金融系统的内容
    public static void UpdateFinanceSystemData(Player player,int data,String UpdateWhat){
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        String playerUUID = player.getUniqueId().toString();

        try (Connection connection = EternalStar_LobbySys.MySQLStart.getDataSource().getConnection()){
            // 检查玩家是否存在于数据库中
            String checkPlayerQuery = "SELECT * FROM FinanceSystem WHERE Player_UUID = ?";
            preparedStatement = connection.prepareStatement(checkPlayerQuery);
            preparedStatement.setString(1,playerUUID);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()){
                // 玩家存在，更新玩家对应字段的值
                preparedStatement.close();
                String updatePlayerQuery = "UPDATE FinanceSystem SET " + UpdateWhat + " = ? WHERE Player_UUID = ?";
                preparedStatement = connection.prepareStatement(updatePlayerQuery);
                preparedStatement.setInt(1,data);
                preparedStatement.setString(2,playerUUID);
                preparedStatement.executeUpdate();
            } else {
                // 玩家不存在，插入新玩家记录
                preparedStatement.close();
                String insertPlayerQuery = "";

                // A new row must fill both NOT NULL counter columns, which have no default, so the
                // column not being written gets 0. Example: UpdateSecretBoxes with 3 for a new
                // player inserts StellarCoins 0 and SecretBox 3.
                if (UpdateWhat.equals("StellarCoins")){
                    insertPlayerQuery = "INSERT INTO FinanceSystem (Player_UUID, PlayerName, " + UpdateWhat + ", SecretBox) VALUES (?, ?, ?, ?)";
                    preparedStatement = connection.prepareStatement(insertPlayerQuery);
                    preparedStatement.setString(1,playerUUID);
                    // PlayerName is also NOT NULL and UNIQUE in the table, so the player's current
                    // name is stored with the new row.
                    preparedStatement.setString(2,player.getName());
                    preparedStatement.setInt(3,data);
                    preparedStatement.setInt(4,0);
                } else {
                    insertPlayerQuery = "INSERT INTO FinanceSystem (Player_UUID, PlayerName, StellarCoins, " + UpdateWhat + ") VALUES (?, ?, ?, ?)";
                    preparedStatement = connection.prepareStatement(insertPlayerQuery);
                    preparedStatement.setString(1,playerUUID);
                    preparedStatement.setString(2,player.getName());
                    preparedStatement.setInt(3,0);
                    preparedStatement.setInt(4,data);
                }

                preparedStatement.executeUpdate();
            }
        } catch (SQLException e){
            e.printStackTrace();
        } finally {
            try {
                if (resultSet!=null){
                    resultSet.close();
                }
                if (preparedStatement!=null){
                    preparedStatement.close();
                }
            } catch (SQLException e){
                e.printStackTrace();
            }
        }
    }

    //这里面才是真正对外处理的代码
    //读取星光币的值
    public static int ReadStellarCoins(Player player){
        return ReadFinanceSystemData(player,"StellarCoins");
    }

    //更新星光币的值
    public static void UpdateStellarCoins(Player player,int StellarCoins){
        UpdateFinanceSystemData(player,StellarCoins,"StellarCoins");
    }

    //读取保密盒数量
    public static int ReadSecretBoxes(Player player){
        return ReadFinanceSystemData(player,"SecretBox");
    }

    //更新保密盒数量
    public static void UpdateSecretBoxes(Player player,int SecretBoxes){
        UpdateFinanceSystemData(player,SecretBoxes,"SecretBox");
    }
}
