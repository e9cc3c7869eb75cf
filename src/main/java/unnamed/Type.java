package unnamed;

/**
 * Kind of a crash report.
 */
public enum Type {
    /**
     * The only constant, so every report has this kind.
     */
    JAVA
}
