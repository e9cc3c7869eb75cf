package unnamed;

/**
 * Wall clock timestamping
 *
 * <p>Wraps the {@link System#currentTimeMillis()} method
 */
public class WallClock implements TimeSource2 {

  @Override
  public long getTimeMillis() {
    return System.currentTimeMillis();
  }
}
