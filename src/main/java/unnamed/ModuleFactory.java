package unnamed;

/**
 * The ModuleInstance its provider builds once and shares.
 */
public final class ModuleFactory implements ModuleInstance {
}
