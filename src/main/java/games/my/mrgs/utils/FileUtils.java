/*
 * Resolves the app's private files directory as a slash-terminated string, and reads, writes and
 * deletes whole files there or at any given path. Every directory getter ends in getFilesPath with
 * the context from MRGService.getAppContext. Reads go through StreamUtils.readBytes, which closes
 * the stream. Writes close their stream with StreamUtils.closeQuietly. I/O failures come back as
 * null or false instead of being thrown.
 */
package games.my.mrgs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import games.my.mrgs.MRGService;

/**
 * Files under the application's files directory. Paths returned end with "/".
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static String getFilesPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String getFilesDir() {
        return getFilesPath(MRGService.getAppContext());
    }

    public static String getStoragePath() {
        return getFilesDir();
    }

    public static String getDirectory() {
        return getFilesDir();
    }

    public static String getDir() {
        return getFilesDir();
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a directory that already
        // exists. A plain file at the path makes both checks fail, so the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static byte[] readFile(File file) {
        // A missing path or a directory gives null without opening a stream.
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return StreamUtils.readBytes(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readFile(String path) {
        return readFile(new File(path));
    }

    public static byte[] read(String path) {
        return readFile(path);
    }

    public static boolean writeFile(String path, byte[] data) {
        if (data == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Parent directories are made as a best effort and the mkdirs result is ignored. If it
        // fails, the FileOutputStream constructor throws, and that ends as false.
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on both outcomes. out is still null if the constructor threw, and closeQuietly
            // skips null.
            StreamUtils.closeQuietly(out);
        }
    }

    public static boolean writeFile(String path, String text) {
        // Null text becomes null data, so writeFile returns false without touching the file.
        return writeFile(path, text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean writeBytes(String path, byte[] data) {
        return writeFile(path, data);
    }

    public static boolean write(String path, byte[] data) {
        return writeFile(path, data);
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
