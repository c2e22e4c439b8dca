// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

public final class Color {
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        if ((rgb & ~0xffffff) != 0) {
            throw new IllegalArgumentException("Not an RGB colour: " + Integer.toHexString(rgb));
        }
        return new Color(rgb);
    }

    public int asRGB() {
        return rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }
}
