/*
 * Exercises FileSystem.DEFAULT on real files in a temporary folder. It covers writing and
 * appending through Okio sinks, size, renaming over an existing file, reading back, repeated
 * deletes and clearing a folder, then the errors raised for renaming or clearing a path that does
 * not exist.
 */
package LanreBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class FileSystemTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final FileSystem fs = FileSystem.DEFAULT;

    /**
     * Picks append or overwrite mode; try-with-resources closes the sink, which flushes the
     * buffered text before any size or read check.
     */
    private void write(File file, String text, boolean append) throws IOException {
        try (BufferedSink sink = Okio.buffer(append ? fs.openAppend(file) : fs.openOutput(file))) {
            sink.writeUtf8(text);
        }
    }

    @Test
    public void writesAppendsRenamesReadsAndClearsRealFiles() throws IOException {
        File dir = new File(tmp.getRoot(), "cache");
        File journal = new File(dir, "tmp/journal");
        write(journal, "one", false); // parent folders do not exist yet
        write(journal, "two", true);
        // Six bytes is "one" plus "two" in UTF-8, which shows that the append kept the first
        // write.
        assertEquals(6, fs.size(journal));
        File kept = new File(dir, "journal");
        write(kept, "old", false);
        fs.rename(journal, kept); // replaces the old file
        assertFalse(fs.exists(journal));
        try (BufferedSource in = Okio.buffer(fs.openInput(kept))) {
            // Reading "onetwo" rather than "old" shows that the rename moved journal's content
            // over the existing file.
            assertEquals("onetwo", in.readUtf8());
        }
        fs.delete(kept);
        fs.delete(kept); // a missing file is not an error
        assertFalse(fs.exists(kept));
        // dir still holds the now empty tmp folder; a zero-length list, rather than null, shows
        // the contents are gone while dir itself remains.
        fs.deleteContents(dir);
        assertEquals(0, dir.list().length);
    }

    @Test
    public void reportsWhatItCannotDo() {
        File missing = new File(tmp.getRoot(), "missing");
        assertThrows(IOException.class, () -> fs.rename(missing, new File(tmp.getRoot(), "to")));
        // Unlike delete, clearing a folder that does not exist throws.
        assertThrows(IOException.class, () -> fs.deleteContents(missing));
    }
}
