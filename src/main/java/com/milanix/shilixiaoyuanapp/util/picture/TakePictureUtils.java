/*
 * Takes a photo with the system camera and hands the resulting File to a TakePictureListener,
 * optionally passing it through the system crop activity and a background downscale first. The
 * flow starts at getByCarema. It either asks for permission, whose answer the host must forward to
 * onRequestPermissionsResult, or opens the camera directly. Camera and crop results come back
 * through attachToActivityForResult. Photos live in FileUtils.getImageDir and are shared with
 * other apps through FileProvider Uris with explicit grants. A listener must be set before results
 * arrive, or they are dropped.
 */
package com.milanix.shilixiaoyuanapp.util.picture;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍照取图：申请相机权限、调起系统相机，可选裁剪（系统裁剪）和压缩，结果通过 {@link TakePictureListener} 返回。
 * 页面需要把 onActivityResult、onRequestPermissionsResult 转给 attachToActivityForResult、onRequestPermissionsResult。
 * 照片经 FileProvider（authority 为 包名.fileprovider）交给相机。
 */
public class TakePictureUtils {

    /**
     * The host must not reuse these request codes for its own requests, because
     * attachToActivityForResult and onRequestPermissionsResult react only to them.
     */
    public static final int REQUEST_CAMERA = 1101;
    public static final int REQUEST_CROP = 1102;
    public static final int REQUEST_PERMISSION = 1103;

    /** failed 的 code：权限被拒绝，列表为被拒绝的权限 */
    public static final int CODE_PERMISSION_DENIED = 1;
    /** failed 的 code：无法调起相机，列表为原因 */
    public static final int CODE_NO_CAMERA = 2;
    /** failed 的 code：相机返回了但没有拿到照片，列表为原因 */
    public static final int CODE_NO_PICTURE = 3;

    /** 压缩后长边不超过的像素 */
    private static final int MAX_SIDE = 1600;

    /** 页面被系统重建时找回正在拍的照片 */
    private static String pendingPhotoPath;
    /**
     * Static so it survives loss of the instance. Like pendingPhotoPath, it is cleared as soon as
     * the matching result is handled.
     */
    private static String pendingCropPath;

    private final Activity activity;
    private final Fragment fragment;
    private final boolean compressor;
    private final boolean tailor;
    private TakePictureListener listener;
    /**
     * Instance copies of the output files. They are lost when the page is recreated, which is when
     * the static paths take over.
     */
    private File photoFile;
    private File cropFile;

    public interface TakePictureListener {
        void successful(File file);

        void failed(int code, List<String> list);
    }

    /**
     * from(Activity) sets only activity and from(Fragment) only fragment. getContext and
     * startForResult use fragment whenever it is set.
     */
    private TakePictureUtils(Builder builder) {
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.compressor = builder.compressor;
        this.tailor = builder.tailor;
    }

    public void setTakeCallBacklistener(TakePictureListener listener) {
        this.listener = listener;
    }

