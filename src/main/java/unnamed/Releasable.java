package unnamed;

/** Base class for objects that must not be used once they were released. */
public abstract class Releasable {

  public Releasable() {}

  /** Throws if the object was already released. */
  public abstract void release();

  /**
   * release throws once released is true. This method does not set the flag itself.
   */
  public static class Guard extends Releasable {

    public volatile boolean released;

    public Guard() {
      super();
    }

    @Override
    public void release() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
