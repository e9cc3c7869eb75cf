package unnamed;

/**
 * The ServiceFlags its provider builds once and shares.
 */
public final class ServiceFlagsImpl implements ServiceFlags {
}
