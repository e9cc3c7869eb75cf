/*
 * Serves a single shared object, built when the class loads, whose get returns what a delegate
 * made by StringUtils.memoize over an InstanceProvider of a ConfigCacheFlag yields.
 */
package unnamed;

public final class ConfigProvider implements Provider
{
    public static ConfigProvider instance;
    public final Provider<FeatureToggle> delegate;
    
    static {
        ConfigProvider.instance = new ConfigProvider();
    }
    
    public ConfigProvider() {
        this.delegate = StringUtils.memoize(new InstanceProvider<>(new ConfigCacheFlag()));
    }
    
    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
