package unnamed;

public final class DeviceInfoProvider implements Provider2
{
    public static DeviceInfoProvider instance;
    public final Provider2<DeviceInfo> delegate;
    
    static {
        // One shared instance, created when the class loads.
        DeviceInfoProvider.instance = new DeviceInfoProvider();
    }
    
    public DeviceInfoProvider() {
        // Wraps a single DeviceInfoImpl created here.
        this.delegate = StringUtils.memoize(new InstanceSupplier<>(new DeviceInfoImpl()));
    }
    
    @Override
    public final Object get() {
        // Cast to DeviceInfo, then returned as Object.
        return (DeviceInfo) this.delegate.get();
    }
}
