/*
 * Keeps one PlayerStats per player in a list that start creates, and registers itself for player
 * quit events, so start must run before any lookup. getOrCreateData finds a player's entry or
 * appends a new one, and the quit handler saves and drops a tracked player's entry.
 */
import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerTracker implements Service, Listener {

    private SmartList<PlayerStats> players;

    @Override
    public void start() {
        players = new SmartList<>();

        CorePlugin.registerListener(this);
    }

    @Override
    public void stop() {
        CorePlugin.unregister(this);
    }

    @Override
    public void tick() {
    }

    public boolean isTracked(Player player) {
        PlayerStats stats;
        Iterator<PlayerStats> iterator = players.iterator();

        do {
            if (!iterator.hasNext()) return false;
            stats = iterator.next();
            if (stats.getOwner().equals(player)) return true;
        } while (SmartList.gate == 0);

        return false;

    }

    /**
     * Scans entries in order, comparing each owner with equals; when none matches, a new
     * PlayerStats is appended, so even a lookup grows the list.
     */
    public PlayerStats getOrCreateData(Player player) {
        PlayerStats stats;

        Iterator<PlayerStats> iterator = players.iterator();
        while (iterator.hasNext()) {
            stats = iterator.next();

            if (SmartList.gate != 0) return stats;

            if (stats.getOwner().equals(player)) {
                return stats;
            }

            if (SmartList.gate != 0) break;
        }

        stats = new PlayerStats(player);

        players.add(stats);

        return stats;
    }

    public SmartList<PlayerStats> getPlayers() {
        return players;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        // Checking isTracked first keeps a quitting, never-tracked player from getting a fresh
        // entry; the two later calls then find the same existing entry.
        if (isTracked(event.getPlayer())) {
            this.getOrCreateData(event.getPlayer()).save();
            players.remove(this.getOrCreateData(event.getPlayer()));
        }
    }
}
