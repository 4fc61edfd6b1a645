package app.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.teldanex.icy.service.ICYService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.AppStorage;
import app.media.Logger2;

/**
 * Downloads a new app version in the background and hands the file to ICYService for
 * installing. One download at a time (downloading); setStop(true) cancels it. The handler gets
 * 1 when there is no storage to write to, 2 when the download failed, 3 when it was cancelled.
 */
public class ApkDownloadTask extends Thread {

    public static volatile boolean downloading;
    private static volatile boolean stop;

    private final Context context;
    private final String apkUrl;
    private final String versionName;
    private Handler handler;

    /**
     * isNotify only changes what ICYService tells the user when it starts the download.
     */
    public ApkDownloadTask(Context context, String apkUrl, String versionName, boolean isNotify) {
        this.context = context.getApplicationContext();
        this.apkUrl = apkUrl;
        this.versionName = versionName;
    }

    public static void setStop(boolean isStop) {
        stop = isStop;
    }

    /**
     * Where the package of that version is kept.
     */
    public static String getApkPath(String versionName) {
        return AppStorage.cacheDir + "icy_" + versionName + ".apk";
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        downloading = true;
        try {
            File target = new File(getApkPath(versionName));
            File dir = target.getParentFile();
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                send(1);
                return;
            }
            File part = new File(target.getPath() + ".part");
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stop) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (stop) {
                part.delete();
                send(3);
                return;
            }
            if (!part.renameTo(target)) {
                send(2);
                return;
            }
            Intent intent = new Intent(context, ICYService.class);
            intent.setAction("com.teldanex.icy.service.INSTALL_APK");
            intent.putExtra("apkFilePath", target.getAbsolutePath());
            context.startService(intent);
        } catch (Exception e) {
            Logger2.logError("apk download", e);
            send(2);
        } finally {
            downloading = false;
        }
    }

    private void send(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
