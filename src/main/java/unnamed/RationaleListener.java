package unnamed;

/**
 * Runs when some permissions were refused but may be asked again.
 */
public interface RationaleListener {
    /**
     * result.refused names the refusals; start() on result.permissionRequest asks again.
     */
    void onRationale(PermissionRequest.Result result);
}
