/*
 * Shows the logistics detail for one shipment, using a refreshable recycler base with a
 * LogisticsListPresenter and a LogisticsDetailAdapter. Callers start it through Companion.launch,
 * which stores the shipment id and name as intent extras. getExtraData reads them back into
 * fields, and getViewModel hands those fields to the presenter. The fields must be filled before
 * getViewModel runs, or the presenter is built with null values.
 */
package com.teldanex.icy.ui.page.order.logistics.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.order.logistics.detail.adapter.LogisticsDetailAdapter;

import app.databinding.NavibarRefreshBinding;

import app.order.logistics.LogisticsListPresenter;

import app.shipping.contract.ShippingItemContract;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 物流详情
 */
public final class LogisticsDetailActivity extends RecyclerMvvmActivity<NavibarRefreshBinding, LogisticsListPresenter, LogisticsDetailAdapter> implements ShippingItemContract {

    public static final LogisticsDetailActivity.Companion Companion = new LogisticsDetailActivity.Companion((DefaultConstructorMarker) null);
    public String shippingId;
    public String shippingName;

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        // The Intrinsics check throws with the given message if the binding's refreshLayout is
        // null, rather than handing a null layout to the base class.
        RecyclerPtrFrameLayout layout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(layout, "binding.recyclerPtrFrameLayout");
        return layout;
    }

    @Override
    public LogisticsDetailAdapter createAdapter() {
        // The adapter receives this activity as its Context.
        return new LogisticsDetailAdapter((Context) this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.logistics_detail_layout;
    }

    @Override
    public LogisticsListPresenter getViewModel() {
        return new LogisticsListPresenter(this.shippingId, this.shippingName);
    }

    @Override
    public void getExtraData() {
        // The base class reads its extras first. Each extra here then falls back to an empty
        // string when the intent, its bundle or the key is missing, so both fields are non-null
        // after this runs.
        super.getExtraData();
        Intent intent = this.getIntent();
        Bundle extras;
        String id;
        if (intent == null || (extras = intent.getExtras()) == null
                || (id = extras.getString("shipping_id")) == null) {
            id = "";
        }
        this.shippingId = id;
        Intent nameIntent = this.getIntent();
        Bundle nameExtras;
        String name;
        if (nameIntent == null || (nameExtras = nameIntent.getExtras()) == null
                || (name = nameExtras.getString("shipping_name")) == null) {
            name = "";
        }
        this.shippingName = name;
    }


    public static final class Companion {
        public Companion() {
        }

        public final void launch(Context context, String shippingId, String shippingName) {
            // Each argument must be non-null; otherwise the Kotlin checks throw at once and name
            // the parameter.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(shippingId, "shippingId");
            Intrinsics.checkParameterIsNotNull(shippingName, "shippingName");
            Intent intent = new Intent(context, LogisticsDetailActivity.class);
            // These keys must match the ones read in getExtraData, or the activity falls back to
            // empty strings.
            intent.putExtra("shipping_id", shippingId);
            intent.putExtra("shipping_name", shippingName);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
