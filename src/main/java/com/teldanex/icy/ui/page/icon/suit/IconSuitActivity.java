/*
 * List screen of looks for one goods id, backed by a ShareListPresenter and an IconSuitAdapter
 * inside a pull-to-refresh recycler layout. Callers open it through Companion.start, which stores
 * the id under "extra_goods_id". createAdapter then reads that extra back and passes it to the
 * adapter.
 */
package com.teldanex.icy.ui.page.icon.suit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.NavibarRecyclerBinding7;
import d.g.a.i0.f.view.LoadMoreView;
import app.media.Analytics;
import app.media.Logger2;
import d.g.a.i0.i.s.f.adapter.IconSuitAdapter;
import d.g.a.i0.i.s.f.delegate.ShareListPresenter;

public final class IconSuitActivity extends RecyclerMvvmActivity<NavibarRecyclerBinding7, ShareListPresenter, IconSuitAdapter> implements LoadMoreView {

    public static final class Companion {

        public final void start(Context context, String goodsId) {
            // A null or empty id is logged as an error, and the method returns without opening the
            // screen or sending an event.
            if (TextUtils.isEmpty(goodsId)) {
                Logger2.error("IconSuitActivity", new Throwable("goodsId must not be null"));
            } else {
                Intent intent = new Intent(context, IconSuitActivity.class);
                // This key must match the one read in createAdapter.
                intent.putExtra("extra_goods_id", goodsId);
                context.startActivity(intent);
                // The enter event is sent only after a launch with a valid id.
                Analytics.EventBuilder event = Analytics.newEvent();
                event.setEventId("enter_moreicon");
                event.send();
            }
        }
    }

    /** 页面布局ID */
    @Override
    public int getLayoutId() {
        return R.layout.icon_suit_activity;
    }

    /** 刷新布局 */
    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return binding.recyclerLayout;
    }

    /** ViewModel */
    @Override
    public ShareListPresenter getViewModel() {
        // Each call builds a new presenter rather than returning a cached one.
        return new ShareListPresenter();
    }

    /** Adapter */
    @Override
    public IconSuitAdapter createAdapter() {
        Intent intent = getIntent();
        // Falls back to an empty string when the intent, its extras or the key are missing, so the
        // adapter never receives null.
        String idIntent = "";
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                idIntent = bundle.getString("extra_goods_id");
                if(idIntent == null) {
                    idIntent = "";
                }
            }
        }
        return new IconSuitAdapter(this, idIntent);
    }

    /**
     * Static instance through which callers reach start.
     */
    public static final Companion Companion = new Companion();
}
