// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package net.minecraft.server.v1_8_R3;

import org.json.JSONObject;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(new JSONObject(json).optString("text", ""));
        }
    }
}
