/*
 * Bitmap transformation that scales and crops an image to fill the requested size, delegating to
 * TransformationUtils.centerCrop. All instances are interchangeable: equals accepts any instance
 * of this class, hashCode is a constant, and the disk cache key receives a fixed id string.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

    /**
     * Encoded once with the key charset; changing this string changes every disk cache key this
     * transformation produces.
     */
    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
