package unnamed;

/**
 * The app the reports are for, known by its app id.
 */
public class AppInfo {
    /**
     * Set once at construction and never changed.
     */
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
