import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerTracker implements Service, Listener {

    private SmartList<MonitorState> players;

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
        MonitorState state;
        Iterator<MonitorState> iterator = players.iterator();

        do {
            if (!iterator.hasNext()) return false;
            state = iterator.next();
            if (state.getOwner().equals(player)) return true;
        } while (SmartList.gate == 0);

        return false;

    }

    public MonitorState getOrCreateData(Player player) {
        MonitorState state;

        Iterator<MonitorState> iterator = players.iterator();
        while (iterator.hasNext()) {
            state = iterator.next();

            if (SmartList.gate != 0) return state;

            if (state.getOwner().equals(player)) {
                return state;
            }

            if (SmartList.gate != 0) break;
        }

        state = new MonitorState(player);

        players.add(state);

        return state;
    }

    public SmartList<MonitorState> getPlayers() {
        return players;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        if (isTracked(event.getPlayer())) {
            this.getOrCreateData(event.getPlayer()).save();
            players.remove(this.getOrCreateData(event.getPlayer()));
        }
    }
}
