/*
 * Asks the system to rescan media so that a saved file shows up, choosing the route by API level.
 */
package app.media;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.teldanex.icy.ICYApplication;

import java.io.File;

public class MediaRefresher {

    public static void refreshMediaFile(String file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the app's storage directory, not the given file, is announced as a
            // content URI through the FileProvider authority.
            Uri uri = FileProvider.getUriForFile(ICYApplication.baseContext, "com.teldanex.icy.fileprovider", new File("" + MediaFileUtils.getStorageDir().getAbsolutePath()));
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
            ICYApplication.baseContext.sendBroadcast(intent);
        } else {
            // The scan is started from the main thread, and its completion callback does nothing.
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaScannerConnection.scanFile(ICYApplication.baseContext, new String[]{file}, null,
                        (path, _uri) -> {

                        });
            });
        }
    }
}
