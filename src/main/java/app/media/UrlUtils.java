/*
 * String helpers for URLs: replacing a query value, testing for an http(s) scheme, swapping stale
 * session and userId values for the app's current ones, appending a raw parameter, and pulling an
 * image link out of HTML.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /***
     * 替换url中参数值
     */
    public static String replaceQueryParam(String url, String param, String value) {
        // Skips matches not preceded by '?' or '&', such as "xuserId=" when param is userId, and
        // accepts a match at index 0. From "h?userId=5&session=s", value 9 gives
        // "h?userId=9&session=s"; the value is inserted without encoding.
        int index = url.indexOf(param + "=");
        while (index > 0 && url.charAt(index - 1) != '?' && url.charAt(index - 1) != '&') {
            index = url.indexOf(param + "=", index + 1);
        }
        if (index != -1) {
            StringBuilder sb = new StringBuilder();
            sb.append(url.substring(0, index)).append(param).append("=").append(value);
            int sIndex = url.indexOf("&", index);
            if (sIndex != -1) {
                sb.append(url.substring(sIndex));
            }
            url = sb.toString();
        }
        return url;
    }

    /**
     * The parsed scheme must be exactly "http" or "https"; empty input and parse failures give
     * false.
     */
    public static boolean isHttpUrl(String url) {
        boolean isHttpUrl = false;
        if (TextUtils.isEmpty(url)) {
            return isHttpUrl;
        }

        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme)
                    && (scheme.equals("http") || scheme.equals("https"))) {
                isHttpUrl = true;
            }
        } catch (Exception e) {
        }

        return isHttpUrl;
    }

    /**
     * Rewrites only when the url already carries non-empty session and userId and either one
     * differs from the app's current value; both are then replaced, and absent parameters are
     * never added.
     */
    public static String appendSessionParams(String url) {
        if (!TextUtils.isEmpty(url)) {

            try {
                Uri uri = Uri.parse(url);
                String session = uri.getQueryParameter("session");
                String userId = uri.getQueryParameter("userId");
                if(!TextUtils.isEmpty(session) && !TextUtils.isEmpty(userId)){
                    if(!session.equals(ICYApplication.getSession()) || !userId.equals(ICYApplication.getUserId())){
                        // 替换userId
                        url = replaceQueryParam(url,"userId", ICYApplication.getUserId());
                        // 替换session
                        url = replaceQueryParam(url,"session", ICYApplication.getSession());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    /**
     * param is appended raw as "key=value": after "?" when there is no query, after "&" when the
     * query has no non-empty f value, and not at all otherwise.
     */
    public static String appendQueryParam(String url, String param){
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            if(TextUtils.isEmpty(uri.getEncodedQuery())){
                url += "?" + param;
            }else if(TextUtils.isEmpty(uri.getQueryParameter("f"))){
                url += "&" + param;
            }
        }

        return url;
    }

    public static String extractImageUrl(String html) {
        if(TextUtils.isEmpty(html)){
            return null;
        }
        String img = "";

        String regEx_img = "<img.*src=(.*?)[^>]*?>";
        Pattern p_image = Pattern.compile(regEx_img);
        Matcher m_image = p_image.matcher(html);
        if(m_image.find()){

            String regEx_src = "http:\"?(.*?)(\"|>|\\s+)";
            Matcher m = Pattern.compile(regEx_src).matcher(m_image.group());
            if(m.find()){
                img = m.group().substring(0, m.group().length() -1);
            }
        }

        return img;
    }
}
