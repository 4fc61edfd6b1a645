/*
 * Static request builders for talent and account endpoints. Each one fills a parameter map and
 * passes it, with a method name and a response class, to the shared ApiController, then returns
 * the typed Observable it gets back. Only updateBanner uploads: it wraps a local file as a
 * multipart part and sends an empty parameter map. Values are passed through unchanged and
 * unchecked.
 */
package app.talent.net;

import app.api.ApiController;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TalentApi {
    public static <T> Observable<T> getTalentDetail(int page, int pageSize, String talentId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("talentId", talentId);
        return ApiController.getInstance().requestTyped(params, "talent.get", cls);

    }

    /**
     * type is sent exactly as given; its meaning is not interpreted here.
     */
    public static <T> Observable<T> followTalent(int type, String talentId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("talentId", talentId);
        params.put("type", type);
        return ApiController.getInstance().requestTyped(params, "talent.follow", cls);
    }

    public static <T> Observable<T> getTalentHome(String talentId, int type, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("talentId", talentId);
        params.put("type", type);
        return ApiController.getInstance().requestTyped(params, "talent.getHome", cls);
    }

    /**
     * The type argument is sent under the key tabType, while getTalentHome sends it under type.
     */
    public static <T> Observable<T> getTalentHomeList(int type, int page, int pageSize, String talentId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("tabType", type);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("talentId", talentId);
        return ApiController.getInstance().requestTyped(params, "talent.getHomeList", cls);
    }

    /**
     * The part is named imageBin and keeps the file's own name. The file is not checked here;
     * OkHttp reads it when the body is written, so it must still exist at that point.
     */
    public static <T> Observable<T> updateBanner(String filePath,  Class<T> cls) {
        HashMap<String, Object> requestParam = new HashMap<>();
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("imageBin", file.getName(), requestFile);
        return ApiController.getInstance().uploadPart(requestParam, "talent.updateBanner", part, cls);
    }

    /**
     * The argument order puts cls before type, unlike getTaoCodeList, which takes type before the
     * class.
     */
    public static <T> Observable<T> getTalentCenterList(int page,int pageSize,Class<T> cls,int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);

        return ApiController.getInstance().requestTyped(params, "icy.getTalentCenterList", cls);
    }

    public static <T> Observable<T> getTaoCodeList(int page,int pageSize,int type,Class<T> t) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("type", type);

        return ApiController.getInstance().requestTyped(params, "icy.getTaoCodeList", t);
    }

    /**
     * Both values go into the map as given, including null.
     */
    public static <T> Observable<T> getShippingInfo(String shippingId,String shippingCompany ,Class<T> type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shippingId", shippingId);
        params.put("shippingCompany", shippingCompany);

        return ApiController.getInstance().requestTyped(params, "icy.getShippingInfo", type);
    }

    //根据天数不同，获取数据
    public static <T> Observable<T> getCommissionDetail(int days,int page,Class<T> type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Page size is fixed at 20 here, while the other paged calls take it as an argument.
        params.put("pageSize", 20);

        //最近几天
        params.put("days", days);

        return ApiController.getInstance().requestTyped(params, "talent.getCommissionDetail", type);
    }

    //获取达人搜索数据
    public static <T> Observable<T> getSearch( Class<T> type) {
        // The request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();

        return ApiController.getInstance().requestTyped(params, "talent.getSearch", type);
    }

    //搜索达人
    public static <T> Observable<T> searchTalent(int isPreview, String keyword,Class<T> type) {
        HashMap<String, Object> params = new HashMap<>();
        // isPreview is an int flag sent as given, and keyword is sent without trimming.
        params.put("isPreview", isPreview);
        params.put("keyword", keyword);

        return ApiController.getInstance().requestTyped(params, "talent.search", type);
    }
}
