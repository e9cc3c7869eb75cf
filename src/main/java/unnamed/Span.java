package unnamed;

/**
 * Settings that hold session settings and feature flags.
 */
public interface Span {
    SpanState getEndState();

    /**
     * Feature flags; getEndState gives the session settings.
     */
    FlagHolder getMeta();
}
