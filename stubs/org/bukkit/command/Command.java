// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
    private final String name;
    private final List<String> aliases;

    public Command(String name, List<String> aliases) {
        this.name = name;
        this.aliases = new ArrayList<>(aliases);
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }
}
