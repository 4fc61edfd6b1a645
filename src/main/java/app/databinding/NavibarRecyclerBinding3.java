/*
 * Abstract data-binding base for a page with a NavibarGradientView, a RecyclerPtrFrameLayout and a
 * FrameLayout container, carrying a bindable CommunityArticlePresenter as pageModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.CommunityArticlePresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarRecyclerBinding3 extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final RecyclerPtrFrameLayout recyclerLayout;

    @NonNull
    public final FrameLayout container;

    @Bindable
    public CommunityArticlePresenter pageModel;

    /**
     * Stores the three views in argument order after ViewDataBinding takes the root and the count
     * of observed local fields.
     */
    public NavibarRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar, RecyclerPtrFrameLayout recyclerLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.recyclerLayout = recyclerLayout;
        this.container = container;
    }
}
