/*
 * Static helpers for storing media on the device and for fetching it from the network. Directory
 * getters resolve paths held in AppStorage, create them on demand and throw FileNotFoundException
 * when they cannot. Bitmaps are compressed into memory by writeBitmapToFile and then written out;
 * saveBitmapWithPermission wraps that in a storage permission request and reports through a
 * Handler with what=1 on success and what=2 on failure, and loadBitmapAsync feeds it a bitmap
 * loaded on the shared thread pool. downloadApk streams a URL into a file through
 * writeResponseBodyToFile and delivers the File on the main thread.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.core.AppStorage;
import app.api.HeaderInterceptor;
import app.api.ProgressListener;
import app.api2.ApiService;
import app.shop.core.ui.page.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MediaFileUtils {

    public static File getExternalCacheDir() {
        return ICYApplication.baseContext.getExternalCacheDir();
    }

    /**
     * Falls back in order: the external storage root when WRITE_EXTERNAL_STORAGE is granted, then
     * the app's external cache directory, then the download cache directory, and finally the data
     * directory.
     */
    public static File getStorageDir() {
        boolean isSdCardWrit = PackageManager.PERMISSION_GRANTED == ContextCompat
                .checkSelfPermission(ICYApplication.baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isSdCardWrit && Environment.getExternalStorageDirectory() != null) {
            return Environment.getExternalStorageDirectory();
        } else {
            if (ICYApplication.baseContext != null && ICYApplication.baseContext.getExternalCacheDir() != null) {
                return ICYApplication.baseContext.getExternalCacheDir();
            } else if (Environment.getDownloadCacheDirectory() != null) {
                return Environment.getDownloadCacheDirectory();
            } else {
                return Environment.getDataDirectory();
            }
        }
    }

    /**
     * Returns AppStorage.cacheDir as stored, after creating it if needed; callers in this class
     * concatenate a file name directly onto such paths.
     */
    public static String getImageCacheDirPath() throws FileNotFoundException {
        if (ensureDirExists(AppStorage.cacheDir)) {
            return AppStorage.cacheDir;
        } else {
            throw new FileNotFoundException("getImageCacheDirPath exception");
        }
    }

    /**
     * Uses only digits, hyphens and underscores, so the name contains no path separator. The SS
     * field prints milliseconds, so two calls in the same millisecond give the same name. A new
     * SimpleDateFormat per call keeps this usable from the pool threads that call it, since that
     * class is not thread-safe.
     */
    public static String getTimestampFileName() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS");
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        String stampStr = format.format(ts);
        return stampStr;
    }

    /**
     * Same contract as getImageCacheDirPath, for AppStorage.imageDir; saveBitmap appends a
     * timestamp name directly to this string.
     */
    public static String getUserImageDirPath() throws FileNotFoundException {
        String dirPath = AppStorage.imageDir;
        if (ensureDirExists(dirPath)) {
            return dirPath;
        } else {
            throw new FileNotFoundException("getUserImageDirPath exception");
        }
    }

    /**
     * Same contract for AppStorage.fileDir, which saveBitmapWithPermission writes into.
     */
    public static String getUserFileDirPath() throws FileNotFoundException {
        String dirPath = AppStorage.fileDir;
        if (ensureDirExists(dirPath)) {
            return dirPath;
        } else {
            throw new FileNotFoundException("getUserImageDirPath exception");
        }
    }

    /**
     * Has a visible side effect: any state other than mounted, read-only included, shows the
     * no-sdcard toast before returning false.
     */
    public static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        UIUtils.showToastResource(R.string.no_available_sdcard);
        return false;
    }

    /**
     * Passes needExt as false, so ".jpg" is added only in debug mode.
     */
    public static String saveBitmap(Bitmap bitmap, String tgtPath, int quality) {
        return saveBitmap(bitmap, tgtPath, false, quality);
    }

    /**
     * An empty path defaults to the user image directory plus a timestamp name; ".jpg" is appended
     * in debug mode or when needExt is set, and the data is always JPEG whatever the path's
     * extension. Returns the final path, or null when the directory cannot be created or writing
     * fails; a null bitmap writes nothing yet still returns the path.
     */
    public static String saveBitmap(Bitmap bitmap, String tgtPath, boolean needExt, int quality) {
        try {
            if (TextUtils.isEmpty(tgtPath))
                tgtPath = getUserImageDirPath() + getTimestampFileName();

            if (Logger2.debugMode || needExt) {
                tgtPath = tgtPath + ".jpg";
            }

            writeBitmapToFile(tgtPath, "jpg", bitmap, quality, true);

        } catch (FileNotFoundException fnfe) {
            Logger2.logError("file not found", fnfe);
            return null;
        } catch (IOException ioe) {
            Logger2.logError("io exception", ioe);
            return null;
        }

        return tgtPath;
    }

    /**
     * Reports FileInputStream.available() for a freshly opened file, or 0 when the file cannot be
     * opened or read; the stream is closed whenever it was opened.
     */
    public static long getFileSize(String path) {
        long size = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            size = fis.available();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Logger2.log("file.available");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return size;
    }

    /**
     * Cuts at the last '/', e.g. "/a/b/c.png" gives "/a/b"; a path without '/' makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static String getParentPath(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }

    /**
     * Looks the path's extension up in the platform MIME table and reads media metadata only when
     * no extension string comes back; an extension the table does not know yields null.
     */
    public static String getMimeType(String filePath) {
        String mimeType;
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {//加载不到的情况，比如本地文件路径
            mimeType = getMediaMimeType(filePath);
        }
        return mimeType;
    }

    public static String getMediaMimeType(String filePath) {
        String mime = "file/*";
        if (filePath != null) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(filePath);
                    mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception ignored) {
                    }
                }
            } catch (RuntimeException e) {

            }
        }
        return mime;
    }

    /**
     * Used by loadBitmapAsync from the UI thread; recycling is always on, with the same Handler
     * messages as saveBitmapWithPermission.
     */
    @MainThread
    public static void saveBitmapFromActivity(Activity activity, Bitmap bitmap, Handler mHandler) {
        saveBitmapWithPermission(activity, bitmap, mHandler, true);
    }

    /**
     * Copies the bitmap into a mutable ARGB_8888 bitmap, compresses that copy into memory and
     * writes the bytes in one call. "jpg" or "jpeg" selects JPEG, "webp" selects WEBP and any
     * other value PNG; an empty ext counts as "jpg". A null bitmap returns without creating a
     * file.
     */
    public static void writeBitmapToFile(String filePath, String ext, Bitmap bitmap, int quality, boolean autoRecycle) throws IOException {
        if (TextUtils.isEmpty(ext)) {
            ext = "jpg";
        }
        if (bitmap != null) {
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Opened before the try, so a failure to open throws before compression and the
            // finally only ever closes a stream that exists.
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap.CompressFormat compressFormat;
                if (ext.equals("jpg") || ext.equals("jpeg")) {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                } else if (ext.equals("webp")) {
                    compressFormat = Bitmap.CompressFormat.WEBP;
                } else {
                    compressFormat = Bitmap.CompressFormat.PNG;
                }
                mutableBitmap.compress(compressFormat, quality, baos);
                byte[] buffer = baos.toByteArray();
                fos.write(buffer);
            } finally {
                fos.close();
            }
            // autoRecycle frees only the copy made above; the caller's bitmap stays usable.
            if (autoRecycle) {
                mutableBitmap.recycle();
            }
        }
    }

    /**
     * Trims to the parent path and keeps the segment after its last '/': "/a/b/c.png" becomes
     * "/a/b" and then "b".
     */
    public static String getParentDirName(String path) {
        path = path.substring(0, path.lastIndexOf('/'));
        return path.substring(path.lastIndexOf('/') + 1, path.length());
    }

    /**
     * True when the path already exists or mkdirs created it; an existing regular file at the path
     * also counts as existing.
     */
    public static boolean ensureDirExists(String path) {
        boolean isDirExists = false;
        File dataDir = new File(path);
        if (dataDir.exists() || dataDir.mkdirs()) {
            isDirExists = true;
        }
        return isDirExists;
    }

    /***
     * 加载图片并保存到本地，失败时向 handler 发送 what=2
     */
    public static void loadBitmapAsync(final Activity activity, final int saveProgram, final String url, final Handler
            handler) {
        // A null handler ends the call at once, so nothing is loaded.
        if(null == handler){
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            ICYApplication.threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on a shared pool thread. A loaded bitmap is handed to the UI thread
                    // because saveBitmapFromActivity must run there, while a failed load sends
                    // what=2 straight from this worker thread.
                    final Bitmap bitmap = BitmapUtils.loadBitmap(UIUtils.buildWebpUrl(url, saveProgram), 0, 0);
                    if (bitmap != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveBitmapFromActivity(activity, bitmap, handler);
                            }
                        });
                    } else {
                        Message message = Message.obtain();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }
            });
        }else{
            // An empty url fails synchronously on the calling thread.
            Message message = Message.obtain();
            message.what = 2;
            handler.sendMessage(message);
        }
    }

    /**
     * what=1 carries the activity in obj and the saved path under the "uri" key of its data
     * bundle; what=2 means failure and carries no payload. Every message is sent only when handler
     * is non-null, and the ones sent from the save task come from a pool thread.
     */
    @MainThread
    public static void saveBitmapWithPermission(final Activity activity, final Bitmap bitmap, final Handler handler,
                                                final boolean shouldRecycle) {
        if (bitmap != null) {
            final Runnable internalSave = new Runnable() {
                @Override
                public void run() {
                    String tgtPath;
                    try {
                        // The name gets a ".png" suffix and is written as PNG at quality 100, a
                        // value PNG compression ignores.
                        tgtPath = getUserFileDirPath() + getTimestampFileName() + ".png";
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        tgtPath = null;
                        // A missing user file directory reports what=2 and leaves tgtPath null, so
                        // the write below is skipped.
                        if (handler != null) {
                            handler.sendEmptyMessage(2);
                        }
                    }
                    if (tgtPath != null) {
                        try {
                            writeBitmapToFile(tgtPath, "png", bitmap, 100, shouldRecycle);

                            // The file is fully written and closed before its path goes to
                            // MediaRefresher and before success is reported.
                            MediaRefresher.refreshMediaFile(tgtPath);
                            if (handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 1;//保存图片成功
                                msg.obj = activity;
                                Bundle bundle = new Bundle();
                                bundle.putString("uri", tgtPath);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                }
            };

            Runnable requestPermissionTask = new Runnable() {
                @Override
                public void run() {
                    PermissionUtil.getInstance().request(activity, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE}, new PermissionResultAdapter() {

                        @Override
                        public void onPermissionGranted() {
                            // Paths are refreshed before the save task is queued, so
                            // getUserFileDirPath reads the values AppStorage holds after the
                            // grant; the write then runs on the shared pool, off the main thread.
                            AppStorage.refreshPaths();
                            ICYApplication.threadPoolExecutor.execute(internalSave);
                        }

                        @Override
                        public void onPermissionDenied(String... permissions) {
                            super.onPermissionDenied(permissions);
                            // A finishing or destroyed activity cannot host the dialog, so this
                            // returns before the what=2 message below.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            UIUtils.showConfirmDialog(activity, "", activity.getString(R.string
                                            .permission_description_of_storage), activity.getString
                                            (R.string.permission_go_to_setting),
                                    activity.getString(R.string.permission_cancel),
                                    null, new ConfirmDialog.DialogClickListener() {
                                        @Override
                                        public void onClick(ConfirmDialog confirmDialog) {
                                            // The confirm action dismisses the dialog and then
                                            // opens the app's settings screen.
                                            confirmDialog.dismiss();
                                            NotificationUtils.Companion.openAppSettings(activity);
                                        }
                                    });
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                        }

                        @Override
                        public void onRationalShow(String... permissions) {
                            // A rationale callback is treated as a failure too: the caller gets
                            // what=2 and no retry is made here.
                            super.onRationalShow(permissions);
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    });
                }
            };

            // Posting to the main looper runs the request on a later turn of the main loop, even
            // when the caller is already on the main thread.
            new Handler(Looper.getMainLooper()).post(requestPermissionTask);

        } else {
            // A null bitmap fails at once with what=2.
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * 下载文件到 downloadPath，结果在主线程回调。
     */
    public static Observable<File> downloadApk(String url, final String downloadPath, final ProgressListener progressListener) {
        // Each call builds its own OkHttpClient and Retrofit instance. The progress listener goes
        // to HeaderInterceptor, and connection failures are retried with a 30-second connect
        // timeout.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(progressListener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(headerInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // The base URL comes from AppStorage.apiBaseUrl, while fetchUrl receives the download url
        // exactly as passed.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppStorage.apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        Logger2.log("downloadAPK: " + url);
        ApiService apiService = retrofit.create(ApiService.class);

        Observable<ResponseBody> responseBodyObservable = apiService.fetchUrl(url);

        // Nothing runs until subscribed. The request, the file write and unsubscription use the io
        // scheduler, and the result is observed on the main thread.
        return responseBodyObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        File apkFile = null;
                        if (responseBody != null) {
                            Logger2.log(" server contacted and has a file");
                            // The File is created only after writeResponseBodyToFile reports
                            // success; otherwise apkFile stays null.
                            if (writeResponseBodyToFile(responseBody, downloadPath)) {
                                Logger2.log("download was success");
                                apkFile = new File(downloadPath);
                            }
                        } else {
                            Logger2.log(" server contact failed");
                        }
                        return apkFile;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces any existing file, creating missing parent directories and the file, then copies
     * the body stream in 4096-byte chunks. fileSize is only logged; OkHttp reports -1 when the
     * server sends no length.
     */
    public static boolean writeResponseBodyToFile(ResponseBody body, String filePath) {

        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            File file = new File(filePath);
            // The delete result is only logged; if deletion fails, the FileOutputStream opened
            // below still truncates the file.
            if(file.exists() && file.delete()) {
                Logger2.log(" delete file " + file);
            }

            File parentFile = new File(file.getParent());
            if (!parentFile.exists()) {
                boolean mkdirSuccess = parentFile.mkdirs();
                Logger2.log(" mkdirs file , success: " + mkdirSuccess);
            }

            if (!file.exists()) {
                boolean createFileSuccess = file.createNewFile();
                Logger2.log(" create new file: " + createFileSuccess);
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // read returns -1 at end of stream; each pass writes only the bytes actually read,
                // e.g. a final read of 1000 writes fileReader[0..999].
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                }
                Logger2.log(" file write: " + fileSizeDownloaded + " of " + fileSize);
                outputStream.flush();
                // The finally closes both streams before true reaches the caller; an IOException
                // while closing escapes to the outer catch and turns the result into false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
