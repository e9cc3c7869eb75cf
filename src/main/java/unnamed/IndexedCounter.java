/*
 * Interface pairing an int lookup by index with a count.
 */
package unnamed;

public interface IndexedCounter {

    int valueAt(int i);

    int getCount();

}
