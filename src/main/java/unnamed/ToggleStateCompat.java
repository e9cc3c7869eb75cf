/*
 * Same two queries as ToggleState, active and ready, declared as a separate interface.
 */
package unnamed;

public interface ToggleStateCompat
{
    boolean isActive();

    boolean isReady();
}
