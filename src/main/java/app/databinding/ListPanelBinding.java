/*
 * Abstract data-binding base for a list page layout with a LinearLayout header, a
 * NavibarGradientView, a RecyclerPtrFrameLayout and a FrameLayout container, plus a bindable
 * DiscussionDetailViewModel. The constructor forwards the root and field count to ViewDataBinding
 * and stores the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.discussion.detail.holder.DiscussionDetailViewModel;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final FrameLayout container;

    @Bindable
    public DiscussionDetailViewModel listModel;

    public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout header,
            NavibarGradientView navibar, RecyclerPtrFrameLayout recyclerLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.navibar = navibar;
        // The recyclerLayout argument is exposed under the field name refreshLayout.
        this.refreshLayout = recyclerLayout;
        this.container = container;
    }
}
