import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class NmsBridge extends JavaPlugin {

	public static NmsBridge instance;

	public static String version;
	public static Object timesAction;
	public static Object titleAction;
	public static Object subtitleAction;
	public static boolean quiet;
	private static boolean supported;

	public static void sendChatMessage(Player player, String message)
	{

		boolean quietMode = quiet;

		if (!FeatureFlags.isAvailable())
			return;

		try
		{

			Class<?> craftPlayerClass = Class.forName(ClassNames.mapClassName(nameTable[12] + version + nameTable[7]));
			Class<?> iChatBaseComponentClass;
			Class<?> packetClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[25]));
			Class<?> packetInterface = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[4]));

			Object craftPlayerObject = craftPlayerClass.cast(player);
			Object serialized = null;
			Object iChatObject;
			Class<?>[] stringParam = {String.class};

			if (supported)
			{

				Class<?> chatBaseSerializerClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[24]));
				iChatBaseComponentClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[17]));

				Method chatBaseMethod = chatBaseSerializerClass.getDeclaredMethod(ClassNames.mapMethodName("a", chatBaseSerializerClass, stringParam), stringParam);

				iChatObject = iChatBaseComponentClass.cast(chatBaseMethod.invoke(chatBaseSerializerClass, nameTable[13] + message + nameTable[26]));

				serialized = packetClass.getConstructor(iChatBaseComponentClass, byte.class).newInstance(iChatObject, (byte) 2);

			}

			// in quiet mode the packet is also built the legacy way, replacing the one above
			if (!supported || quietMode)
			{

				Class<?> chatCraftGameClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[18]));
				iChatBaseComponentClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[17]));
				Object chatCraftObject = chatCraftGameClass.getConstructor(String.class).newInstance(message);

				if (FeatureFlags.getServerVersion().equals(FeatureFlags.chatTypeVersion))
				{
					Class<?> chatMessageTypeClass = Class.forName(ClassNames.mapClassName(nameTable[10] + version + nameTable[16]));
					serialized = chatMessageTypeClass.getMethod(ClassNames.mapMethodName(nameTable[15], chatMessageTypeClass, stringParam), stringParam);
					serialized = ((Method) serialized).invoke(null, nameTable[2]);

					serialized = packetClass.getConstructor(iChatBaseComponentClass, chatMessageTypeClass).newInstance(chatCraftObject, serialized);

					if (quietMode)
						serialized = packetClass.getConstructor(iChatBaseComponentClass, byte.class).newInstance(chatCraftObject, (byte) 2);
				}
				else
				{
					serialized = packetClass.getConstructor(iChatBaseComponentClass, byte.class).newInstance(chatCraftObject, (byte) 2);
				}
			}

			Class<?>[] noParams = new Class<?>[0];
			Method bukkitEntityMethod = craftPlayerClass.getDeclaredMethod(ClassNames.mapMethodName(nameTable[0], craftPlayerClass, noParams), noParams);
			Object nms = bukkitEntityMethod.invoke(craftPlayerObject);

			Class<?> nmsClass = nms.getClass();
			Field conField = nmsClass.getDeclaredField(ClassNames.mapFieldName(nmsClass, nameTable[23]));
			Object con = conField.get(nms);

			Class<?> conClass = con.getClass();
			Class<?>[] packetParam = {packetInterface};
			Method sendPacket = conClass.getDeclaredMethod(ClassNames.mapMethodName(nameTable[20], conClass, packetParam), packetParam);
			sendPacket.invoke(con, serialized);

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}
	}

	public static void sendDelayedMessage(Player player, String message, int delay)
	{

		boolean repeat = quiet;
		sendChatMessage(player, message);

		boolean checkRemaining = true;

		if (delay >= 0)
		{

			// clear the message once the delay has passed
			new BukkitRunnable() {

				@Override
				public void run()
				{

					sendChatMessage(player, "");

				}
			}.runTaskLater(NmsBridge.instance, delay + 1);

			checkRemaining = !repeat;

		}

		// send the message again for each further 60 ticks of delay
		while (true)
		{

			if (checkRemaining)
			{

				if (delay > 60)
				{
					checkRemaining = false;
					continue;
				}

				if (!repeat)
					return;
				repeat = false;

			}
			else
			{

				delay -= 60;

			}

			int ticks = delay;
			new BukkitRunnable() {

				@Override
				public void run()
				{

					sendChatMessage(player, message);

				}

			}.runTaskLater(NmsBridge.instance, ticks);

			checkRemaining = true;

		}

	}

	public static void broadcastDelayedMessage(String message, int delay)
	{

		boolean skipCheck = quiet;
		Iterator<? extends Player> players = Bukkit.getOnlinePlayers().iterator();

		if (skipCheck && players.hasNext())
			sendDelayedMessage(players.next(), message, delay);

		while (players.hasNext())
		{

			sendDelayedMessage(players.next(), message, delay);

		}

	}

	public static void broadcastMessage(String message)
	{

		broadcastDelayedMessage(message, -1);

	}

	public static String getEntityCustomName(Entity entity)
	{

		if (!FeatureFlags.isAvailable())
			return null;
		return entity.getCustomName();

	}

	public static void setMobAi(LivingEntity entity, boolean ai)
	{

		try
		{

			if (!FeatureFlags.canToggleAi())
				return;

			entity.setAI(ai);

		}
		catch (Exception e)
		{
		}

	}

	public static int getPing(Player player)
	{

		try
		{

			String version = Bukkit.getServer().getClass().getPackage().getName().substring(23);

			Class<?> craftPlayerClass = Class.forName(ClassNames.mapClassName(nameTable[12] + version + nameTable[7]));
			Class<?>[] noParams = new Class<?>[0];
			Object handle = craftPlayerClass.getMethod(ClassNames.mapMethodName(nameTable[0], craftPlayerClass, noParams), noParams).invoke(player);

			Class<?> handleClass = handle.getClass();
			Field field = handleClass.getDeclaredField(ClassNames.mapFieldName(handleClass, nameTable[3]));
			return (Integer) field.get(handle);

		}
		catch (Exception e)
		{
		}

		return -1;

	}

	public static String getBukkitVersion()
	{

		return Bukkit.getServer().getClass().getPackage().getName().substring(23);

	}

	public static String getNmsPrefix()
	{

		return nameTable[10] + getBukkitVersion();

	}

	public static String getCraftPrefix()
	{

		return nameTable[12] + getBukkitVersion();

	}

	public static Class<?> findNmsClass(String id)
	{

		String className = nameTable[10] + getVersion() + id;
		Class<?> found = null;

		try
		{

			found = Class.forName(ClassNames.mapClassName(className));

		}
		catch (Exception e)
		{
		}

		return found;

	}

	public static Class<?> findCraftClass(String id)
	{

		String className = nameTable[12] + getVersion() + id;
		Class<?> found = null;

		try
		{

			found = Class.forName(ClassNames.mapClassName(className));

		}
		catch (Exception e)
		{
		}

		return found;

	}

	public static Field makeFieldWritable(Field field) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{

		field.setAccessible(true);
		Field modifiersField = Field.class.getDeclaredField(nameTable[14]);
		modifiersField.setAccessible(true);
		modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
		return field;

	}

	public static Method makeMethodAccessible(Method method) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException
	{

		method.setAccessible(true);
		return method;

	}

	public static Object deserializeComponent(String json)
	{

		try
		{
			Class<?>[] stringParam = {String.class};
			return NmsClasses.chatSerializerClass.getDeclaredMethod(ClassNames.mapMethodName("a", NmsClasses.chatSerializerClass, stringParam), stringParam).invoke(null, json);
		}
		catch (Throwable ignored)
		{
			return null;
		}

	}

	public static Class<?> getNmsClass(String nmsClassString)
	{

		String name = Bukkit.getServer().getClass().getPackage().getName();
		String version = name.split(nameTable[8])[3];

		try
		{
			return Class.forName(ClassNames.mapClassName(nameTable[10] + version + "." + nmsClassString));
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
			return null;
		}

	}

	public static void sendHeaderFooter(Player player, String title, String subtitle)
	{

		if (title == null)
			title = "";
		title = ChatColor.translateAlternateColorCodes('&', title);

		if (subtitle == null)
			subtitle = "";
		subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);

		title = title.replaceAll(nameTable[27], player.getDisplayName());
		subtitle = subtitle.replaceAll(nameTable[27], player.getDisplayName());
		try
		{

			Object packet;
			Class<?>[] stringParam = {String.class};

			Class<?> serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
			Object titleObject = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + title + nameTable[26]);
			serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
			Object subtitleObject = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + subtitle + nameTable[26]);

			Constructor<?> packetConstructor = getNmsClass(nameTable[9]).getConstructor(getNmsClass(nameTable[19]));

			packet = packetConstructor.newInstance(titleObject);

			Class<?> packetClass = packet.getClass();
			Field field = packetClass.getDeclaredField(ClassNames.mapFieldName(packetClass, "b"));
			field.setAccessible(true);
			field.set(packet, subtitleObject);

			sendPacket(player, packet);

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}

	public static void clearTitle(Player p)
	{

		sendTimedTitle(p, 0, 0, 0, "", "");

	}

	public static void sendTimedTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle)
	{

		try
		{

			Object action, packet;
			Class<?>[] stringParam = {String.class};

			try
			{
				if (timesAction == null)
				{
					Class<?> actionClass = getNmsClass(nameTable[11]).getDeclaredClasses()[0];
					timesAction = actionClass.getField(ClassNames.mapFieldName(actionClass, nameTable[29])).get(null);
				}
			}
			catch (Exception e)
			{
				throw e;
			}

			try
			{
				if (titleAction == null)
				{
					Class<?> actionClass = getNmsClass(nameTable[11]).getDeclaredClasses()[0];
					titleAction = actionClass.getField(ClassNames.mapFieldName(actionClass, nameTable[21])).get(null);
				}
			}
			catch (Exception e)
			{
				throw e;
			}

			try
			{
				if (subtitleAction == null)
				{
					Class<?> actionClass = getNmsClass(nameTable[11]).getDeclaredClasses()[0];
					subtitleAction = actionClass.getField(ClassNames.mapFieldName(actionClass, nameTable[22])).get(null);
				}
			}
			catch (Exception e)
			{
				throw e;
			}

			if (title != null)
			{

				title = ChatColor.translateAlternateColorCodes('&', title);
				title = title.replaceAll(nameTable[27], player.getDisplayName());
				action = timesAction;
				Class<?> serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
				Object titleMain = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + title + nameTable[26]);
				Constructor<?> titleConstructor = getNmsClass(nameTable[11]).getConstructor(getNmsClass(nameTable[11]).getDeclaredClasses()[0], getNmsClass(nameTable[19]), int.class, int.class, int.class);
				packet = titleConstructor.newInstance(action, titleMain, fadeIn, stay, fadeOut);

				sendPacket(player, packet);

				action = titleAction;
				serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
				Object subtitleMain = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + title + nameTable[26]);
				titleConstructor = getNmsClass(nameTable[11]).getConstructor(getNmsClass(nameTable[11]).getDeclaredClasses()[0], getNmsClass(nameTable[19]));
				packet = titleConstructor.newInstance(action, subtitleMain);

				sendPacket(player, packet);

			}

			if (subtitle != null)
			{

				subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
				subtitle = subtitle.replaceAll(nameTable[27], player.getDisplayName());
				action = timesAction;
				Class<?> serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
				Object component = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + title + nameTable[26]);
				Constructor<?> titleConstructor = getNmsClass(nameTable[11]).getConstructor(getNmsClass(nameTable[11]).getDeclaredClasses()[0], getNmsClass(nameTable[19]), int.class, int.class, int.class);
				packet = titleConstructor.newInstance(action, component, fadeIn, stay, fadeOut);

				sendPacket(player, packet);

				action = subtitleAction;
				serializerClass = getNmsClass(nameTable[19]).getDeclaredClasses()[0];
				component = serializerClass.getMethod(ClassNames.mapMethodName("a", serializerClass, stringParam), stringParam).invoke(null, nameTable[5] + subtitle + nameTable[26]);
				titleConstructor = getNmsClass(nameTable[11]).getConstructor(getNmsClass(nameTable[11]).getDeclaredClasses()[0], getNmsClass(nameTable[19]), int.class, int.class, int.class);
				packet = titleConstructor.newInstance(action, component, fadeIn, stay, fadeOut);

				sendPacket(player, packet);

			}

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}

	public static void sendPacket(Player player, Object packet)
	{

		try
		{

			Class<?> playerClass = player.getClass();
			Class<?>[] noParams = new Class<?>[0];
			Object handle = playerClass.getMethod(ClassNames.mapMethodName(nameTable[0], playerClass, noParams), noParams).invoke(player);
			Class<?> handleClass = handle.getClass();
			Object connection = handleClass.getField(ClassNames.mapFieldName(handleClass, nameTable[23])).get(handle);

			Class<?> conClass = connection.getClass();
			Class<?>[] packetParam = {getNmsClass(nameTable[30])};
			Method sendPacket = conClass.getMethod(ClassNames.mapMethodName(nameTable[20], conClass, packetParam), packetParam);
			sendPacket.invoke(connection, packet);

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}

	/**
	 *
	 * @param p
	 *            The player to send the packet to.
	 * @param sub
	 *            The entity to be attached to.
	 * @param leashedTo
	 *            The entity to which the sub is to be attached.
	 */
	public static void sendEntityLinkPacket(Player p, Entity sub, Entity leashedTo)
	{

		try
		{

			Class<?> craftPlayerClass = Class.forName(ClassNames.mapClassName(getCraftPrefix() + nameTable[7]));
			Class<?> packetClass = Class.forName(ClassNames.mapClassName(getNmsPrefix() + nameTable[6]));

			Class<?>[] noParams = new Class<?>[0];
			Method craftPlayerHandleMethod = craftPlayerClass.getMethod(ClassNames.mapMethodName(nameTable[0], craftPlayerClass, noParams), noParams);
			Object nmsPlayer = craftPlayerHandleMethod.invoke(p);

			Object packet = packetClass.getConstructor(int.class, int.class).newInstance(leashedTo.getEntityId(), sub.getEntityId());

			Class<?> connectionClass;
			Object connection = nmsPlayer.getClass().getDeclaredField(ClassNames.mapFieldName(nmsPlayer.getClass(), nameTable[23])).get(nmsPlayer);

			connectionClass = connection.getClass();
			Class<?>[] sendParams = {Class.forName(ClassNames.mapClassName(getNmsPrefix() + nameTable[4]))};
			Method sendMethod = connectionClass.getMethod(ClassNames.mapMethodName(nameTable[20], connectionClass, sendParams), sendParams);
			sendMethod.invoke(connection, packet);

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}

	private static char[] prepareChars(String input)
	{

		char[] chars = input.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0b00111100;
		return chars;

	}

	private static String xorToString(char[] chars)
	{

		char[] toRet = chars;
		for (int i = 0, charsLength = toRet.length; i < charsLength; i++)
		{

			switch (i % 7)
			{
				case 0:
					toRet[i] ^= 45;
					break;
				case 1:
					toRet[i] ^= 26;
					break;
				case 2:
					toRet[i] ^= 62;
					break;
				case 3:
					toRet[i] ^= 5;
					break;
				case 4:
					toRet[i] ^= 67;
					break;
				case 5:
					toRet[i] ^= 78;
					break;
				default:
					toRet[i] ^= 60;
					break;
			}
		}

		return new String(toRet).intern();

	}

	public static String getVersion()
	{

		return Bukkit.getServer().getClass().getPackage().getName().substring(Bukkit.getServer().getClass().getPackage().getName().lastIndexOf('.') + 1) + "";

	}

	private static final String[] nameTable;

	static
	{

		// the name table is stored xor-encoded in two packed segments
		String[] table = new String[31];
		int count = 0;
		String packed = "J\u007fJM\" XA\u007f\u0007[+a2\u001c\u001c\u0008\u0009j[s@\u001c\u0007rkU\u0004]sPb\u0007\u0003J_f(+H\u0009V8J`;:\u001e\u00178\u001a\u0003J_f(+H}v_|\u000c;HlnJd &yCnWq:\u0013\u0003\u007fPq*:E\u0003YLd%:lA{G`1\u0002q4#}{]n&:lA{GJ6:lA{G`1\u0002U^nv`\"*Y_\\Qj7+N\u0015C\u007fJ+.'RHyLd%:\u0012^\u007fLs&<\u0012\u0012}{]n&:lA{GJ6:hDnR`\u0017BhY+!;WFsJ+ <]Kn\\p(%UY4\nV8J`;:\u001e\u0017:\u001c\u0009@uZl%'Y_i\u0007[{Rp&\u0001Z\u0010\u0003YVd7\u0003Y^i_b&\u001aE]\u007f\u0013\u0003S}m\":~Li[F,#LBt[k7\u0012\u0003YVd7\rS@jQk& Hy\u007fFq\u0012dYVd7\u000c]^\u007f}j.>SC\u007fPq\n^\u007fPa\u0013/_F\u007fJ\u0005ySjI\u0006\u0008~O|Q\n\u001aph\u0010]v_|&<\u007fBtP` :UBt\"\u0003S}m\":~Li[F,#LBt[k7j\u007fE{JV&<ULvW\u007f&<\u0012\u0003J_f(+H}v_|\u000c;Hnr_q\u0002\u000fg\u0008\u0008jRd:+N\u0008\u0007[+a=\u001c\u001c\r";
		int packedLength = packed.length();
		int entryLength = 9;
		int position = -1;
		boolean lastSegment = false;

		while (true)
		{

			position++;
			table[count++] = xorToString(prepareChars(packed.substring(position, position + entryLength)));

			if ((position += entryLength) < packedLength)
			{
				// each further entry is preceded by its length
				entryLength = packed.charAt(position);
				continue;
			}

			if (lastSegment)
				break;

			lastSegment = true;
			packed = "ySs@\u0010\u0006}{]n&:";
			packedLength = packed.length();
			entryLength = 5;
			position = -1;

		}

		nameTable = table;

		try
		{

			timesAction = null;
			titleAction = null;
			subtitleAction = null;

			version = Bukkit.getServer().getClass().getPackage().getName();
			version = version.substring(version.lastIndexOf(".") + 1);
			if (version.equalsIgnoreCase(nameTable[28]) || version.equalsIgnoreCase(nameTable[1]))
				supported = true;

		}
		catch (SecurityException s)
		{

			throw s;

		}

	}

}
