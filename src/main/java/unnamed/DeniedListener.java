package unnamed;

/**
 * Runs when some permissions were refused for good.
 */
public interface DeniedListener {
    /**
     * Called with the outcome of the permission request that had refusals.
     */
    void onDenied(PermissionRequest.Result result);
}
