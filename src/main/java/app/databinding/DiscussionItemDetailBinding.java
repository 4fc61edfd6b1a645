/*
 * Holds the views of a discussion page inside a root ConstraintLayout. These are a header row with
 * a back icon, a Lottie loading animation, two title lines and a more icon, then the gradient
 * title bar, a pull-to-refresh list and a bottom ConstraintLayout. A DiscussionItemDetailViewModel
 * variable carries the data that layout expressions read, and it stays null until assigned. The
 * view fields are final and @NonNull, so only the variable can change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

/**
 * 单个讨论页
 */
public abstract class DiscussionItemDetailBinding extends ViewDataBinding {

    // 容器
    @NonNull
    public final ConstraintLayout rootLayout;

    // 头部返回
    @NonNull
    public final ImageView backIcon;

    // 头部加载中动画
    @NonNull
    public final LottieAnimationView loadingAnim;

    // 标题栏第一行
    @NonNull
    public final TextView titleText;

    // 标题栏第二行
    @NonNull
    public final TextView subtitleText;

    // 头部更多操作
    @NonNull
    public final ImageView moreIcon;

    // 标题栏
    @NonNull
    public final NavibarGradientView navibar;

    // 列表
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    // 底部
    @NonNull
    public final ConstraintLayout bottomLayout;

    // VM
    @Bindable
    public DiscussionItemDetailViewModel viewModel;

    /**
     * Assigns each view to its final field in argument order; localFieldCount tells
     * ViewDataBinding how many observed-field slots to allocate.
     */
    public DiscussionItemDetailBinding(Object o, View view, int localFieldCount, ConstraintLayout rootLayout, ImageView backIcon, LottieAnimationView loadingAnim, TextView titleText, TextView subtitleText, ImageView moreIcon, NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout, ConstraintLayout bottomLayout) {
        super(o, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.loadingAnim = loadingAnim;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreIcon = moreIcon;
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
    }
}
