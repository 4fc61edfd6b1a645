/*
 * Holds a video header made of an included TextPairBinding, a cover image, a
 * StandardICYVideoPlayer and a root ConstraintLayout, plus a FashionVideoHolder variable that
 * layout expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fashion.presenter.FashionVideoHolder;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.video.StandardICYVideoPlayer;

/**
 * 潮品头部
 */
public abstract class VideoHeaderBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a plain view; the constructor
     * registers it as contained.
     */
    @NonNull
    public final TextPairBinding header;

    // 视频封面
    @NonNull
    public final ICYDraweeView cover;

    // 视频播放器
    @NonNull
    public final StandardICYVideoPlayer player;

    // 容器
    @NonNull
    public final ConstraintLayout rootLayout;

    // VM
    @Bindable
    public FashionVideoHolder viewModel;

    public VideoHeaderBinding(Object o, View view, int bindingIndex, TextPairBinding header, ICYDraweeView cover, StandardICYVideoPlayer player, ConstraintLayout rootLayout) {
        super(o, view, bindingIndex);
        this.header = header;
        // Links the included binding to this one, so that its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.header);
        this.cover = cover;
        this.player = player;
        this.rootLayout = rootLayout;
    }
}
