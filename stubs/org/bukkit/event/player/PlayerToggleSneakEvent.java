// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
    private final boolean sneaking;

    public PlayerToggleSneakEvent(Player player, boolean isSneaking) {
        super(player);
        this.sneaking = isSneaking;
    }

    public boolean isSneaking() {
        return sneaking;
    }
}
