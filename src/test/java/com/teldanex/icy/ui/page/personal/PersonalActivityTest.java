/*
 * Opens the edit-profile screen by its route as a logged-in user and checks three paths: the
 * nickname row and the avatar popup, a photo returned to the avatar chooser being uploaded and
 * kept as the user's avatar, and the job-tag row saving a tag picked in its dialog. Each test
 * reads the screen through its fields, view ids and string resources, and reads stored data back
 * from the server rule with Screens.call.
 */
package com.teldanex.icy.ui.page.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.jobtag.AddJobTagDialog;

import com.teldanex.icy.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.teldanex.icy.Screens;

/** Edit profile, route edit_profile, PersonalActivity (user.getProfile). */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void editProfileShowsTheStoredNickname() {
        Screens.login("13800000001");
        PersonalActivity personal = Screens.open("ydicy://edit_profile", 15);
        assertEquals("Mia", personal.nicknameView.getText().toString());
        Screens.tap(personal, personal.getString(R.string.personal_nickname));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The last-click time is a static field shared by every debounced listener; zeroing it
        // lets the avatar click, which comes right after the nickname tap, pass the debounce.
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        personal.findViewById(R.id.activity_personal_avatar).performClick();
        assertTrue(personal.avatarPopup.isShowing() && Screens.shown(personal.avatarPopup.getContentView()).contains(personal.getString(R.string.take_photo_txt)));
    }

    @Test
    public void aPickedPhotoIsKeptAsTheUsersAvatar() throws Exception {
        // Granting storage access up front keeps the photo path from stopping at a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("13800000001");
        PersonalActivity personal = Screens.open("ydicy://edit_profile", 15);
        personal.findViewById(R.id.activity_personal_avatar).performClick();
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        personal.avatarPopup.getContentView().findViewById(R.id.icy_pop_personal_photo).performClick();
        StandInServer.settle(2);
        // The intent started by the photo option is the one the screen waits on; answering it with
        // receiveResult below delivers the picked file as if the chooser had returned it.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = new File(personal.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 6x6 PNG is enough for a byte-for-byte check; PNG is lossless, so the quality value
            // of 100 has no effect.
            Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(personal).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image", photo.getAbsolutePath()));
        StandInServer.settle(10);
        // the user's avatar afterwards is the uploaded photo
        String avatar = Screens.call("user.getProfile").getAsJsonObject("data").getAsJsonObject("userInfo").get("avatar").getAsString();
        try (InputStream in = new URL(avatar).openStream()) {
            // The file at the stored avatar URL must equal the local file byte for byte, so any
            // change to the image on the way fails the test.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void theJobTagRowOpensTheDialogWithTheServersTags() {
        Screens.login("13800000001");
        PersonalActivity personal = Screens.open("ydicy://edit_profile", 15);
        Screens.tap(personal, personal.getString(R.string.personal_job_tag));
        StandInServer.settle(10);
        // The dialog is found under its simple class name, used as its fragment tag.
        AddJobTagDialog dialog = (AddJobTagDialog) personal.getSupportFragmentManager().findFragmentByTag(AddJobTagDialog.class.getSimpleName());
        android.view.View panel = dialog.getDialog().getWindow().getDecorView();
        String shown = Screens.shown(panel).toString();
        assertTrue(shown, shown.contains(personal.getString(R.string.job_tag_list, "Stylist")));
        // a finger picks Stylist and confirms it: the row shows the saved tag
        Screens.touch(panel, personal.getString(R.string.job_tag_list, "Stylist"));
        Screens.touch(panel, personal.getString(R.string.ok));
        StandInServer.settle(10);
        assertTrue(Screens.shown(personal).contains("Stylist"));
    }
}
