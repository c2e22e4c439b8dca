// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private final IChatBaseComponent a;
    private IChatBaseComponent b; // the footer, set by reflection

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
        a = header;
    }

    IChatBaseComponent header() {
        return a;
    }

    IChatBaseComponent footer() {
        return b;
    }
}
