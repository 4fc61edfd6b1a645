/*
 * Abstract binding base for a list page made of a linear root, a pull-to-refresh recycler frame
 * and a relative layout, with a NotifyMessageList as the bindable model. The constructor forwards
 * the component, root and field count to ViewDataBinding and stores those three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.notify.home.NotifyMessageList;

public abstract class RecyclerListBinding7 extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout listLayout;
    /**
     * Bindable model, null until assigned.
     */
    @Bindable
    public NotifyMessageList mViewModel;

    public RecyclerListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView navBackIcon, LinearLayout root, RecyclerPtrFrameLayout refreshLayout,
          RelativeLayout listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.listLayout = listLayout;
    }
}
