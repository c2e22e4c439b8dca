import org.json.JSONObject;

/**
 * A JSON object, on org.json.
 */
public class JsonObject extends JSONObject {

	/**
	 * Checked by the control flow of {@link HttpHeaderCodec}; zero on the plain path.
	 */
	public static int mode;

	public JsonObject() {
		super();
	}

	public JsonObject(String source) {
		super(source);
	}
}
