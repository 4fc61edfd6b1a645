/*
 * Tests the publish option dialog hosted in a bare FragmentActivity. show builds a new host each
 * call, shows the dialog tagged publishOption and settles. nextStarted reports which activity a
 * tap launched. A signed-in user reaches the text post page or the image chooser, and after the
 * user is cleared the image choice leads to login.
 */
package com.teldanex.icy.ui.page.tab.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.community.publish.ArticleTextPublishActivity;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class PublishOptionDialogTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private PublishOptionDialog show() {
        // A new host per call means the second show in the first test gets a fresh dialog, not the
        // one already tapped.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishOptionDialog dialog = PublishOptionDialog.Companion.newInstance(null);
        dialog.show(host.getSupportFragmentManager(), "publishOption");
        StandInServer.settle(5);
        return dialog;
    }

    private static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call consumes one start intent and gives its class name, or null when nothing was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aUserChoosesATextPostOrAnImagePost() {
        Screens.loginAsMia();
        PublishOptionDialog dialog = show();
        // each choice says what it posts
        assertFalse(dialog.binding.titleText.getText().toString().isEmpty());
        assertFalse(dialog.binding.labelText.getText().toString().isEmpty());
        // labelText starts the text post page, and titleText later starts the image chooser.
        dialog.binding.labelText.performClick();
        assertEquals(ArticleTextPublishActivity.class.getName(), nextStarted());
        // Settles so the first tap's work finishes before a second dialog is shown.
        StandInServer.settle(5);
        dialog = show();
        dialog.binding.titleText.performClick();
        assertEquals(ImageChooserActivity.class.getName(), nextStarted());
    }

    @Test
    public void anAnonymousUserIsSentToLogin() {
        // signed out: no user and no session, so the app registers an anonymous one
        ICYApplication.setUser(null);
        ICYApplication.setSession("");
        // initUser with no user and an empty session registers the anonymous user, and settle
        // waits for that to finish.
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        PublishOptionDialog dialog = show();
        // The same choice that opens the image chooser for a signed-in user must lead to login
        // here.
        dialog.binding.titleText.performClick();
        assertEquals(com.teldanex.icy.ui.page.login.LoginActivity.class.getName(), nextStarted());
    }
}
