/*
 * Callback that takes a pending item, a recorded event and a user profile.
 */
package unnamed;

public interface ResultCallback {
    void schedule(PendingItem file, RecordedEvent info, UserProfile profile);
}
