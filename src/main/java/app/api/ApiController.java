/*
 * Wraps server calls as RxJava Observables through one lazily created controller instance that
 * also owns the Retrofit service and a Gson instance. Most request methods first pass the raw map
 * through RequestParams.buildRequestParams on Schedulers.io(), then send it through ApiService.
 * They then unwrap the MrResponse envelope: result 0 means success, and the data is re-serialized
 * to JSON and parsed into the caller's class. The result is delivered on the main thread. A
 * non-zero result becomes an ICYNetException, which doOnError passes with the top activity to
 * handleNetError, which may log the user out and open the login screen. requestMr also stores a
 * start time per method in requestTimes, which reportRequestDuration turns into an analytics
 * duration when the stream completes.
 */
package app.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.model.MrResponse;
import com.teldanex.icy.ui.page.login.LoginActivity;

import app.api2.ApiService;
import app.core.ActivityStack;
import app.core.AppStorage;
import app.media.Analytics;
import app.media.Logger2;
import app.media.RequestParams;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

/**
 * Shared entry point for API calls. The request methods build parameters with RequestParams, run
 * the call on Schedulers.io(), and then run the Throwable hook that routes ICYNetException to
 * handleNetError.
 */
public class ApiController {

    /**
     * Lazily created by the instance getGson(); the static getGson(controller) reads this field
     * directly, so it returns null until the instance getter has run once.
     */
    public Gson gson;
    /**
     * Built on first getApi() and cached; resetApi() clears it so the next call rebuilds it with
     * the current base URL and client settings.
     */
    public ApiService api;
    /**
     * Start time in milliseconds keyed by method name. Writes happen on io threads inside
     * requestMr and reads and removals on the main thread in reportRequestDuration, hence the
     * concurrent map. Two in-flight calls of the same method share one key, so the later start
     * time overwrites the earlier one.
     */
    public ConcurrentHashMap<String, Long> requestTimes = new ConcurrentHashMap<>();
    public static ApiController instance;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two racing threads from both constructing it.
     */
    public static ApiController getInstance() {
        if (instance == null) {
            synchronized (ApiController.class) {
                if (instance == null) {
                    instance = new ApiController();
                }
            }
            // Sits inside the outer null check but outside the lock, so it runs only on calls that
            // found no instance, normally just the first. It replaces RxJava's global handler for
            // errors that no subscriber can receive.
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // RxJava wraps errors that arrive after a stream was disposed in
                    // UndeliverableException; unwrapping lets the checks below classify the real
                    // cause.
                    if (e instanceof UndeliverableException) {
                        e = e.getCause();
                    }
                    // Network failures and interrupts of cancelled blocking work are expected
                    // after disposal, so they are only logged and swallowed.
                    if ((e instanceof IOException)) {
                        Log.e("ICYController", TextUtils.isEmpty(e.getMessage()) ? "setErrorHandler" : e.getMessage());
                        return;
                    }
                    if (e instanceof InterruptedException) {
                        Log.e("ICYController", TextUtils.isEmpty(e.getMessage()) ? "setErrorHandler" : e.getMessage());
                        return;
                    }
                    // These are treated as programming errors: after logging they are handed to
                    // the current thread's uncaught-exception handler as if nothing had caught
                    // them.
                    if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                        Log.e("ICYController", TextUtils.isEmpty(e.getMessage()) ? "setErrorHandler" : e.getMessage());
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    if (e instanceof IllegalStateException) {
                        Log.e("ICYController", TextUtils.isEmpty(e.getMessage()) ? "setErrorHandler" : e.getMessage());
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        return;
                    }
                    // Any other late error is only logged.
                    Logger2.log("rxJava exception: ", e);
                }
            });
        }
        return instance;
    }

    /**
     * The converter uses a default Gson rather than the lenient one from getGson(). The RxJava2
     * adapter is what lets ApiService methods return Observables. The base URL is read once, when
     * the service is built.
     */
    public ApiService getApi() {
        if (api == null) {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.baseUrl(AppStorage.apiBaseUrl);
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
            builder.client(createHttpClientBuilder().build());
            api = builder.build().create(ApiService.class);
        }
        return api;
    }

    public OkHttpClient.Builder createHttpClientBuilder() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response code and size, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // A 40 second read timeout bounds how long a call waits for response data once connected.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .readTimeout(40, TimeUnit.SECONDS);
        // version code 1000 logs requests; other builds bypass the system proxy
        if (ICYApplication.getVersionCode() == 1000) {
            okHttpClient.addInterceptor(httpLoggingInterceptor);
        } else {
            okHttpClient.proxy(Proxy.NO_PROXY);
        }
        return okHttpClient;
    }

    /**
     * Returns the field as is without creating it, unlike the instance getGson().
     */
    public static Gson getGson(ApiController controller) {
        return controller.gson;
    }


    /**
     * 解析json字符个数的数据，直接放回Java对象
     */
    public Map<String, Object> parseJsonToMap(String jsonString) {
        // Copies only top-level keys, and values keep their org.json types, for example nested
        // JSONObject or JSONArray. Malformed or null input makes the JSONObject constructor throw
        // before any put, so the exception is printed and an empty map is returned.
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JSONObject jobj = new JSONObject(jsonString);
            Iterator<String> iterator = jobj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = jobj.opt(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Lenient parsing accepts loosely formed JSON; this instance is shared by all re-serialization
     * and parsing of response data in this class.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setLenient()
                    .create();
        }
        return gson;
    }


    /**
     * Always POST (useGet false) with default Gson parsing of the data.
     */
    public <T> io.reactivex.Observable<T> requestTyped(Map<String, Object> paramsRaw, final String method, Class<T> tClass) {
        return requestMr(paramsRaw, method, tClass, null, false);
    }

    public <T> io.reactivex.Observable<T> request(Map<String, Object> paramsRaw, final String method, Class<T> tClass) {
        return requestTyped(paramsRaw, method, tClass);
    }

    /**
     * Same as requestTyped but requestSender turns the data JSON into the result instead of Gson.
     */
    public <T> io.reactivex.Observable<T> requestWithParser(Map<String, Object> paramsRaw, final String method, Class<T> tClass, RequestSender requestSender) {
        return requestMr(paramsRaw, method, tClass, requestSender, false);
    }

    /**
     * Returns the raw response bytes. It skips the MrResponse envelope, so there is no result-code
     * check and no duration tracking.
     */
    public io.reactivex.Observable<byte[]> requestBytes(Map<String, Object> paramsRaw, final String method) {
        return RequestParams.buildRequestParams(paramsRaw, method)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Map<String, Object>, io.reactivex.ObservableSource<? extends retrofit2.Response<ResponseBody>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends retrofit2.Response<ResponseBody>> apply(
                            Map<String, Object> stringObjectMap)
                            throws Exception {
                        // getApi() is called here, when the parameters are ready, so a service
                        // rebuilt by resetApi() is picked up by chains that reach this step
                        // afterwards.
                        return getApi().getApiRaw(stringObjectMap)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .flatMap(new Function<retrofit2.Response<ResponseBody>, io.reactivex.ObservableSource<? extends byte[]>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends byte[]> apply(retrofit2.Response<ResponseBody> responseBodyResponse)
                            throws Exception {
                        // isSuccessful covers HTTP 200 to 299; a null response or any other status
                        // becomes a generic error.
                        if (responseBodyResponse != null && responseBodyResponse.isSuccessful()) {
                            byte[] data;
                            try {
                                // Reads the whole body into memory in one array; a read failure is
                                // sent downstream as an error instead of being thrown.
                                data = responseBodyResponse.body().bytes();
                            } catch (IOException e) {
                                return io.reactivex.Observable.error(e);
                            }
                            return io.reactivex.Observable.just(data);
                        } else {
                            return io.reactivex.Observable.error(new Exception("下载数据为空"));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs on the main thread because it follows observeOn. With no activity
                        // on the stack the error is only logged and still reaches the subscriber.
                        Logger2.log("http request throwable => " + throwable);
                        if (throwable instanceof ICYNetException) {
                            Activity activity = ActivityStack.getInstance().topActivity();
                            if (activity == null) {
                                return;
                            }
                            handleNetError((ICYNetException) throwable, activity);
                        }
                    }
                });

    }

    /**
     * Main request pipeline shared by requestTyped and requestWithParser. useGet only takes effect
     * in debug mode; see callApi.
     */
    public <T> io.reactivex.Observable<T> requestMr(Map<String, Object> paramsRaw, final String method, final Class<T> tClass, final RequestSender requestSender, final boolean useGet) {
        return RequestParams.buildRequestParams(paramsRaw, method)
                .subscribeOn(Schedulers.io())//在子线程配置好参数
                .flatMap(new Function<Map<String, Object>, io.reactivex.ObservableSource<? extends MrResponse>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends MrResponse> apply(
                            Map<String, Object> stringObjectMap)
                            throws Exception {
                        if (!method.equals("notify.polling")) {//如果是轮询就不发送此事件
                            // Stamped on the io thread once parameters are built, so the reported
                            // duration excludes parameter building and includes the network call
                            // and parsing.
                            requestTimes.put(method, System.currentTimeMillis());
                        }
                        return callApi(stringObjectMap, useGet);
                    }
                })
                .flatMap(new Function<MrResponse, io.reactivex.ObservableSource<? extends T>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends T> apply(MrResponse mrResponse)
                            throws Exception {
                        // Result 0 is the only success code; every other value goes to the error
                        // branch.
                        if (mrResponse.getResult() == 0) {
                            if (mrResponse.getData() == null) {
                                // Completes without emitting; doOnComplete still fires, so the
                                // duration is still reported for empty data.
                                return io.reactivex.Observable.empty();
                            }
                            // Data is round-tripped through JSON so it can be parsed again into
                            // tClass or by requestSender.
                            String jsonData = getGson()
                                    .toJson(mrResponse.getData());
                            Logger2.log("method:" + method + "  json--------------->" + jsonData);
                            if (!TextUtils.isEmpty(jsonData)) {
                                Logger2.log(jsonData);
                            } else {
                                return null;
                            }
                            // A custom sender is needed when the data holds mixed item types that
                            // a plain Gson parse into one class cannot map.
                            if (requestSender != null) {
                                return io.reactivex.Observable
                                        .just(requestSender.request(jsonData, tClass));
                            } else {
                                return io.reactivex.Observable
                                        .just(getGson().fromJson(jsonData, tClass));
                            }
                        } else {
                            // The whole envelope is kept in the exception so handleNetError can
                            // read its result code.
                            return io.reactivex.Observable.error(new ICYNetException(mrResponse));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves its start time in requestTimes, because only
                        // completion removes it; the sweep in reportRequestDuration clears such
                        // leftovers.
                        Logger2.log("throwable => " + throwable);
                        if (throwable instanceof ICYNetException) {
                            Activity activity = ActivityStack.getInstance().topActivity();
                            if (activity == null) {
                                return;
                            }
                            handleNetError((ICYNetException) throwable, activity);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the main thread after the last item, and only on normal
                        // completion.
                        reportRequestDuration(method);
                    }
                });
    }

    /**
     * Example: start 10000 and end 10350 report 350 ms for that method and drop the key. Any
     * exception is swallowed so analytics can never break the request stream.
     */
    public final void reportRequestDuration(String method) {
        try {
            Long end = System.currentTimeMillis();
            Long timestamp = requestTimes.get(method);
            if (timestamp != null) {
                Analytics.trackInterfaceRequest(method, end - timestamp);
                requestTimes.remove(method);
            }

            // The sweep runs only when more than 5 entries remain, for example start times left by
            // failed calls. It drops those older than 60000 ms: an entry stamped 1000000 is
            // removed at 1070000 because 70000 > 60000.
            if (requestTimes.size() > 5) {
                // ConcurrentHashMap iterators are weakly consistent and support remove, so puts
                // from io threads during the loop do not throw.
                Iterator iterator = requestTimes.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Long> entry = (Map.Entry<String, Long>) iterator.next();
                    long value = entry.getValue();
                    if (end - value > 60 * 1000L) {
                        System.out.println("remove request key = " + entry.getKey() + ", value = " + entry.getValue());
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the map as given, without RequestParams.buildRequestParams or envelope handling. Since
     * there is no observeOn, subscribers and the error consumer run on an io thread.
     */
    public io.reactivex.Observable<ResponseBody> requestBody(String url, Map<String, Object> paramsRaw) {

        return getApi().postUrl(url, paramsRaw)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.log("throwable => " + throwable);
                        if (throwable instanceof ICYNetException) {
                            Activity activity = ActivityStack.getInstance().topActivity();
                            if (activity == null) {
                                return;
                            }
                            handleNetError((ICYNetException) throwable, activity);
                        }
                    }
                });
    }

    /**
     * Single-file multipart upload following the requestMr flow, but always POST, with no duration
     * tracking and always Gson parsing.
     */
    public <T> io.reactivex.Observable<T> uploadPart(Map<String, Object> paramsRaw, final String method, final MultipartBody.Part file, final Class<T> tClass) {
        return RequestParams.buildRequestParams(paramsRaw, method)
                .subscribeOn(Schedulers.io())//在子线程配置好参数
                .flatMap(new Function<Map<String, Object>, io.reactivex.ObservableSource<? extends MrResponse>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends MrResponse> apply(
                            Map<String, Object> stringObjectMap)
                            throws Exception {
                        // The part is captured when the Observable is built and sent once the
                        // parameters are ready.
                        return getApi().uploadFile(stringObjectMap, file);
                    }
                })
                .flatMap(new Function<MrResponse, io.reactivex.ObservableSource<? extends T>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends T> apply(MrResponse mrResponse)
                            throws Exception {
                        if (mrResponse.getResult() == 0) {
                            if (mrResponse.getData() == null) {
                                return io.reactivex.Observable.empty();
                            }
                            String jsonData = getGson()
                                    .toJson(mrResponse.getData());
                            Logger2.log("method:" + method + "  json--------------->" + jsonData);
                            if (!TextUtils.isEmpty(jsonData)) {
                                Logger2.log(jsonData);
                            } else {
                                return null;
                            }
                            return io.reactivex.Observable
                                    .just(getGson().fromJson(jsonData, tClass));
                        } else {
                            return io.reactivex.Observable.error(new ICYNetException(mrResponse));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception from logging or navigation is printed here instead of being
                        // combined with the original error that reaches the subscriber.
                        try {
                            Logger2.log("throwable => " + throwable);
                            if (throwable instanceof ICYNetException) {
                                Activity activity = ActivityStack.getInstance().topActivity();
                                if (activity == null) {
                                    return;
                                }
                                handleNetError((ICYNetException) throwable, activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as uploadPart but sends a list of parts in one request.
     */
    public <T> io.reactivex.Observable<T> uploadParts(Map<String, Object> paramsRaw, final String method, final List<MultipartBody.Part> files, final Class<T> tClass) {
        return RequestParams.buildRequestParams(paramsRaw, method)
                .subscribeOn(Schedulers.io())//在子线程配置好参数
                .flatMap(new Function<Map<String, Object>, io.reactivex.ObservableSource<? extends MrResponse>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends MrResponse> apply(
                            Map<String, Object> stringObjectMap)
                            throws Exception {
                        return getApi().uploadFiles(stringObjectMap, files);
                    }
                })
                .flatMap(new Function<MrResponse, io.reactivex.ObservableSource<? extends T>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends T> apply(MrResponse mrResponse)
                            throws Exception {
                        if (mrResponse.getResult() == 0) {
                            if (mrResponse.getData() == null) {
                                return io.reactivex.Observable.empty();
                            }
                            String jsonData = getGson()
                                    .toJson(mrResponse.getData());
                            Logger2.log("method:" + method + "  json--------------->" + jsonData);
                            if (!TextUtils.isEmpty(jsonData)) {
                                Logger2.log(jsonData);
                            } else {
                                return null;
                            }
                            return io.reactivex.Observable
                                    .just(getGson().fromJson(jsonData, tClass));
                        } else {
                            return io.reactivex.Observable.error(new ICYNetException(mrResponse));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        try {
                            Logger2.log("throwable => " + throwable);
                            if (throwable instanceof ICYNetException) {
                                Activity activity = ActivityStack.getInstance().topActivity();
                                if (activity == null) {
                                    return;
                                }
                                handleNetError((ICYNetException) throwable, activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * GET is used only when both debug mode and useGet are true; for example useGet true in a
     * non-debug build still sends POST.
     */
    public io.reactivex.Observable<MrResponse> callApi(Map<String, Object> paramsRaw, boolean useGet) {
        ApiService apiService = getApi();

        if (!Logger2.debugMode || !useGet) {
            return apiService.postApi(paramsRaw)
                    .subscribeOn(Schedulers.io());
        } else {
            return apiService.getApi(paramsRaw)
                    .subscribeOn(Schedulers.io());
        }
    }

    /**
     * Only BaseActivity screens react; for any other activity the error is ignored here.
     */
    public final void handleNetError(ICYNetException e, Activity activity) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        int result = e.getResponse().getResult();
        // Matches results 2 through 5 and 2010: the session is cleared before the login screen
        // opens. Result 201 only opens the login screen with a different first flag, and any other
        // code does nothing here.
        if ((result >= 2 && result <= 4) || result == 5 || result == 2010) {
            ICYApplication.logout();
            LoginActivity.start(activity, false, false);
        } else if (result == 201) {
            LoginActivity.start(activity, true, false);
        }
    }


    /**
     * Forces getApi() to rebuild the service, for example after AppStorage.apiBaseUrl changes.
     */
    public void resetApi() {
        api = null;
    }

}
