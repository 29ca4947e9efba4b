package me.cyh2.eternalstarlobbysys;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.Console;

/**
 * Starts the stand-in server once per test run, as the console does, against the MariaDB of
 * .ci/db with its tables dropped first, and runs console lines.
 */
public final class Lobby {
    public static final File DATA = new File("target/test-run/plugins/EternalStar_LobbySys");
    private static boolean started;

    /** Starts the server if needed and lets the players online leave. */
    public static synchronized void fresh() {
        if (!started) {
            try {
                sql("DROP TABLE IF EXISTS FinanceSystem, PlayerSettings, MysteryBox, PlayerProfiles");
                File dir = new File("target/test-run");
                if (dir.exists()) {
                    try (Stream<Path> files = Files.walk(dir.toPath())) {
                        files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                    }
                }
                Console.start(dir);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            started = true;
        }
        Bukkit.getOnlinePlayers().forEach(p -> Console.handle("quit " + p.getName()));
    }

    /** Runs console lines and returns what was printed meanwhile. */
    public static List<String> run(String... lines) {
        int from = Console.output.size();
        for (String line : lines) {
            Console.handle(line);
        }
        return List.copyOf(Console.output.subList(from, Console.output.size()));
    }

    public static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    /** The first value of a query, or null when there is no row. */
    public static Object sql(String query) {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/EternalStarPlayerData", "root", "CHANGE_ME");
             Statement s = c.createStatement()) {
            if (!s.execute(query)) {
                return null;
            }
            ResultSet r = s.getResultSet();
            return r.next() ? r.getObject(1) : null;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object stored(String table, String column, String name) {
        String key = table.equals("FinanceSystem") ? "Player_UUID" : "PlayerUUID";
        return sql("SELECT " + column + " FROM " + table + " WHERE " + key + " = '" + player(name).getUniqueId() + "'");
    }
}
