/*
 * Declares view fields for a search screen layout: two TextInputEditText inputs, a hint, two
 * LinearLayouts named for hot words and history, clear, back and search controls, a
 * NavibarGradientView bar, a divider and the content ConstraintLayout. It also holds a bindable
 * TopicPublishViewModel item. The abstract class holds only references. Its constructor stores
 * eleven of its view arguments into fields, so the argument order matters. For example, tagsInput
 * becomes searchInput, hashtagContainer becomes hotWordsContainer, hashtagScroller becomes
 * historyContainer, tagsInputTwo becomes secondInput and publishButton becomes searchButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.publish.goods.TopicPublishViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final TextView hint;
    @NonNull
    public final LinearLayout hotWordsContainer;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final ImageView backButton;
    @Bindable
    public TopicPublishViewModel item;

    public NavibarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, TextInputEditText tagsInput, TextView hint,
            LinearLayout hashtagContainer, ImageView clearButton, NavibarGradientView navibar,
            LinearLayout hashtagScroller, View divider, ConstraintLayout contentLayout,
            TextInputEditText tagsInputTwo, View hint1, View divider1, TextView publishButton,
            ImageView backButton) {
        // Passes the shared binding state to ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = tagsInput;
        this.hint = hint;
        this.hotWordsContainer = hashtagContainer;
        this.clearButton = clearButton;
        this.navibar = navibar;
        this.historyContainer = hashtagScroller;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.secondInput = tagsInputTwo;
        this.searchButton = publishButton;
        this.backButton = backButton;
    }

}
