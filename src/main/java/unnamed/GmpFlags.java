/*
 * Registers two flags under one package context when the class loads. isActive returns true in
 * every case, while isReady reads the boolean flag, which defaults to false.
 */
package unnamed;

public final class GmpFlags implements ToggleStateCompat {


    public static final Flag<Boolean> SERVICE_FIX_FLAG;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return SERVICE_FIX_FLAG.get().booleanValue();
    }


    static {
            PackageContext packageContext = new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement"));
            SERVICE_FIX_FLAG = Flag.create(packageContext, "measurement.service.fix_gmp_version", false);
            Flag.create(packageContext, "measurement.id.service.fix_gmp_version", 0L);

    }
}
