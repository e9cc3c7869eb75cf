package unnamed;

/**
 * A placeholder list that can be shown and then swapped for the real one.
 */
public interface Pageable {
    void show();
}
