/*
 * Exposes an image, an outer container and a content layout, plus a bindable ClockListItem that
 * stays null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.community.feed.ClockListItem;

public abstract class CommissionItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public ClockListItem mViewModel;

    /**
     * content is the second LinearLayout argument, not the first, while image and container take
     * the only ICYDraweeView and RelativeLayout arguments.
     */
    public CommissionItemBinding(Object obj, View view, int i, ICYDraweeView iCYDraweeView, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.image = iCYDraweeView;
        this.container = relativeLayout;
        this.content = linearLayout2;
    }
}
