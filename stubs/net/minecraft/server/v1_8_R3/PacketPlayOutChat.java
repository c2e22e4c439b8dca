// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent text;
    final byte type; // 2: action bar

    public PacketPlayOutChat(IChatBaseComponent text, byte type) {
        this.text = text;
        this.type = type;
    }
}
