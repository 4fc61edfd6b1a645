/*
 * Holds the header views: the cover image, a BlurView layer, the avatar, title and subtitle, a tag
 * row with its divider, and a count text, plus an IconSuitHeaderPresenter variable that layout
 * expressions read.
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
import d.g.a.i0.i.s.f.delegate.IconSuitHeaderPresenter;

import eightbitlab.com.blurview.BlurView;

/**
 * 图标搭配页--头部
 */
public abstract class BlurHeaderBinding extends ViewDataBinding {

    // 头部背景
    @NonNull
    public final ICYDraweeView coverImage;

    // 高斯模糊层
    @NonNull
    public final BlurView blurView;

    // 头像
    @NonNull
    public final ICYDraweeView avatar;

    // 标题
    @NonNull
    public final TextView titleText;

    // 副标题
    @NonNull
    public final TextView subtitleText;

    // 标签分隔线
    @NonNull
    public final View divider;

    // 标签
    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView countText;

    // VM
    @Bindable
    public IconSuitHeaderPresenter viewModel;

    /**
     * Keeps the views in final fields and gives localFieldCount to ViewDataBinding as the number
     * of observed-field slots; viewModel stays null until it is assigned.
     */
    public BlurHeaderBinding(Object o, View view, int localFieldCount, RelativeLayout container, ICYDraweeView coverImage, BlurView blurView, ICYDraweeView avatar, TextView titleText, TextView subtitleText, View divider, LinearLayout tagLayout, TextView countText) {
        super(o, view, localFieldCount);
        this.coverImage = coverImage;
        this.blurView = blurView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.tagLayout = tagLayout;
        this.countText = countText;
    }
}
