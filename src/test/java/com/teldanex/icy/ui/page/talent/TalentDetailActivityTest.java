package com.teldanex.icy.ui.page.talent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.camera.SingleImageChooserActivity;
import com.teldanex.icy.ui.page.icon.IconDetailActivity;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;

@RunWith(RobolectricTestRunner.class)
public class TalentDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void oldTalentPageShowsTheTalentFromTheServer() {
        Activity screen = Screens.open("ydicy://talent_info?talentId=8001", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TalentDetailActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Mia"));
    }

    /** Both talent pages show her outfits; the first one's picture (old page) and its button (new page) open outfit 9101. */
    @Test
    public void bothTalentPagesShowHerOutfits() {
        Activity old = Screens.open("ydicy://talent_info?talentId=8001", 30);
        assertEquals(9101, openedOutfit(old, old.findViewById(R.id.product_image)));
        Activity page = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        assertEquals(9101, openedOutfit(page, page.findViewById(R.id.share_icon)));
    }

    /** Taps the view (or the row that takes its taps); the id of the outfit the screen then opened. */
    private static long openedOutfit(Activity page, View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        view.performClick();
        Activity outfit = Screens.follow(page, 10);
        assertTrue(outfit.getClass().getName(), outfit instanceof IconDetailActivity);
        return outfit.getIntent().getLongExtra("collocationId", 0);
    }

    /** The follow button follows, the server keeps it (a page opened again shows it), and a second tap unfollows. */
    @Test
    public void followButtonTogglesTheFollowTheServerKeeps() {
        Activity screen = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TalentDetailNewActivity);
        ImageView follow = screen.findViewById(R.id.follow_button);
        follow.performClick();
        StandInServer.settle(10);
        assertEquals(R.mipmap.guanzhu_checked, Shadows.shadowOf(follow.getDrawable()).getCreatedFromResId());

        Activity again = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        ImageView followAgain = again.findViewById(R.id.follow_button);
        followAgain.performClick();
        StandInServer.settle(10);
        assertEquals(R.mipmap.guanzhu, Shadows.shadowOf(followAgain.getDrawable()).getCreatedFromResId());
    }

    /** A tab she leaves while its next page loads asks for that page again when she comes back and scrolls to its end. */
    @Test
    public void aTabLeftWhileItsNextPageLoadsLoadsItLater() {
        TalentDetailNewActivity page = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        page.setPullUpRefresh();
        Screens.tap(page, "搭配");
        StandInServer.settle(10);
        Screens.tap(page, "全部");
        page.setPullUpRefresh();
        StandInServer.settle(10);
        assertEquals(Integer.valueOf(2), page.pageCounts.get(0));
    }

    /** A tab whose first page fails to load shows the retry; after the retry that tab is the one marked over its rows. */
    @Test
    public void aTabRetriedAfterAFailedLoadStaysMarked() {
        TalentDetailNewActivity page = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        server.stop();
        Screens.tap(page, "搭配");
        StandInServer.settle(10);
        StandInServer back = new StandInServer(); // the network is back
        Screens.tap(page, "点击重试");
        StandInServer.settle(20);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tab_panel_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tab_panel_1).getVisibility());
        back.stop();
    }

    /** Change banner: on her own page the talent picks an image; the stand-in keeps it and the page shows it. */
    @Test
    public void theTalentChangesHerBannerAndTheServerKeepsIt() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TalentDetailNewActivity page = Screens.open("ydicy://talent_info?talentId=1001&type=1", 30);
        // her own page: the edit button asks, and the confirm opens the image chooser
        page.findViewById(R.id.edit_icon).performClick();
        StandInServer.settle(5);
        assertTrue(page.avatarDialog.isAdded());
        // a user taps later than DebouncedClickListener's 300 ms (wall clock) after the last tap
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        page.avatarDialog.confirmButton.performClick();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleImageChooserActivity.class.getName(), chooser.getComponent().getClassName());

        // the chooser hands back the picked image's path
        File image = new File(page.getCacheDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("images", image.getAbsolutePath()));
        StandInServer.settle(10);
        TalentDetailNewModel header = (TalentDetailNewModel) page.getAdapter().getDataList().get(0);
        assertEquals(image.getAbsolutePath(), header.getPreImagePath());

        // the stand-in keeps the uploaded picture as her banner; the page opened again shows it
        String banner = Screens.call("talent.getHome", "talentId", "8001").getAsJsonObject("data").getAsJsonObject("topBanner").get("image").getAsString();
        assertArrayEquals(Files.readAllBytes(image.toPath()), fetch(banner));
        TalentDetailNewActivity again = Screens.open("ydicy://talent_info?talentId=1001&type=1", 30);
        assertEquals(banner, ((TalentDetailNewModel) again.getAdapter().getDataList().get(0)).getPreImagePath());
    }

    /** A finger on the avatar of her outfit opens her own talent page, whose edit icon asks to change her cover. */
    @Test
    public void herOutfitsAvatarOpensHerPageWhereSheChangesHerCover() {
        Activity outfit = Screens.open("ydicy://icon_detail?collocationId=9101", 10);
        Screens.touch(outfit.getWindow().getDecorView(), outfit.findViewById(R.id.ev));
        TalentDetailNewActivity page = Screens.follow(outfit, 30);
        Screens.touch(page.getWindow().getDecorView(), page.findViewById(R.id.edit_icon));
        StandInServer.settle(5);
        assertTrue(page.avatarDialog != null && Screens.shown(page.avatarDialog.getDialog().getWindow().getDecorView()).contains(page.getString(R.string.change_cover_image)));
    }

    private static byte[] fetch(String url) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            in.transferTo(body);
        }
        return body.toByteArray();
    }
}
