/*
 * Routes clicks in any inventory by matching the clicked stack against item tables inherited from
 * Variable. Menu items open named GUIs, and the ordinary box item runs the mysterybox command.
 * Stacks tagged with custom model data open PlayerMysteryBox views, configured server-connector
 * items switch servers, dev log icons open a book, and setting items update stored player settings
 * and reapply them. Apart from the first else-if chain the checks are independent, so one stack
 * can trigger several actions. Afterwards, clicks by non-admins are cancelled whether or not
 * anything matched, and every click plays a hat sound.
 */
package me.cyh2.eternalstarlobbysys.events;

import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerMysteryBox;
import me.cyh2.eternalstarlobbysys.dynamicguis.PlayerSettingsGUI;
import me.cyh2.eternalstarlobbysys.hikaricpmysql.PlayerSettings;
import me.cyh2.eternalstarlobbysys.staticguis.LobbyMenu;
import me.cyh2.eternalstarlobbysys.utils.MenuUtils;
import me.cyh2.eternalstarlobbysys.utils.ServerConnector;
import me.cyh2.eternalstarlobbysys.utils.Variable;
import me.cyh2.eternalstarlobbysys.utils.itemutils.AdvancedItem;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class OnGUIClick extends Variable implements Listener {
    @EventHandler
    public void OnClick(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        // A click outside any inventory or on an empty slot gives null here; such clicks skip all
        // matching but still reach the permission check and the sound.
        if (event.getClickedInventory() != null && event.getCurrentItem() != null) {
            ItemStack eItemStack = event.getCurrentItem();
            // ItemStack.equals compares type, meta and amount, so a stack whose amount differs
            // from the stored template does not match.
            if (eItemStack.equals(Items.get("MiniGame"))) {
                event.setCancelled(true);
                MenuUtils.OpenGUI(GUIs, "MiniGames.Main", p);
            }
            else if (eItemStack.equals(Items.get("SurvivalMenu"))) {
                event.setCancelled(true);
                MenuUtils.OpenGUI(GUIs, "SurvivalMenu.Main", p);
            }
            else if (eItemStack.equals(Items.get("RPGMenu"))) {
                event.setCancelled(true);
                MenuUtils.OpenGUI(GUIs, "RPGMenu.Main", p);
            }
            // This is a separate if, so it runs even after a menu match above; MysteryBoxes must
            // hold ordinary_box for getBox to be reached.
            if(eItemStack.equals(MysteryBoxes.get("ordinary_box").getBox())){
                event.setCancelled(true);
                p.chat("/mysterybox ordinary_box");
            }
            // Model data 10000 only cancels the click. 10001 passes the stack amount to
            // PlayerMysteryBox.get, and 10002 passes the amount plus one, so a stack of 3 gives 4.
            if(eItemStack.hasItemMeta() && eItemStack.getItemMeta().hasCustomModelData()){
                if(eItemStack.getItemMeta().getCustomModelData() == 10000){
                    event.setCancelled(true);
                }
                if(eItemStack.getItemMeta().getCustomModelData() == 10001){
                    event.setCancelled(true);
                    p.openInventory(PlayerMysteryBox.get(p,eItemStack.getAmount()));
                }
                if(eItemStack.getItemMeta().getCustomModelData() == 10002){
                    event.setCancelled(true);
                    p.openInventory(PlayerMysteryBox.get(p,eItemStack.getAmount() + 1));
                }
            }
            // For a matching GUI item, the sections are tried in the order MiniGameConfig,
            // SurvivalMenuConfig, RPGMenuConfig, and the first that defines TYPE decides. Only
            // TYPE SERVER-CONNECTOR acts, sending the player to the server in SERVER-NAME.
            GUIItems.forEach((guiItem)->{
                if (eItemStack.equals(Items.get(guiItem))) {
                    if (MenuConfig.get("MiniGameConfig").getString(guiItem + ".TYPE") != null) {
                        if (MenuConfig.get("MiniGameConfig").getString(guiItem + ".TYPE").equals("SERVER-CONNECTOR")) {
                            event.setCancelled(true);
                            ServerConnector.change_server(p, MenuConfig.get("MiniGameConfig").getString(guiItem + ".SERVER-NAME"));
                        }
                    }
                    else if(MenuConfig.get("SurvivalMenuConfig").getString(guiItem + ".TYPE") != null){
                        if (MenuConfig.get("SurvivalMenuConfig").getString(guiItem + ".TYPE").equals("SERVER-CONNECTOR")) {
                            event.setCancelled(true);
                            ServerConnector.change_server(p, MenuConfig.get("SurvivalMenuConfig").getString(guiItem + ".SERVER-NAME"));
                        }
                    }
                    else if(MenuConfig.get("RPGMenuConfig").getString(guiItem + ".TYPE") != null){
                        if (MenuConfig.get("RPGMenuConfig").getString(guiItem + ".TYPE").equals("SERVER-CONNECTOR")) {
                            event.setCancelled(true);
                            ServerConnector.change_server(p, MenuConfig.get("RPGMenuConfig").getString(guiItem + ".SERVER-NAME"));
                        }
                    }
                }
            });
            // Each dev log key's icon is compared with the clicked stack, and a match opens the
            // book built for that key.
            DEVLogs.keySet().forEach((logKey)->{
                if(DEVLogsItem.get(logKey).equals(eItemStack)){
                    event.setCancelled(true);
                    p.openBook(LobbyMenu.getBook(logKey));
                }
            });
            PlayerSettingItem.keySet().forEach((settingKey)->{
                AdvancedItem item = PlayerSettingItem.get(settingKey);
                // A null event key means the stack does not belong to this setting item; otherwise
                // the key selects the EVENT subsection in PlayerSettingsMenuConfig.
                if(item.getEvent(eItemStack) != null){
                    String eventKey = item.getEvent(eItemStack);
                    // Each option applies only when its key exists, and each applied option
                    // reopens the zh_cn settings GUI so it shows the new state. An event defining
                    // several options reopens it several times.
                    if(MenuConfig.get("PlayerSettingsMenuConfig").get(settingKey + ".EVENT." + eventKey + ".HidePlayer") != null){
                        PlayerSettings.setPlayerHide(p,MenuConfig.get("PlayerSettingsMenuConfig").getBoolean(settingKey + ".EVENT." + eventKey + ".HidePlayer"));
                        p.openInventory(PlayerSettingsGUI.get(p,msgConfig.get("zh_cn")));
                    }
                    if(MenuConfig.get("PlayerSettingsMenuConfig").get(settingKey + ".EVENT." + eventKey + ".PlayerTimeSet") != null){
                        PlayerSettings.setPlayerTimeSet(p,MenuConfig.get("PlayerSettingsMenuConfig").getLong(settingKey + ".EVENT." + eventKey + ".PlayerTimeSet"));
                        p.openInventory(PlayerSettingsGUI.get(p,msgConfig.get("zh_cn")));
                    }
                    if(MenuConfig.get("PlayerSettingsMenuConfig").get(settingKey + ".EVENT." + eventKey + ".PlayerMoveSpeed") != null){
                        // The value is narrowed to float because walk speed is a float.
                        PlayerSettings.setPlayerMoveSpeed(p,(float) MenuConfig.get("PlayerSettingsMenuConfig").getDouble(settingKey + ".EVENT." + eventKey + ".PlayerMoveSpeed"));
                        p.openInventory(PlayerSettingsGUI.get(p,msgConfig.get("zh_cn")));
                    }
                    // After any matched event, time and speed are read back from storage and
                    // reapplied, even if the event changed neither. With true, the player's time
                    // stays relative to the world clock.
                    p.setPlayerTime(PlayerSettings.getPlayerTimeSet(p),true);
                    p.setWalkSpeed(PlayerSettings.getPlayerMoveSpeed(p));
                    event.setCancelled(true);
                }
            });
        }
        // Non-admins cannot move items in any inventory, including their own; for admins, only
        // clicks matched above are cancelled.
        if (!p.hasPermission("ESLS.MAIN-ADMIN")) {
            event.setCancelled(true);
        }
        p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_HAT,1,1);
    }
}
