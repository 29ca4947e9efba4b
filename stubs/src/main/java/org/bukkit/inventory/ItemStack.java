// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Equal by type, amount and meta; getItemMeta hands out a copy. */
public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    public ItemStack(ItemStack other) {
        this.type = other.type;
        this.amount = other.amount;
        this.meta = other.meta == null ? null : other.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        if (type == Material.PLAYER_HEAD) {
            return new SkullMeta();
        }
        // Air also gets a fresh ItemMeta here, where Bukkit returns null for it.
        return type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null || meta.isEmpty() ? null : meta.clone();
        // Always reports success, where Bukkit returns false when the meta cannot be applied to
        // the item's type.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) o;
        return type == other.type && amount == other.amount && Objects.equals(meta, other.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    @Override
    public String toString() {
        String name = meta == null ? "" : meta.getDisplayName();
        return type + " x" + amount + (name.isEmpty() ? "" : " '" + name + "'");
    }
}
