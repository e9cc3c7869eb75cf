/*
 * Decodes GIF data held in a ByteBuffer into an animated GifDrawable resource for the image
 * loader. handles() refuses when animation is disabled in the options, then asks the header
 * parsers in order for the image type and accepts only GIF. decode() borrows a GifHeaderParser
 * from the shared pool, runs decodeInternal with it and returns the parser to the pool even when
 * decoding throws. decodeInternal parses the header, picks a bitmap config and a power-of-two
 * sample size, decodes the first frame and wraps the decoder and that frame in the drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;

public class ByteBufferGifDecoder implements ResourceDecoder {
  public static final GifDecoderFactory FACTORY = new GifDecoderFactory();
  public static final GifHeaderPool PARSER_POOL = new GifHeaderPool();
  private static final String TAG = "BufferGifDecoder";

  public final Context context;
  public final List<ImageHeaderParser> parsers;
  public final GifHeaderPool parserPool;
  public final GifBitmapProvider bitmapProvider;
  public final GifDecoderFactory gifDecoderFactory;

  public ByteBufferGifDecoder(
      Context context,
      List<ImageHeaderParser> parsers,
      BitmapPool bitmapPool,
      ArrayPool arrayPool) {
    // Keeps the application context rather than the one passed in, so a shorter-lived context
    // given by the caller is not retained by this decoder or its drawables.
    this.context = context.getApplicationContext();
    this.parsers = parsers;
    this.gifDecoderFactory = FACTORY;
    this.bitmapProvider = new GifBitmapProvider(bitmapPool, arrayPool);
    // Every instance shares the same static parser pool, which is why the pool's obtain and
    // release are synchronized.
    this.parserPool = PARSER_POOL;
  }

  @Override
  public boolean handles(@NonNull Object o, @NonNull Options options)
      throws IOException {
    ByteBuffer source = (ByteBuffer) o;
    if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
      return false;
    }
    ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
    if (source != null) {
      // The first parser that recognizes the data decides the type and later parsers are not
      // asked; a null buffer or no match leaves UNKNOWN, so the result is false.
      for (int i = 0, size = parsers.size(); i < size; i++) {
        ImageHeaderParser.ImageType parsedType = parsers.get(i).getType(source);
        if (parsedType != ImageHeaderParser.ImageType.UNKNOWN) {
          type = parsedType;
          break;
        }
      }
    }
    return type == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource decode(
      @NonNull Object o, int width, int height, @NonNull Options options)
      throws IOException {
    ByteBuffer source = (ByteBuffer) o;
    // obtain and release must stay paired; the finally block returns the parser to the pool on
    // both normal return and exception.
    GifHeaderParser parser = parserPool.obtain(source);
    try {
      return decodeInternal(source, width, height, parser, options);
    } finally {
      parserPool.release(parser);
    }
  }

  @Nullable
  public final GifDrawableResource decodeInternal(
      ByteBuffer buffer,
      int width,
      int height,
      GifHeaderParser parser,
      Options options) {
    long startTime = LogTime.getLogTime();
    try {
      final GifHeader header = parser.parseHeader();
      // A header with no frames or a status other than OK yields null instead of an exception,
      // meaning nothing was decoded.
      if (header.getNumFrames() <= 0 || header.getStatus() != GifDecoder.STATUS_OK) {
        return null;
      }
      final Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565
              ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

      // Downsampling factor from the smaller of the two ratios, rounded down to a power of two: a
      // 400x300 GIF into 100x100 gives min(300/100, 400/100) = 3, then 2; a GIF smaller than the
      // target gives 0, which the next lines raise to 1.
      int sampleSize = Math.min(header.getHeight() / height, header.getWidth() / width);
      sampleSize =
          sampleSize == 0 ? 0 : Integer.highestOneBit(sampleSize);
      sampleSize = Math.max(1, sampleSize);

      // The result is not used; nothing is logged here.
      Log.isLoggable(TAG, Log.VERBOSE);

      GifDecoder gifDecoder = new StandardGifDecoder(bitmapProvider, header, buffer, sampleSize);
      gifDecoder.setDefaultBitmapConfig(config);
      // advance() must run before getNextFrame() so the decoder is positioned on the first frame;
      // if that frame cannot be produced the result is null.
      gifDecoder.advance();
      Bitmap firstFrame = gifDecoder.getNextFrame();
      if (firstFrame == null) {
        return null;
      }

      UnitTransformation transformation = UnitTransformation.get();
      // The drawable gets the identity transformation, the requested width and height, and starts
      // from the first frame decoded above.
      return new GifDrawableResource(new GifDrawable(context, gifDecoder, transformation, width, height, firstFrame));
    } finally {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        LogTime.getElapsedMillis(startTime);
      }
    }
  }

  @VisibleForTesting
  public static class GifDecoderFactory {
  }

  @VisibleForTesting
  public static class GifHeaderPool {
    /**
     * Parsers waiting for reuse; obtain creates a new one whenever this queue is empty.
     */
    public final Queue<GifHeaderParser> pool = Util.createQueue(0);

    public synchronized GifHeaderParser obtain(ByteBuffer data) {
      GifHeaderParser result = pool.poll();
      if (result == null) {
        result = new GifHeaderParser();
      }

      // A reused parser is fully reset so nothing carries over from an earlier GIF.
      // A read-only view starting at position 0. Parsing moves only this view's position, never
      // the caller's. The data is read little-endian.
      result.setData(data);
      return result;
    }

    public synchronized void release(GifHeaderParser parser) {
      // The parser is cleared before it is queued, and obtain sets fresh data on it when it is
      // handed out again.
      parser.clear();
      pool.offer(parser);
    }
  }
}
