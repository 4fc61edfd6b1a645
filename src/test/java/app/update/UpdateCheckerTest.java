package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.service.ICYService;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /** Job 7: an internal build (version code 1000) asks version.get; another commit there offers the stand-in's APK. */
    @Test
    public void newerBranchBuildOffersTheApkFromTheStandIn() throws Exception {
        StandInServer server = new StandInServer();
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionCode = 1000;
        ICYApplication.baseContext.initVersion();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        UpdateChecker.getInstance().checkBranchUpdate(activity);
        StandInServer.settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> update = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(update, "更新", View.FIND_VIEWS_WITH_TEXT);
        update.get(update.size() - 1).performClick();

        Intent download = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(ICYService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.server.getBaseUrl() + "release/app-release.apk", download.getStringExtra("extra_apk_url"));
        assertTrue(download.getStringExtra("extra_version_name").startsWith("release-"));
        server.stop();
    }
}
