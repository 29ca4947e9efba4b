package me.cyh2.solarmc.hikaricp.mysql.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.cyh2.solarmc.hikaricp.HikariCPStart;

/**
 * Reads one value by key through the pool of a started HikariCPStart. Each read takes its own
 * connection and closes it afterwards. No matching row gives 0, false or null; a missing table or
 * column throws.
 */
public class MySQLRead {
    public HikariCPStart Start;

    public MySQLRead(HikariCPStart start){
        Start = start;
    }

    public int getInt(String table, String column, String keyColumn, String key) throws SQLException {
        return read(table, column, keyColumn, key, resultSet -> resultSet.getInt(1), 0);
    }

    public long getLong(String table, String column, String keyColumn, String key) throws SQLException {
        return read(table, column, keyColumn, key, resultSet -> resultSet.getLong(1), 0L);
    }

    public float getFloat(String table, String column, String keyColumn, String key) throws SQLException {
        return read(table, column, keyColumn, key, resultSet -> resultSet.getFloat(1), 0f);
    }

    public boolean getBoolean(String table, String column, String keyColumn, String key) throws SQLException {
        return read(table, column, keyColumn, key, resultSet -> resultSet.getBoolean(1), false);
    }

    public String getString(String table, String column, String keyColumn, String key) throws SQLException {
        return read(table, column, keyColumn, key, resultSet -> resultSet.getString(1), null);
    }

    private interface Getter<T> {
        T get(ResultSet resultSet) throws SQLException;
    }

    private <T> T read(String table, String column, String keyColumn, String key, Getter<T> getter, T empty) throws SQLException {
        // Table and column names cannot be bound, so only the key is a parameter.
        try (Connection connection = Start.getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT " + column + " FROM " + table + " WHERE " + keyColumn + " = ?")) {
            statement.setString(1, key);
            try (ResultSet resultSet = statement.executeQuery()) {
                // Only the first matching row is read.
                return resultSet.next() ? getter.get(resultSet) : empty;
            }
        }
    }
}
