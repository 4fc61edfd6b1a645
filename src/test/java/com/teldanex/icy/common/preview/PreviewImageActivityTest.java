package com.teldanex.icy.common.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.R;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void previewRouteShowsTheServersImages() {
        // Opens the link through the router and follows up to 30 steps to the screen it starts.
        Activity screen = Screens.open("ydicy://preview_image?groupId=1&time=0", 30);
        // The actual class name is the failure message, so a wrong screen is named.
        assertTrue(screen.getClass().getName(), screen instanceof PreviewImageActivity);
        // the stand-in answers with one picture per goods in its store (three)
        String texts = Screens.texts(screen);
        // "1 / 3" is the first of the three pictures.
        assertTrue(texts, texts.contains("1 / 3"));
    }

    /** A goods picture opens the zoomable browser, whose 保存 saves the picture. */
    @Test
    public void aGoodsPictureZoomsAndItsSaveButtonSavesIt() {
        // Granted ahead of time, so saving does not stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = Screens.open("ydicy://goods_info?goodsId=3001", 30);
        Screens.touch(detail.getWindow().getDecorView(), detail.findViewById(R.id.iv_goods_detail_photo_album));
        Activity zoom = Screens.follow(detail, 10);
        // The save button is found and touched by its text.
        Screens.touch(zoom.getWindow().getDecorView(), zoom.getString(R.string.str_save));
        StandInServer.settle(20);
        assertEquals(zoom.getString(R.string.pic_saved_successfully), ShadowToast.getTextOfLatestToast());
    }
}
