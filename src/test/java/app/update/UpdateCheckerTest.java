/*
 * Robolectric tests of UpdateChecker's two offers, both answered by a StandInServer. One is the
 * branch check for an internal build, and the other is the stable-version check. Each test starts
 * the server, triggers a check, and runs the main looper with StandInServer.settle so the answer
 * arrives. It then finds the dialog ShadowDialog last saw, clicks its update control, and reads
 * the ICYService intent that the click started. Each test stops the server as its last step.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.service.ICYService;

import android.widget.TextView;

import com.teldanex.icy.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.notify.ApkDownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /** An internal build (version code 1000) asks version.get; another commit there offers the stand-in's APK. */
    @Test
    public void newerBranchBuildOffersTheApkFromTheStandIn() throws Exception {
        StandInServer server = new StandInServer();
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // initVersion runs after the change so it sees version code 1000.
        info.versionCode = 1000;
        ICYApplication.baseContext.initVersion();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpdateChecker.getInstance().checkBranchUpdate(activity);
        StandInServer.settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> update = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains 更新, so several may be found.
        dialog.getWindow().getDecorView().findViewsWithText(update, "更新", View.FIND_VIEWS_WITH_TEXT);
        // The last match in tree order is clicked.
        update.get(update.size() - 1).performClick();

        // The click starts ICYService rather than an activity; its extras carry the APK link and
        // the version name.
        Intent download = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(ICYService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.server.getBaseUrl() + "release/app-release.apk", download.getStringExtra("extra_apk_url"));
        // A branch offer names its version with a "release-" prefix, unlike the stable offer,
        // which passes the bare code "5410".
        assertTrue(download.getStringExtra("extra_version_name").startsWith("release-"));

        // ICYService fetches it from there
        File apk = new File(ApkDownloadTask.getApkPath(download.getStringExtra("extra_version_name")));
        // The old file is removed so the wait below cannot pass on a copy left by an earlier run.
        apk.delete();
        // Delivers the download intent as a first start command: flags 0, start id 1.
        Robolectric.buildService(ICYService.class, download).create().startCommand(0, 1);
        // Up to 50 single settle steps; the file can exist before writing ends, so the downloading
        // flag must also be clear.
        for (int i = 0; i < 50 && (!apk.exists() || ApkDownloadTask.downloading); i++) {
            StandInServer.settle(1);
        }
        // The downloaded body is the text the server serves for release/app-release.apk.
        assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        server.stop();
    }

    /** user.preLoginInit naming the app's own version (5.4, 5400) offers nothing; a newer stable version shows the notice with its title, and upgrading downloads its link. */
    @Test
    public void newerStableVersionShowsTheNoticeAndDownloadsItsLink() throws Exception {
        StandInServer server = new StandInServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.server.setLatestVersion("5400", "ICY 5.4.0");
        UpdateChecker.getInstance().checkUpdate(activity, false);
        StandInServer.settle(20);
        // Version code 5400 equals the app's own, so no dialog was created.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // 5410 is above 5400, so the same check now shows the notice.
        server.server.setLatestVersion("5410", "ICY 5.4.1");
        UpdateChecker.getInstance().checkUpdate(activity, false);
        StandInServer.settle(20);
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Every character of "ICY 5.4.1" is separated by two spaces, so its single space becomes
        // five: "Y", two spaces, the space, two spaces, "5".
        assertEquals("I  C  Y     5  .  4  .  1", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        Screens.find(notice, "立即更新").performClick();
        // Tapping the button dismisses the notice before the download starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent download = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(server.server.getBaseUrl() + "release/app-release.apk", download.getStringExtra("extra_apk_url"));
        // For a stable offer the version name extra is the version code string itself.
        assertEquals("5410", download.getStringExtra("extra_version_name"));
        server.stop();
    }
}
