package com.teldanex.icy;

import com.teldanex.icy.domain.model.user.UserEntity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.api.PhoneApi;
import app.api.UserApi;
import io.reactivex.Observable;

/** Test helper: waits for an API call's answer; logs in through the app's own login API. */
public final class ApiCalls {

    private ApiCalls() {
    }

    /** Subscribes and runs the main looper until the first value arrives (null if none). */
    public static <T> T await(Observable<T> observable) {
        AtomicReference<T> value = new AtomicReference<>();
        observable.subscribe(value::set, Throwable::printStackTrace);
        for (int i = 0; i < 50 && value.get() == null; i++) {
            StandInServer.settle(1);
        }
        return value.get();
    }

    /** mobile.getValidateCode, then user.register with the code the stand-in issued; makes the user current. */
    public static UserEntity login(StandInServer server, String phone) {
        await(PhoneApi.getValidateCode(phone, 1, null, HashMap.class));
        UserEntity login = new UserEntity();
        // as the login page fills it (PhoneCodeViewModel)
        login.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
        login.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        login.phoneNumber = phone;
        login.type = 1;
        login.validateCode = server.server.getValidateCode(phone);
        UserEntity user = await(UserApi.INSTANCE.register(login, 0, false, "", "", UserEntity.class));
        user.saveToLocal();
        ICYApplication.setUser(user);
        return user;
    }
}
