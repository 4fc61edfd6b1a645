/*
 * Presenter for the address selection list. It fetches the address list, lets AddressListHelper
 * turn it into list items, and keeps the current request so that a new load or detach() can
 * dispose it. It can also seed location data when the local store holds none.
 */
package app.consignee.presenter;

import android.content.Context;

import com.teldanex.icy.ui.model.CYZSLocation;
import com.teldanex.icy.ui.page.consignee.model.AddressListModel;
import com.teldanex.icy.ui.page.consignee.model.AddressModel;

import d.g.a.location.LocationDao;
import app.media.Disposables;
import app.media.LocationChecker;
import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.api.ApiObserver;
import app.consignee.address.helper.AddressListHelper;
import app.consignee.address.api.AddressApi;
import app.consignee.address.view.AddressSelectView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressSelectView> {
    public AddressListHelper model = new AddressListHelper();
    public Disposable disposable;

    @Override
    public void detach() {
        // Disposing before super.detach() keeps a pending list request from calling back into a
        // detached view.
        Disposables.disposeQuietly(disposable);
        super.detach();
    }

    /**
     * view must also be a Context, since it is cast to one for the helper. On error the view gets
     * whatever items the helper already held, so a failed refresh keeps the previous list.
     */
    public void loadAddresses(AddressSelectView view, AddressModel selectedAddress) {
        Observable observable = AddressApi.getAddressList(AddressListModel.class);
        ApiObserver observer = new ApiObserver<AddressListModel>() {
            @Override
            public void onNext(AddressListModel object) {
                model.fillItems(object, selectedAddress, view, (Context) view);
                view.setAddresses(model.getItems());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setAddresses(model.getItems());
            }
        };
        // Cancels the previous load so only the latest request can fill the list; the observer
        // itself is kept as the disposable.
        Disposables.disposeQuietly(disposable);
        observable.subscribeWith(observer);
        disposable = (Disposable) observer;
    }

    public List<ListItem> getAddressItems() {
        return model.getItems();
    }

    /**
     * Runs on the subscribing thread and emits nothing; it only seeds locations when type 2 has
     * none.
     */
    public void checkLocation() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                List<CYZSLocation> cyzsLocations = LocationDao.queryByType(2);
                if (cyzsLocations == null || cyzsLocations.size() == 0) {
                    //准备地点数据
                    LocationChecker.initLocations(getActivity());
                }
            }
        }).subscribe();
    }
}
