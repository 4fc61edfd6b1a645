/*
 * Holds the views of the comment screen: the input row, action row, title bar, divider,
 * pull-to-refresh list and root ConstraintLayout, together with an ArticleCommentViewModel
 * variable that layout expressions read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

/**
 * 动态评论
 */
public abstract class ArticleCommentBinding extends ViewDataBinding {

    // 评论输入框
    @NonNull
    public final LinearLayout inputLayout;

    // 评论动作栏
    @NonNull
    public final LinearLayout actionLayout;

    // 标题栏
    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final View divider;

    // 列表
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    // VM
    @Bindable
    public ArticleCommentViewModel viewModel;

    /**
     * Keeps each passed view in its final field and gives bindingIndex to ViewDataBinding as the
     * number of observed-field slots; viewModel stays null until it is assigned.
     */
    public ArticleCommentBinding(Object o, View view, int bindingIndex, Barrier barrier, LinearLayout inputLayout, LinearLayout actionLayout, NavibarGradientView navibar, View divider, RecyclerPtrFrameLayout refreshLayout, ConstraintLayout rootLayout) {
        super(o, view, bindingIndex);
        this.inputLayout = inputLayout;
        this.actionLayout = actionLayout;
        this.navibar = navibar;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }
}
