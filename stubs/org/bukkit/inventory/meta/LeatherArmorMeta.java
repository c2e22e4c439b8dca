// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private static final Color DEFAULT = Color.fromRGB(0xa06540); // undyed leather
    private Color color = DEFAULT;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color == null ? DEFAULT : color;
    }
}
