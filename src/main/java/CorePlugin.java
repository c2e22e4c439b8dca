/*
 * Brings the plugin up on enable: it copies the bundled default config.yml into the data folder
 * when none exists, loads it, then builds a two-thread worker pool and four services, starting the
 * pool before any service. It registers config.yml with a file watcher whose callback replaces the
 * settings with a fresh load, then starts a tick thread. A timer task then runs every server tick:
 * it advances the tick clock, drains the pool's tasks, ticks each service, and ticks each
 * registered tickable whose class lacks TypeFlag. Disable undoes this in reverse: it cancels the
 * timer, joins the tick thread, stops the services last-first and shuts the pool down.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The plugin's main class: loads config.yml, starts the services and ticks them.
 */
public class CorePlugin extends NmsBridge {

	public static CorePlugin instance;

	private static Thread mainThread;

	/**
	 * Copy-on-write, so the per-tick loop and getTickThreadTickables can iterate while tickables
	 * are added or removed from any thread; addTickable keeps each entry present once.
	 */
	private static final List<Tickable> tickables = new CopyOnWriteArrayList<Tickable>();

	public ConfigStore settings;
	public ModuleManager stats;
	public PlayerTracker dataStore;
	public SneakGuard hud;

	private SmartList<Service> services;
	private WorkerPool pool;
	private FileWatcher fileWatcher;
	private TickThread tickThread;
	private BukkitRunnable ticker;

	@Override
	public void onEnable() {
		instance = this;
		NmsBridge.instance = this;
		mainThread = Thread.currentThread();

		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			// The default is read from the jar root; an IOException is only printed, and the load
			// below still runs.
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				getDataFolder().mkdirs();
				Files.copy(defaults, file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		settings = new YamlConfigLoader().load(file);

		pool = new WorkerPool(getName(), 2, Strategy.LEAST_QUEUED);
		stats = new ModuleManager();
		dataStore = new PlayerTracker();
		hud = new SneakGuard();
		services = new SmartList<Service>().with(stats).with(dataStore).with(hud).with(new CommandHandler());

		pool.start();
		for (Service service : services) {
			service.start();
		}
		fileWatcher = new FileWatcher();
		fileWatcher.watch(file, () -> settings = new YamlConfigLoader().load(file));
		addTickable(fileWatcher);
		tickThread = new TickThread();
		tickThread.start();

		// each server tick, on the main thread
		ticker = new BukkitRunnable() {
			@Override
			public void run() {
				TickClock.ticks++;
				pool.drainTasks();
				for (Service service : services) {
					service.tick();
				}
				for (Tickable tickable : tickables) {
					// Annotated tickables are left to getTickThreadTickables's callers; each other
					// tickable's Throwable is printed so one failure does not stop the rest of the
					// tick.
					if (!tickable.getClass().isAnnotationPresent(TypeFlag.class)) {
						try {
							tickable.onTick();
						} catch (Throwable ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		};
		// First run after one tick, then every tick after that.
		ticker.runTaskTimer(this, 1, 1);
	}

	@Override
	public void onDisable() {
		ticker.cancel();
		// Interrupts and waits for the tick thread; if this thread is interrupted while waiting,
		// its interrupt flag is set again and shutdown carries on.
		tickThread.interrupt();
		try {
			tickThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Reverse of start order, so the command handler stops first and the module manager last.
		for (Service service : services.reversedCopy()) {
			service.stop();
		}
		removeTickable(fileWatcher);
		pool.shutdown();
	}

	public static CorePlugin getInstance() {
		return instance;
	}

	public CorePlugin getTaskManager() {
		return this;
	}

	public WorkerPool getPool() {
		return pool;
	}

	public static Thread getMainThread() {
		return mainThread;
	}

	public static void registerListener(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, instance);
	}

	public static void unregister(Listener listener) {
		HandlerList.unregisterAll(listener);
	}

	public static void addTickable(Tickable tickable) {
		if (!tickables.contains(tickable)) {
			tickables.add(tickable);
		}
	}

	public static void removeTickable(Tickable tickable) {
		tickables.remove(tickable);
	}

	// the tickables that the TickThread ticks
	public static SmartList<Tickable> getTickThreadTickables() {
		SmartList<Tickable> annotated = new SmartList<Tickable>();
		for (Tickable tickable : tickables) {
			if (tickable.getClass().isAnnotationPresent(TypeFlag.class)) {
				annotated.add(tickable);
			}
		}
		return annotated;
	}
}
