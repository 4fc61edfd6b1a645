package com.teldanex.icy.ui.page.talent.code;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TaoCodeListActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void routeShowsWhatTheServerHolds() {
        Activity screen = Screens.open("ydicy://tao_code_list?type=0", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TaoCodeListActivity);
        // the code rows come after the count header
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.teldanex.icy.R.id.fullscreen_content);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(2);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("TAO8001"));
        // the row's copy button says what it does and copies the code
        Screens.tap(screen, screen.getString(com.teldanex.icy.R.string.tao_code_copy));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clip.getPrimaryClip()), String.valueOf(clip.getPrimaryClip().getItemAt(0).getText()).contains("TAO8001"));
    }

    /** The code pages are made again with the screen, as on a rotation, and still list her code. */
    @Test
    public void theCodePagesSurviveARotation() {
        org.robolectric.android.controller.ActivityController<TaoCodeListActivity> screen = org.robolectric.Robolectric.buildActivity(TaoCodeListActivity.class).setup();
        StandInServer.settle(30);
        screen.recreate();
        StandInServer.settle(30);
        String texts = Screens.texts(screen.get());
        assertTrue(texts, texts.contains("TAO8001"));
    }

    /** A finger on the 有效(n) filter reaches it (the 即将失效 one lay over it) and reloads the valid codes. */
    @Test
    public void aFingerOnTheValidFilterReloadsTheValidCodes() {
        Activity screen = Screens.open("ydicy://tao_code_list?type=0", 30);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.teldanex.icy.R.id.fullscreen_content);
        java.util.List<?> rows = ((com.teldanex.icy.ui.base.adapter.RecyclerAdapter<?>) list.getAdapter()).getDataList();
        Object header = rows.get(0);
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        Screens.touch(screen.getWindow().getDecorView(), screen.getString(com.teldanex.icy.R.string.tao_code_valid_button, 1));
        StandInServer.settle(5);
        assertTrue(rows.toString(), !rows.isEmpty() && rows.get(0) != header);
    }

    /** Her one code is valid till 2029: 有效 lists it, 即将失效 counts (0), and the 已失效 tab lists none. */
    @Test
    public void eachTabListsTheCodesOfItsState() {
        Activity screen = Screens.open("ydicy://tao_code_list?type=0", 30);
        android.view.View root = screen.getWindow().getDecorView();
        Screens.touch(root, screen.getString(com.teldanex.icy.R.string.tao_code_will_invalid_button, 0));
        StandInServer.settle(5);
        Screens.touch(root, screen.getString(com.teldanex.icy.R.string.tao_code_invalid));
        StandInServer.settle(5);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.indexOf("TAO8001") == texts.lastIndexOf("TAO8001") && texts.contains("TAO8001"));
        assertTrue(texts, texts.contains(screen.getString(com.teldanex.icy.R.string.tao_code_empty_msg)));
    }
}
