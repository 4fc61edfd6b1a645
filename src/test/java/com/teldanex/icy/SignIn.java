package com.teldanex.icy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiObserver;
import app.api.PhoneApi;
import app.api.UserApi;
import com.teldanex.icy.domain.model.user.UserEntity;

/**
 * Test helper: signs in through the app's own login API (mobile.getValidateCode, then
 * user.register with the code the stand-in issued), as LoginValidateActivity does; and lists the
 * texts a screen shows.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Signs in as the user of this phone number; returns the user the server answered with. */
    public static UserEntity asPhoneUser(StandInServer server, String phone) {
        PhoneApi.getValidateCode(phone, 1, null, HashMap.class).subscribe(new ApiObserver<HashMap>() {
        });
        until(() -> server.server.getValidateCode(phone) != null);
        UserEntity user = new UserEntity();
        user.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
        user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        user.phoneNumber = phone;
        user.validateCode = server.server.getValidateCode(phone);
        user.type = 1;
        UserEntity[] signedIn = new UserEntity[1];
        UserApi.registerMerge(user, 0, "", "", UserEntity.class).subscribe(new ApiObserver<UserEntity>() {
            @Override
            public void onNext(UserEntity entity) {
                entity.saveToLocal();
                ICYApplication.setUser(entity);
                signedIn[0] = entity;
            }
        });
        until(() -> signedIn[0] != null);
        if (signedIn[0] == null) {
            throw new IllegalStateException("sign-in failed for " + phone);
        }
        return signedIn[0];
    }

    /** Runs the main looper (StandInServer.settle) until the condition holds, at most 5 s. */
    public static void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            StandInServer.settle(1);
        }
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
