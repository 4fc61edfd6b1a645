package com.teldanex.icy.ui.page.fashion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.PhoneLogin;
import com.teldanex.icy.R;
import com.teldanex.icy.RouteOpener;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewFashionActivityTest {

    @Test
    public void newFashionListsTheStandInsNewFashion() throws Exception {
        StandInServer server = new StandInServer();
        PhoneLogin.anonymous();
        Activity page = RouteOpener.open("ydicy://new_fashion");
        assertTrue(page instanceof NewFashionActivity);
        RecyclerView list = page.findViewById(R.id.fullscreen_content);
        // the one outfit of icy.getNewFashion is in the list, and its row is laid out
        assertTrue(list.getAdapter().getItemCount() >= 1);
        assertTrue(list.getChildCount() >= 1);
        server.stop();
    }
}
