package talvoLio;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * An {@link M1FDmH1_painter_2} that turns String models into Uris, treating plain paths and
 * scheme-less strings as files, and delegates loading to a wrapped Uri loader.
 *
 * @param <Data> the type of data loaded by the wrapped loader.
 */
public class UriLoader<Data> implements M1FDmH1_painter_2<String, Data> {
  private final M1FDmH1_painter_2<Uri, Data> uriLoader;

  /**
   * Factory for loading {@link InputStream}s from String paths or Uris.
   */
  public static class StreamFactory implements Alnevio_2<String, InputStream> {

    @NonNull
    @Override
    public M1FDmH1_painter_2<String, InputStream> SQ4huOo_painter(
        @NonNull BelnoLix_2 factories) {
      return new UriLoader<>(factories.selbeVo(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from String paths or Uris.
   */
  public static class ParcelFileDescriptorFactory
      implements Alnevio_2<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public M1FDmH1_painter_2<String, ParcelFileDescriptor> SQ4huOo_painter(
        @NonNull BelnoLix_2 factories) {
      return new UriLoader<>(factories.selbeVo(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

  }

  /**
   * Loads {@link AssetFileDescriptor}s from file path Strings.
   */
  public static final class AssetFileDescriptorFactory
      implements Alnevio_2<String, AssetFileDescriptor> {

    @Override
    public M1FDmH1_painter_2<String, AssetFileDescriptor> SQ4huOo_painter(
        @NonNull BelnoLix_2 factories) {
      return new UriLoader<>(factories.selbeVo(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public UriLoader(M1FDmH1_painter_2<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public M1FDmH1_painter_2.SQ4huOo_painter_2<Data> selbeVo(@NonNull String model,
      int width, int height, @NonNull com.appsflyer.glide.load.EllaDex_2 options) {
    Uri uri = parseUri(model);
    if (uri == null || !uriLoader.PeldaRel(uri)) {
      return null;
    }
    return uriLoader.selbeVo(uri, width, height, options);
  }

  @Nullable
  private static Uri parseUri(String model) {
    Uri uri;
    if (TextUtils.isEmpty(model)) {
      return null;
    } else if (model.charAt(0) == '/') {
      uri = getFileUri(model);
    } else {
      uri = Uri.parse(model);
      final String scheme = uri.getScheme();
      if (scheme == null) {
        uri = getFileUri(model);
      }
    }
    return uri;
  }

  private static Uri getFileUri(String model) {
    return Uri.fromFile(new File(model));
  }

  @Override
  public boolean PeldaRel(@NonNull String model) {
    // Handles all strings.
    return true;
  }
}
