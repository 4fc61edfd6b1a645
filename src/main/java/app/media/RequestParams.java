/*
 * Adds the common API fields to the caller's parameter map and emits that same map, which is
 * changed in place, or returns an error Observable with NetworkErrorException when there is no
 * network. session and userId are added only for methods off the session-free list, and only when
 * their values are non-empty.
 */
package app.media;

import android.accounts.NetworkErrorException;

import com.teldanex.icy.ICYApplication;

import io.reactivex.Observable;

import java.util.Map;

public class RequestParams {
    public static String[] sessionFreeMethods = new String[]{"register", "getValidateCode", "initByAccessToken",
            "preLoginInit", "start"};

    /***
     * 组装接口公共参数，无网络时返回错误
     */
    public static Observable<Map<String, Object>> buildRequestParams(Map<String, Object> requestParams, String method) {

        if (!ICYApplication.isNetworkConnected()) {
            return Observable.error(new NetworkErrorException());
        }

        requestParams.put("method", method);
        requestParams.put("version", getAppVersion());
        requestParams.put("deviceType", "2");
        requestParams.put("appId", "4");

        //判断是否需要Session
        boolean isSessionFreeMethods = false;
        // Matching is a case-insensitive substring test, so "preLoginInitV2" or "restart" also
        // count as session-free.
        for (String cur : sessionFreeMethods)
            if (method.toLowerCase().contains(cur.toLowerCase())) {
                isSessionFreeMethods = true;
                break;
            }
        if (isSessionFreeMethods) {
            return Observable.just(requestParams);
        }
        if (!ICYApplication.getSession().equals("")) {
            requestParams.put("session", ICYApplication.getSession());
        }

        if (!ICYApplication.getUserId().equals("")) {
            requestParams.put("userId", ICYApplication.getUserId());
        }

        return Observable.just(requestParams);
    }

    public static String getAppVersion() {
        return "5.4";
    }
}
