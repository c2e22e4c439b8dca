// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
