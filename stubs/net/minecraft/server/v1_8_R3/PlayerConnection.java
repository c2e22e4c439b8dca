// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    // Shows the packet on the player; CLEAR and RESET titles show nothing.
    public void sendPacket(Packet packet) {
        // Unlike the server, which writes the packet to the network connection, this stub only
        // passes it to CraftPlayer.show and drops other packet types.
        if (packet instanceof PacketPlayOutChat p) {
            player.show(p.type == 2 ? "action bar" : "chat", text(p.text));
        } else if (packet instanceof PacketPlayOutTitle p) {
            switch (p.action) {
                case TITLE -> player.show("title", text(p.text));
                case SUBTITLE -> player.show("subtitle", text(p.text));
                case TIMES -> player.show("times", p.fadeIn + " " + p.stay + " " + p.fadeOut);
                default -> {
                }
            }
        } else if (packet instanceof PacketPlayOutPlayerListHeaderFooter p) {
            if (p.header() != null) {
                player.show("header", text(p.header()));
            }
            if (p.footer() != null) {
                player.show("footer", text(p.footer()));
            }
        } else if (packet instanceof PacketPlayOutAttachEntity p) {
            player.show("link", p.entity + " to " + p.vehicle);
        }
    }

    private static String text(IChatBaseComponent c) {
        return c == null ? "" : c.getText();
    }
}
