/*
 * Supplies wall-clock time as milliseconds since the epoch.
 */
package unnamed;

public class SystemClock implements TimeSource {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

}
