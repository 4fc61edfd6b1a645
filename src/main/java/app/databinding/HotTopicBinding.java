/*
 * Holds a cover image, a CommunityTopicRecyclerView of topics and the root ConstraintLayout, plus
 * a HotTopicViewModel variable that layout expressions read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.recyclerview.CommunityTopicRecyclerView;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.HotTopicViewModel;

public abstract class HotTopicBinding extends ViewDataBinding {

    // 封面
    @NonNull
    public final ICYDraweeView cover;

    // 专题列表
    @NonNull
    public final CommunityTopicRecyclerView topicList;

    // 容器
    @NonNull
    public final ConstraintLayout rootLayout;

    // VM
    @Bindable
    public HotTopicViewModel viewModel;

    /**
     * Stores the views and passes localFieldCount to ViewDataBinding as the number of
     * observed-field slots.
     */
    public HotTopicBinding(Object o, View view, int localFieldCount, ICYDraweeView cover, TextView subTitle, CommunityTopicRecyclerView topicList, ConstraintLayout rootLayout) {
        super(o, view, localFieldCount);
        this.cover = cover;
        this.topicList = topicList;
        this.rootLayout = rootLayout;
    }
}
