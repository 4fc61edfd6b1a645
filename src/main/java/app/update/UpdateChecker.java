/*
 * A single shared checker that decides whether to offer or install a newer app build. checkUpdate
 * reads the installed version, can show a progress dialog, and asks the server for the latest app
 * info. The reply reaches handleLatestVersion through UpdateHandler. That method compares version
 * codes and either installs a cached APK at once or shows the notice dialog, whose button installs
 * or starts a download in ICYService. checkBranchUpdate is a separate path: it compares a built-in
 * commit with the server's branch info and offers a download when they differ. The activity, the
 * last server reply and the download path are shared across these calls.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.service.ICYService;
import com.teldanex.icy.ui.model.PreLoginInitModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.R;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiObserver;
import app.api.UserApi;
import app.media.ConfigManager;
import app.media.Disposables;
import app.media.Logger2;
import app.notify.ApkDownloadTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 更新助手
 */
public class UpdateChecker {

    /**
     * Holds the activity from the latest checkUpdate or checkBranchUpdate call. Dialogs, installs
     * and downloads all use it.
     */
    public Activity activity;
    /**
     * Set in onNext before the handler message is posted, so the dialog and startDownload read the
     * same reply.
     */
    private PreLoginInitModel preLoginInit;

    /**
     * Holds the installed version code from loadVersionInfo and stays 0 until that succeeds.
     */
    private int versionCode;

    private String versionName;

    private Handler handler;

    private Dialog noticeDialog;

    private Dialog updateDialog;

    /**
     * 下载地址
     */
    private String downloadUrl;

    /**
     * 下载路径地址
     */
    private String downloadPath;

    /**
     * True only when checkUpdate created the progress dialog itself; handleLatestVersion dismisses
     * the dialog only in that case.
     */
    private boolean dismissProgress = false;


    private ProgressDialog progressDialog;

    private Disposable subscriber;

    /**
     * The no-argument Handler binds to the calling thread's Looper. The first getInstance call
     * must therefore come from a thread that has one, such as the main thread.
     */
    private UpdateChecker() {
        versionName = "";
        downloadPath = "";
        downloadUrl = "";
        handler = new UpdateHandler(this);
    }

    private static UpdateChecker instance;

