/*
 * Shows a pull-to-refresh list of media items for one category. Companion.newInstance stores the
 * category id in the fragment arguments under categoryIdKey, and onCreate copies it into
 * categoryId through readCategoryId. getViewModel then builds the presenter from that field, so a
 * presenter built before onCreate sees 0. createAdapter ties the list to the hosting activity, and
 * getRecyclerLayout hands the refresh layout from the data binding to the base class.
 */
package com.teldanex.icy.ui.page.comment.media.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.RecyclerMvvmFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.databinding.PtrListBinding;
import app.ui.share.media.MediaView;
import app.ui.share.media.designer.DesignerMediaListPresenter;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.anko.BundleKt;

/**
 * 共用媒体列表页面
 */
public final class MediaListFragment extends RecyclerMvvmFragment<PtrListBinding, DesignerMediaListPresenter, MediaListFragmentAdapter> implements MediaView {
    public static final MediaListFragment.Companion Companion = new MediaListFragment.Companion((DefaultConstructorMarker) null);
    /**
     * newInstance and readCategoryId both use this static key, so changing it between writing and
     * reading the arguments makes the id read back as 0.
     */
    public static String categoryIdKey = "category_id";
    /**
     * Stays 0 when the fragment has no arguments or the key is absent.
     */
    public long categoryId;
    public HashMap findViewCache;

    public static final String getCategoryIdKey() {
        return categoryIdKey;
    }

    @Override
    public DesignerMediaListPresenter getViewModel() {
        // Each call builds a new presenter from the current categoryId.
        return new DesignerMediaListPresenter(this.categoryId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_list_fragment;
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout layout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) layout, "binding.refreshLayout");
        return layout;
    }

    @Override
    public MediaListFragmentAdapter createAdapter() {
        // Throws NullPointerException when the fragment is not attached to an activity, because
        // the adapter needs the activity as its context.
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            FragmentActivity it = activity;
            Intrinsics.checkExpressionValueIsNotNull(it, "activity!!");
            return new MediaListFragmentAdapter(it);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void readCategoryId() {
        long value;
        // Missing arguments and a missing key both give 0; arguments holding category_id 15 give
        // categoryId 15.
        if(this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if(arguments != null) {
                value = arguments.getLong(categoryIdKey, 0L);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            value = 0L;
        }

        this.categoryId = value;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setRequestBadLayout(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readCategoryId();
    }

    public void _$_clearFindViewByIdCache() {
        if(this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after the base teardown, so views from the destroyed layout are
        // not reused.
        this._$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MediaListFragment newInstance(long categoryId) {
            MediaListFragment fragment = new MediaListFragment();
            // The id is stored as a long, so the getLong call in readCategoryId finds it;
            // newInstance(7) yields arguments where category_id maps to 7.
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to(MediaListFragment.getCategoryIdKey(), categoryId));
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
