/*
 * Drives DialogDequeManager over a SwitcherServiceActivity host, and in two tests over a full
 * MainActivity, then checks which queued popup is on screen by looking up its fragment tag. Each
 * test queues items with showPopupBanner, showBirthday, showBankAccount, enqueue or showDialog,
 * asks for the next popup with showNextAfterDelay, and calls StandInServer.settle before looking
 * at fragments. The tests share the user's AppStorage keys for banners already shown, and
 * ICYApplication's static showNotificationDialog flag, which the After method resets. Order
 * matters: in these tests a queued popup appears only after showNextAfterDelay or showDialog, and
 * the next one only after the shown one is dismissed or closed.
 */
package com.teldanex.icy.ui.page.dialog.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.SwitcherServiceActivity;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.dialog.BindBankAccountDialog;
import com.teldanex.icy.ui.page.dialog.BirthdayDialog;
import com.teldanex.icy.ui.page.dialog.NotificationDialog;
import com.teldanex.icy.ui.page.dialog.PopupBannerDialog;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerTopModel;

import app.api.ApiObserver;
import app.api.ShopApi;
import app.core.AppStorage;
import dialog.queue.DialogItem;

import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The queued popups over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogDequeManagerTest {

    /**
     * The rule serves the API calls the manager and the home screens make, for every test in the
     * class.
     */
    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * A fresh host is built for each test, and fm is its FragmentManager, where every dialog the
     * manager shows is looked up by tag.
     */
    private ActivityController<SwitcherServiceActivity> host;
    private FragmentManager fm;

    @Before
    public void startApp() throws Exception {
        // The user is set up and settled before the host activity is built, so the activity starts
        // after that work has run.
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        host = Robolectric.buildActivity(SwitcherServiceActivity.class).setup();
        fm = host.get().getSupportFragmentManager();
    }

    @After
    public void stop() {
        // notificationPromptAskedForOnResumeFollowsTheBanner sets this static flag, and the prompt
        // clears it only when it shows, so it is reset here to keep the next test from starting
        // with it set.
        ICYApplication.showNotificationDialog = false;
        // Takes the host through pause, stop and destroy, so its dialogs go away with it before
        // the next test.
        host.pause().stop().destroy();
    }

    /**
     * Only the id, the image and a 600 by 800 size are filled in, which is all these tests need
     * for a PopupBannerDialog to show a banner.
     */
    private static ImageModel banner(String id) {
        ImageModel banner = new ImageModel();
        banner.bannerId = id;
        banner.image = "http://127.0.0.1/img/" + id + ".png";
        banner.width = 600;
        banner.height = 800;
        return banner;
    }

    /** As the STYLE tab does with its first page: queue the server's popup banner, show after 1200 ms. */
    private void homeLoaded(DialogDequeManager manager) {
        // Asks for page 1 with 10 items; onNext queues the home's popupBanner and schedules the
        // next popup 1200 ms later, which the settle below has to cover.
        ShopApi.INSTANCE.getHome(1, 10, DesignerTopModel.class).subscribe(new ApiObserver<DesignerTopModel>() {
            @Override
            public void onNext(DesignerTopModel home) {
                manager.showPopupBanner(home.popupBanner);
                manager.showNextAfterDelay(1200);
            }
        });
        StandInServer.settle(20);
    }

    @Test
    public void aBannerShownTodayIsNotQueuedAgain() {
        // The stored period is now and 7001 is in the shown set, so the banner counts as shown
        // today and no popupBannerDialog fragment may appear.
        AppStorage.getInstance().putLong("key_popup_banner_period", System.currentTimeMillis());
        AppStorage.getInstance().putStringSet("key_popup_banner_id", new HashSet<>(Collections.singleton("7001")));
        homeLoaded(new DialogDequeManager(host.get(), new ObservableInt(0)));
        assertNull(fm.findFragmentByTag("popupBannerDialog"));
    }

    @Test
    public void aNewDayForgetsTheShownBanners() {
        // The period lies 2 × 24 × 3600 × 1000 = 172,800,000 ms back, so the stored id set belongs
        // to an older day and 7001 is shown again.
        AppStorage.getInstance().putLong("key_popup_banner_period", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        AppStorage.getInstance().putStringSet("key_popup_banner_id", new HashSet<>(Collections.singleton("7001")));
        homeLoaded(new DialogDequeManager(host.get(), new ObservableInt(0)));
        assertEquals("7001", ((PopupBannerDialog) fm.findFragmentByTag("popupBannerDialog")).popupBanner.bannerId);
    }

    @Test
    public void queueShowsByTypeOrderAndTheNextAfterADismiss() {
        // Built with the ME tab index as the current tab, so the birthday is not held back (see
        // birthdayWaitsForTheMeTab).
        DialogDequeManager manager = new DialogDequeManager(host.get(), new ObservableInt(MainActivity.meTabIndex));
        manager.showPopupBanner(banner("7002"));
        manager.showBirthday("ydicy://coupon");
        manager.showNextAfterDelay(0);
        // The birthday is queued after the banner, yet it shows first: the queue goes by popup
        // type, not by call order.
        StandInServer.settle(3);
        // birthday comes before the popup banner
        BirthdayDialog birthday = (BirthdayDialog) fm.findFragmentByTag("BirthdayDialog");
        assertNull(fm.findFragmentByTag("popupBannerDialog"));
        birthday.dismiss();
        StandInServer.settle(3);
        // Dismissing the birthday brings up the banner with no further showNextAfterDelay call.
        assertEquals("7002", ((PopupBannerDialog) fm.findFragmentByTag("popupBannerDialog")).popupBanner.bannerId);
    }

    @Test
    public void theNextPopupShowsOnceWhenTheHomeAsksAgain() {
        DialogDequeManager manager = new DialogDequeManager(host.get(), new ObservableInt(MainActivity.meTabIndex));
        manager.showPopupBanner(banner("7005"));
        manager.showBirthday("ydicy://coupon");
        manager.showNextAfterDelay(0);
        StandInServer.settle(3);
        ((BirthdayDialog) fm.findFragmentByTag("BirthdayDialog")).dismiss();
        StandInServer.settle(3);
        // the home page asks for the next popup again while the banner shows
        manager.showNextAfterDelay(0);
        StandInServer.settle(3);
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof PopupBannerDialog).count());
    }

    @Test
    public void closingTheBindBankPromptShowsTheNextPopup() {
        DialogDequeManager manager = new DialogDequeManager(host.get(), new ObservableInt(MainActivity.meTabIndex));
        manager.showBankAccount();
        // enqueue takes the type key as a plain string; "notification" is the same key the
        // close-icon test passes to showDialog.
        manager.enqueue("notification");
        manager.showNextAfterDelay(0);
        StandInServer.settle(3);
        ((BindBankAccountDialog) fm.findFragmentByTag("BindBackAccountDialog")).closeButton.performClick();
        StandInServer.frames(40);
        StandInServer.settle(3);
        assertTrue(fm.findFragmentByTag("NotificationDialog") instanceof NotificationDialog);
    }

    @Test
    public void birthdayWaitsForTheMeTab() {
        // The tab is kept in a variable so the test can switch to the ME tab later; it starts at
        // 0.
        ObservableInt tab = new ObservableInt(0);
        DialogDequeManager manager = new DialogDequeManager(host.get(), tab);
        manager.showBirthday("ydicy://coupon");
        manager.showPopupBanner(banner("7003"));
        manager.showNextAfterDelay(0);
        StandInServer.settle(3);
        // off the ME tab the silent birthday is passed over
        assertNull(fm.findFragmentByTag("BirthdayDialog"));
        ((PopupBannerDialog) fm.findFragmentByTag("popupBannerDialog")).dismiss();
        StandInServer.settle(3);
        assertNull(fm.findFragmentByTag("BirthdayDialog"));

        // Changing the tab alone is not enough in this test; showNextAfterDelay is called again to
        // bring up the held birthday.
        tab.set(MainActivity.meTabIndex);
        manager.showNextAfterDelay(0);
        StandInServer.settle(3);
        assertTrue(fm.findFragmentByTag("BirthdayDialog") instanceof BirthdayDialog);
    }

    @Test
    public void eachPopupsCloseIconShowsAPictureAndAFingerOnItClosesThePopup() {
        DialogDequeManager manager = new DialogDequeManager(host.get(), new ObservableInt(0));
        // Each row holds the queue type key, the DialogItem payload (null for the notification
        // prompt, a banner, or a route for the birthday), the fragment tag and the id of the close
        // ImageView.
        Object[][] popups = {{"notification", null, "NotificationDialog", R.id.request_push_close},
                {"popup_banner", banner("7004"), "popupBannerDialog", R.id.close},
                {"birthday", "ydicy://coupon", "BirthdayDialog", R.id.view_close}};
        for (Object[] popup : popups) {
            // showDialog shows the popup at once, without going through showNextAfterDelay.
            manager.showDialog((String) popup[0], new DialogItem(popup[1]));
            StandInServer.settle(3);
            DialogFragment dialog = (DialogFragment) fm.findFragmentByTag((String) popup[2]);
            View root = dialog.getDialog().getWindow().getDecorView();
            ImageView close = root.findViewById((Integer) popup[3]);
            // The close icon must carry a drawable; Screens.touch then sends a finger touch at it
            // through the window root instead of performClick, so the icon's touch area is what
            // closes the popup.
            assertNotNull((String) popup[2], close.getDrawable());
            Screens.touch(root, close);
            StandInServer.frames(40);
            assertFalse((String) popup[2], dialog.isAdded());
        }
    }

    @Test
    public void styleTabShowsTheServersPopupBanner() {
        // Banner 7001 comes from the home data the STYLE tab loads; its id must also be added to
        // key_popup_banner_id, the set that aBannerShownTodayIsNotQueuedAgain depends on.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(30);
        PopupBannerDialog dialog = (PopupBannerDialog) home.get().getSupportFragmentManager().findFragmentByTag("popupBannerDialog");
        assertEquals("7001", dialog.popupBanner.bannerId);
        assertTrue(dialog.popupBanner.image.endsWith("img/popup7001.png"));
        assertTrue(AppStorage.getInstance().getStringSet("key_popup_banner_id").contains("7001"));
        home.pause().stop().destroy();
    }

    @Test
    public void notificationPromptAskedForOnResumeFollowsTheBanner() {
        // a screen asked for the prompt (as chat does) while notifications are off
        ICYApplication.showNotificationDialog = true;
        NotificationManager notifications = (NotificationManager) host.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off through the shadow, the prompt the flag asked for has a reason to
        // show.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(30);
        FragmentManager homeFm = home.get().getSupportFragmentManager();
        // The prompt waits behind the banner and shows only once the banner is dismissed, and
        // showing it clears the flag.
        assertNull(homeFm.findFragmentByTag("NotificationDialog"));
        ((PopupBannerDialog) homeFm.findFragmentByTag("popupBannerDialog")).dismiss();
        StandInServer.settle(3);
        NotificationDialog prompt = (NotificationDialog) homeFm.findFragmentByTag("NotificationDialog");
        assertFalse(ICYApplication.showNotificationDialog);
        // a finger on its message stays in the content: only the panel around it closes the prompt
        Screens.touch(prompt.getDialog().getWindow().getDecorView(), prompt.messageView);
        StandInServer.frames(40);
        assertTrue(prompt.isAdded());
        home.pause().stop().destroy();
    }
}
