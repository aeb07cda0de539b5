package com.quarador.longhuabmt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picking a picture from the album (result 31221), taking one with the camera (31222 for a picture
 * written to a file, 31223 for one handed back in the result), and the files made from them.
 */
public class ImageUtils {
    /**
     * Callers match these codes in onActivityResult, so no other request from the same activity or
     * fragment may reuse them.
     */
    private static final int REQUEST_ALBUM = 31221;
    private static final int REQUEST_CAMERA = 31222;
    private static final int REQUEST_CAMERA_DATA = 31223;
    /** Pictures longer than this on their long side are scaled down by compressImage. */
    private static final int MAX_SIDE = 1024;

    /** The image loader's cache folder (BMTApplication's "imageloader/Cache"), which also holds the pictures made here. */
    public static final File cacheDir = new File(Environment.getExternalStorageDirectory(), "imageloader/Cache");
    /**
     * Holds only the most recent saveToFile request's file; a second request before the first
     * result replaces it.
     */
    private static String cameraImagePath;

    public static void openAlbum(Activity activity) {
        activity.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static void openAlbum(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    private static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * @param saveToFile true: the camera writes the full picture to the file that getCameraImagePath
     *                   names (31222); false: it hands back a small picture in the result (31223)
     */
    public static void openCamera(Activity activity, boolean saveToFile) {
        // The request code tells the result handler whether to read the picture from
        // getCameraImagePath or from the result's "data" extra.
        activity.startActivityForResult(cameraIntent(saveToFile), saveToFile ? REQUEST_CAMERA : REQUEST_CAMERA_DATA);
    }

    public static void openCamera(Fragment fragment, boolean saveToFile) {
        fragment.startActivityForResult(cameraIntent(saveToFile), saveToFile ? REQUEST_CAMERA : REQUEST_CAMERA_DATA);
    }

    private static Intent cameraIntent(boolean saveToFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (saveToFile) {
            // The folder must exist before the camera app is asked to write into it.
            cacheDir.mkdirs();
            // A millisecond timestamp in the name keeps each capture from overwriting the previous
            // one.
            File file = new File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg");
            cameraImagePath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        return intent;
    }

    /**
     * @return the file path of a picture picked from the album
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Null when the provider gives no cursor or no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    /**
     * @return the file of the last picture asked from the camera
     */
    public static String getCameraImagePath() {
        return cameraImagePath;
    }

    /**
     * @return the picture handed back in a result's "data" extra
     */
    public static Bitmap extractImage(Intent data) {
        // Null when the result has no "data" extra; a null intent throws.
        return (Bitmap) data.getParcelableExtra("data");
    }

    /**
     * @return the path of a new JPEG file holding the bitmap, or null if there is none or it
     *         can't be written
     */
    public static String saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return writeJpeg(bitmap, new File(cacheDir, "picture_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * @return the path of a smaller JPEG copy of the picture, or null if the path is not a picture
     */
    public static String compressImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the whole picture isn't loaded just to measure
        // it; outWidth stays at or below 0 when the file is not a picture.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits MAX_SIDE: for 4000x3000 it tries 4000/1
        // and 4000/2 and stops at 4000/4=1000, giving about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The copy is the source name with a "compress_" prefix, so compressing the same file
        // again replaces the earlier copy.
        return writeJpeg(bitmap, new File(cacheDir, "compress_" + new File(path).getName()));
    }

    private static String writeJpeg(Bitmap bitmap, File file) {
        // Creates the folder here as well, because saveImage may run before any camera request has
        // made it.
        cacheDir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Always JPEG at quality 80, whatever format the picture came from.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                // Closed in finally; a failed close, like a failed open, gives null.
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Loads a picture file through the image loader.
     *
     * @return the bitmap, or null if the path is not a picture
     */
    public static Bitmap loadBitmap(String path) {
        // Wraps the path as a file URI, since the loader takes URIs, not bare paths.
        return ImageLoader.getInstance().loadImageSync(ImageDownloader.Scheme.FILE.wrap(path));
    }

    /**
     * @return the file at the path, or null if there is none or it isn't a picture
     */
    public static File getImageFile(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds is a cheap test that the file is a readable picture.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 ? new File(path) : null;
    }
}
