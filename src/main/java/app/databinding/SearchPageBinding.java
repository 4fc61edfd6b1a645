/*
 * Exposes a title, an icon, a LinearLayout container, a RecyclerPtrFrameLayout, a panel and a
 * TextInputEditText search input, with a bindable IconSearchPresenter. Every view field is final
 * and set once by the constructor, while the presenter is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import icon.search.presenter.IconSearchPresenter;

public abstract class SearchPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout panel;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final TextView title;
    @Bindable
    public IconSearchPresenter mViewModel;

    /**
     * container is the first LinearLayout argument and refreshLayout is the
     * RecyclerPtrFrameLayout. searchInput is the TextInputEditText, which comes after the
     * RelativeLayout panel.
     */
    public SearchPageBinding(Object obj, View view, int i, TextView textView, ImageView imageView, LinearLayout linearLayout, RecyclerPtrFrameLayout recyclerPtrFrameLayout, RelativeLayout relativeLayout, TextInputEditText textInputEditText, LinearLayout linearLayout2, View view2) {
        super(obj, view, i);
        this.title = textView;
        this.icon = imageView;
        this.container = linearLayout;
        this.refreshLayout = recyclerPtrFrameLayout;
        this.panel = relativeLayout;
        this.searchInput = textInputEditText;
    }
}
