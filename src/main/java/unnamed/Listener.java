/*
 * Callback interface that receives one Event per notification through onEvent.
 */
package unnamed;

public interface Listener {

	void onEvent(Event event);

}
