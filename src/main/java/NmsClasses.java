/**
 * Server classes that {@link NmsBridge} calls directly.
 */
public class NmsClasses {

	// the serializer whose static method turns JSON into a chat component
	public static Class<?> chatSerializerClass = NmsBridge.findNmsClass(".IChatBaseComponent$ChatSerializer");
}
