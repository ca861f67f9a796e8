/*
 * Wraps file access behind an interface whose DEFAULT implementation maps each operation onto
 * java.io.File calls and Okio sources and sinks. Opening for output or append retries once after
 * creating missing parent directories. rename clears the target before moving. deleteContents
 * walks subdirectories depth-first so each one is empty before its own delete. Failures surface as
 * IOException with the affected path appended to the message.
 */
package LanreBex;

import okio.Source;
import okio.Okio;
import okio.Sink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 访问文件系统。
 */
public interface FileSystem {
    /**
     * Stateless anonymous implementation, so one instance serves every caller.
     */
    FileSystem DEFAULT = new FileSystem() {
        @Override public Source openInput(File file) throws FileNotFoundException {
            return Okio.source(file);
        }

        @Override public Sink openOutput(File file) throws FileNotFoundException {
            try {
                return Okio.sink(file);
            } catch (FileNotFoundException e) {
                // The first open throws FileNotFoundException when the parent directory is absent;
                // after mkdirs a second failure propagates to the caller.
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        }

        @Override public Sink openAppend(File file) throws FileNotFoundException {
            try {
                return Okio.appendingSink(file);
            } catch (FileNotFoundException e) {
                // Same retry as openOutput, but the sink keeps existing bytes and writes after
                // them.
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        }

        @Override public void delete(File file) throws IOException {
            // 仅在删除失败且文件仍存在时报错
            if (!file.delete() && file.exists()) {
                throw new IOException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + file);
            }
        }

        @Override public boolean exists(File file) {
            return file.exists();
        }

        @Override public long size(File file) {
            return file.length();
        }

        @Override public void rename(File from, File to) throws IOException {
            // delete only throws when the file still exists, so an absent target passes; clearing
            // it first matters because File.renameTo over an existing file is platform-dependent.
            delete(to);
            if (!from.renameTo(to)) {
                throw new IOException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + from + SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + to);
            }
        }

        @Override public void deleteContents(File directory) throws IOException {
            File[] files = directory.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files == null) {
                throw new IOException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + directory);
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory; the directory passed in is never deleted itself.
                    deleteContents(file);
                }
                if (!file.delete()) {
                    throw new IOException(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "") + file);
                }
            }
        }
    };

    /** 从 {@code file} 读取字节。 */
    Source openInput(File file) throws FileNotFoundException;

    /** 向 {@code file} 写出字节，如果需要则创建。 */
    Sink openOutput(File file) throws FileNotFoundException;

    /** 写入 {@code file} 的字节，并创建（如果需要）。追加到任何现有字节。 */
    Sink openAppend(File file) throws FileNotFoundException;

    /** 删除 {@code file}。*/
    void delete(File file) throws IOException;

    /** 如果 {@code file} 存在，则为 True；否则为 false。 */
    boolean exists(File file);

    /** 返回 {@code file} 的大小。 */
    long size(File file);

    /** 将 {@code from} 中的文件重命名为 {@code to}；删除 {@code to}。 */
    void rename(File from, File to) throws IOException;

    /** 递归删除 {@code directory} 中的内容；无法列出目录或任何文件无法删除时抛出异常。 */
    void deleteContents(File directory) throws IOException;
}
