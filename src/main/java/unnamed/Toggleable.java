/*
 * Reports two boolean states: active and enabled.
 */
package unnamed;

public interface Toggleable {
    boolean isActive();

    boolean isEnabled();
}
