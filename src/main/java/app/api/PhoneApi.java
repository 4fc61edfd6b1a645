/*
 * Builds phone-related requests whose method names are formed by adding a shared prefix, then
 * delegates to ApiController.requestTyped.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

public class PhoneApi {

    /**
     * Public and non-final, so changing it changes the method name of every call in this class.
     */
    public static String mobilePrefix = "mobile.";

    public static <T> io.reactivex.Observable<T> getValidateCode(String phoneNumber, int type, int[] captCodes, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("type", "" + type);
        // Codes are joined with underscores, for example {3, 1, 4} gives "3_1_4"; a null or empty
        // array omits captCode.
        if (captCodes != null && captCodes.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < captCodes.length; i++) {
                sb.append(String.valueOf(captCodes[i]));
                if (i != captCodes.length - 1) {
                    sb.append("_");
                }
            }
            params.put("captCode", sb.toString());
        }
        return ApiController.getInstance().requestTyped(params, mobilePrefix + "getValidateCode", clazz);
    }

    public static <T> io.reactivex.Observable<T> checkPhoneNumber(String phoneNumber, Class<T> clazz) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        return ApiController.getInstance().requestTyped(params, mobilePrefix + "checkPhoneNumber", clazz);
    }
}
