// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutAttachEntity implements Packet {
    final int entity;
    final int vehicle;

    // the entity that is attached to, then the one that is attached (as NmsBridge hands them)
    public PacketPlayOutAttachEntity(int vehicle, int entity) {
        this.entity = entity;
        this.vehicle = vehicle;
    }
}
