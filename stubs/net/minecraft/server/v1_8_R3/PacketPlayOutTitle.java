// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }

    final EnumTitleAction action;
    final IChatBaseComponent text;
    final int fadeIn;
    final int stay;
    final int fadeOut;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }
}
