/*
 * Contract for inventories built on demand from a message config, with or without the viewing
 * player.
 */
package me.cyh2.eternalstarlobbysys.dynamicguis.interfaces;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface DynaInventory {
    Boolean canGet();

    Inventory get(YamlConfiguration msgConfig, Player p);

    Inventory get(YamlConfiguration msgConfig);
}
