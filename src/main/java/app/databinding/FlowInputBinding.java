/*
 * Holds the views of a review entry form inside a root LinearLayout: a cover image, three rating
 * buttons, a text input, an add-image row and a FlowLayout of picked images. It also holds an
 * EvaluateItemHolder variable that layout expressions read.
 */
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

    // 添加图片
    @NonNull
    public final LinearLayout addImageLayout;

    // 评论输入框
    @NonNull
    public final AppCompatEditText input;

    /**
     * Flow of the picked images.
     */
    @NonNull
    public final FlowLayout flowLayout;

    // Vote buttons: nice, medium, bad.
    @NonNull
    public final LinearLayout btnNiceEvaluate;

    @NonNull
    public final ICYDraweeView cover;

    /**
     * Second of the three rating buttons, between nice and bad.
     */
    @NonNull
    public final LinearLayout btnMediumEvaluate;

    /**
     * Third of the three rating buttons, after nice and medium.
     */
    @NonNull
    public final LinearLayout btnBadEvaluate;

    // 容器
    @NonNull
    public final LinearLayout rootLayout;

    // VM
    @Bindable
    public EvaluateItemHolder viewModel;

    /**
     * Stores the views in their fields; localFieldCount goes to ViewDataBinding as the number of
     * observed-field slots.
     */
    public FlowInputBinding(Object o, View view, int localFieldCount, LinearLayout addImageLayout, AppCompatEditText input, FlowLayout flowLayout, LinearLayout btnNiceEvaluate, ICYDraweeView cover, LinearLayout btnMediumEvaluate, LinearLayout btnBadEvaluate, LinearLayout rootLayout) {
        super(o, view, localFieldCount);
        this.addImageLayout = addImageLayout;
        this.input = input;
        this.flowLayout = flowLayout;
        this.btnNiceEvaluate = btnNiceEvaluate;
        this.cover = cover;
        this.btnMediumEvaluate = btnMediumEvaluate;
        this.btnBadEvaluate = btnBadEvaluate;
        this.rootLayout = rootLayout;
    }
}
