/*
 * Gives final, typed references to the header, list, empty-state, footer and bottom-bar views of a
 * layout bound to CartVM. Every view field is set once by the constructor and never changes
 * afterward. Only mViewModel can be reassigned, and it is null until a subclass or caller sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.cart.vm.CartVM;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.swipe.SwipeMenuRecyclerView;

public abstract class CartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView checkAll;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout headerBar;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final View serverNotice;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView totalPrice;
    @Bindable
    public CartVM mViewModel;

    /**
     * Arguments are matched by position and type, not by field name. The LinearLayouts go to
     * bottomBar and then contentLayout. The RelativeLayouts go to headerBar, emptyLayout and then
     * footerLayout. The first five TextViews go in order to checkAll, totalPrice, submitText,
     * discountText and clearText, and textView6 becomes countText.
     */
    public CartBinding(Object obj, View view, int i, LinearLayout linearLayout, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ImageView imageView3, RelativeLayout relativeLayout2, ICYPtrFrameLayout iCYPtrFrameLayout, SwipeMenuRecyclerView swipeMenuRecyclerView, RelativeLayout relativeLayout3, View view2, FrameLayout frameLayout, ImageView imageView4, TextView textView6) {
        super(obj, view, i);
        this.bottomBar = linearLayout;
        this.headerBar = relativeLayout;
        this.contentLayout = linearLayout2;
        this.checkAll = textView;
        this.totalPrice = textView2;
        this.submitText = textView3;
        this.discountText = textView4;
        this.clearText = textView5;
        // selectIcon is the first ImageView argument and deleteIcon is the third, so inserting
        // another ImageView before them would shift which view each field gets.
        this.selectIcon = imageView;
        this.deleteIcon = imageView3;
        this.emptyLayout = relativeLayout2;
        this.recyclerView = swipeMenuRecyclerView;
        this.footerLayout = relativeLayout3;
        this.overlay = frameLayout;
        this.serverNotice = imageView4;
        this.backIcon = imageView4;
        this.countText = textView6;
    }
}
