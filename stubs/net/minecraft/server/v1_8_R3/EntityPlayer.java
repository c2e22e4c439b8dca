// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    public PlayerConnection playerConnection;
    public int ping;

    public EntityPlayer(CraftPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
