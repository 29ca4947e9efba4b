/*
 * Builds an AdvancedItem from one config section. For TYPE CHECK_BOX or List, it fills a
 * key-to-item map, a reverse map from each item to its event key, and a slot list. The returned
 * anonymous object only reads these captured collections. Lookups by ItemStack therefore depend on
 * ItemStack equality with the generated stacks. Any other TYPE leaves all three empty, so every
 * getPos call then throws.
 */
package me.cyh2.eternalstarlobbysys.utils.itemutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.cyh2.eternalstarlobbysys.utils.PosDecoder;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdvancedItemLoader {
    public static AdvancedItem AdILoader(YamlConfiguration yamlConfiguration, String MainItem) {
        Map<String, ItemStack> ItemMap = new HashMap<>();
        Map<ItemStack, String> EventMap = new HashMap<>();
        // getStringList yields an empty list when the key is absent, so a missing ITEM builds no
        // items.
        List<String> Items = yamlConfiguration.getStringList(MainItem + ".ITEM");
        String Type = yamlConfiguration.getString(MainItem + ".TYPE");
        List<Integer> posList = new ArrayList<>();
        if (Type != null) {
            if (Type.equals("CHECK_BOX")) {
                String DisplayName = yamlConfiguration.getString(MainItem + ".DISPLAY-NAME");
                List<String> CheckList = yamlConfiguration.getStringList(MainItem + ".CHECK_LIST");
                // Builds one item per ITEM entry, keyed E1..En. Its lore is a copy of CHECK_LIST
                // with entry i highlighted, or with a placeholder line at its end if CHECK_LIST is
                // shorter.
                for (int i = 1; i <= Items.size(); i++) {
                    // The lore is rebuilt for every item so that one item's highlight never leaks
                    // into the next.
                    List<String> lore=new ArrayList<>();
                    for (int i1 = 0; i1 < CheckList.size(); i1++) {
                        lore.add(i1,CheckList.get(i1));
                    }
                    // With two CHECK_LIST entries and three ITEM entries, item 3 gets the copied
                    // lines plus a third placeholder line.
                    if (CheckList.size() >= i) {
                        lore.set(i-1,TextUtils.ReColor("&b&l>&r &7[&r" + CheckList.get(i - 1) + "&7] &b&l<"));
                    } else {
                        lore.add(TextUtils.ReColor("&b&l>&r&7[未知项] &b&l<"));
                    }
                    // Material.getMaterial returns null for a name that matches no material.
                    ItemMap.put("E" + i, GenItem.genItem(Material.getMaterial(Items.get(i - 1)), TextUtils.ReColor(DisplayName), TextUtils.ReColorList(lore).toArray(new String[0]), null, 0));
                    EventMap.put(ItemMap.get("E" + i), "E" + i);
                }
                List<Integer> Pos = yamlConfiguration.getIntegerList(MainItem + ".POS");
                // Only the first two POS numbers are used, giving one slot for the whole check
                // box; with fewer than two, posList stays empty.
                if (Pos.size() >= 2) {
                    posList.add(PosDecoder.getPos(Pos.get(0), Pos.get(1)));
                }
            }
            if (Type.equals("List")) {
                List<String> DisplayName = yamlConfiguration.getStringList(MainItem + ".DISPLAY-NAME");
                int Pos = yamlConfiguration.getInt(MainItem + ".POS");
                // Nothing is built unless there are at least three names and two materials.
                if (DisplayName.size() >= 3 && Items.size() >= 2) {
                    for (int i = 1; i <= DisplayName.size(); i++) {
                        List<String> lore=new ArrayList<>();
                        for (int i1 = 0; i1 < DisplayName.size(); i1++) {
                            lore.add(i1,DisplayName.get(i1));
                        }
                        // The first line is blanked, so for names A, B, C and i=2 the lore becomes
                        // "", >[B]<, C; for i=1 the highlight overwrites the blank.
                        lore.set(0,"");
                        lore.set(i-1,TextUtils.ReColor("&b&l> &7[" + DisplayName.get(i-1) + "&7] &b&l<"));
                        ItemMap.put("E" + i, GenItem.genItem(Material.getMaterial(Items.get(0)), TextUtils.ReColor(DisplayName.get(i-1)), TextUtils.ReColorList(lore).toArray(new String[0]), null, 0));
                        EventMap.put(ItemMap.get("E" + i), "E" + i);
                        // The NE variant reuses the same list with entry i-1 restored to its plain
                        // name, and it takes the second material.
                        lore.set(i-1,TextUtils.ReColor(DisplayName.get(i-1)));
                        ItemMap.put("NE" + i, GenItem.genItem(Material.getMaterial(Items.get(1)), TextUtils.ReColor(DisplayName.get(i-1)), TextUtils.ReColorList(lore).toArray(new String[0]), null, 0));
                        // Both variants map to "E" + i, so clicking either reports the same entry.
                        EventMap.put(ItemMap.get("NE" + i), "E" + i);
                        // Slot is row times 9 plus i, so POS 2 and i=1 give 19.
                        posList.add(Pos * 9 + i);
                    }
                }
            }
        }

        return new AdvancedItem() {
            @Override
            public Map<String, ItemStack> getItem() {
                return ItemMap;
            }

            @Override
            public String getKeyword() {
                return MainItem;
            }

            @Override
            public String getType() {
                return Type;
            }

            @Override
            public int getPos(int i) {
                // The index is 1-based, so getPos(1) reads the first slot.
                return posList.get(i - 1);
            }

            @Override
            public int getPos(ItemStack item) {
                // "E3" becomes 3 and reads posList index 2; an item absent from EventMap throws on
                // the null lookup.
                return getPos(Integer.parseInt(EventMap.get(item).replace("E","")));
            }

            @Override
            public int getPos() {
                return posList.get(0);
            }

            @Override
            public String getEvent(ItemStack item) {
                if (this.getType().equals("CHECK_BOX")) {
                    if (EventMap.get(item) != null) {
                        return EventMap.get(item);
                    }
                }
                if (this.getType().equals("List")) {
                    if (EventMap.get(item) != null) {
                        // Stored values are always "E" + i, so "E3" becomes 3, then 2, and the
                        // result is "E2".
                        return "E" + (Integer.parseInt(EventMap.get(item).replace("E", "").replace("N", "").replace("NE", "")) - 1);
                    }
                }
                return null;
            }

            @Override
            public ItemStack RePlaceItemName(ItemStack itemStack, String PlaceHolder, String RePlaceText) {
                ItemMeta itemMeta = itemStack.getItemMeta();
                // § codes are turned back to & so the placeholder matches the raw text; the name
                // is then recoloured, and the same stack is mutated and returned.
                String name = TextUtils.ReColor(itemMeta.getDisplayName().replace("§", "&").replace(PlaceHolder, RePlaceText));
                itemMeta.setDisplayName(name);
                itemStack.setItemMeta(itemMeta);
                return itemStack;
            }

            @Override
            public void send(Player player) {
                // Sends the player the event map's toString form.
                player.sendMessage(String.valueOf(EventMap));
            }
        };

    }
}
