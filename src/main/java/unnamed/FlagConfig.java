package unnamed;

/**
 * Configuration part of the settings; nothing is read from it here.
 */
public interface FlagConfig {
}
