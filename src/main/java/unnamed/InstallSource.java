/*
 * Install origins with fixed numeric codes, derived from an installer package name.
 */
package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    public final int code;

    InstallSource(int code) {
        this.code = code;
    }

    /**
     * Any non-null installer name maps to APP_STORE and null maps to DEVELOPER, so this method
     * yields only those two.
     */
    public static InstallSource fromInstaller(String installerPackageName) {
        if (installerPackageName != null) {
            return APP_STORE;
        }
        return DEVELOPER;
    }

    /**
     * Returns the numeric code, so APP_STORE gives "4".
     */
    public String toString() {
        int intValue = this.code;
        return Integer.toString(intValue);
    }
}
