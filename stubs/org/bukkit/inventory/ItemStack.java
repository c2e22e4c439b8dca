// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private Byte data;
    private ItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type, amount, damage, null);
    }

    public ItemStack(Material type, int amount, short damage, Byte data) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    // The data byte given to the constructor, else (as in 1.8) the durability.
    public MaterialData getData() {
        return new MaterialData(type, data != null ? data : (byte) durability);
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            // A stored meta is returned itself, so edits apply without setItemMeta, whereas Bukkit
            // hands out a copy.
            return meta;
        }
        return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // This stub accepts and stores any meta as given, while Bukkit stores a copy and returns
        // false when the meta does not suit the material.
        this.meta = meta;
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    public int getEnchantmentLevel(Enchantment e) {
        return enchantments.getOrDefault(e, 0);
    }

    public void addUnsafeEnchantment(Enchantment e, int level) {
        enchantments.put(e, level);
    }

    @Override
    public ItemStack clone() {
        ItemStack c = new ItemStack(type, amount, durability, data);
        c.enchantments.putAll(enchantments);
        if (meta != null) {
            // Only the display name, lore and leather colour carry over to the copy here.
            c.meta = meta instanceof LeatherArmorMeta ? new LeatherArmorMeta() : new ItemMeta();
            c.meta.setDisplayName(meta.getDisplayName());
            c.meta.setLore(meta.getLore());
            if (meta instanceof LeatherArmorMeta l) {
                ((LeatherArmorMeta) c.meta).setColor(l.getColor());
            }
        }
        return c;
    }
}
