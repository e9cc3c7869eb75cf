package unnamed;

/**
 * Callback handed to the scheduler with each event; DefaultFactory is the shared one for senders
 * that want no reply.
 */
public interface UserProfile {
}
