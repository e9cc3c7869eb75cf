package unnamed;

/**
 * A flag read as one readiness answer.
 */
public interface ReadyCheck2 {
    /**
     * True when ready; this flag is the whole readiness answer.
     */
    boolean isReady();
}
