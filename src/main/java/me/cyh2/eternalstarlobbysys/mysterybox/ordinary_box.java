/*
 * Defines the ordinary mystery box. The constructor builds an ender chest item once and puts a
 * copy of it in the loot table. Raffle draws four to six stacks from that table in order, pads
 * with black concrete once the table runs out, and sends some numbers to the player in chat.
 */
package me.cyh2.eternalstarlobbysys.mysterybox;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.cyh2.eternalstarlobbysys.utils.TextUtils;
import me.cyh2.eternalstarlobbysys.utils.itemutils.GenItem;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ordinary_box implements MysteryBox{
    private final ItemStack box;
    private final List<ItemStack> lotTable = new ArrayList<>();

    public ordinary_box() {
        this.box = GenItem.genItem(Material.ENDER_CHEST,"&f&ka&r&e普通神秘箱&f&ka&r",
                new String[]{
                TextUtils.ReColor("&f&ka&b -=====================- &f&ka&f"),
                TextUtils.ReColor("&bNebulaBot » &f一种看起来&b&l普普"),
                TextUtils.ReColor("&b&l通通&f的箱子"),
                TextUtils.ReColor("&f&ka&b -=====================- &f&ka&f")
        },null,0);
        // The table holds a new ItemStack built from box, so it is a separate stack from the one
        // getBox returns.
        lotTable.add(new ItemStack(box));
    }

    @Override
    public List<ItemStack> Raffle(Player player) {
        Random r = new Random();
        List<ItemStack> re = new ArrayList<>();
        // nextInt(3,6) gives 3, 4 or 5 because the upper bound is exclusive, so count is 4, 5 or
        // 6.
        int count = r.nextInt(3,6) + 1;
        player.sendMessage(Component.text(count));

        for(int i = 0; i < count; i++){
            // With one table entry, a count of 5 yields the box stack plus four black concrete
            // stacks. The first element is the table's own stack, not a fresh one.
            if(i < lotTable.size()){
                re.add(lotTable.get(i));
            }else{
                re.add(new ItemStack(Material.BLACK_CONCRETE));
            }
        }

        // The player receives the drawn count, the list size and the table size as plain chat
        // numbers.
        player.sendMessage(Component.text(re.size()));
        player.sendMessage(Component.text(lotTable.size()));

        return re;
    }

    @Override
    public ItemStack getBox() {
        return box;
    }

    @Override
    public String getName() {
        return "ordinary_box";
    }
}
