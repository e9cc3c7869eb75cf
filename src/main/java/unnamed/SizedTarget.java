package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.Util;

/**
 * Base {@link LoadTarget} that always reports the original size and keeps its {@link Request} in a
 * field.
 *
 * @param <T> The resource type.
 */
public abstract class SizedTarget<T> implements LoadTarget<T> {

  public final int width;
  public final int height;

  /**
   * Set only through setRequest and may be null.
   */
  @Nullable public Request request;

  /**
   * Both dimensions are fixed at Integer.MIN_VALUE. The check throws if Util.isValidDimensions
   * rejects that value.
   */
  public SizedTarget() {
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
              "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                      + " width: "
                      + Integer.MIN_VALUE
                      + " and height: "
                      + Integer.MIN_VALUE);
    }

    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Override
  public void onStart() {
    // Default empty do nothing.
  }

  @Override
  public void onStop() {
    // Default empty do nothing.
  }

  @Override
  public void onDestroy() {
    // Default empty do nothing.
  }

  /**
   * Reports the fixed size synchronously. No listener is kept, so removeCallback has nothing to
   * remove.
   */
  @Override
  public final void getSize(@NonNull SizeListener cb) {
      cb.onSizeChanged(width, height);
  }

  @Override
  public final void removeCallback(@NonNull SizeListener cb) {
    // Do nothing, no callbacks are kept.
  }

  @Override
  @Nullable
  public final Request getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Default empty do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Default empty do nothing.
  }
}
