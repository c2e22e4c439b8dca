// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public boolean hasDisplayName() {
        // An empty name counts here; Bukkit's hasDisplayName gives false for it.
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lines) {
        lore = lines == null || lines.isEmpty() ? null : new ArrayList<>(lines);
    }
}
