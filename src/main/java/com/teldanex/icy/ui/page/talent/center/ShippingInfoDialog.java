/*
 * Shows tracking details for one shipment in a dialog built on BaseDialogStub, keyed by a shipping
 * id and a company string that the factory fills in. initRootView creates the layout manager,
 * adapter and binding, and resolves the theme color. initView starts loadShippingInfo, which
 * fetches a ShippingInfoModel, stores it in shippingInfo, maps it to list items through
 * ShippingStatusMapper, and replaces the adapter's contents on the main thread. The request's
 * Disposable is kept so that onDestroyView can cancel it. The id, company and theme color are
 * written to and read back from the saved-state Bundle; shippingInfo is not saved.
 */
package com.teldanex.icy.ui.page.talent.center;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.center.adapter.ShippingInfoAdapter;
import com.teldanex.icy.ui.page.talent.center.model.ShippingGoodsModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel;

import app.api.ApiObserver;
import com.app.core.base.recycler.model.ListItem;
import app.databinding.ShippingInfoBinding;
import app.media.DeepLinkRouter;
import app.talent.shipping.mapper.ShippingStatusMapper;
import app.talent.net.TalentApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ShippingInfoDialog extends BaseDialogStub {
    public HashMap _$_findViewCache;
    public ShippingInfoAdapter adapter;
    public ShippingInfoBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Null until the first response arrives. openGoodsLink and getShippingInfo must cope with
     * that.
     */
    public ShippingInfoModel shippingInfo;
    public String shippingCompany = "";
    /**
     * Together with shippingCompany, this is the only input to the request. An empty string is
     * sent as-is.
     */
    public String shippingId = "";
    /**
     * Set when loadShippingInfo subscribes and cleared in onDestroyView. Only the latest
     * subscription is kept.
     */
    private Disposable shippingDisposable;
    /**
     * -1 means no color was chosen. initRootView replaces it with icy_color_primary.
     */
    public int themeColor = -1;

    public final LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            return linearLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        throw null;
    }

    public final ShippingInfoModel getShippingInfo() {
        return this.shippingInfo;
    }

    public final int getThemeColor() {
        return this.themeColor;
    }

    public final void openGoodsLink() {
        ShippingGoodsModel goods;
        ShippingInfoModel shippingInfoModel = this.shippingInfo;
        String link = null;
        // The link stays null when there is no response yet or the response has no goods. That
        // null is passed on to openUri.
        if (!(shippingInfoModel == null || (goods = shippingInfoModel.getGoods()) == null)) {
            link = goods.getLink();
        }
        // The dialog closes only when openUri returns true.
        if (DeepLinkRouter.openUri(link, getContext())) {
            dismiss();
        }
    }

    public final void setShippingInfo(ShippingInfoModel shippingInfoModel) {
        this.shippingInfo = shippingInfoModel;
    }

    public final void setShippingId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.shippingId = id;
    }

    public final void setThemeColor(int color) {
        this.themeColor = color;
    }

    public final ShippingInfoAdapter getAdapter() {
        ShippingInfoAdapter shippingInfoAdapter = this.adapter;
        if (shippingInfoAdapter != null) {
            return shippingInfoAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void loadShippingInfo() {
        TalentApi.getShippingInfo(this.shippingId, this.shippingCompany, ShippingInfoModel.class).map(new Function() {
            public final List apply(ShippingInfoModel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Stores the raw model before the mapped list is emitted, so shippingInfo is
                // already set when onNext runs.
                ShippingInfoDialog.this.setShippingInfo(it);
                return ShippingStatusMapper.INSTANCE.toStatusModels(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((ShippingInfoModel) o);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                // Keeping the Disposable is what lets onDestroyView stop a request that is still
                // running after the view is gone.
                ShippingInfoDialog.this.shippingDisposable = d;
            }
        }).subscribe(new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> list) {
                Intrinsics.checkParameterIsNotNull(list, "dataList");
                // Passes the dialog to the binding again now that shippingInfo is set, which asks
                // the layout to bind again with the new data.
                ShippingInfoDialog.this.getBinding().setVariable(37, ShippingInfoDialog.this);
                // The old items are cleared before the new list is added, so a repeated load
                // replaces the rows instead of appending to them.
                ShippingInfoDialog.this.getAdapter().clean();
                ShippingInfoDialog.this.getAdapter().addData((List) list);
                ShippingInfoDialog.this.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initRootView() {
        Context context = getContext();
        // Created before the null-context check, so it gets whatever getContext returns. The
        // adapter below, however, requires a non-null context.
        this.layoutManager = new LinearLayoutManager(context);
        Context context2 = getContext();
        if (context2 != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context!!");
            this.adapter = new ShippingInfoAdapter(context2);
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), null, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…xt), layout, null, false)");
            this.binding = (ShippingInfoBinding) inflate;
            ShippingInfoBinding shippingInfoBinding = this.binding;
            if (shippingInfoBinding != null) {
                // The dialog is passed to the binding once here, with shippingInfo still null, and
                // again in onNext after the data arrives.
                shippingInfoBinding.setVariable(37, this);
                ShippingInfoBinding shippingInfoBinding2 = this.binding;
                if (shippingInfoBinding2 != null) {
                    // The root handed to the base class is the container child of the binding.
                    this.mRootView = shippingInfoBinding2.container;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // Resolved after inflation, and only while themeColor is still -1 from the field default,
        // the factory, or restored state.
        if (this.themeColor == -1) {
            Context context3 = getContext();
            if (context3 != null) {
                this.themeColor = ContextCompat.getColor(context3, R.color.icy_color_primary);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void initView(View view) {
        // Every call to initView issues a new request.
        loadShippingInfo();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Restore the values saved in onSaveInstanceState, falling back to the current ones
        int currentColor = this.themeColor;
        // Saved values take priority. Without a bundle, the values set by the factory are kept.
        this.themeColor = bundle != null ? bundle.getInt("themeColor", currentColor) : currentColor;
        String restoredId;
        // Falls back to the current id when there is no bundle or the saved entry is null. This is
        // done before super.onCreateView, so the base class already sees the restored values.
        if (bundle == null || (restoredId = bundle.getString("shippingId", this.shippingId)) == null) {
            restoredId = this.shippingId;
        }
        this.shippingId = restoredId;
        String restoredCompany;
        if (bundle == null || (restoredCompany = bundle.getString("shippingCompany", this.shippingCompany)) == null) {
            restoredCompany = this.shippingCompany;
        }
        this.shippingCompany = restoredCompany;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        // These three keys must match the ones read in onCreateView.
        bundle.putInt("themeColor", this.themeColor);
        bundle.putString("shippingId", this.shippingId);
        bundle.putString("shippingCompany", this.shippingCompany);
        super.onSaveInstanceState(bundle);
    }

    public final void setShippingCompany(String company) {
        Intrinsics.checkParameterIsNotNull(company, "<set-?>");
        this.shippingCompany = company;
    }

    public final ShippingInfoBinding getBinding() {
        ShippingInfoBinding shippingInfoBinding = this.binding;
        if (shippingInfoBinding != null) {
            return shippingInfoBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.talent_center_shipping_info_dialog;
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView means a response that is still pending cannot reach
        // the adapter or binding after teardown.
        if (this.shippingDisposable != null) {
            this.shippingDisposable.dispose();
            this.shippingDisposable = null;
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class ShippingInfoFactory {
        public ShippingInfoFactory() {
        }

        public /* synthetic */ ShippingInfoFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null or empty id gives "" for both id and company; companyCode is used only when an id
         * is present. For example, ("A1", 3, c) gives id "A1" and company "3".
         */
        public final ShippingInfoDialog create(String id, Integer companyCode, int color) {
            ShippingInfoDialog shippingInfoDialog = new ShippingInfoDialog();
            shippingInfoDialog.setShippingId(TextUtils.isEmpty(id) ? "" : id);
            String company = "";
            if (!TextUtils.isEmpty(id)) {
                company = String.valueOf(companyCode);
            }
            shippingInfoDialog.setShippingCompany(company);
            // Passes the color through as given. -1 still means that initRootView picks the
            // primary color.
            shippingInfoDialog.setThemeColor(color != -1 ? color : -1);
            return shippingInfoDialog;
        }
    }

    /**
     * A single shared factory instance, reached as ShippingInfoDialog.Companion.create(id,
     * companyCode, color).
     */
    public static final ShippingInfoFactory Companion = new ShippingInfoFactory((DefaultConstructorMarker) null);
}
