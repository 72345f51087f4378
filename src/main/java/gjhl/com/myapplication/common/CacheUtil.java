package gjhl.com.myapplication.common;

import android.content.Context;

import gjhl.com.myapplication.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's caches (internal and external cache folders, where Glide keeps its images),
 * shown in the settings screen.
 */
public class CacheUtil {

    /** The cache size as text, e.g. "0M", "512.00K", "3.25M". */
    public static String getChacheSize() {
        Context context = MyApplication.getInstance().getContext();
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes <= 0) return "0M";
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fK", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2fM", mb);
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
