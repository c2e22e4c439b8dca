// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

// Runs one plug-in (from plugin.yml on the class path) on a "Server thread" ticking 20 times a second.
public class CraftServer implements Server {
    private static final class Task {
        final BukkitRunnable runnable;
        final long period;
        long due;

        Task(BukkitRunnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    private final List<World> worlds = new CopyOnWriteArrayList<>();
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>(); // lower-case label or alias
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final BlockingQueue<FutureTask<?>> lines = new LinkedBlockingQueue<>();
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final Map<String, List<String>> grants = new ConcurrentHashMap<>(); // op and permissions, kept across joins
    private final Object tickLock = new Object();
    private volatile long tick;
    private volatile boolean running = true;
    private volatile boolean inTick;
    private JavaPlugin plugin;
    private Thread thread;

    public static CraftServer start(File root) {
        CraftServer s = new CraftServer();
        Bukkit.setServer(s);
        World world = s.world("world");
        for (int cx = -2; cx <= 2; cx++) {
            for (int cz = -2; cz <= 2; cz++) {
                world.getChunkAt(cx, cz);
            }
        }
        s.world("world_nether");
        Map<?, ?> yml;
        try (InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("No plugin.yml on the class path");
            }
            yml = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String name = String.valueOf(yml.get("name"));
        if (yml.get("commands") instanceof Map<?, ?> cmds) {
            List<PluginCommand> made = new ArrayList<>();
            for (Map.Entry<?, ?> e : cmds.entrySet()) {
                Object a = e.getValue() instanceof Map<?, ?> props ? props.get("aliases") : null;
                List<String> aliases = new ArrayList<>();
                if (a instanceof List<?> list) {
                    list.forEach(o -> aliases.add(String.valueOf(o)));
                } else if (a != null) {
                    aliases.add(a.toString());
                }
                PluginCommand c = new PluginCommand(String.valueOf(e.getKey()), aliases);
                s.commands.put(c.getName().toLowerCase(), c);
                made.add(c);
            }
            for (PluginCommand c : made) { // labels win over aliases
                c.getAliases().forEach(alias -> s.commands.putIfAbsent(alias.toLowerCase(), c));
            }
        }
        try {
            // The main class comes from the ordinary class path, whereas Bukkit loads each plug-in
            // through its own plug-in class loader.
            s.plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor()
                    .newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the plug-in " + yml.get("main"), e);
        }
        s.plugin.init(name, new File(root, "plugins/" + name));
        CountDownLatch enabled = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        s.thread = new Thread(() -> s.run(enabled, failure), "Server thread");
        s.thread.setDaemon(true);
        s.thread.start();
        try {
            enabled.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            s.join(); // the loop did not start; let the thread clear Bukkit's server
        }
        if (failure[0] instanceof RuntimeException e) {
            throw e;
        } else if (failure[0] instanceof Error e) {
            throw e;
        } else if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
        return s;
    }

    private void run(CountDownLatch enabled, Throwable[] failure) {
        try {
            plugin.setEnabled(true);
            plugin.onEnable();
        } catch (Throwable t) {
            failure[0] = t;
            plugin.setEnabled(false);
            running = false;
        }
        enabled.countDown();
        while (running) {
            long begin = System.nanoTime();
            inTick = true;
            for (FutureTask<?> line; running && (line = lines.poll()) != null;) {
                line.run();
            }
            for (Task t : tasks) {
                if (!running) {
                    break;
                } else if (t.runnable.isCancelled()) {
                    tasks.remove(t);
                } else if (t.due <= tick) {
                    if (t.period > 0) {
                        t.due = tick + t.period;
                    } else {
                        tasks.remove(t);
                    }
                    try {
                        t.runnable.run();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            inTick = false;
            synchronized (tickLock) {
                tick++;
                tickLock.notifyAll();
            }
            long sleep = 50 - (System.nanoTime() - begin) / 1_000_000;
            if (running && sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    running = false;
                }
            }
        }
        for (FutureTask<?> line; (line = lines.poll()) != null;) {
            line.cancel(false);
        }
        if (Bukkit.getServer() == this) {
            Bukkit.setServer(null);
        }
        synchronized (tickLock) {
            tickLock.notifyAll();
        }
    }

    // For BukkitRunnable: delay 0 or 1 runs on the next tick, then every period ticks when period > 0.
    public void schedule(BukkitRunnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, tick + Math.max(1, delay) - (inTick ? 0 : 1), period));
    }

    public void console(String line) {
        FutureTask<Void> f = new FutureTask<>(() -> handle(line), null);
        if (Thread.currentThread() == thread) {
            f.run();
        } else {
            lines.add(f);
            if (!running) {
                f.cancel(false);
            }
        }
        try {
            f.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
        } catch (TimeoutException | CancellationException e) {
            System.out.println("Not run (the server is stopped or busy): " + line);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> {
                }
                case "join" -> {
                    if (getPlayer(a[1]) != null) {
                        throw new IllegalArgumentException(a[1] + " is already online");
                    }
                    World w = getWorld("world");
                    CraftPlayer p = new CraftPlayer(a[1], new Location(w, 0.5, 5, 0.5));
                    for (String grant : grants.getOrDefault(a[1].toLowerCase(), List.of())) {
                        grant(p, grant);
                    }
                    players.add(p);
                    w.addEntity(p);
                    pluginManager.callEvent(new PlayerJoinEvent(p));
                }
                case "quit" -> {
                    CraftPlayer p = player(a[1]);
                    pluginManager.callEvent(new PlayerQuitEvent(p));
                    players.remove(p);
                    p.getWorld().removeEntity(p);
                }
                case "sneak", "unsneak" -> {
                    CraftPlayer p = player(a[1]);
                    boolean on = a[0].equals("sneak");
                    pluginManager.callEvent(new PlayerToggleSneakEvent(p, on));
                    p.setSneaking(on);
                }
                case "slot" -> player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
                case "fly" -> {
                    if (!a[2].equals("on") && !a[2].equals("off")) {
                        throw new IllegalArgumentException("fly takes on or off");
                    }
                    player(a[1]).setFlying(a[2].equals("on"));
                }
                case "op", "perm" -> {
                    String grant = a[0].equals("op") ? "op" : a[2];
                    grant(player(a[1]), grant);
                    grants.computeIfAbsent(a[1].toLowerCase(), k -> new CopyOnWriteArrayList<>()).add(grant);
                }
                case "tp" -> player(a[1]).teleport(new Location(world(a[2]), Double.parseDouble(a[3]),
                        Double.parseDouble(a[4]), Double.parseDouble(a[5])));
                case "spawn" -> {
                    EntityType type = EntityType.valueOf(a[1].toUpperCase());
                    Location at = new Location(getWorld("world"), Double.parseDouble(a[2]), 5, Double.parseDouble(a[3]));
                    int count = a.length > 4 ? Integer.parseInt(a[4]) : 1;
                    for (int i = 0; i < count; i++) {
                        at.getWorld().spawnEntity(at, type);
                    }
                }
                case "as" -> command(player(a[1]), line.trim().split("\\s+", 3)[2]);
                case "stop" -> {
                    try {
                        plugin.onDisable();
                    } finally {
                        plugin.setEnabled(false);
                        running = false;
                    }
                }
                default -> command(console, line.trim());
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Bad line '" + line.trim() + "': " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void grant(CraftPlayer player, String grant) {
        if (grant.equals("op")) {
            player.setOp(true);
        } else {
            player.addPermission(grant);
        }
    }

    private void command(CommandSender sender, String commandLine) {
        String label = commandLine.split("\\s+")[0];
        if (getPluginCommand(label) == null) {
            System.out.println("Unknown command: " + label);
        } else {
            dispatchCommand(sender, commandLine);
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return p;
    }

    private World world(String name) {
        World w = getWorld(name);
        if (w == null) {
            w = new World(name);
            worlds.add(w);
        }
        return w;
    }

    public void waitTicks(int n) {
        if (Thread.currentThread() == thread) {
            throw new IllegalStateException("waitTicks on the server thread");
        }
        synchronized (tickLock) {
            long target = tick + n;
            try {
                while (tick < target && running) {
                    tickLock.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Waits for the tick loop to end (after a "stop" line).
    public void join() {
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        if (running) {
            console("stop");
        }
        if (Thread.currentThread() != thread) {
            join();
        }
        if (Bukkit.getServer() == this) {
            Bukkit.setServer(null);
        }
    }

    public CraftPlayer getPlayer(String name) {
        for (CraftPlayer p : players) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public long getTick() {
        return tick;
    }

    /**
     * Returns the executor's own result and tells the sender nothing for an unknown label.
     * Bukkit's command map counts any found command as handled, and the server reports unknown
     * ones to the sender.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split("\\s+");
        PluginCommand c = getPluginCommand(parts[0]);
        return c != null && c.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    @Override
    public World getWorld(String name) {
        // Names match case-sensitively here, whereas Bukkit's server looks worlds up by
        // lower-cased name.
        for (World w : worlds) {
            if (w.getName().equals(name)) {
                return w;
            }
        }
        return null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws IOException {
        CraftServer s = start(new File(args.length > 0 ? args[0] : "target/server"));
        System.out.println("Stand-in server ready: join <name>, quit <name>, sneak/unsneak <name>, slot <name> <n>, "
                + "fly <name> on|off, op <name>, perm <name> <node>, tp <name> <world> <x> <y> <z>, "
                + "spawn <type> <x> <z> [n], as <name> <command>, stop; anything else is a console command.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; s.running && (line = in.readLine()) != null;) {
            s.console(line);
        }
        s.stop();
        System.exit(0);
    }
}
