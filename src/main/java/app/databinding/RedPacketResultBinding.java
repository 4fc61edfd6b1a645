/*
 * Holds the background view, image view and result layout of a red packet result dialog, with the
 * RedPacketResultDialog itself as the bindable mDialog variable. The constructor passes the root
 * and local field count to ViewDataBinding and keeps these three views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog;

public abstract class RedPacketResultBinding extends ViewDataBinding {

    @Bindable
    public RedPacketResultDialog mDialog;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ICYDraweeView imageView;
    @NonNull
    public final RelativeLayout resultView;

    public RedPacketResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View closeView
            , View backgroundView
            , ConstraintLayout contentView
            , ICYDraweeView imageView
            , RelativeLayout resultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.resultView = resultView;
    }

}
