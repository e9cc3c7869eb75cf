/*
 * Forwards Glide's start, stop and destroy callbacks to every registered LoadTarget. The set is
 * backed by a WeakHashMap, so targets not referenced elsewhere drop out. Each loop walks a
 * snapshot, so observers can be added or removed during a callback.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
  public final Set<LoadTarget<?>> observers = Collections
      .newSetFromMap(new WeakHashMap<>());

  @Override
  public void onStart() {
    for (LoadTarget observer : Util.getSnapshot(observers)) {
      observer.onStart();
    }
  }

  @Override
  public void onDestroy() {
    for (LoadTarget observer : Util.getSnapshot(observers)) {
      observer.onDestroy();
    }
  }

  @Override
  public void onStop() {
    for (LoadTarget observer : Util.getSnapshot(observers)) {
      observer.onStop();
    }
  }
}
