package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.FlowLayout;
import app.order.evaluate.page.EvaluateItemHolder;

/**
 * 描述评价
 */
public abstract class FlowInputBinding extends ViewDataBinding {

    // 容器
    @NonNull
    public final LinearLayout rootLayout;

    // 评论输入框
    @NonNull
    public final AppCompatEditText input;

    /**
     * Flow of selectable tags.
     */
    @NonNull
    public final FlowLayout tagFlow;

    /**
     * History section.
     */
    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ICYDraweeView cover;

    /**
     * Hot section.
     */
    @NonNull
    public final LinearLayout hotLayout;

    /**
     * Result section.
     */
    @NonNull
    public final LinearLayout resultLayout;

    /**
     * Footer section.
     */
    @NonNull
    public final LinearLayout footerLayout;

    // VM
    @Bindable
    public EvaluateItemHolder viewModel;

    /**
     * localFieldCount sizes the slots for observed objects. All eight views are final and assigned
     * only here.
     */
    public FlowInputBinding(Object o, View view, int localFieldCount, LinearLayout rootLayout, AppCompatEditText input, FlowLayout tagFlow, LinearLayout historyLayout, ICYDraweeView cover, LinearLayout hotLayout, LinearLayout resultLayout, LinearLayout footerLayout) {
        super(o, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.input = input;
        this.tagFlow = tagFlow;
        this.historyLayout = historyLayout;
        this.cover = cover;
        this.hotLayout = hotLayout;
        this.resultLayout = resultLayout;
        this.footerLayout = footerLayout;
    }
}
