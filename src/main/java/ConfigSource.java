/**
 * A settings object whose public fields {@link ConfigSerializer} saves.
 */
public interface ConfigSource {
}
