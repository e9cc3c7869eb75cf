package unnamed;

public final class ConfigProvider implements Provider2
{
    public static ConfigProvider instance;
    public final Provider2<ConfigFlags> delegate;
    
    static {
        // One shared instance, created when the class loads.
        ConfigProvider.instance = new ConfigProvider();
    }
    
    public ConfigProvider() {
        // Wraps a single ConfigCacheFlag created here.
        this.delegate = StringUtils.memoize(new InstanceSupplier<>(new ConfigCacheFlag()));
    }
    
    @Override
    public final Object get() {
        return (ConfigFlags) this.delegate.get();
    }
}
