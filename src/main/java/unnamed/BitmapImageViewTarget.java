/*
 * Shows a loaded resource in an ImageView by casting it to Bitmap, so only Bitmap resources can be
 * delivered here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageViewTarget extends ImageViewTarget {

  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(Object resource) {
    ((ImageView) view).setImageBitmap((Bitmap) resource);
  }
}
