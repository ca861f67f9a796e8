/*
 * Lets Glide load a whole File as a ByteBuffer. The Factory returns a new loader on each build
 * call. buildLoadData keys each load by the File through ObjectKey and supplies a FileFetcher that
 * reads the file with ByteBufferUtil.fromFile on the calling thread. If the read fails with an
 * IOException, it is logged at debug level when that level is loggable and then passed to
 * onLoadFailed.
 */
package talvoLio;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Loads ByteBuffers from File models. */
@SuppressWarnings("WeakerAccess")
public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {
  private static final String TAG = SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "");

  /** Factory for producing ByteBuffers from File models. */
  @SuppressWarnings("WeakerAccess")
  public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<File, ByteBuffer> build(
        @NonNull MultiModelLoaderFactory factories) {
      // The loader holds no state, so the factories argument is not used.
      return new ByteBufferFileLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  @Override
  public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File model,
      int width, int height, @NonNull com.bumptech.glide.load.Options options) {
    // Width, height and options are ignored; the cache key depends only on the File's equality.
    return new ModelLoader.LoadData<>(new ObjectKey(model),
        new FileFetcher(model));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File, so a missing or unreadable file fails later, in loadData.
    return true;
  }

  private static final class FileFetcher implements DataFetcher<ByteBuffer> {
    private final File file;

    FileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(
        @NonNull com.bumptech.glide.Priority priority,
        @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
      try {
        // The read completes within this call, which is why cancel and cleanup have nothing to
        // stop or close.
        ByteBuffer result = com.bumptech.glide.util.ByteBufferUtil.fromFile(file);
        callback.onDataReady(result);
      } catch (IOException e) {
        // The log line depends on the DEBUG level, but the failure reaches the callback either
        // way.
        if (Log.isLoggable(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), Log.DEBUG)) {
          Log.d(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""),
              SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, ""), e);
        }
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public com.bumptech.glide.load.DataSource getDataSource() {
      // LOCAL marks the data as read from the device.
      return com.bumptech.glide.load.DataSource.LOCAL;
    }
  }
}
