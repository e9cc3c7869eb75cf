/*
 * Source of a time value in milliseconds, read through a single method.
 */
package unnamed;

public interface TimeSource2 {

    long getTimeMillis();
}
