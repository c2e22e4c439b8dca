import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/**
 * Service that watches monitored players' sneaking and hotbar scrolling,
 * plays feedback sounds and shows the selected entry as a title.
 */
@TypeFlag
public class SneakGuard implements Service, Tickable, Listener {
	private Paginator slots;

	private BidirectionalMap<Player, Integer> sneakCounters = new BidirectionalMap<Player, Integer>();
	private static final String []messages;

	public SneakGuard() {
		super();
		slots = new Paginator();
	}

	@Override
	public void start() {
		initSlots();
		CorePlugin.registerListener(this);
		CorePlugin.addTickable(this);

		for (Player player : Bukkit.getOnlinePlayers()) {
			if (true == isEnabledFor(player)) {
				CorePlugin.instance.dataStore.getOrCreateData(player);
			}
		}
	}

	public void toggleMonitor(Player player) {
		if (false == isEnabledFor(player)) {
			return;
		}
		if (true == isActive(player)) {
			deactivate(player);
			MessageUtil.sendMessage(player, Messages.disabled);
		} else {
			activate(player);
			MessageUtil.sendMessage(player, Messages.enabled);
		}
	}

	@Override
	public void stop() {
		CorePlugin.unregister(this);
		CorePlugin.removeTickable(this);
	}

	public void initSlots() {
		Party tickGroup = new Party(Messages.tickTitle,
				CorePlugin.instance.stats.find(Identifiers.SNEAK_KEY.toString()));
		tickGroup.addMember(CorePlugin.instance.stats.find(Identifiers.SNEAK_ALT_KEY.toString()));
		tickGroup.addMember(CorePlugin.instance.stats.find(Identifiers.SNEAK_ACTION_KEY.toString()));
		Party memoryGroup = new Party(Messages.memoryTitle,
				CorePlugin.instance.stats.find(Identifiers.SCROLL_KEY.toString()));
		memoryGroup.addMember(CorePlugin.instance.stats.find(Identifiers.SCROLL_ALT_KEY.toString()));
		Party chunksGroup = new Party(Messages.chunksTitle,
				CorePlugin.instance.stats.find(Identifiers.HOTBAR_KEY.toString()));
		chunksGroup.addMember(CorePlugin.instance.stats.find(Identifiers.HOTBAR_ALT_KEY.toString()));
		Party entitiesGroup = new Party(Messages.entitiesTitle,
				CorePlugin.instance.stats.find(Identifiers.PENALTY_KEY.toString()));
		entitiesGroup.addMember(CorePlugin.instance.stats.find(Identifiers.PENALTY_ALT_KEY.toString()));
		entitiesGroup.addMember(CorePlugin.instance.stats.find(Identifiers.PENALTY_EXTRA_KEY.toString()));
		entitiesGroup.addMember(CorePlugin.instance.stats.find(Identifiers.PENALTY_LAST_KEY.toString()));
		slots.addEntry(tickGroup);
		slots.addEntry(memoryGroup);
		slots.addEntry(chunksGroup);
		slots.addEntry(entitiesGroup);
	}

	public float calcVolume(PlayerStats stats) {
		stats.setCounter(stats.getCounter() > 20 ? 20 : stats.getCounter());
		int counter = (int) Utils.clamp(stats.getCounter(), 0.0, 20.0);
		return 0.5f - counter / 20f * 0.49f;
	}

	public boolean isEnabledFor(Player player) {
		if (PluginPermission.worldCheck.test(player) && PluginPermission.permissionCheck.test(player) || player.isOp()) {
			return true;
		}
		return false;
	}

	public boolean isActive(Player player) {
		if (isEnabledFor(player)) {
			return (CorePlugin.instance.dataStore.getOrCreateData(player).getMonitoring());
		}
		return false;
	}

	public void activate(Player player) {
		if (true == isEnabledFor(player) && false == isActive(player)) {
			CorePlugin.instance.dataStore.getOrCreateData(player).setMonitoring(true);
		}
	}

	public void deactivate(Player player) {
		if (true == isEnabledFor(player) && true == isActive(player)) {
			CorePlugin.instance.dataStore.getOrCreateData(player).setMonitoring(false);
			NmsBridge.sendChatMessage(player, SneakGuard.messages[1]);
		}
		if (true == CorePlugin.instance.dataStore.isTracked(player) && false == isEnabledFor(player)) {
			CorePlugin.instance.dataStore.getOrCreateData(player).setMonitoring(false);
			NmsBridge.sendChatMessage(player, SneakGuard.messages[1]);
		}
	}

