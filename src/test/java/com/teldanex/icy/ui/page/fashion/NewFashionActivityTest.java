package com.teldanex.icy.ui.page.fashion;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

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
        server.stop();
    }
}
