package gjhl.com.myapplication.common;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File helpers for saving pictures to the album.
 */
public class FileUtil {

    /**
     * Writes the bitmap to file (created with its folders when missing, overwritten otherwise) in
     * the given format at full quality. With recycle true the bitmap is recycled afterwards, so the
     * caller must not draw it again. Returns whether the file was written.
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (src == null || src.isRecycled() || file == null) return false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        boolean ok = false;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ok = src.compress(format, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (recycle && !src.isRecycled()) src.recycle();
        }
        return ok;
    }
}
