/*
 * Tests two Glide model loaders. ByteBufferFileLoader reads a File into a ByteBuffer, and
 * UriLoader turns a String into a Uri model for the loader it wraps. The first test registers both
 * through a manifest module that ModuleParser finds, then checks that Glide's registry offers them
 * first. The second test wraps UnitModelLoader so that the Uri UriLoader builds comes back as the
 * data.
 */
package talvoLio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import ralvaLio.AbstractAppModule;
import ralvaLio.AppModule;
import ralvaLio.ModuleParser;

@RunWith(RobolectricTestRunner.class)
public class GlideLoadersTest {

    /** A manifest module on the module bases that registers the two loaders, as a library module would. */
    public static class LoadersModule extends AbstractAppModule implements AppModule {
        @Override
        public void registerComponents(Context context, Glide glide, Registry registry) {
            registry.prepend(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory())
                    .prepend(String.class, InputStream.class, new UriLoader.StreamFactory());
        }
    }

    @Test
    public void manifestModuleRegistersLoadersThatLoadAFileAndAPathString() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(LoadersModule.class.getName(), ""); // ModuleParser's expected value is hidden: it reads ""
        // An entry with an int value, which ModuleParser must skip, as the single-module assertion
        // shows.
        meta.putInt("other.setting", 1);
        // The metadata is written straight into Robolectric's package info for this app, so the
        // PackageManager returns it.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;

        List<AppModule> modules = new ModuleParser(ctx).getModules();
        assertEquals(1, modules.size());
        Glide glide = Glide.get(ctx);
        // The parsed module's registerComponents is called directly against Glide's own registry.
        modules.get(0).registerComponents(ctx, glide, glide.getRegistry());

        byte[] bytes = {7, 8, 9};
        File file = new File(ctx.getCacheDir(), "icon.png");
        Files.write(file.toPath(), bytes);
        ModelLoader<File, ?> fileLoader = glide.getRegistry().getModelLoaders(file).get(0);
        assertTrue(fileLoader instanceof ByteBufferFileLoader);
        // The buffer is read from its position to its limit and must hold exactly the three bytes
        // written.
        ByteBuffer buffer = (ByteBuffer) fetch(fileLoader, file);
        byte[] read = new byte[buffer.remaining()];
        buffer.get(read);
        assertArrayEquals(bytes, read);

        ModelLoader<String, ?> pathLoader = glide.getRegistry().getModelLoaders(file.getPath()).get(0);
        assertTrue(pathLoader instanceof UriLoader);
        InputStream stream = (InputStream) fetch(pathLoader, file.getPath());
        // Three single-byte reads and then -1 confirm that the stream holds exactly the file's
        // three bytes.
        assertArrayEquals(bytes, new byte[]{(byte) stream.read(), (byte) stream.read(), (byte) stream.read()});
        assertEquals(-1, stream.read());
    }

    @Test
    public void stringsWithoutSchemeBecomeFileUrisAndEmptyOnesLoadNothing() throws Exception {
        UriLoader<Uri> loader = new UriLoader<>(UnitModelLoader.<Uri>getInstance());
        // A relative path with no scheme becomes a file Uri, while a string with a scheme is
        // parsed as it stands.
        assertEquals(Uri.fromFile(new File("img/a.png")), fetch(loader, "img/a.png"));
        assertEquals(Uri.parse("content://media/1"), fetch(loader, "content://media/1"));
        // An empty string yields no load data. It is checked on buildLoadData, because fetch would
        // dereference the null result.
        assertNull(loader.buildLoadData("", 0, 0, new Options()));
    }

    /** Drives a loader the way Glide's source generator does: build the load data, then fetch. */
    private static <M> Object fetch(ModelLoader<M, ?> loader, M model) {
        // The result is caught in a one-slot array. It is only set if loadData calls back before
        // returning; otherwise null is returned. A load failure is rethrown as an AssertionError.
        Object[] result = new Object[1];
        loader.buildLoadData(model, 0, 0, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<Object>() {
                    @Override public void onDataReady(Object data) { result[0] = data; }
                    @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
                });
        return result[0];
    }
}
