/*
 * Two boolean queries, enabled and ready, for an implementing object.
 */
package unnamed;

public interface StateFlags {

    boolean isEnabled();

    boolean isReady();
}
