/*
 * Model loader that turns a media store content Uri into the File where the media is stored.
 * handles accepts only media store Uris, and buildLoadData keys the load on the Uri and hands the
 * lookup to FilePathFetcher. The fetcher queries the content resolver for the _data column of the
 * first row and reports either a File or a FileNotFoundException through the callback. Factory
 * only passes its Context to each new loader and has nothing to release on teardown.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreUriLoader implements ModelLoader<Uri, File> {
    public final Context context;

    public MediaStoreUriLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData<File> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The cache key is the Uri alone, so loads of the same Uri share the key whatever the
        // width, height or options.
        return new ModelLoader.LoadData<>(new ObjectKey(uri),
                new FilePathFetcher(context, uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class FilePathFetcher implements DataFetcher<File> {

        /**
         * Only the file-path column is requested, so each row carries just the one value read
         * below.
         */
        public static final String[] PROJECTION = new String[] {"_data"};

        public final Context context;
        public final Uri uri;

        public FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super File> callback) {
            String filePath = null;
            Cursor cursor =
                    context.getContentResolver().query(uri, PROJECTION, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Only the first row is read; getColumnIndexOrThrow throws
                        // IllegalArgumentException instead of returning -1 when the column is
                        // absent.
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }
            }

            // A missing row, a null path and an empty path all take the failure route, and each
            // call ends in exactly one callback.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(new FileNotFoundException(
                        new StringBuilder("Failed to find file path for: ").append(uri).toString()));
                return;
            }

            callback.onDataReady(new File(filePath));
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        @NonNull
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL reports that the data came from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }

}
