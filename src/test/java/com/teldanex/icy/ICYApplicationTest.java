/*
 * Robolectric test of the user bootstrap against a StandInServer: initUser registers an anonymous
 * user, then loads its init. The looper is settled so both answers land before the stored user,
 * session and init are checked.
 */
package com.teldanex.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teldanex.icy.domain.model.user.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICYApplicationTest {

    /** The bootstrap: user.register (anonymous) then user.init, through UserApi and ApiController. */
    @Test
    public void initUserRegistersAnAnonymousUserAndLoadsItsSettings() throws Exception {
        StandInServer server = new StandInServer();
        ICYApplication.baseContext.initUser();
        // Thirty settle steps leave room for both round trips, register then init.
        StandInServer.settle(30);

        UserEntity user = ICYApplication.getUser();
        // The value 1 marks the user as anonymous.
        assertEquals(1, user.isAnonymousUser);
        assertEquals(String.valueOf(user.userId), ICYApplication.getUserId());
        assertFalse(ICYApplication.getSession().isEmpty());
        // user.init's answer is kept: the image base is the stand-in
        assertEquals(server.server.getBaseUrl(), ICYApplication.getUserInit().getImageBaseURL());
        server.stop();
    }
}
