package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An image load (by Glide) of a model at the size in data. While deferred it waits, through
 * preDrawListener, for its view to be laid out.
 */
public class RequestCreator {
    public final Object model;
    public final Size data = new Size();
    public boolean deferred;
    public ViewTargetPreDrawListener preDrawListener;

    public RequestCreator(Object model) {
        this.model = model;
    }

    /**
     * Loads the model into the view at data's size (the original size while none is set), then
     * tells the callback (may be null) how it went.
     */
    public void into(ImageView view, @Nullable final ImageCallback callback) {
        // A size of 0 or less means unset, so Glide uses the source size for that side; e.g. width
        // 300 and height 0 loads 300 wide at the original height.
        int width = data.width > 0 ? data.width : Target.SIZE_ORIGINAL;
        int height = data.height > 0 ? data.height : Target.SIZE_ORIGINAL;
        // Glide.with(view) ties the load to the view's lifecycle, and into(view) replaces any
        // earlier load on that view.
        Glide.with(view).load(model).override(width, height).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onError(e);
                }
                // Returning false lets Glide go on to handle the failure on the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onSuccess();
                }
                // Returning false lets Glide still put the drawable into the view; the callback
                // only observes.
                return false;
            }
        }).into(view);
    }

    /**
     * The size to load at; 0 means not set.
     */
    public static final class Size {
        public int width;
        public int height;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
