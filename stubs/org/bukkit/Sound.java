// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit;

public enum Sound {
    CLICK, NOTE_PLING, NOTE_BASS, ORB_PICKUP, LEVEL_UP
}
