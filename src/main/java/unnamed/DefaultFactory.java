package unnamed;

public final class DefaultFactory implements Factory {

  /**
   * Single shared instance; the class adds no members of its own.
   */
  public static final DefaultFactory INSTANCE = new DefaultFactory();
}
