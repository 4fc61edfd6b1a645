/*
 * Builds request parameter maps for the seller chat endpoints and passes them to the shared
 * ApiController, which returns an Observable typed to the caller's class. There are three calls:
 * fetch a page of chat history, send a message, and fetch chat info for a goods or order context.
 * Sending becomes a multipart upload when an image path is given.
 */
package chat.seller.api;

import android.text.TextUtils;

import app.api.ApiController;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContactSellerChatApi {

    public static <T> Observable<T> getChatList(int page, int pageSize, String sellerId, String lastChatId, Class<T> type) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // sellerId is left out when null or empty, but lastChatId is always put, even when it is
        // null.
        if (!TextUtils.isEmpty(sellerId)) {
            params.put("sellerId", sellerId);
        }
        params.put("lastChatId", lastChatId);

        return ApiController.getInstance().requestTyped(params, "chat.getList", type);
    }

    public static <T> Observable<T> sendChat(int dataType, String content, String sellerId, String dataId, String imageUri, Class<T> type) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        // Only types 1 and 3 attach context: 1 puts dataId under chatData[goodsId], 3 puts it
        // under chatData[orderId]. Any other type sends neither dataType nor an id.
        if (dataType == 1 || dataType == 3) {
            params.put("dataType", dataType);
            String subKey = "chatData[" + (dataType == 1 ? "goodsId" : "orderId") + "]";
            params.put(subKey, dataId);
        }
        if (!TextUtils.isEmpty(sellerId)) {
            params.put("sellerId", sellerId);
        }
        // With an image path, the same params go through uploadPart together with an "image" form
        // part named after the file. Otherwise a plain typed request is made.
        if (!TextUtils.isEmpty(imageUri)) {
            File file = new File(imageUri);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            return ApiController.getInstance().uploadPart(params, "chat.doSend", body, type);
        }

        return ApiController.getInstance().requestTyped(params, "chat.doSend", type);
    }

    public static <T> Observable<T> getChatInfo(int messageFrom, String goodsId, Class<T> type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataType", messageFrom);
        // Unlike sendChat, any messageFrom other than 1 maps to chatData[orderId], and dataType is
        // always sent.
        String subKey = "chatData[" + (messageFrom == 1 ? "goodsId" : "orderId") + "]";
        params.put(subKey, goodsId);
        return ApiController.getInstance().requestTyped(params, "chat.getInfo", type);

    }
}
