/*
 * Locates and names the app's image files, turns picker and camera Uris into readable local paths,
 * and copies images into the shared gallery. getPathByUri first uses the path a content provider
 * reports and otherwise streams the content into a cache copy via copyToCache. saveImageToGallery
 * inserts a MediaStore row and streams the file into it. Both streaming paths end in copy, which
 * closes both streams. newImageName supplies the timestamped names used here and by the camera
 * code.
 */
package com.milanix.shilixiaoyuanapp.util.picture;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片文件：生成保存路径、Uri 转本地路径、保存到相册
 */
public class FileUtils {

    /**
     * 应用图片目录（外部存储的应用私有目录，不可用时用内部存储），不存在时创建
     */
    public static File getImageDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and the fallback
        // keeps the same Pictures subfolder under internal files.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 新图片文件的路径（png），如 .../Pictures/IMG_20190503_102030_123.png
     */
    public static String generateImgePath(Context context) {
        return new File(getImageDir(context), newImageName(".png")).getPath();
    }

    static String newImageName(String suffix) {
        // Names are unique only across milliseconds, so two calls in the same millisecond with the
        // same suffix produce the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + suffix;
    }

    /**
     * Uri 对应的本地文件路径：file:// 直接取路径；content:// 先查媒体库的文件路径，
     * 查不到或读不了时把内容复制到应用缓存目录，返回副本路径。失败返回 null
     */
    public static String getPathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any other scheme, such as http, has no local file and yields null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        // A reported path is used only if this app can actually read the file; otherwise the
        // content is copied.
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // Any provider failure, including a missing column or a null cursor, ends in null, so
            // callers need only a null check.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // 有的 provider 没有这一列
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.length() == 0) {
            name = uri.getLastPathSegment();
        }
        // Characters not allowed in file names become underscores, and a millisecond prefix keeps
        // copies with the same name apart. For example, a:b.jpg becomes a_b.jpg after the prefix,
        // and a missing name becomes image.
        name = System.currentTimeMillis() + "_" + (name == null ? "image" : name.replaceAll("[\\\\/:*?\"<>|]", "_"));
        // Uses the external cache when it exists and the internal cache otherwise; nothing here
        // deletes these copies later.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name);
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // copy closes both streams. The closeQuietly in finally covers the case where the
            // FileOutputStream constructor throws before copy runs.
            copy(in, new FileOutputStream(file));
            return file.getPath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            // A partly written copy is deleted, so a failed call leaves no file behind.
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 把图片文件复制进系统相册（Pictures/十里校园）
     *
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decoding only the bounds fills outMimeType without loading pixels. A file that cannot be
        // decoded leaves it null, and image/jpeg is assumed.
        BitmapFactory.decodeFile(file.getPath(), options);
        String mimeType = options.outMimeType != null ? options.outMimeType : "image/jpeg";
        // Example: image/png gives .png and image/jpeg gives .jpg.
        String suffix = "." + mimeType.substring(mimeType.indexOf('/') + 1).replace("jpeg", "jpg");

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, newImageName(suffix));
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        // DATE_ADDED is in seconds, hence the division by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        File publicFile = null;
        // From API 29 on, the location is given as a relative path and MediaStore places the file.
        // Before that, an absolute path inside a directory created here is written to DATA.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/十里校园");
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "十里校园");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            publicFile = new File(dir, newImageName(suffix));
            values.put(MediaStore.Images.Media.DATA, publicFile.getPath());
        }
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            // The gallery row exists once insert returns, so each failure after this point deletes
            // it rather than leave an empty entry.
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            copy(new FileInputStream(file), out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return false;
        }
    }

    /** 复制后关闭两个流 */
    static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            // Copies in 8 KB chunks. read returns -1 only at end of stream, and a short read
            // writes only len bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Closing runs even when read or write throws, so callers need not close either
            // stream.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Close errors are ignored, since by then the copy has already finished or failed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
