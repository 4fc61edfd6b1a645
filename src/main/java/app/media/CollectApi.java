/*
 * Sends a collect request: collectData packs the id, data type and value into a parameter map and
 * asks the shared ApiController for a typed Observable on the "icy.collect" method.
 * collectDataAsync subscribes to it on the io scheduler, observes on the main thread and forwards
 * each SuccessModel to an optional callback.
 */
package app.media;

import com.teldanex.icy.base.model.SuccessModel;

import app.api.ApiController;
import app.api.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CollectApi {
    public static void collectDataAsync(int id, int dataType, String dataValue,
                                        final CollectCallback callback) {

        // Nothing is requested until this subscribe call; the callback then runs on the main
        // thread.
        collectData(id, dataType, dataValue, SuccessModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SuccessModel>() {
                    @Override
                    public void onNext(SuccessModel successModel) {
                        if (callback != null)
                            callback.onResult(successModel);
                    }
                });
    }

    public static <T> Observable<T> collectData(int id, int dataType, String dataValue, Class<T> clz) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id argument is sent under the key "type", not "id".
        params.put("type", id);
        params.put("dataType", dataType);
        params.put("dataValue", dataValue);

        return ApiController.getInstance().requestTyped(params, "icy.collect", clz);
    }

    public interface CollectCallback {
        void onResult(SuccessModel success);
    }
}