	@Override
	public void tick() {
		/*
		 * do nothing in the loop
		 */
	}

	private void toggleLock(PlayerStats stats) {
		stats.setLocked(!stats.isLocked());
		new SoundEffect(Sounds.ACTIVATE.getSound(),
				calcVolume(stats), 1.9f).playFor(stats.getOwner());
		stats.setCounter(stats.getCounter() + 3);
	}

	private void processPlayer(PlayerStats stats) {
		if (false == isActive(stats.getOwner())) {
			return;
		}
		decrementTimer(stats);
		checkSneak(stats);
		checkHotbar(stats);
		checkScroll(stats);
	}

	private void checkScroll(PlayerStats stats) {
		if (stats.isMenuOpen()) {
			Paginator paginator = CorePlugin.instance.hud.getSlots();
			int newIndex = stats.getCurrentIndex();
			if (1 == stats.getScrollDirection()) {
				newIndex = paginator.nextIndex(newIndex);
			}
			if (-1 == stats.getScrollDirection()) {
				newIndex = paginator.previousIndex(newIndex);
			}
			if (stats.getCurrentIndex() != newIndex) {
				stats.setHighlight(SneakGuard.maxHighlight);
				new SoundEffect(Sounds.SWITCH.getSound(),
						calcVolume(stats), 1.9f).playFor(stats.getOwner());
				stats.setCounter(stats.getCounter() + 3);
			}
			stats.setCurrentIndex(newIndex);
		}
	}

	private void checkHotbar(PlayerStats stats) {
		int previousSlot = stats.getHeldSlot();
		int heldSlot = stats.getOwner().getInventory().getHeldItemSlot();
		if (heldSlot - previousSlot == previousSlot - heldSlot
				|| 0 == heldSlot - previousSlot || 0 == previousSlot - heldSlot) {
			stats.setScrollDirection(0);
		} else if (-8 == heldSlot - previousSlot) {
			stats.setScrollDirection(1);
		} else if (-8 == previousSlot - heldSlot) {
			stats.setScrollDirection(-1);
		} else if (heldSlot - previousSlot == Math.max(previousSlot - heldSlot, heldSlot - previousSlot)) {
			stats.setScrollDirection(1);
		} else if (previousSlot - heldSlot == Math.max(previousSlot - heldSlot, heldSlot - previousSlot)) {
			stats.setScrollDirection(-1);
		} else {
			stats.setScrollDirection(0);
		}
		stats.setHeldSlot(heldSlot);
	}

	private void checkSneak(PlayerStats stats) {
		double currentY = stats.getOwner().getLocation().getY();
		double previousY = stats.getLastY();
		stats.setMovingVertically(Math.abs(previousY - currentY) > 0.001);
		stats.setLastY(currentY);
		boolean sneakState = (stats.getOwner().isSneaking()
				&& (!stats.isMovingVertically() || !stats.getOwner().isFlying()))
				|| stats.isLocked();
		if (sneakState != stats.isMenuOpen()) {
			if (sneakState) {
				stats.setCurrentIndex(stats.getSavedIndex());
				stats.setHighlight(SneakGuard.maxHighlight);
				new SoundEffect(Sounds.START.getSound(),
						calcVolume(stats), 1.9f).playFor(stats.getOwner());
				stats.setCounter(stats.getCounter() + 3);
			} else {
				stats.setSavedIndex(stats.getCurrentIndex());
				stats.setCurrentIndex(-1);
				new SoundEffect(Sounds.STOP.getSound(),
						calcVolume(stats), 1.5f).playFor(stats.getOwner());
				stats.setCounter(stats.getCounter() + 3);
			}
		}
		stats.setHighlight(stats.getHighlight() > 0 ? stats.getHighlight() - 1 : 0);
		stats.setMenuOpen(sneakState);
	}

	private void decrementTimer(PlayerStats stats) {
		if (false == sneakCounters.containsKey(stats.getOwner()) || false == isActive(stats.getOwner())) {
			return;
		}
		sneakCounters.put(stats.getOwner(), sneakCounters.get(stats.getOwner()) - 1);
		if (sneakCounters.get(stats.getOwner()) >= 11) {
			sneakCounters.remove(stats.getOwner());
			toggleLock(stats);
			return;
		}
		if (sneakCounters.get(stats.getOwner()) < 0) {
			sneakCounters.remove(stats.getOwner());
		}
	}

