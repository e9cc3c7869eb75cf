package unnamed;

import android.net.Uri;

/**
 * Where the flags of a package are stored.
 */
public final class PackageUtils {

    /**
     * The content uri of the phenotype flag store for the package, e.g.
     * content://com.google.android.gms.phenotype/com.google.android.gms.measurement.
     */
    public static Uri forPackage(String packageName) {
        // Uri.encode keeps the package name as one path segment. Dots are left unencoded.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
