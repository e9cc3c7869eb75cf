package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Where a load ends up: it follows the lifecycle, is told when the load starts and is cleared,
 * reports its size and keeps the request that loads into it.
 */
public interface LoadTarget<T> extends LifecycleListener {

    void onLoadStarted(Drawable placeholder);

    void onLoadCleared(Drawable placeholder);

    /**
     * The size goes to callback instead of being returned. removeCallback withdraws a callback
     * that was passed here.
     */
    void getSize(SizeListener callback);

    void removeCallback(SizeListener callback);

    void setRequest(Request request);

    Request getRequest();
}
