/*
 * Holds a boolean flag from the measurement package's flag context, defaulting to false, and
 * returns its current value on request; isEnabled always returns true.
 */
package unnamed;

public final class InstallStateReportingFlags
    implements InstallStateFlags
{
    public static final Flag<Boolean> installStateReportingDisabled;

    static 
    {
        // The flags are created once, at class initialization, and shared by all instances.
        PackageContext packageContext = new PackageContext(PackageUtils.forPackage("com.google.android.gms.measurement"));
        installStateReportingDisabled = Flag.create(packageContext, "measurement.service.disable_install_state_reporting", false);
        Flag.create(packageContext, "measurement.id.service.disable_install_state_reporting", 0L);
    }

    @Override
    public final boolean isInstallStateReportingDisabled()
    {
        return installStateReportingDisabled.get().booleanValue();
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }
}
