package unnamed;

/**
 * Settings shared by the repos of one app; they cannot change once a repo is made from them.
 */
public class RepoContext {
    public boolean frozen;

    /**
     * Freezes the settings; calling it again does nothing more.
     */
    public synchronized void initialize() {
        frozen = true;
    }
}
