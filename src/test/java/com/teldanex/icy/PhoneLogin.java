package com.teldanex.icy;

import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.base.model.SuccessModel;

import app.api.PhoneApi;
import app.api.UserApi;

/**
 * Test helper: logs a phone number in through the app's own login calls (mobile.getValidateCode,
 * then user.register with the code the stand-in issued), as the phone-code login page does, and
 * makes the result the app's user.
 */
public final class PhoneLogin {

    private PhoneLogin() {
    }

    /**
     * Starts the app's user afresh against this stand-in (the app keeps its user in static state
     * across tests): an anonymous user registered by ICYApplication.initUser.
     */
    public static void anonymous() {
        ICYApplication.setUser(null);
        ICYApplication.setSession("");
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
    }

    public static UserEntity login(StandInServer server, String phone) {
        PhoneApi.getValidateCode(phone, 1, null, SuccessModel.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        UserEntity user = new UserEntity();
        user.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
        user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        user.phoneNumber = phone;
        user.validateCode = server.server.getValidateCode(phone);
        user.type = 1;
        UserEntity[] result = new UserEntity[1];
        UserApi.registerMerge(user, 0, null, null, UserEntity.class).subscribe(u -> {
            result[0] = u;
            ICYApplication.setUser(u);
        }, Throwable::printStackTrace);
        StandInServer.settle(10);
        return result[0];
    }
}
