package unnamed;

/**
 * A repo could not be made or used.
 */
public class RepoException extends Exception {
    public RepoException(String message) {
        super(message);
    }
}
