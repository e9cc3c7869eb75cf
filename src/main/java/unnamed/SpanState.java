package unnamed;

/**
 * Session part of the settings; nothing is read from it here.
 */
public interface SpanState {
}
