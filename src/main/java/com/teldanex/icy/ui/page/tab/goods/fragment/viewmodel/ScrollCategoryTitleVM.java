/*
 * View model for a category section title. setData keeps the CategoryListModel, and openAllLink
 * passes the link from the model's all-setting to DeepLinkRouter with the context given at
 * construction.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel;

import android.content.Context;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Setting;

import app.databinding.ScrollCategoryBinding;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.Objects;

/**
 * <pre>
 *     desc   : 标题 ViewModel
 * </pre>
 */
public final class ScrollCategoryTitleVM extends BaseViewModel<ScrollCategoryBinding, CategoryListModel> {
    public final Context mContext;
    public CategoryListModel categoryListModel;

    public final CategoryListModel getCategoryListModel() {
        return this.categoryListModel;
    }

    @Override
    public void setData(CategoryListModel model, int position) {
        // Equal models, including null twice, return before notifyChange.
        if (Objects.equals(categoryListModel, model)) {
            return;
        }
        categoryListModel = model;
        notifyChange();
    }

    public final void openAllLink() {
        Setting allSetting;
        CategoryListModel model = categoryListModel;
        // A missing model or a missing all-setting passes a null link instead of failing here.
        DeepLinkRouter.openUri((model == null || (allSetting = model.getAllSetting()) == null) ? null : allSetting.getLink(), mContext);
    }

    public ScrollCategoryTitleVM(Context mContext) {
        this.mContext = mContext;
    }
}
