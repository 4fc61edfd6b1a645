/*
 * Binds one video item to a frame: setData stores the model and calls notifyChange only when it is
 * not equal to the current one, and onBind makes the container open the video's link through
 * DeepLinkRouter.
 */
package app.calendar.community;

import android.view.View;

import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment;
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel;

import app.databinding.FrameItemBinding;
import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDynamicViewModel2 extends BaseViewModel<FrameItemBinding, VideoDynamicModel> {
    public final SubDiscoverFragment fragment;

    public VideoDynamicModel dynamic;

    public VideoDynamicViewModel2(SubDiscoverFragment subDiscoverFragment) {
        super();
        this.fragment = subDiscoverFragment;
    }

    public final SubDiscoverFragment getFragment() {
        return this.fragment;
    }

    public final VideoDynamicModel getDynamic() {
        return this.dynamic;
    }

    @Override
    public void onBind() {
        super.onBind();
        BindingAdapters.setOnClickJump(binding.container, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sets the fragment's playing position to -1 before leaving for the link.
                getFragment().getPlayingPosition().set(-1);
                VideoDynamicModel dynamic = VideoDynamicViewModel2.this.getDynamic();
                // link stays null when there is no model or the model has no video, and that null
                // is still passed to openUri.
                String link = null;
                VideoModel video = dynamic != null ? dynamic.getVideo() : null;
                if (video != null) {
                    link = video.link;
                }
                DeepLinkRouter.openUri(link, context);
            }
        });
    }

    @Override
    public void setData(VideoDynamicModel model, int position) {
        // areEqual uses equals and accepts nulls, so an equal but distinct model is ignored rather
        // than stored.
        if (!Intrinsics.areEqual(model, this.dynamic)) {
            this.dynamic = model;
            notifyChange();
        }
    }
}