    /**
     * 拍照：没有相机权限时先申请
     */
    public void getByCarema() {
        // A detached fragment has no activity. The call then does nothing and no callback fires.
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Without CAMERA permission the flow pauses here and resumes in
        // onRequestPermissionsResult, which the host must call with the system's answer.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            if (fragment != null) {
                // Asking through the fragment delivers the answer to the fragment's own
                // onRequestPermissionsResult rather than the activity's.
                fragment.requestPermissions(permissions, REQUEST_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
            }
            return;
        }
        openCamera(context);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied, so a grantResults array shorter than
            // permissions cannot cause an index error.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array means the request was interrupted. It is reported as CAMERA
        // denied, so the listener still hears back.
        if (permissions.length == 0) {
            // 申请被打断
            denied.add(Manifest.permission.CAMERA);
        }
        if (denied.isEmpty()) {
            Context context = getContext();
            if (context != null) {
                openCamera(context);
            }
        } else {
            fail(CODE_PERMISSION_DENIED, denied);
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            // Prefer the instance field. After the page is recreated it is null, and the static
            // path saved in openCamera finds the file instead.
            File file = photoFile != null ? photoFile : (pendingPhotoPath != null ? new File(pendingPhotoPath) : null);
            // Cleared before any branch, so a later result cannot pick up a stale path.
            pendingPhotoPath = null;
            if (resultCode != Activity.RESULT_OK) {
                // On cancel the listener gets no callback, and only a zero-length leftover file is
                // removed.
                deleteEmpty(file);
                return;
            }
            // RESULT_OK alone is not enough: the file must exist and be non-empty to count as a
            // photo.
            if (file == null || !file.exists() || file.length() == 0) {
                deleteEmpty(file);
                fail(CODE_NO_PICTURE, Collections.singletonList("没有获取到照片"));
                return;
            }
            // If cropping is on but no crop activity can be started, the uncropped photo goes on
            // to onPicture instead of failing.
            if (tailor && startCrop(file)) {
                return;
            }
            onPicture(file);
        } else if (requestCode == REQUEST_CROP) {
            // Same lookup as for the camera: the instance field first, then the static path saved
            // in startCrop.
            File file = cropFile != null ? cropFile : (pendingCropPath != null ? new File(pendingCropPath) : null);
            pendingCropPath = null;
            if (resultCode != Activity.RESULT_OK) {
                deleteEmpty(file);
                return;
            }
            if (file == null || !file.exists() || file.length() == 0) {
                deleteEmpty(file);
                fail(CODE_NO_PICTURE, Collections.singletonList("裁剪失败"));
                return;
            }
            onPicture(file);
        }
    }

    private void openCamera(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app handles ACTION_IMAGE_CAPTURE; starting the intent
        // then would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            fail(CODE_NO_CAMERA, Collections.singletonList("没有可用的相机"));
            return;
        }
        // The file is not created here. The camera writes it through the Uri, and an empty or
        // missing file is caught when the result returns.
        File file = new File(FileUtils.getImageDir(context), FileUtils.newImageName(".jpg"));
        Uri uri = getUri(context, file);
        if (uri == null) {
            fail(CODE_NO_CAMERA, Collections.singletonList("无法创建照片文件"));
            return;
        }
        // Both copies are set just before launch, so the result can be matched whether or not the
        // page survives.
        photoFile = file;
        pendingPhotoPath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants must be in place before launch, or the camera app cannot write to a FileProvider
        // Uri.
        grantWrite(context, intent, uri);
        startForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 调起系统裁剪，没有裁剪程序时返回 false
     */
    private boolean startCrop(File source) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        // Example: IMG_x.jpg is cropped into IMG_x_crop.jpg in the same directory.
        File out = new File(source.getParent(), source.getName().replace(".jpg", "") + "_crop.jpg");
        Uri sourceUri = getUri(context, source);
        Uri outUri = getUri(context, out);
        if (sourceUri == null || outUri == null) {
            return false;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // return-data false together with EXTRA_OUTPUT asks for the cropped image to be written to
        // outUri rather than returned as a Bitmap extra.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        grantWrite(context, intent, outUri);
        // grantWrite covered outUri. The source Uri, set as the intent data, needs its own read
        // grant, given both by flag and explicitly to each resolving package below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, sourceUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropFile = out;
        pendingCropPath = out.getPath();
        startForResult(intent, REQUEST_CROP);
        return true;
    }

    /** 输出 Uri 的写权限交给接收的程序（ClipData 让 4.x 也生效） */
    private void grantWrite(Context context, Intent intent, Uri uri) {
        // ClipData makes the intent's grant flags apply to the output Uri, which is not the intent
        // data. The loop also grants it directly to every app that can resolve the intent.
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /** 文件交给其它程序用的 Uri：FileProvider，7.0 以下没有配置 FileProvider 时用 file:// */
    private Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return Uri.fromFile(file);
            }
            e.printStackTrace();
            return null;
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        // Launching from the fragment delivers the result to the fragment's onActivityResult with
        // the same request code.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void onPicture(final File file) {
        // Without compression, the photo or crop is reported right away on the calling thread.
        if (!compressor) {
            success(file);
            return;
        }
        // Compression runs on an IO thread and the listener is called on the main thread. If
        // compress throws, the uncompressed file is delivered, so this path only ever calls
        // success.
        Observable.fromCallable(() -> compress(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::success, throwable -> success(file));
    }

    /**
     * 按长边不超过 MAX_SIDE 缩小、按照片方向转正，存为 jpg（质量 80）；失败时返回原图
     */
    private static File compress(File source) {
        // A first pass reads only the dimensions. Example: for a 4000x3000 photo, 4000/1 and
        // 4000/2 are both over 1600, but 4000/4 = 1000 is not, so sample is 4 and the decode comes
        // out near 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return source;
        }
        // BitmapFactory ignores the EXIF orientation tag, so the pixels are rotated to match it
        // before saving.
        int degree = readDegree(source);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance when nothing changes, and recycling it
            // then would destroy the only copy.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        // Writes next to the source and keeps the original; for example, IMG_x_crop.jpg becomes
        // IMG_x_crop_compress.jpg.
        File out = new File(source.getParent(), source.getName().replace(".jpg", "") + "_compress.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // finally runs after the return value is chosen, so the bitmap is freed on both the
            // success and the error path.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readDegree(File file) {
        try {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations fall to default and get no rotation; a missing tag reads as
            // ORIENTATION_NORMAL.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private void success(File file) {
        if (listener != null) {
            listener.successful(file);
        }
    }

    private void fail(int code, List<String> list) {
        if (listener != null) {
            listener.failed(code, list);
        }
    }

    /**
     * Removes only zero-length files; null or non-empty files are left alone.
     */
    private static void deleteEmpty(File file) {
        if (file != null && file.exists() && file.length() == 0) {
            file.delete();
        }
    }

    private Context getContext() {
        // A fragment that is not attached yields null, and every caller of getContext checks for
        // it.
        return fragment != null ? fragment.getActivity() : activity;
    }

    public static class Builder {
        private Activity activity;
        private Fragment fragment;
        private boolean compressor = true;
        private boolean tailor = false;

        public static Builder from(Activity activity) {
            Builder builder = new Builder();
            builder.activity = activity;
            return builder;
        }

        public static Builder from(Fragment fragment) {
            Builder builder = new Builder();
            builder.fragment = fragment;
            return builder;
        }

        /** 是否压缩，默认压缩 */
        public Builder isCompressor(boolean compressor) {
            this.compressor = compressor;
            return this;
        }

        /** 是否裁剪，默认不裁剪 */
        public Builder isTailor(boolean tailor) {
            this.tailor = tailor;
            return this;
        }

        /**
         * Each call builds a new instance with no listener, so setTakeCallBacklistener has to
         * follow before any result is handled.
         */
        public TakePictureUtils creat() {
            return new TakePictureUtils(this);
        }
    }
}
