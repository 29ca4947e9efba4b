package me.cyh2.solarmc.hikaricp.mysql.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.cyh2.solarmc.hikaricp.HikariCPStart;

/**
 * Writes through statements the caller has prepared and bound on one pooled connection.
 */
public class MySQLWrite {
    public HikariCPStart Start;

    public MySQLWrite(HikariCPStart start){
        Start = start;
    }

    /**
     * Runs update when check finds a row, otherwise insert. The three statements and their
     * connection are closed afterwards, also when a statement fails.
     */
    public void set(PreparedStatement check, PreparedStatement update, PreparedStatement insert) throws SQLException {
        Connection connection = check.getConnection();
        // Closed in reverse order: the result, insert, update, check, then the connection.
        try (connection; check; update; insert; ResultSet resultSet = check.executeQuery()) {
            if (resultSet.next()) {
                update.executeUpdate();
            } else {
                insert.executeUpdate();
            }
        }
    }
}
