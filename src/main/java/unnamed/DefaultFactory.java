/*
 * Exposes one shared instance of an empty UserProfile implementation.
 */
package unnamed;

public final class DefaultFactory implements UserProfile {

  public static final DefaultFactory INSTANCE = new DefaultFactory();
}
