/*
 * Single-method callback that receives a message as a String.
 */
package unnamed;

public interface StringCallback {
    void onMessage(String message);
}
