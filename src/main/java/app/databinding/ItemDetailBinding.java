/*
 * Abstract data-binding base for a large detail layout. It keeps typed references to twenty-one
 * views, among them two RecyclerViews, a TextInputEditText, a NavibarGradientView and a
 * VerticalScrollView, and carries a bindable ArticlePublishViewModel. Its only behaviour is the
 * constructor, which passes the root and observed-field count to ViewDataBinding and then copies
 * the view arguments into final fields of the same names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.community.publish.goods.ArticlePublishViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.custom.doublescroll.VerticalScrollView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View separator;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final View border;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View footer;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView caption;

    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final RecyclerView grid;

    @NonNull
    public final VerticalScrollView scroll;

    @NonNull
    public final View overlay;

    /**
     * This bindable model is public and non-final, so it can be replaced after construction, and
     * it stays null until something assigns it.
     */
    @Bindable
    public ArticlePublishViewModel itemModel;

    /**
     * Arguments are positional and many share a type. Title, subtitle, price, label and caption
     * are all TextView, and icon, image, arrow, badge, thumbnail and cover are all ImageView.
     * Swapping two of them in a call compiles but binds the wrong view.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ImageView image,
            TextView title, TextView subtitle, View divider, TextView price, ImageView arrow, ImageView badge,
            TextView label, ImageView thumbnail, ConstraintLayout root, View separator, TextInputEditText input,
            View border, RecyclerView list, View footer, ImageView cover, TextView caption, NavibarGradientView navibar,
            RecyclerView grid, VerticalScrollView scroll, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
        this.price = price;
        this.arrow = arrow;
        this.badge = badge;
        this.label = label;
        this.thumbnail = thumbnail;
        // The root field is the ConstraintLayout argument and is a separate value from the _root
        // view given to super.
        this.root = root;
        this.separator = separator;
        this.input = input;
        this.border = border;
        this.list = list;
        this.footer = footer;
        this.cover = cover;
        this.caption = caption;
        this.navibar = navibar;
        this.grid = grid;
        this.scroll = scroll;
        this.overlay = overlay;
    }
}
