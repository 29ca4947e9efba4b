/*
 * Builds a player's 54-slot settings menu from the item definitions in the inherited
 * PlayerSettingItem map, choosing for each setting the item variant that matches the value stored
 * for the player. Check boxes show E1 or E2 by the hide state. List items show E1 with the current
 * value in its name, fill the choice slots with NE variants, then overwrite one slot with the E
 * variant for the range the stored value falls in. A definition is drawn only when its menu config
 * entry names the setting it stands for.
 */
package me.cyh2.eternalstarlobbysys.dynamicguis;

import java.util.Map;

import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerSettings;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItem;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("SpellCheckingInspection")
public class PlayerSettingsGUI extends Variable {
    public static Inventory get(Player player, YamlConfiguration yamlConfiguration){
        Inventory re = Bukkit.createInventory(null, 54, TextUtils.ReColor(yamlConfiguration.getString("PlayerSettingsTitle")));
        PlayerSettingItem.keySet().forEach(key->{
            // Items are matched by their type string, with exact case: CHECK_BOX and List.
            if (PlayerSettingItem.get(key).getType().equals("CHECK_BOX")) {
                AdvancedItem item = PlayerSettingItem.get(key);
                // The configured event path tells which setting the item controls; for check boxes
                // only HidePlayer is handled, with E1 when the player is not hidden and E2 when
                // hidden.
                if (MenuConfig.get("PlayerSettingsMenuConfig").get(key + ".EVENT.E1.HidePlayer") != null) {
                    if (!PlayerSettings.isPlayerHide(player)) {
                        re.setItem(item.getPos(), item.getItem().get("E1"));
                    }else {
                        re.setItem(item.getPos(), item.getItem().get("E2"));
                    }
                }
            }
            if (PlayerSettingItem.get(key).getType().equals("List")) {
                AdvancedItem item = PlayerSettingItem.get(key);
                if (MenuConfig.get("PlayerSettingsMenuConfig").get(key + ".EVENT.E1.PlayerTimeSet") != null) {
                    long PlayerTimeSet = PlayerSettings.getPlayerTimeSet(player);
                    Map<String, ItemStack> TimeSetItems = item.getItem();
                    // Slot getPos(1) shows a copy of E1 with "this.list-set" replaced by the stored
                    // time value; RePlaceItemName changes the stack it is given.
                    re.setItem(item.getPos(1), item.RePlaceItemName(new ItemStack(TimeSetItems.get("E1")), "this.list-set", String.valueOf(PlayerTimeSet)));
                    // The upper bound is half the map's size, e.g. a map of 8 entries places NE2
                    // through NE4 at positions 2 to 4.
                    for (int i = 2; i <= TimeSetItems.size()/2; i++) {
                        re.setItem(item.getPos(i), TimeSetItems.get("NE" + i));
                    }
                    // The E item must come after the NE loop, since it overwrites the NE item in
                    // the same slot. Example: a stored time of 13000 puts E3 at position 3, while
                    // a negative time leaves every choice as NE.
                    if (PlayerTimeSet >= 0 && PlayerTimeSet < 12000) {
                        re.setItem(item.getPos(2), TimeSetItems.get("E2"));
                    } else if (PlayerTimeSet >= 12000 && PlayerTimeSet < 15000) {
                        re.setItem(item.getPos(3), TimeSetItems.get("E3"));
                    } else if (PlayerTimeSet >= 15000) {
                        re.setItem(item.getPos(4), TimeSetItems.get("E4"));
                    }
                }
                if (MenuConfig.get("PlayerSettingsMenuConfig").get(key + ".EVENT.E1.PlayerMoveSpeed") != null) {
                    float PlayerMoveSpeed = PlayerSettings.getPlayerMoveSpeed(player);
                    Map<String, ItemStack> MoveSpeedItems = item.getItem();
                    re.setItem(item.getPos(1), item.RePlaceItemName(new ItemStack(MoveSpeedItems.get("E1")), "this.list-set", String.valueOf(PlayerMoveSpeed)));
                    for (int i = 2; i <= MoveSpeedItems.size()/2; i++) {
                        // Unlike the time item, slots here are looked up from the E item itself,
                        // so each NE item lands where its matching E item sits.
                        re.setItem(item.getPos(MoveSpeedItems.get("E" + i)), MoveSpeedItems.get("NE" + i));
                    }
                    // Speeds map to E2 from 0.1 up to 0.2, E3 up to 0.3, E4 up to 0.5, E5 up to 1
                    // and E6 from 1 up; e.g. 0.25 picks E3, and below 0.1 no choice is
                    // highlighted.
                    if (PlayerMoveSpeed >= 0.1 && PlayerMoveSpeed < 0.2) {
                        re.setItem(item.getPos(MoveSpeedItems.get("E2")), MoveSpeedItems.get("E2"));
                    } else if (PlayerMoveSpeed >= 0.2 && PlayerMoveSpeed < 0.3) {
                        re.setItem(item.getPos(MoveSpeedItems.get("E3")), MoveSpeedItems.get("E3"));
                    } else if (PlayerMoveSpeed >= 0.3 && PlayerMoveSpeed < 0.5) {
                        re.setItem(item.getPos(MoveSpeedItems.get("E4")), MoveSpeedItems.get("E4"));
                    } else if (PlayerMoveSpeed >= 0.5 && PlayerMoveSpeed < 1) {
                        re.setItem(item.getPos(MoveSpeedItems.get("E5")), MoveSpeedItems.get("E5"));
                    } else if (PlayerMoveSpeed >= 1) {
                        re.setItem(item.getPos(MoveSpeedItems.get("E6")), MoveSpeedItems.get("E6"));
                    }
                }
            }
        });
        return re;
    }
}
