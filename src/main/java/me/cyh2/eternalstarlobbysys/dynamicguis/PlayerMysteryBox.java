package me.cyh2.eternalstarlobbysys.dynamicguis;

import me.cyh2.eternalstarlobbysys.hikaricpmysql.MysteryBoxData;
import me.cyh2.eternalstarlobbysys.mysterybox.MysteryBox;
import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.Variable;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A page has 45 slots: 0–35 (4 rows of 9) for boxes and a bottom row with the frame, previous
 * arrow at 38 and next arrow at 42.
 */
public class PlayerMysteryBox extends Variable {
    private static final ItemStack frame;
    private static final ItemStack previousPage;
    private static final ItemStack nextPage;
    static {
        // Shared templates. The arrows are copied before their amount changes, so the templates
        // keep amount 1.
        frame = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
        previousPage = new ItemStack(Material.RED_STAINED_GLASS);
        nextPage = new ItemStack(Material.BLUE_STAINED_GLASS);
        ItemMeta meta = frame.getItemMeta();
        meta.setDisplayName(TextUtils.ReColor("&b&l我是边框"));
        meta.setCustomModelData(10000);
        frame.setItemMeta(meta);
        meta = previousPage.getItemMeta();
        meta.setDisplayName(TextUtils.ReColor("&b上一页"));
        meta.setCustomModelData(10001);
        previousPage.setItemMeta(meta);
        meta = nextPage.getItemMeta();
        meta.setDisplayName(TextUtils.ReColor("&b下一页"));
        meta.setCustomModelData(10002);
        nextPage.setItemMeta(meta);

    }
    public static Inventory get(Player p, int page){
        Inventory re = Bukkit.createInventory(null, 45, TextUtils.ReColor("&f&ka&r&b&l神秘箱&r&f&ka&r"));
            // Converts to a zero-based page. The types follow one another, and the page starts
            // page × 36 boxes in, e.g. page 2 of 30 boxes of one type and 30 of another shows 24.
            page--;
            int[] position = new int[]{-page * 4 * 9};
            boolean isGUIEnd = false;
            MysteryBoxes.keySet().forEach((key)->{
                MysteryBox box = MysteryBoxes.get(key);
                int boxes = MysteryBoxData.getPlayerMysteryBox(p, box);
                // Boxes before this page's start are passed over.
                for (int o = Math.max(0, -position[0]); o < boxes; o++) {
                    int i = position[0]+o;
                    // Stops a type at slot 36, so boxes never cover the control row.
                    if (i < 36 && i >= 0) {
                        re.setItem(i, box.getBox());
                    }else {
                        break;
                    }
                }
                // The next type starts after this type's last box. After the last type this is the
                // count from this page's start, and the next arrow appears only when it exceeds 36.
                position[0] = position[0] + boxes;
            });
        if (position[0] <= 36) {
            isGUIEnd = true;
                }
        if (page > 0) {
            ItemStack previousArrow = new ItemStack(previousPage);
            // On page 3, page is 2: the previous arrow has amount 2 and the next arrow amount 3.
            previousArrow.setAmount(page);
            re.setItem(38, previousArrow);
        }
        if (!isGUIEnd) {
            ItemStack nextArrow = new ItemStack(nextPage);
            nextArrow.setAmount(page+1);
            re.setItem(42, nextArrow);
            }
            // The frame fills the bottom row except 38 and 42, which stay empty when there is no
            // arrow.
            re.setItem(36, frame);
            re.setItem(37, frame);
            re.setItem(39, frame);
            re.setItem(40, frame);
            re.setItem(41, frame);
            re.setItem(43, frame);
            re.setItem(44, frame);
        return re;
    }
}