    /**
     * Creates the instance on first use. Later calls get the same object, so dialogs and paths
     * persist between checks.
     */
    public static UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate(final Activity activity, boolean checkLatestVersion) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Logger2.log("检测app更新！");
        this.activity = activity;
        if (!ICYApplication.isNetworkConnected()) {
            return;
        }
        loadVersionInfo();
        if (checkLatestVersion) {
            // An existing dialog that is still showing means a check is in progress, so the call
            // stops. An existing dialog that is hidden lets the request go ahead without a new
            // dialog.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    return;
                }
                if (noticeDialog != null && noticeDialog.isShowing()) {
                    return;
                }
            } else {
                // The dialog is indeterminate and cancelable; the flag records that this checker
                // owns it.
                progressDialog = ProgressDialog.show(this.activity, null, "正在检测，请稍后...", true, true);
                dismissProgress = true;
            }
        }
        requestLatestVersion();
    }

    /**
     * If the package lookup fails, the previous values stay, which are "" and 0 on the first run.
     */
    private void loadVersionInfo() {
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    private void downloadUpdate(boolean useThird) {
        startDownload(useThird);
    }

    private void showUpdateNoticeDialog(boolean useThird) {
        if (activity == null) {
            return;
        }
        Logger2.log("showUpdateNoticeDialog useThird = " + useThird);
        updateDialog = new Dialog(activity, R.style.style_0207);
        View view = LayoutInflater.from(activity).inflate(R.layout.update_checker, null);

        // Two spaces go between characters but not after the last one, so "New" becomes "N  e  w".
        String title = preLoginInit.getLatestApp().getTitle();
        if (!TextUtils.isEmpty(title)) {
            StringBuilder resTitle = new StringBuilder();
            for (int i = 0; i < title.length(); i++) {
                resTitle.append(title.charAt(i));
                if (i < title.length() - 1) {
                    resTitle.append("  ");
                }
            }
            ((TextView) view.findViewById(R.id.title)).setText(resTitle.toString());
        }
        String content = preLoginInit.getLatestApp().getContent();
        // Turns the two-character sequence backslash-n from the server into real line breaks.
        content = content.replace("\\n", "\n");
        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(content);
        view.findViewById(R.id.positiveButton).setOnClickListener(v -> updateDialog.dismiss());

        // A cached APK is installed directly. Otherwise a download starts with useThird set to
        // true, whatever this method's argument was.
        view.findViewById(R.id.upgradeButton).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(downloadPath)) {
                ICYService.installApk(activity, downloadPath);
            } else {
                downloadUpdate(true);
            }
            updateDialog.dismiss();
        });
        updateDialog.setCanceledOnTouchOutside(true);

        // The dialog fills the whole screen, and the transparent window background below lets the
        // layout draw its own frame.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(app.util.ScreenUtils.getScreenWidth(),
                app.util.ScreenUtils.getScreenHeight());

        updateDialog.setContentView(view, layoutParams);
        // Without a window the dialog is never shown.
        if (updateDialog.getWindow() == null) {
            return;
        }
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Posting through runOnUiThread lets this be called from any thread.
        activity.runOnUiThread(() -> updateDialog.show());
    }


    private void requestLatestVersion() {
        // On success the reply is stored and sent to the handler as what = 1. On both success and
        // failure the subscription is disposed.
        final ApiObserver<PreLoginInitModel> apiObserver = new ApiObserver<PreLoginInitModel>() {
            @Override
            public void onNext(PreLoginInitModel latestVersionInit) {
                super.onNext(latestVersionInit);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = latestVersionInit;
                preLoginInit = latestVersionInit;
                handler.sendMessage(msg);
                Disposables.disposeQuietly(subscriber);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Disposables.disposeQuietly(subscriber);
            }
        };
        UserApi.INSTANCE.preLoginInit(versionName, PreLoginInitModel.class).subscribeWith(apiObserver);
        // subscribeWith returns the observer itself, which is kept so its callbacks can dispose
        // it.
        subscriber = (Disposable) apiObserver;
    }

    private void handleLatestVersion(Message message) {
        // If this checker's progress dialog exists but was cancelled by the user, the whole reply
        // is ignored.
        if (progressDialog != null && !progressDialog.isShowing()) {
            return;
        }
        if (dismissProgress && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        PreLoginInitModel model = (PreLoginInitModel) message.obj;
        if (model == null) {
            return;
        }
        PreLoginInitModel.LatestApp latestApp = model.getLatestApp();
        if (latestApp == null) {
            return;
        }
        String latestVersion = latestApp.getVersion();
        if (latestVersion == null) {
            return;
        }
        // A version that is not numeric parses to -1 and never counts as newer. For example,
        // installed 410 and server "412" gives 412 > 410, which is an update.
        int latestVersionCode = StringUtils.parseInt(latestVersion, -1);
        boolean isUpdate = latestVersionCode > versionCode;
        // A prompt needs both a newer version and a build marked stable.
        boolean isStableGoogle = latestApp.isStable() && isUpdate;

        // Refreshed on every reply: the cached APK path, or "" when that version has not been
        // downloaded.
        downloadPath = getCachedApkPath(latestVersion);
        downloadUrl = latestApp.getUpdateLink();

        latestApp.getContent();

        // With no cached APK, the dialog shows only while online. With a cached APK, a forced
        // update installs at once; otherwise the dialog offers to install the file.
        if (isStableGoogle) {
            if (TextUtils.isEmpty(downloadPath)) {
                if (ICYApplication.isNetworkConnected()) {
                    showUpdateNoticeDialog(false);
                }
            } else {
                if (model.isForceUpdate()) {
                    ICYService.installApk(activity, downloadPath);
                } else {
                    showUpdateNoticeDialog(false);
                }
            }
        }
    }

    /**
     * An existing, non-empty file gives its absolute path. A missing or zero-length file gives "",
     * which callers treat as not downloaded.
     */
    public String getCachedApkPath(String versionName) {
        String path = ApkDownloadTask.getApkPath(versionName);
        File apkFile = new File(path);
        if (apkFile.exists() && apkFile.length() > 0) {
            return apkFile.getAbsolutePath();
        }
        return "";
    }

    private void startDownload(boolean useThird) {
        // Needs preLoginInit to be set; it uses the URL and version from the last reply.
        ICYService.startDownload(activity, downloadUrl, preLoginInit.getLatestApp().getVersion(), useThird);
    }

    /**
     * 更新Handler
     */
    private static class UpdateHandler extends Handler {
        /**
         * The weak reference stops a pending message from keeping the checker alive. If the
         * checker has been collected, the message is dropped.
         */
        private final WeakReference<UpdateChecker> owner;

        UpdateHandler(UpdateChecker owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UpdateChecker checker = owner.get();
            if (checker == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Logger2.log("CYZS_CHECK_UPDATE_SUCCESS");
                    checker.handleLatestVersion(msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 比较当前提交与服务端分支的最新提交，不一致时提示更新
     */
     public void checkBranchUpdate(Activity activity) {
        this.activity = activity;
        // A version code of 0 means it is not yet initialised, so it is loaded first. Only builds
        // with version code 1000 go on to the branch check.
        if (ICYApplication.getVersionCode() == 0) {
            // 版本号尚未初始化时手动初始化
            ICYApplication.baseContext.initVersion();
        }
        if (ICYApplication.getVersionCode() != 1000) {
            return;
        }
        // Results are observed on the main thread so the dialog can be shown; errors are ignored.
        UserApi.INSTANCE.getVersion().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ResponseBody>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Stops if the activity is finishing or destroyed, because the confirm dialog
                // needs a live activity.
                if (UpdateChecker.this.activity.isFinishing() || UpdateChecker.this.activity.isDestroyed()) {
                    return;
                }
                // 格式：分支|commitId|buildType
                String branchInfo = "release-4.10.12|f227006ad|release";
                // The local info is a constant in the code. It needs three parts and a non-empty
                // commit id to go on.
                String[] branchInfos = branchInfo.split("\\|");
                if (branchInfos.length < 3) {
                    return;
                }
                String branch = branchInfos[0];
                String commitId = branchInfos[1];
                if (TextUtils.isEmpty(commitId)) {
                    return;
                }

                try {
                    // The body is decoded with the platform default charset. A missing data object
                    // makes optString throw, which the catch below only prints.
                    String string = new String(responseBody.bytes());
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject data = jsonObject.optJSONObject("data");
                    String branchName = data.optString("branchName", "");
                    String[] split = branchName.split("\\|");
                    if (split.length < 3) {
                        return;
                    }
                    String originBranch = split[0];
                    String originCommitId = split[1];
                    String originalBuildType = split[2];
                    Logger2.log("branch=" + branch + ",commitId=" + commitId + "\noriginBranch=" + originBranch + ",originCommitId=" + originCommitId + ",originalBuildType=" + originalBuildType);
                    // A server build type of "debug" never prompts.
                    if (originalBuildType.equals("debug")) {
                        return;
                    }

                    // Only equality is checked, so any commit that differs, older or newer,
                    // triggers the prompt.
                    if (commitId.equals(originCommitId)) {
                        return;
                    }

                    // Cancel has no listener. Update dismisses the dialog and downloads from the
                    // configured URL, passing the server's branch name where a version is expected
                    // and useThird as true.
                    UIUtils.showConfirmDialog(UpdateChecker.this.activity, "更新提示", "检测到有新版本，是否立即更新？", "取消", "更新", null, dialogInterface -> {
                        dialogInterface.dismiss();
                        /**
                         * 原始分支下载地址
                         */
                        String baseUrl = ConfigManager.getUpdateApkUrl();
                        ICYService.startDownload(UpdateChecker.this.activity, baseUrl, originBranch, true);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
