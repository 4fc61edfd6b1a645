/*
 * Presenter that sends address requests and reads location data, reporting each outcome to the
 * attached LocationView through getMvpView(). Its four methods share no state beyond that view.
 * Two of them send address requests and turn the reply into a boolean view flag. One loads type-2
 * locations from LocationDao, seeding them first when none exist, and one fetches an arbitrary URL
 * and hands the raw body text to the view.
 */
package app.consignee.presenter;

import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;

import d.g.a.location.LocationDao;
import app.media.LocationChecker;
import app.core.base.model.BaseModel;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.api.ApiObserver;
import app.consignee.address.api.AddressApi;
import app.consignee.address.view.LocationView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class AddressDetailPresenter extends BasePresenter<LocationView> {

    /**
     * Sends the delete request for this model's id; showLoading gets true for a non-null reply,
     * and false after an error once the base observer's error handling has run.
     */
    public void checkAddress(AddressModel addressModel) {
        AddressApi.deleteAddress(addressModel.getId(), BaseModel.class).subscribe(new ApiObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                getMvpView().showLoading(baseModel != null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMvpView().showLoading( false);
            }
        });
    }

    /**
     * Posts the whole model to saveAddress and reports through showEmpty: true for a non-null
     * reply, false on error.
     */
    public void checkDefaultAddress(AddressModel model) {
        AddressApi.saveAddress(model).subscribe(new ApiObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                getMvpView().showEmpty( baseModel != null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMvpView().showEmpty(false);
            }
        });
    }

    public void loadLocations() {
        // The database check and any preparation run on the scheduler passed to subscribeOn(); results come
        // back on the main thread.
        Observable.create(new ObservableOnSubscribe<List<CYZSLocation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CYZSLocation>> emitter) {
                // Looks up locations of type 2; a null or empty result triggers seeding via
                // LocationChecker and a second query, whose result is emitted even if it is still
                // empty.
                List<CYZSLocation> cyzsLocations = LocationDao.queryByType(2);
                if (cyzsLocations == null || cyzsLocations.size() == 0) {
                    //准备地点数据
                    LocationChecker.initLocations(getActivity());
                    cyzsLocations = LocationDao.queryByType(2);

                }
                emitter.onNext(cyzsLocations);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<List<CYZSLocation>>() {
            @Override
            public void onNext(List<CYZSLocation> cyzsLocations) {
                // The base observer sees the list before the view receives it.
                super.onNext(cyzsLocations);
                getMvpView().showLocations(cyzsLocations);
            }
        });
    }

    /**
     * Sends a request to the given url with map as parameters and handles the reply on the main
     * thread, so the view callbacks run there.
     */
    public void fetchData(String url, Map map) {
        AddressApi.request(url, map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // bytes() reads the whole body once; new String uses the platform default
                    // charset. A read failure is logged and the view receives null text with the
                    // flag set to false.
                    getMvpView().showSelected(new String(responseBody.bytes()),true);
                } catch (IOException e) {
                    e.printStackTrace();
                    getMvpView().showSelected(null,false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMvpView().showSelected(null,false);
            }
        });
    }
}
