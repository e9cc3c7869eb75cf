/*
 * Shared state that pairs a concurrent map, from ThrowableWeakReference keys to lists of
 * throwables, with a ReferenceQueue of Throwable.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableHolder {

  public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> throwablesByKey =
      new ConcurrentHashMap<>(
          /*initialCapacity=*/ 16, /*loadFactor=*/ 0.75f, /*concurrencyLevel=*/ 10);

  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
