package unnamed;

/**
 * Result handed back by a lookup (ComponentFactory.create, ItemLookup.find); implementations
 * carry the found value.
 */
public interface LookupResult {
}
