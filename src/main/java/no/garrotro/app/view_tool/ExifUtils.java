package no.garrotro.app.view_tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture folder, file copies and image decoding. Decoded images are down-sampled to the asked
 * size and turned as their EXIF orientation says.
 */
public class ExifUtils {

    private static final String TAG = "ExifUtils";

    // Edge of the thumbnail that saveThumbResource writes; lists read it at 128 and 256.
    private static final int THUMB_SIZE = 256;

    // Set by createPictureDirectory, which MainActivity calls in onCreate.
    private static String pictureDirectoryName;

    /**
     * Creates the folder of the app's pictures on external storage if it does not exist yet.
     */
    public static void createPictureDirectory(String directoryName) {
        pictureDirectoryName = directoryName;
        new File(getPictureDirectoryPath()).mkdirs();
    }

    /**
     * The picture folder with a trailing "/", so that a file name can be appended directly.
     */
    public static String getPictureDirectoryPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pictureDirectoryName + "/";
    }

    /**
     * Copies a file. A failure is logged only, so the destination may be missing afterwards.
     */
    public static void copyFile(String src, String dst) {
        try {
            InputStream in = new FileInputStream(src);
            try {
                copyStream(in, dst);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.d(TAG, "Can not copy " + src + " to " + dst, e);
        }
    }

    /**
     * Writes the bytes of a raw or drawable resource to a file.
     */
    public static void copyResource(Context context, int resId, String dst) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            copyStream(in, dst);
        } finally {
            in.close();
        }
    }

    /**
     * Writes a small JPEG of the image, already turned upright, so it needs no EXIF data.
     */
    public static void saveThumbResource(String src, String dst) throws IOException {
        Bitmap bitmap = decodeOrientedFile(src, THUMB_SIZE, THUMB_SIZE);
        OutputStream out = new FileOutputStream(dst);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }

    /**
     * The file path of an image picked from the gallery: the path of a file Uri, otherwise the
     * MediaStore DATA column of the content Uri. Throws when the Uri has no such row.
     */
    public static String getImagePath(Uri uri, Activity activity) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * Decodes the file and shows it in the view. Throws when the file can not be decoded, and the
     * view then keeps its image.
     */
    public static void unsafeLoadImageFromSrc(ImageView imageView, String path, int width, int height) throws IOException {
        imageView.setImageBitmap(decodeOrientedFile(path, width, height));
    }

    /**
     * Decodes the resource down-sampled and shows it in the view. Throws when it can not be
     * decoded, and the view then keeps its image.
     */
    public static void unsafeLoadImageFromResource(ImageView imageView, Resources resources, int resId, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
        if (bitmap == null) {
            throw new IOException("Can not decode resource " + resId);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file down-sampled to about width x height and turned upright, or returns null
     * when it can not be read.
     */
    public static Bitmap decodeFile(String path, int width, int height) {
        try {
            return decodeOrientedFile(path, width, height);
        } catch (IOException e) {
            Log.d(TAG, "Can not decode " + path, e);
            return null;
        }
    }

    /**
     * The bitmap that the view shows, or null when it shows none or no bitmap drawable.
     */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    private static Bitmap decodeOrientedFile(String path, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Can not decode " + path);
        }

        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        Bitmap oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (oriented != bitmap) {
            bitmap.recycle();
        }
        return oriented;
    }

    // The largest power of two that keeps both edges at least as big as asked.
    private static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static void copyStream(InputStream in, String dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            copy(in, out);
        } finally {
            out.close();
        }
    }

    // Also the copy of the backup's zip entries in ExternalStorageMigration.
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
