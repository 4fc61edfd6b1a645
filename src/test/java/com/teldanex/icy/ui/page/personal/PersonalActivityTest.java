package com.teldanex.icy.ui.page.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.jobtag.AddJobTagDialog;

import com.teldanex.icy.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Job 36: edit profile, route edit_profile, PersonalActivity (user.getProfile). */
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
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        personal.findViewById(R.id.activity_personal_avatar).performClick();
        assertTrue(personal.avatarPopup.isShowing() && Screens.shown(personal.avatarPopup.getContentView()).contains(personal.getString(R.string.take_photo_txt)));
    }

    @Test
    public void theJobTagRowOpensTheDialogWithTheServersTags() {
        Screens.login("13800000001");
        PersonalActivity personal = Screens.open("ydicy://edit_profile", 15);
        Screens.tap(personal, personal.getString(R.string.personal_job_tag));
        StandInServer.settle(10);
        AddJobTagDialog dialog = (AddJobTagDialog) personal.getSupportFragmentManager().findFragmentByTag(AddJobTagDialog.class.getSimpleName());
        String shown = Screens.shown(dialog.getDialog().getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains(personal.getString(R.string.job_tag_list, "Stylist")));
    }
}
