package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teldanex.icy.ICYApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loading, scaling and compressing pictures. The loaders block: call them off the main thread.
 */
public class BitmapUtils {

    /**
     * Longest side of a picture prepared for upload.
     */
    private static final int UPLOAD_MAX_SIDE = 1280;

    public static Bitmap loadBitmap(String url) {
        return loadBitmap(url, 0, 0);
    }

    /**
     * Downloads the picture, shrunk by a power of two until it is no larger than maxWidth x
     * maxHeight (0 for no limit); null on any failure.
     */
    public static Bitmap loadBitmap(String url, int maxWidth, int maxHeight) {
        try {
            byte[] data = download(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            Logger2.logError("load bitmap " + url, e);
            return null;
        }
    }

    /**
     * Downloads the picture and scales it to fit inside width x height, keeping its ratio.
     */
    public static Bitmap loadScaledBitmap(String url, int width, int height) {
        Bitmap bitmap = loadBitmap(url, width, height);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(ICYApplication.baseContext.getResources(), resId);
    }

    /**
     * The picture re-encoded as JPEG at falling quality until it fits in maxKb kilobytes (share
     * thumbnails must stay under 32 KB).
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * A copy of the photo for upload, at most UPLOAD_MAX_SIDE pixels on its longest side, as JPEG
     * in the cache folder; the original path when it cannot be read or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, UPLOAD_MAX_SIDE, UPLOAD_MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > UPLOAD_MAX_SIDE) {
            float scale = (float) UPLOAD_MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File target = new File(ICYApplication.baseContext.getCacheDir(),
                "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Logger2.logError("compress image " + path, e);
            return path;
        } finally {
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }

    /**
     * The picture a web page asked for, made ready for upload.
     */
    public static String prepareImage(String path) {
        return compressImage(path);
    }

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (maxWidth <= 0 && maxHeight <= 0) {
            return sample;
        }
        while ((maxWidth > 0 && width / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && height / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        return sample;
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
