/*
 * Abstract binding base for a page layout. It holds a navigation bar view, a pull-to-refresh frame
 * and a content LinearLayout, all supplied by the subclass constructor, plus a bindable presenter
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.vip.privileges.page.AllPrivilegesListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class PageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibarView;
    @NonNull
    public final RecyclerPtrFrameLayout ptrFrameLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Left for subclass setters to assign; nothing in this class reads it or requests a rebind.
     */
    @Bindable
    public AllPrivilegesListPresenter presenter;

    public PageLayoutBinding(Object obj, View view, int localFieldCount, NavibarGradientView navibarGradientView, RecyclerPtrFrameLayout recyclerPtrFrameLayout, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.navibarView = navibarGradientView;
        this.ptrFrameLayout = recyclerPtrFrameLayout;
        this.contentLayout = linearLayout;
    }
}
