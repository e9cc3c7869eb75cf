package unnamed;

/**
 * Owner of a search bar's show animation, handed to SearchAnimationListener.
 */
public interface SearchHost {
}
