/*
 * Builds user and account RPC requests through the shared ApiController singleton. They cover
 * initialization, device registration, registration and account merging, third-party unbinding,
 * captcha, version check and balance history. Null string values are replaced with empty strings
 * before they go into the parameter maps. Several methods read channel, version, device and login
 * data from the application class. autoRegister and registerMerge are static wrappers that call
 * register on INSTANCE with fixed arguments.
 */
package app.api;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.domain.model.user.UserEntity;

import app.media.ConfigManager;
import app.media.DeviceIdentity;
import app.media.DeviceInfo;
import app.media.NotificationUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public final class UserApi {

    /**
     * Used by the static wrappers to reach the instance method register.
     */
    public static final UserApi INSTANCE;
    static {
        INSTANCE = new UserApi();
    }

    public final <T> Observable<T> initByAccessToken(UserEntity user, int isNeedMerge, String accessToken, String expireTime, String thirdPartyUserId, int platform, String code, Class<T> tClass) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (accessToken == null) {
            accessToken = "";
        }
        params.put("accessToken", accessToken);

        if (thirdPartyUserId == null) {
            thirdPartyUserId = "";
        }
        params.put("thirdPartyUserId", thirdPartyUserId);

        if (expireTime == null) {
            expireTime = "";
        }
        params.put("expireTime", expireTime);

        if (code == null) {
            code = "";
        }
        params.put("code", code);
        // platform is sent as a string while isNeedMerge stays an int; subType is always "3".
        params.put("platform", String.valueOf(platform));
        params.put("subType", "3");
        params.put("isNeedMerge", isNeedMerge);
        // The current session is attached only for a nonzero userId with a non-empty session; a
        // userId of 0 sends neither key.
        if (user.userId != 0 && !TextUtils.isEmpty(user.session)) {
            params.put("userId", user.userId);
            params.put("session", user.session);
        }

        Observable<T> observable = ApiController.getInstance().requestTyped(params, "user.initByAccessToken", tClass);
        return observable;
    }

    /**
     * 设置设备
     */
    public final <T> Observable<T> setDevice(Class<T> tClass) {
        Map<String, Object> params = new HashMap<String, Object>();
        String device = DeviceInfo.device;
        if (device == null) {
            device = "";
        }
        params.put("device", device);
        String deviceUuid = DeviceIdentity.getDeviceUuid();
        if (deviceUuid == null) {
            deviceUuid = "";
        }
        params.put("deviceUUID", deviceUuid);
        params.put("pushChannel", String.valueOf(0));
        // Notification permission is sent as 1 or 0, and pushChannel is always "0".
        params.put("hasNotifyPermission", NotificationUtils.Companion.isNotificationEnabled() ? 1 : 0);
        return ApiController.getInstance().requestTyped(params, "user.setDevice", tClass);
    }

    /**
     * 预启动
     */
    public final <T> Observable<T> init(Class<T> tClass) {
        Map<String, Object> params = new HashMap<String, Object>();
        String clientVersion = ICYApplication.getVersion();
        if (clientVersion == null) {
            clientVersion = "";
        }
        params.put("clientVersion", clientVersion);
        return ApiController.getInstance().requestTyped(params, "user.init", tClass);
    }

    /**
     * 自动注册
     */
    public static final <T> Observable<T> autoRegister(UserEntity user, boolean isAutoRegister, Class<T> tClass) {
        // Passing isAuthorityMerge 0 with empty oauth credentials means register never takes the
        // oauth branch and may attach the stored login instead.
        return INSTANCE.register(user, Integer.valueOf(0), Boolean.valueOf(isAutoRegister), "", "", tClass);
    }

    /**
     * 合并帐号
     */
    public static final <T> Observable<T> registerMerge(UserEntity user, int isAuthorityMerge, String oauthUserId, String oauthSession, Class<T> tClass) {
        // isAutoRegister is false here; register uses the oauth credentials only when
        // isAuthorityMerge is 1 and both are non-empty.
        return INSTANCE.register(user, Integer.valueOf(isAuthorityMerge), Boolean.valueOf(false), oauthUserId, oauthSession, tClass);
    }

    /**
     * 注册
     */
    public final <T> Observable<T> register(UserEntity user, Integer isAuthorityMerge, Boolean isAutoRegister, String oauthUserId, String oauthSession, Class<T> tClass) {
        // Starts from the user's own register parameters, so keys set below overwrite any with the
        // same name.
        Map<String, Object> params = user.buildRegisterParams();
        // A null isAutoRegister is sent as "0", the same as false.
        params.put("isAutoRegister", Boolean.TRUE.equals(isAutoRegister) ? "1" : "0");
        String channel = ICYApplication.getChannel();
        if (channel == null) {
            channel = "";
        }
        params.put("channel", channel);

        String clientVersion = ICYApplication.getVersion();
        if (clientVersion == null) {
            clientVersion = "";
        }
        params.put("clientVersion", clientVersion);

        String deviceUdid = ICYApplication.getDeviceUdId();
        if (deviceUdid == null) {
            deviceUdid = "";
        }
        params.put("openUDID", deviceUdid);

        String imei = ICYApplication.getImei();
        if (imei == null) {
            imei = "";
        }
        params.put("imei", imei);

        String deviceUdId = ICYApplication.getDeviceUdId();
        if (deviceUdId == null) {
            deviceUdId = "";
        }
        // wifiMac carries the same device UDID value as openUDID.
        params.put("wifiMac", deviceUdId);
        // A null isAuthorityMerge is sent as Boolean false instead of an integer.
        params.put("isAuthorityMerge", isAuthorityMerge != null ? isAuthorityMerge : false);
        // The oauth user and session are sent with loginType 1 when merging and both are present.
        // Otherwise the stored login is sent with loginType 0 if both its parts exist. If neither
        // holds, no userId or session is sent.
        if (isAuthorityMerge != null && isAuthorityMerge == 1 && !TextUtils.isEmpty(oauthUserId) && !TextUtils.isEmpty(oauthSession)) {
            if (oauthUserId == null) {
                oauthUserId = "";
            }
            params.put("userId", oauthUserId);
            if (oauthSession == null) {
                oauthSession = "";
            }
            params.put("session", oauthSession);
            params.put("loginType", Integer.valueOf(1));
        } else if (!TextUtils.isEmpty(ICYApplication.getUserId()) && !TextUtils.isEmpty(ICYApplication.getSession())) {
            String userId = ICYApplication.getUserId();
            if (userId == null) {
                userId = "";
            }
            params.put("userId", userId);
            String session = ICYApplication.getSession();
            if (session == null) {
                session = "";
            }
            params.put("session", session);
            params.put("loginType", Integer.valueOf(0));
        }
        Observable<T> observable = ApiController.getInstance().requestTyped(params, "user.register", tClass);
        return observable;
    }

    public final <T> Observable<T> dataMergeIn(String fromUserId, String fromUserSession, Class<T> tClass) {
        Map<String, Object> params = new HashMap();
        if (fromUserId == null) {
            fromUserId = "";
        }
        params.put("fromUserId", fromUserId);
        if (fromUserSession == null) {
            fromUserSession = "";
        }
        params.put("fromUserSession", fromUserSession);
        return ApiController.getInstance().requestTyped(params, "user.dataMergeIn", tClass);
    }

    public final Observable<byte[]> getCaptcha(String phoneNumber) {
        Map<String, Object> params = new HashMap<String, Object>();
        // phoneNumber is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber == null) {
                phoneNumber = "";
            }
            params.put("phoneNumber", phoneNumber);
        }
        // Returns the raw response bytes instead of a parsed object.
        return ApiController.getInstance().requestBytes(params, "user.getCaptcha");
    }

    public final Observable<ResponseBody> getVersion() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("platform", 2);
        params.put("method", "version.get");
        // Goes to the separate version URL from ConfigManager with the method name inside the
        // params, and returns the unparsed body.
        return ApiController.getInstance().requestBody(ConfigManager.getVersionUrl(), params);
    }

    public final <T> Observable<T> preLoginInit(String clientVersion, Class<T> tClass) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (clientVersion == null) {
            clientVersion = "";
        }
        params.put("clientVersion", clientVersion);
        String channel = ICYApplication.getChannel();
        if (channel == null) {
            channel = "";
        }
        params.put("channel", channel);
        // appId is always 4 and deviceType is always "2".
        params.put("appId", Integer.valueOf(4));
        params.put("deviceType", String.valueOf(2));
        Observable<T> observable = ApiController.getInstance().requestTyped(params, "user.preLoginInit", tClass);
        return observable;
    }

    public final <T> Observable<T> unbindThirdParty(int platform, Class<T> tClass) {
        Map<String, Object> params = new HashMap<>();
        // Only a positive platform is sent, as the first element of platformIds; otherwise the
        // request carries no parameters.
        if (0 < platform) {
            params.put("platformIds[0]", "" + String.valueOf(platform));
        }
        Observable<T> observable = ApiController.getInstance().requestTyped(params, "user.unbindThirdParty", tClass);
        return observable;
    }

    public final <T> Observable<T> openAccount(Class<T> tClass) {
        // Sends an empty parameter map.
        Observable<T> observable = ApiController.getInstance().requestTyped(new HashMap<String, Object>(), "user.openAccount", tClass);
        return observable;
    }

    public final <T> Observable<T> getBalanceDetail(int year, int month, int page, Class<T> tClass) {
        Map<String, Object> params = new HashMap<>();
        // Year and month are sent together only when year is positive, and month itself is not
        // checked; year 0 with month 5 sends just page and pageSize.
        if (year > 0) {
            params.put("year", year);
            params.put("month", month);
        }
        params.put("page", page);
        // Page size is always 20.
        params.put("pageSize", 20);

        Observable<T> observable = ApiController.getInstance().requestTyped(params, "user.getBalanceDetail", tClass);
        return observable;
    }
}
