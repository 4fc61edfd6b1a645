package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppStorage;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.talent.center.TalentCenterActivity;

/** The share sheets of an ICON outfit, a talent, the talent centre's invite and the fashion week, opened by their share buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogShowcaseTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
        // the user agreed to the privacy terms on the login page, which starts the SDKs
        AppStorage.getInstance().putBoolean(ICYApplication.KEY_AGREE_PRIVACY, true);
        ICYApplication.baseContext.initSDK();
    }

    /** Taps the share button of the page's navigation bar and returns the sheet it shows under tag. */
    private static DialogFragment shareFromNavibar(Activity page, String tag) {
        page.findViewById(R.id.imageViewRight2).performClick();
        return shown(page, tag);
    }

    private static DialogFragment shown(Activity page, String tag) {
        StandInServer.settle(5);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void iconOutfitShareShowsTheOutfitsCard() {
        Activity page = Screens.open("ydicy://icon_detail?collocationId=9101", 10);
        DialogFragment dialog = shareFromNavibar(page, "share");
        assertTrue(dialog instanceof ShareDialogIconFragment);
        assertEquals("City layers", text(dialog, R.id.titleView));
        // the card holds the outfit's picture, its title on one line and the QR code, and is the picture shared or saved
        View card = dialog.requireView().findViewById(R.id.shareCardLayout);
        TextView title = card.findViewById(R.id.titleView);
        assertTrue(card.findViewById(R.id.cardImageView).getHeight() > 0 && card.findViewById(R.id.qrCodeView).getHeight() > 0);
        assertEquals(1, title.getLineCount());
        assertTrue(((ShareDialogIconFragment) dialog).getShareContent() instanceof Bitmap);
    }

    /** The talent's share info has a card picture, so her page shows the talent card sheet with her name. */
    @Test
    public void talentShareShowsTheTalentCard() {
        Activity page = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        DialogFragment dialog = shareFromNavibar(page, "TalentDetailNewActivity");
        assertTrue(dialog instanceof ShareDialogTalentFragment);
        assertEquals("Mia", text(dialog, R.id.tvName));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.save_button).getVisibility());
    }

    /** The talent centre's invite: its sheet shows the invite card of the centre's share info, to WeChat only. */
    @Test
    public void talentCentreInviteShowsTheInviteCard() {
        TalentCenterActivity page = Screens.open("ydicy://talent_center", 30);
        View invite = new View(page);
        invite.setId(R.id.rlInvite);
        TalentCenterActivity.viewModelOf(page).onViewClick(invite);
        DialogFragment dialog = shown(page, "TalentCenterActivity");
        assertTrue(dialog instanceof ShareDialogInviteFragment);
        View root = dialog.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.shareCardLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.save_button).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.platform_5_button).getVisibility());
    }

    /** In the fashion week its tab's floating button shares the week: the sheet shows the week's share text. */
    @Test
    public void fashionWeekShareShowsTheWeeksCard() {
        // the tab's fades never end; frames run only as the test's clock moves
        ShadowChoreographer.setPaused(true);
        long now = System.currentTimeMillis() / 1000;
        server.server.setFashionWeek(now - 3600, now + 3600);
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        main.get().findViewById(R.id.fashion_tab).performClick();
        StandInServer.settle(20);
        main.get().getFashionFragment().binding.coverView.performClick();
        DialogFragment dialog = shown(main.get(), "share");
        assertTrue(dialog instanceof ShareDialogFashionFragment);
        assertEquals("ICY fashion week", text(dialog, R.id.content_text));
        main.pause().stop().destroy();
    }
}
