// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read through SnakeYAML, with dotted paths; a Location is saved and read back. */
public class YamlConfiguration {
    private static final String LOCATION = "org.bukkit.Location";
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
                Object data = new Yaml().load(in);
                if (data instanceof Map) {
                    config.root = readMap((Map<?, ?>) data);
                }
            } catch (IOException | RuntimeException e) {
                // The error is printed to standard error and an empty configuration is returned;
                // Bukkit reports it through the server logger instead.
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    private static Map<String, Object> readMap(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(String.valueOf(k), read(v)));
        return out;
    }

    private static Object read(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        if (LOCATION.equals(map.get("=="))) {
            return new Location(Bukkit.getWorld(String.valueOf(map.get("world"))), ((Number) map.get("x")).doubleValue(),
                    ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue(),
                    ((Number) map.get("yaw")).floatValue(), ((Number) map.get("pitch")).floatValue());
        }
        return readMap(map);
    }

    private static Object write(Object value) {
        if (value instanceof Location) {
            Location l = (Location) value;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("==", LOCATION);
            map.put("world", l.getWorld().getName());
            map.put("x", l.getX());
            map.put("y", l.getY());
            map.put("z", l.getZ());
            map.put("pitch", (double) l.getPitch());
            map.put("yaw", (double) l.getYaw());
            return map;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), write(v)));
            return map;
        }
        return value;
    }

    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored: only top-level keys come back, where Bukkit also lists nested
        // paths when deep is true.
        return new LinkedHashSet<>(root.keySet());
    }

    public Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        // A section comes back as a plain Map here, where Bukkit returns a ConfigurationSection.
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(parts[parts.length - 1]);
        } else {
            node.put(parts[parts.length - 1], value);
        }
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null || v instanceof Map ? null : v.toString();
    }

    public int getInt(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public long getLong(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    public double getDouble(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        return v instanceof Boolean && (Boolean) v;
    }

    public List<?> getList(String path) {
        Object v = get(path);
        return v instanceof List ? (List<?>) v : null;
    }

    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            list.forEach(v -> {
                if (v != null && !(v instanceof Map)) {
                    out.add(v.toString());
                }
            });
        }
        return out;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> out = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            list.forEach(v -> {
                if (v instanceof Number) {
                    out.add(((Number) v).intValue());
                } else if (v instanceof String && ((String) v).matches("-?\\d+")) {
                    out.add(Integer.parseInt((String) v));
                }
            });
        }
        return out;
    }

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(options).dump(write(root), out);
        }
    }

    public void save(String file) throws IOException {
        save(new File(file));
    }
}