	public String formatLabel(PlayerStats stats, int index, int highlight) {
		String result = "";
		if (index == -1) {
			return result;
		}
		double perc = highlight / (double) SneakGuard.maxHighlight;
		result = "" + slots.getEntry(index).getLeader().getPrimaryColor();
		if (perc > 0.6) {
			result += Counter.HALF_MARK;
		} else if (perc > 0.3) {
			result += "";
		} else {
			result = "" + Counter.LOW_MARK;
		}
		return result;
	}

	public String formatRemaining(PlayerStats stats, Counter color, int highlight) {
		double perc = highlight / (double) SneakGuard.maxHighlight;
		perc = 1 - perc;
		String result = "" + color;
		if (perc > 0.6) {
			result += "";
		} else if (perc > 0.3) {
			result += Counter.HALF_MARK;
		} else {
			result = Counter.LOW_MARK + "" + Counter.HALF_MARK;
		}
		return result;
	}

	public void updateDisplay(PlayerStats stats) {
		Player player = stats.getOwner();
		int index = stats.getCurrentIndex();
		NmsBridge.sendChatMessage(player, slots.formatSummary(index, stats.getMenuOpen()));
		String subtitle = slots.formatLines(index, stats.getMenuOpen(), this, stats, stats.getHighlight());
		String label = formatLabel(stats, index, stats.getHighlight());
		String title = SneakGuard.messages[2];
		if (index != -1) {
			if (0 < stats.getHighlight()) {
				title = label + slots.getEntry(index).getName();
			} else {
				title = SneakGuard.messages[2];
			}
		}
		NmsBridge.sendTimedTitle(player, 0, 5, 0, title, subtitle);
	}

	public static int maxHighlight = 4;
	private static final String proxy = "p\u000cm`Q7d\u000bp\u000cm`Q7d\u001d\u000ceo\u0001\u000b";
	static {
		char[]chars=proxy.toCharArray();
int len=proxy.length();String temp;int counter=0;
int counter2=7;messages=new String[3];int flag=-1;
do{flag++;temp=decodeString(
SneakGuard.decodeChars(proxy.substring(flag,flag+counter2)));
messages[counter++]=temp;flag+=counter2;if(flag>=len)break;
counter2=chars[flag];}while(true);}
	public Paginator getSlots() {
		return slots;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (true == isEnabledFor(event.getPlayer())) {
			CorePlugin.instance.dataStore.getOrCreateData(event.getPlayer());
		}
	}

	@EventHandler
	public void onToggleSneak(PlayerToggleSneakEvent event) {
		if (false == isEnabledFor(event.getPlayer()) || false == isActive(event.getPlayer())) {
			return;
		}
		if (false == sneakCounters.containsKey(event.getPlayer())) {
			sneakCounters.put(event.getPlayer(), 0);
		}
		sneakCounters.put(event.getPlayer(), sneakCounters.get(event.getPlayer()) + 5);
	}

	@Override
	public void onTick() {
		Iterator<PlayerStats> iterator = CorePlugin.instance.dataStore.getPlayers().iterator();
		while (iterator.hasNext()) {
			PlayerStats stats = iterator.next();
			processPlayer(stats);
			if (stats.getMonitoring()) {
				updateDisplay(stats);
			}
			stats.setCounter(stats.getCounter() > 0 ? stats.getCounter() - 1 : 0);
		}
	}

	@Override
	public String getLabel() {
		return messages[0];
	}

	private static char[] decodeChars(String encodedString) {
		final char[] chars = encodedString.toCharArray();
		if (2 > chars.length) {
			chars[0] ^= 22;
		}
		return chars;
	}

	private static String decodeString(char[] chars) {
		int counter = 0;

		int charsLength = chars.length;
		while (charsLength > counter) {

			char chr = chars[counter];
			int modulo = counter % 7;
			int secondPart = 22;
			switch (modulo) {
				case 0:
					secondPart = 61;
					break;
				case 1:
					secondPart = 99;
					break;
				case 2:
					secondPart = 3;
					break;
				case 3:
					secondPart = 9;
					break;
				case 4:
					secondPart = 37;
					break;
				case 5:
					secondPart = 88;
					break;
			}
			chr ^= (char) secondPart;
			chars[counter++] = chr;
			charsLength = chars.length;
		}
		return new String(chars).intern();
	}
}
