/*
 * Supplies a DeviceInfo through a delegate chain. One static instance is created when the class
 * loads, and get returns the delegate's value cast to DeviceInfo but typed as Object.
 */
package unnamed;

public final class DeviceInfoProvider implements Provider
{
    public static DeviceInfoProvider instance;
    public final Provider<DeviceInfo> delegate;
    
    static {
        DeviceInfoProvider.instance = new DeviceInfoProvider();
    }
    
    public DeviceInfoProvider() {
        // Wraps a single DeviceInfo created here.
        this.delegate = StringUtils.memoize(new InstanceProvider<>(new DeviceInfo()));
    }
    
    @Override
    public final Object get() {
        return (DeviceInfo) this.delegate.get();
    }
}
