/*
 * Declares a single callback, onEvent, that receives an Event to handle.
 */
package unnamed;

public interface EventListener {

  void onEvent(Event event);
}
