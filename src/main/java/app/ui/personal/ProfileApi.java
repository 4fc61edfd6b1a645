/*
 * Builds request parameters for personal-center API calls and hands them to the shared
 * ApiController, which returns an Observable of the requested response class. Each method names
 * its own API method string. modifyUserInfo switches to a multipart upload when an avatar file is
 * supplied, and otherwise sends only the profile fields.
 */
package app.ui.personal;

import android.text.TextUtils;

import app.api.ApiController;
import app.ui.personal.model.UserProfileResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心相关的接口
 */
public class ProfileApi {

    public static <T> Observable<T> fetchUserProfile(final
            Class<T> clazz) {
        // This request sends no parameters.
        HashMap<String, Object> params = new HashMap<>();
        return ApiController.getInstance().requestTyped(params, "user.getProfile", clazz);

    }

    public static <T> Observable<T> modifyUserInfo(final UserProfileResponse.UserInfo userInfo,
            final String filePath, int type,final Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        // Keys use the fields[...] form. Numbers, including the long birthday, are sent as decimal
        // strings, while a null username or location goes in as a null value.
        params.put("fields[userNickname]", userInfo.getUsername());
        params.put("fields[height]",String.valueOf(userInfo.getHeight()));
        params.put("fields[weight]",String.valueOf(userInfo.getWeight()));
        params.put("fields[userBirth]",String.valueOf(userInfo.getBirthday()));
        params.put("fields[location]", userInfo.getLocation());

        // Only type 1 together with a non-empty path uploads the file; for any other type the path
        // is ignored. The file's existence is not checked here.
        if (type == 1 && !TextUtils.isEmpty(filePath)) {
            final File imagePath = new File(filePath);
            // The file goes in a part named userAvatar that carries the file's own name.
            final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imagePath);
            MultipartBody.Part body = MultipartBody.Part.createFormData("userAvatar",  imagePath.getName(), fileBody);
            return ApiController.getInstance().uploadPart(params, "user.modifyUserInfo", body ,clazz);
        }

        return ApiController.getInstance().requestTyped(params, "user.modifyUserInfo", clazz);
    }

    /**
     * 设置用户的银行卡信息
     */
    public static <T> Observable<T> setBankInfo(final String cardholder, final String bank, final String bankBranch,
                                               final String cardNumber, final Class<T> clazz) {
        // The four bank fields are sent as given, with no checks on empty or null values here.
        Map<String, Object> params = new HashMap<>();
        params.put("cardholder", cardholder);
        params.put("bank", bank);
        params.put("bankBranch", bankBranch);
        params.put("cardNumber", cardNumber);
        return ApiController.getInstance().requestTyped(params, "user.setBankInfo", clazz);
    }
}
