/*
 * Abstract binding for a layout made of a LinearLayout container, a NavibarGradientView, a
 * RecyclerPtrFrameLayout and a footer LinearLayout, with an ArticleCommentListPresenter as its
 * bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.comment.list.ArticleCommentListPresenter;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarRecyclerBinding4 extends ViewDataBinding {
    @Bindable
    public ArticleCommentListPresenter mNavibarModel;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NavibarGradientView navibarView;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Assigns the four views in parameter order after the ViewDataBinding super call; the fields
     * are final, so this is the only place they are set.
     */
    public NavibarRecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, NavibarGradientView navibarView, RecyclerPtrFrameLayout refreshLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navibarView = navibarView;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
    }
}
