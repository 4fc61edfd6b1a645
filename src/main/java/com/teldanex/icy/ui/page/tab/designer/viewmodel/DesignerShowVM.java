/*
 * Holds one DesignerIconModel for a single designer icon view. setData stores a new model and
 * calls notifyChange only when it differs by equals, and openLink opens the model's link through
 * DeepLinkRouter.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerIconModel;

import app.databinding.DesignerShowBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * func: 设计师图标项的viewModel
 */
public final class DesignerShowVM extends BaseViewModel<DesignerShowBinding, DesignerIconModel> {
    public final Context context4;
    public DesignerIconModel iconModel;

    public DesignerShowVM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context4 = mContext;
    }

    public final DesignerIconModel getIconModel() {
        return iconModel;
    }


    public final void openLink() {
        // A missing model, or a null or empty link, returns without routing, so an unset item
        // ignores clicks.
        if(TextUtils.isEmpty(iconModel==null?null:iconModel.link))
            return;
        DeepLinkRouter.openUri(iconModel==null?null:iconModel.link, context4);

    }

    @Override
    public void setData(DesignerIconModel model, int pos) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (!Intrinsics.areEqual(this.iconModel, model)) {
            this.iconModel = model;
            this.notifyChange();
        }

    }


}
