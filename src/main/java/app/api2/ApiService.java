/*
 * Declares the Retrofit HTTP calls, and Retrofit generates the implementation. Methods with a
 * fixed relative path resolve it against the configured base URL, while @Url methods use the
 * caller's address as given. Every method except uploadToUrl returns an RxJava Observable, so no
 * request is sent until something subscribes; uploadToUrl returns a Call that runs only when
 * executed or enqueued. Fixed-path calls parse the body into MrResponse through the configured
 * converter, while getApiRaw and the URL methods return the unparsed body.
 */
package app.api2;

import com.teldanex.icy.domain.model.MrResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api服务接口
 */
public interface ApiService {

    /*************************************************************************
     ************************* 以下是基于 icyapi.php 的请求方式 ******************
     *************************************************************************/

    /**
     * icyapi.php 表单 POST 请求
     *
     * @param params 参数
     * @return 结果
     */
    @FormUrlEncoded
    @POST("icyapi.php")
    Observable<MrResponse> postApi(@FieldMap Map<String, Object> params);

    /**
     * Retrofit rejects a null key or value in the map; other values are turned into strings and
     * appended as query parameters.
     */
    @GET("icyapi.php")
    Observable<MrResponse> getApi(@QueryMap Map<String, Object> params);

    /**
     * 从服务器获取流信息
     */
    @Streaming
    @POST("icyapi.php")
    Observable<Response<ResponseBody>> getApiRaw(@QueryMap Map<String, Object> params);

    /**
     * 上传多个文件到 icyapi.php
     */
    @Multipart
    @POST("icyapi.php")
    Observable<MrResponse> uploadFiles(@QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> file);

    /**
     * 上传单个文件到 icyapi.php
     */
    @Multipart
    @POST("icyapi.php")
    Observable<MrResponse> uploadFile(@QueryMap Map<String, Object> params, @Part MultipartBody.Part file);

    /*************************************************************************
     * 以下是基于其他URL/URI的请求方式
     *************************************************************************/
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postUrl(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /**
     * Each map key becomes a part name, and the caller chooses the media type of each RequestBody.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadToUrl(@Url String url, @PartMap Map<String, RequestBody> mapParams);

}
