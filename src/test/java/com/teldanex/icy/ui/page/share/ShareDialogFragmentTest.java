/*
 * Drives the media page's share dialog under Robolectric with the StandInServer rule. Setup logs
 * in, stores the privacy agreement and starts the SDKs. Each test then opens the media page, has
 * its presenter share, and finds the dialog tagged "share". Buttons are pressed through tap, which
 * clicks by id inside the dialog's view and lets the server settle. The tests then read the latest
 * toast, the media scanner's saved paths, the Weibo handler's last message or the clipboard.
 */
package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.core.AppStorage;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.media.MediaActivity;

/** Sharing from the media page: its share dialog and what each of its buttons does. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    /**
     * JUnit requires a rule field to be public, and the rule wraps every test in the class.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Login comes first because the later steps act on a signed-in user.
        Screens.login("13800000001");
        // the user agreed to the privacy terms on the login page, which starts the SDKs
        AppStorage.getInstance().putBoolean(ICYApplication.KEY_AGREE_PRIVACY, true);
        // initSDK runs only after the agreement flag is stored, and the WeChat and Weibo tests go
        // through the SDKs it starts.
        ICYApplication.baseContext.initSDK();
    }

    /** The media page's share button opens the share dialog with the share info the stand-in gave the page. */
    private DialogFragment openShareDialog() {
        Activity screen = Screens.open("ydicy://media_info?mediaId=m1", 30);
        MediaActivity media = (MediaActivity) screen;
        // The share is started through the presenter rather than a view click, and settle lets the
        // dialog appear before the fragment manager is queried.
        media.presenter.shareDefault(media);
        StandInServer.settle(5);
        // findFragmentByTag gives null if no dialog was added, and the assertion below catches
        // that, a missing Dialog or a hidden one.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * requireView throws if the dialog has no view yet. The longer settle gives the share action
     * time to post its toast, file or message.
     */
    private static void tap(DialogFragment dialog, int button) {
        dialog.requireView().findViewById(button).performClick();
        StandInServer.settle(10);
    }

    @Test
    public void mediaShareOpensTheShareDialogWithTheMediasCard() {
        DialogFragment dialog = openShareDialog();
        // Screens.texts covers the activity, and the dialog's title view is appended so the check
        // passes if the name appears in either.
        String texts = Screens.texts(dialog.requireActivity()) + ((android.widget.TextView) dialog.requireView().findViewById(R.id.titleView)).getText();
        assertTrue(texts, texts.contains("Autumn edit"));
    }

    /** The share card is saved as a picture and handed to the media store's scanner. */
    @Test
    public void savingTheShareCardPutsItInTheMediaStore() {
        // Storage write permission is granted before the dialog opens, so the save runs with it
        // already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogFragment dialog = openShareDialog();
        tap(dialog, R.id.save_button);
        assertEquals(dialog.getString(R.string.share_fragment_save_to_album_succeed), ShadowToast.getTextOfLatestToast());
        // The paths are copied into a list. Exactly one path means a single file was scanned, and
        // a length above zero means the file has content.
        List<String> scanned = new ArrayList<>(ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(1, scanned.size());
        assertTrue(scanned.get(0), new File(scanned.get(0)).length() > 0);
    }

    /** This device has no WeChat: the real SDK refuses and the user is told so. */
    @Test
    public void weChatShareWithoutWeChatTellsTheUser() {
        tap(openShareDialog(), R.id.platform_1_button);
        assertEquals("您没有安装微信~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboShareHandsTheMediasLinkToWeibo() {
        // lastMessage is static and survives between tests, so it is cleared first; otherwise an
        // earlier message could satisfy the check.
        WbShareHandler.lastMessage = null;
        tap(openShareDialog(), R.id.platform_5_button);
        String text = WbShareHandler.lastMessage.textObject.actionUrl;
        // The link must name the opened media, m1, and carry the share-weibo source parameter.
        assertTrue(text, text.contains("/media/m1") && text.contains("f=share-weibo"));
    }

    @Test
    public void copyLinkPutsTheMediasLinkOnTheClipboard() {
        tap(openShareDialog(), R.id.platform_3_button);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString(), clipboard.getText().toString().endsWith("/media/m1"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
