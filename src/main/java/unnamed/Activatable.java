/*
 * Lets an object report whether it is currently active.
 */
package unnamed;

public interface Activatable {

  public boolean isActive();

}
