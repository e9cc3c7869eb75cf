/*
 * Callback that receives a name and an address when a pairing is reported.
 */
package unnamed;

public interface TransactionListener {
    void onPair(String name, String address);
}
