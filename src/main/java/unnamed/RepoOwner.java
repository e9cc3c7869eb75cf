package unnamed;

/**
 * The app object a repo belongs to.
 */
public interface RepoOwner {
}
