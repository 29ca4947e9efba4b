/*
 * Moves a player to another server of a BungeeCord network by sending a Connect message, made of
 * that word and the server name, over the BungeeCord plugin channel.
 */
package me.cyh2.eternalstarlobbysys.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.cyh2.eternalstarlobbysys.EternalStar_LobbySys;

import org.bukkit.entity.Player;

public class ServerConnector {
    /**
     * Sends the player to another server of the BungeeCord network with a "Connect" message.
     */
    public static void change_server(Player player, String server) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Writing to an in-memory stream should not fail, but if it does, the trace is printed and
        // nothing is sent.
        try {
            out.writeUTF("Connect");
            out.writeUTF(server);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        player.sendPluginMessage(EternalStar_LobbySys.plugin, "BungeeCord", bytes.toByteArray());
    }
}
