/*
 * Feeds a ViewPager with one banner page per image, each page taking pageScale (0.7) of the
 * pager's width, so part of the next page stays visible. instantiateItem inflates a banner layout,
 * gives it a fresh FashionBannerSubFragmentVM loaded with that position's image, and returns the
 * root view. isViewFromObject and destroyItem both rely on that root being the page key.
 */
package com.teldanex.icy.ui.page.tab.fashion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionBannerSubFragmentVM;

import app.databinding.FashionBannerBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class FashionPagerAdapter extends PagerAdapter {
    public final Context context;
    public float pageScale = 0.7f;
    public List<? extends ImageModel> images = CollectionsKt.emptyList();
    private final List<FashionBannerSubFragmentVM> viewModels = new ArrayList<>();

    public final float getPageScale() {
        return this.pageScale;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public float getPageWidth(int position) {
        return this.pageScale;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // attachToParent is true, so the page is added to the container here; destroyItem later
        // removes this same view.
        FashionBannerBinding binding = (FashionBannerBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.fashion_banner_sub_item, viewGroup, true);
        FashionBannerSubFragmentVM vm = new FashionBannerSubFragmentVM(this.context);
        binding.setVariable(37, vm);

        // getOrNull passes null instead of throwing when position falls outside the current list,
        // for example after setImages has shrunk it.
        vm.updateImage(CollectionsKt.getOrNull(this.images, position), position);
        if (binding != null) {
            binding.notifyPropertyChanged(37);
        }
        // The binding is stored as the root's tag, so code that holds only the page view can get
        // the binding back.
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void setImages(List<? extends ImageModel> list) {
        this.images = list;
    }

    public FashionPagerAdapter(Context context) {
        super();
        this.context = context;
    }
}
