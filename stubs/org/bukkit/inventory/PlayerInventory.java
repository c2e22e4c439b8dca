// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private volatile int held;

    public synchronized ItemStack[] getContents() {
        return slots.clone();
    }

    public synchronized ItemStack getItem(int slot) {
        return slots[slot];
    }

    public synchronized void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    // What did not fit, by argument index.
    public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int amount = item.getAmount();
            int max = item.getMaxStackSize();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] != null && same(slots[s], item) && slots[s].getAmount() < max) {
                    int n = Math.min(amount, max - slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() + n);
                    amount -= n;
                }
            }
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] == null) {
                    int n = Math.min(amount, max);
                    slots[s] = item.clone();
                    slots[s].setAmount(n);
                    amount -= n;
                }
            }
            if (amount > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    // What was not found, by argument index.
    public synchronized HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] != null && same(slots[s], items[i])) {
                    int n = Math.min(amount, slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() - n);
                    if (slots[s].getAmount() <= 0) {
                        slots[s] = null;
                    }
                    amount -= n;
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    private static boolean same(ItemStack a, ItemStack b) {
        // Here stacks match on type and data byte alone, so enchantments and meta are ignored,
        // while Bukkit's similarity check compares them too.
        return a.getType() == b.getType() && a.getData().getData() == b.getData().getData();
    }

    public int getHeldItemSlot() {
        return held;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8: " + slot);
        }
        held = slot;
    }
}
