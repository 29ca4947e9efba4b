/*
 * Builds the 45-slot player information menu, titled from the PlayerINFOTitle entry of the given
 * configuration, with the player's own head in the first slot.
 */
package me.cyh2.eternalstarlobbysys.dynamicguis;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.cyh2.eternalstarlobbysys.dynamicguis.interfaces.DynaInventory;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

@SuppressWarnings({"deprecation", "SpellCheckingInspection"})
public class PlayerInfo implements DynaInventory {

    @Override
    public Boolean canGet() {
        // Returns true in every case, so callers that check canGet never skip this menu.
        return true;
    }

    @Override
    public Inventory get(YamlConfiguration yamlConfiguration) {
        // Without a player there is nothing to show, so this form returns the titled menu with no
        // items.
        return Bukkit.createInventory(null, 45, TextUtils.ReColor(yamlConfiguration.getString("PlayerINFOTitle")));
    }

    @Override
    public Inventory get(YamlConfiguration yamlConfiguration, Player player) {
        Inventory re = Bukkit.createInventory(null, 45, TextUtils.ReColor(yamlConfiguration.getString("PlayerINFOTitle")));
        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        // The head's name shows the player's name, and its one lore line holds the es_StellarCoins
        // placeholder resolved by PlaceholderAPI for this player when the menu is built, so the
        // value does not change while the menu stays open.
        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
            skullMeta.setOwningPlayer(player);
            skullMeta.setDisplayName(TextUtils.ReColor("&7您的个人信息&e（" + player.getName() + "）"));
            List<String> lore = new ArrayList<>();
            lore.add(TextUtils.ReColor("&7您的永恒星币：" + PlaceholderAPI.setPlaceholders(player, "%es_StellarCoins%")));
            skullMeta.setLore(lore);
            skull.setItemMeta(skullMeta);
            re.setItem(0, skull);
        return re;
    }
}
