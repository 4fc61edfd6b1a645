package com.teldanex.icy.ui.page.fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.icon.IconDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class NewFashionActivityTest {

    @Test
    public void newFashionListsTheStandInsNewFashion() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Activity page = Screens.open("ydicy://new_fashion", 20);
        assertTrue(page instanceof NewFashionActivity);
        RecyclerView list = page.findViewById(R.id.fullscreen_content);
        // the one outfit of icy.getNewFashion is in the list, and its row is laid out
        assertTrue(list.getAdapter().getItemCount() >= 1);
        assertTrue(list.getChildCount() >= 1);
        String text = Screens.texts(page);
        assertTrue(text, text.contains("City layers"));
        // the outfit's picture follows the title card on screen; a finger's tap on it opens the outfit
        ICYDraweeView picture = Screens.first(list.getChildAt(0), ICYDraweeView.class);
        Screens.touch(page.getWindow().getDecorView(), picture);
        Activity outfit = Screens.follow(page, 10);
        assertTrue(outfit instanceof IconDetailActivity);
        assertEquals(9101L, ((IconDetailActivity) outfit).collocationId);
        server.stop();
    }
}
