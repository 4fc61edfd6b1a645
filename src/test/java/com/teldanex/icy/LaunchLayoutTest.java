/*
 * Inflates the launch layout under a plain Application and checks the view type and one pinned id.
 * It also checks that the startup image and the countdown have no ancestor other than VISIBLE.
 */
package com.teldanex.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.teldanex.icy.base.ICYDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps ICYApplication's startup out of this layout-only test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchLayoutTest {

    @Test
    public void launchLayoutInflatesTheAppsDraweeViewUnderItsPinnedIds() {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco must be initialized before inflation because the layout holds a drawee view.
        Fresco.initialize(app);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_launch, null);
        assertTrue(root.findViewById(R.id.startupimage) instanceof ICYDraweeView);
        // the id keeps the number R$id.java gave it
        assertEquals(0x7f080000, R.id.ALT);
        // the startup image (whose load ends the splash) and its countdown sit in no gone frame
        for (int id : new int[] {R.id.startupimage, R.id.countdownTextView}) {
            // Walks up through each parent that is a View; the root was inflated with no parent,
            // so the walk ends at null after the root.
            for (View parent = (View) root.findViewById(id).getParent(); parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
                assertEquals(View.VISIBLE, parent.getVisibility());
            }
        }
    }
}
