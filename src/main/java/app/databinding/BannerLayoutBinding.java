/*
 * Holds typed references to a banner screen's root ConstraintLayout, LoopLayout banner and
 * BannerBackgroundContainer on top of the data binding base class, with no bindable variable of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.wikikii.bannerlib.banner.LoopLayout bannerLayout;
    @NonNull
    public final com.teldanex.icy.widget.BannerBackgroundContainer backgroundContainer;

    /**
     * Views arrive background first and root last, the reverse of the field order, so callers must
     * keep this sequence.
     */
    public BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldanex.icy.widget.BannerBackgroundContainer backgroundContainer, com.wikikii.bannerlib.banner.LoopLayout bannerLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.bannerLayout = bannerLayout;
        this.rootLayout = rootLayout;
    }
}
