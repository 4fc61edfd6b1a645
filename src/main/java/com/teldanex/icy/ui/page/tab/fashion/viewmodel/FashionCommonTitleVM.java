/*
 * Keeps the module behind a title row; setData replaces it only when the new module differs.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.content.Context;

import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.databinding.FashionCommonTitleBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 此类描述的是 ：ViewModel
 */
public final class FashionCommonTitleVM extends BaseViewModel<FashionCommonTitleBinding, FashionModule> {

    public FashionModule model;

    public FashionCommonTitleVM(Context mContext) {

    }

    public final FashionModule getModel() {
        return model;
    }

    @Override
    public void setData(FashionModule data, int position) {
        // Intrinsics.areEqual handles null on either side, so passing null while the stored module
        // is null changes nothing.
        if (Intrinsics.areEqual(model , data) ){
            return;
        }
        model = data;
    }
}
