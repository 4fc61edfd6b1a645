/*
 * Downloads and installs app update packages from a started service. startDownload sends a
 * DOWNLOAD_APK intent to this service unless ApkDownloadTask reports a download in progress.
 * onStartCommand hands the intent to handleIntent, which either starts an ApkDownloadTask wired to
 * the shared static DownloadHandler or only sets the stop flag. An INSTALL_APK intent goes to
 * installApk, which checks that the file parses as a package and has the same package name and
 * signer set as the running app. Only then does it pass a FileProvider URI to the system
 * installer.
 */
package com.teldanex.icy.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.util.UIUtils;

import app.notify.ApkDownloadTask;
import app.notify.NotificationHelper;
import app.media.Logger2;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * ICY应用的Service
 */
public class ICYService extends Service {
    /**
     * One handler shared by every download task, created once with the class; handleIntent
     * attaches it to each new ApkDownloadTask.
     */
    public static Handler downloadHandler = new DownloadHandler();

    public static boolean isValidApk(Context context, String apkFilePath) {
        try {
            // The archive counts as valid only when the package manager can parse it into package
            // info; a null result or any exception gives false.
            if (context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private static boolean isSignedLikeInstalledApp(Context context, String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing package info or an empty signer list on either side counts as a mismatch,
            // never as a match.
            if (archive == null || installed == null
                    || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The archive must also be for this same package, not just signed by the same key.
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Comparing as sets ignores order and duplicates: archive signers [A, B] match
            // installed [B, A], while [A] against [A, B] fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    public final void handleIntent(Intent intent) {
        // The intent can be null because onStartCommand returns START_STICKY, and the system may
        // restart the service without an intent.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Logger2.log("intent action === " + action);
        if ("com.teldanex.icy.service.DOWNLOAD_APK".equals(action)) {
            // When the extras are absent, notify defaults to true and stop defaults to false.
            boolean isNotify = intent.getBooleanExtra("extra_is_notify", true);
            boolean isStop = intent.getBooleanExtra("extra_is_stop", false);
            Logger2.log("Notification 下载APK start, isStop = " + isStop);
            // The stop flag is set on ApkDownloadTask as a class, not on one instance; when isStop
            // is true, no new task is created.
            ApkDownloadTask.setStop(isStop);
            if (!isStop) {
                String apkUrl = intent.getStringExtra("extra_apk_url");
                String versionName = intent.getStringExtra("extra_version_name");
                ApkDownloadTask downloader = new ApkDownloadTask(ICYApplication.baseContext, apkUrl, versionName, isNotify);
                downloader.setHandler(downloadHandler);
                downloader.start();
            }
        } else if ("com.teldanex.icy.service.INSTALL_APK".equals(action)) {//安装Apk
            String filePath = intent.getStringExtra("apkFilePath");
            // An empty or missing path skips the install without any message.
            if (!TextUtils.isEmpty(filePath)) {
                installApk(ICYApplication.baseContext, filePath);
            }

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.detachService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log("ICYService onStartCommand!");
        handleIntent(intent);
        return START_STICKY;
    }

    public static class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1, 2 and 3 each map to one toast, and any other what value is ignored.
            switch (msg.what) {
                case 1:
                    UIUtils.showToast("无法下载安装文件，请检查SD卡是否挂载");
                    break;
                case 3:
                    UIUtils.showToast("已取消下载");
                    break;
                case 2:
                    UIUtils.showToast("更新失败！");
                    break;
            }
        }
    }

    /**
     * 安装APK文件
     */
    public static void installApk(Context mContext, String path) {
        File file = new File(path);
        // Order matters: a missing file returns quietly, an unparseable one is deleted, and a file
        // with the wrong signer or package is reported but kept on disk.
        if (!file.exists()) {
            return;
        }
        if (!isValidApk(mContext, path)) {
            UIUtils.showToast("下载的安装包出现问题,请重新安装!");
            file.delete();
            return;
        }
        if (!isSignedLikeInstalledApp(mContext, path)) {
            UIUtils.showToast("下载的安装包出现问题,请重新安装!");
            return;
        }
        // The authority string must match a FileProvider declared for the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(mContext, "com.teldanex.icy.fileprovider", file);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        // NEW_TASK is required because the context passed in may be the application context rather
        // than an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //授予读取权限
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The installer reads the package through the content URI, so it needs the read grant
        // added above.
        mContext.startActivity(i);
    }

    /**
     * 下载文件
     */
    public static void startDownload(Context context, String url, String versionNme, boolean isNotify) {
        // Only one download runs at a time: while ApkDownloadTask.downloading is set, the call
        // just shows a toast and sends no intent.
        if (!ApkDownloadTask.downloading) {
            if (isNotify) {
                UIUtils.showToast("开始下载 ...");
            }
            // These extras are the ones handleIntent reads back; extra_is_stop is false, so the
            // service starts a task instead of stopping one.
            Intent intent = new Intent(context, ICYService.class);
            intent.setAction("com.teldanex.icy.service.DOWNLOAD_APK");
            intent.putExtra("extra_is_stop", false);
            intent.putExtra("extra_apk_url", url);
            intent.putExtra("extra_version_name", versionNme);
            intent.putExtra("extra_is_notify", isNotify);
            context.startService(intent);
        } else {
            UIUtils.showToast("正在下载中 ...");
        }
    }
}
