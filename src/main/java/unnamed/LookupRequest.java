package unnamed;

/**
 * What a ComponentFactory is asked to build a result for; implementations carry the details.
 */
public interface LookupRequest {
}
