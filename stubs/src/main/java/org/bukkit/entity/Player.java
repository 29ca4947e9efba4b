// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;

import standin.Console;

/** An online player. What the player receives is recorded and printed behind [NAME]. */
public class Player extends Entity implements OfflinePlayer, CommandSender {
    private final String name;
    private final UUID uuid;
    private final String locale;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<UUID> hidden = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private Inventory openInventory;
    private boolean allowFlight;
    private boolean flying;
    private float walkSpeed = 0.2f;
    private Long playerTime;
    private boolean playerTimeRelative;
    public String lastTitle;
    public String connectedServer;
    public int sounds;

    public Player(String name, String locale, Location location) {
        super(location);
        this.name = name;
        // An offline-mode server derives the UUID from the name, so data survives a restart.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.locale = locale;
    }

    private void receive(String line) {
        Console.print("[" + name + "] " + line);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    public String getLocale() {
        return locale;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Answers with the player's operator status for every permission node, unlike Bukkit,
        // which checks granted permissions and their defaults.
        return Bukkit.getServer().isOp(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        receive(message);
    }

    @Override
    public void sendMessage(Component message) {
        sendMessage(Console.plain(message));
    }

    /**
     * The fade timings are ignored; only the text is recorded and printed.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        lastTitle = title;
        receive("title: " + title + " | " + subtitle);
    }

    public void chat(String message) {
        if (message.startsWith("/")) {
            Bukkit.getServer().dispatchCommand(this, message.substring(1));
            return;
        }
        PlayerChatEvent event = new PlayerChatEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            Console.print("(cancelled)");
        } else {
            Bukkit.getOnlinePlayers().forEach(p -> p.sendMessage("<" + name + "> " + message));
        }
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenMenu() {
        return openInventory;
    }

    public void openInventory(Inventory menu) {
        openInventory = menu;
        receive("menu '" + menu.getTitle() + "' (" + menu.getSize() + " slots)");
        for (int i = 0; i < menu.getSize(); i++) {
            if (menu.getItem(i) != null) {
                receive("  " + i + ": " + menu.getItem(i));
            }
        }
    }

    public void closeInventory() {
        openInventory = null;
    }

    public void openBook(ItemStack book) {
        BookMeta meta = (BookMeta) book.getItemMeta();
        receive("book '" + meta.getTitle() + "' by " + meta.getAuthor() + ": " + String.join(" / ", meta.getPages()));
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allow) {
        allowFlight = allow;
        if (!allow) {
            flying = false;
        }
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is too high");
        }
        walkSpeed = value;
    }

    public void setPlayerTime(long time, boolean relative) {
        playerTime = time;
        playerTimeRelative = relative;
    }

    /** The time the player sees: the world's plus the offset when relative. */
    public long getPlayerTime() {
        long world = getWorld().getTime();
        if (playerTime == null) {
            return world;
        }
        return playerTimeRelative ? world + playerTime : playerTime;
    }

    public boolean isPlayerTimeRelative() {
        return playerTime == null || playerTimeRelative;
    }

    public void resetPlayerTime() {
        playerTime = null;
    }

    /**
     * The plugin argument is ignored, so a showPlayer from any plugin undoes hides by all of them;
     * Bukkit tracks hides per plugin.
     */
    public void hidePlayer(Plugin plugin, Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only counts the call; no sound is played.
        sounds++;
    }

    /** Only the BungeeCord channel leads anywhere: the proxy stand-in prints the move. */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin " + source.getName() + " tried to send on unregistered channel " + channel);
        }
        if (channel.equals("BungeeCord")) {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
                if (in.readUTF().equals("Connect")) {
                    connectedServer = in.readUTF();
                    Console.print("[" + name + "] (BungeeCord proxy) sent to server " + connectedServer);
                }
            } catch (IOException e) {
                Console.print("(BungeeCord proxy) unreadable message from " + source.getName());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Player && ((Player) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
