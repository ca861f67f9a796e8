package talvoLio;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Loads ByteBuffers from File models. */
@SuppressWarnings("WeakerAccess")
public class ByteBufferFileLoader implements M1FDmH1_painter_2<File, ByteBuffer> {
  private static final String TAG = SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, "");

  /** Factory for producing ByteBuffers from File models. */
  @SuppressWarnings("WeakerAccess")
  public static class Factory implements Alnevio_2<File, ByteBuffer> {

    @NonNull
    @Override
    public M1FDmH1_painter_2<File, ByteBuffer> SQ4huOo_painter(
        @NonNull BelnoLix_2 factories) {
      return new ByteBufferFileLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  @Override
  public M1FDmH1_painter_2.SQ4huOo_painter_2<ByteBuffer> selbeVo(@NonNull File model,
      int width, int height, @NonNull com.appsflyer.glide.load.EllaDex_2 options) {
    return new M1FDmH1_painter_2.SQ4huOo_painter_2<>(new gKjhEkE_painter.kp8Ymju_painter_2(model),
        new FileFetcher(model));
  }

  @Override
  public boolean PeldaRel(@NonNull File model) {
    return true;
  }

  private static final class FileFetcher implements Mbbe2xW_painter.zendeRio_2<ByteBuffer> {
    private final File file;

    FileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void SQ4huOo_painter(
        @NonNull com.appsflyer.glide.EllaDex_2 priority,
        @NonNull Mbbe2xW_painter.zendeRio_2.SQ4huOo_painter_2<? super ByteBuffer> callback) {
      try {
        ByteBuffer result = com.appsflyer.glide.util.SQ4huOo_painter_2.PeldaRel(file);
        callback.DyCpXJx_painter(result);
      } catch (IOException e) {
        if (Log.isLoggable(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), Log.DEBUG)) {
          Log.d(SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""),
              SQ4huOo_painter.SQ4huOo_painter_2.selbeVo(new byte[]{}, ""), e);
        }
        callback.selbeVo(e);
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
    public Class<ByteBuffer> GKHeYqm_painter() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public com.appsflyer.glide.load.SQ4huOo_painter_2 Y1C1I71_painter() {
      return com.appsflyer.glide.load.SQ4huOo_painter_2.aZ6sQ0j_painter;
    }
  }
}
