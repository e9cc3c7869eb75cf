package unnamed;

/**
 * Runs when every asked permission is held.
 */
public interface GrantedListener {
    /**
     * Called with the outcome once every asked permission is held.
     */
    void onGranted(PermissionRequest.Result result);
}
