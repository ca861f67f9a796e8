package talvoLio;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

/**
 * An {@link ModelLoader} that turns String models into Uris, treating plain paths and
 * scheme-less strings as files, and delegates loading to a wrapped Uri loader.
 *
 * @param <Data> the type of data loaded by the wrapped loader.
 */
public class UriLoader<Data> implements ModelLoader<String, Data> {
  private final ModelLoader<Uri, Data> uriLoader;

  /**
   * Factory for loading {@link InputStream}s from String paths or Uris.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(
        @NonNull MultiModelLoaderFactory factories) {
      return new UriLoader<>(factories.build(Uri.class, InputStream.class));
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
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(
        @NonNull MultiModelLoaderFactory factories) {
      return new UriLoader<>(factories.build(Uri.class, ParcelFileDescriptor.class));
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
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(
        @NonNull MultiModelLoaderFactory factories) {
      return new UriLoader<>(factories.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public UriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull String model,
      int width, int height, @NonNull com.bumptech.glide.load.Options options) {
    Uri uri = parseUri(model);
    if (uri == null || !uriLoader.handles(uri)) {
      return null;
    }
    return uriLoader.buildLoadData(uri, width, height, options);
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
  public boolean handles(@NonNull String model) {
    // Handles all strings.
    return true;
  }
}
