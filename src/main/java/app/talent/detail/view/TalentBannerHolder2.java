/*
 * Builds the talent profile header: a banner whose height follows the image's ratio, clamped to
 * 287–410 dp, with a blurred curved container drawn over it, plus the name, jobs, height, weight,
 * identity badge and follow button. setData skips reloading when the banner URL matches the one
 * saved on the model, then calls bindActions, which registers this holder for page scrolls.
 * onScroll then moves the content and sets the curve height.
 */
package app.talent.detail.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.talent.RadianContainer;
import com.teldanex.icy.ui.page.talent.TalentDetailNewActivity;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.talent.detail.TalentDetailView;
import app.util.ScreenUtils;

import eightbitlab.com.blurview.RenderScriptBlur;

public class TalentBannerHolder2 extends BaseViewHolder<TalentDetailNewModel> implements TalentDetailNewActivity.TalentDetailScrollListener {

    /**
     * Clamp bounds for the banner height, converted from dp to pixels once when the holder is
     * built.
     */
    public final int maxBannerHeight = ScreenUtils.dpToPx(410.0F);

    public final int minBannerHeight = ScreenUtils.dpToPx(287.0F);

    public RadianContainer radianContainer;

    public ViewGroup blurTarget;

    public float blurRadius = 10;

    public LinearLayout contentLayout;

    public ICYDraweeView bannerImage, identityIcon;

    public View editButton, heightRow, weightRow;

    public TextView nameText, jobsText, heightText, weightText;

    public ImageView followIcon;

    public TalentBannerHolder2(Context context, ViewGroup container) {
        super(context, container, R.layout.layout_talent_banner2);
    }

    @Override
    public void findView(View contentView) {
        this.bannerImage = (ICYDraweeView) contentView.findViewById(R.id.banner_image);
        this.editButton = contentView.findViewById(R.id.edit_icon);
        this.nameText = (TextView) contentView.findViewById(R.id.nick_name);
        this.identityIcon = (ICYDraweeView) contentView.findViewById(R.id.identity_icon);
        this.jobsText = (TextView) contentView.findViewById(R.id.job_desc);
        this.heightText = (TextView) contentView.findViewById(R.id.height);
        this.weightText = (TextView) contentView.findViewById(R.id.weight);
        this.followIcon = (ImageView) contentView.findViewById(R.id.follow_button);
        this.heightRow = contentView.findViewById(R.id.height_row);
        this.weightRow = contentView.findViewById(R.id.weight_row);
        this.radianContainer = (RadianContainer) contentView.findViewById(R.id.radian_container);
        this.blurTarget = (ViewGroup) contentView.findViewById(R.id.blur_target);
        this.contentLayout = (LinearLayout) contentView.findViewById(R.id.content_layout);
        // The blur setup is posted so it runs later on the UI thread, not during findView. The
        // target's own background becomes the drawable that clears each frame before blurring.
        this.blurTarget.post(() -> {
            radianContainer.setupWith(blurTarget).setFrameClearDrawable(blurTarget.getBackground()).setBlurAlgorithm(new RenderScriptBlur(mContext)).setBlurRadius(blurRadius);
        });

    }

    @Override
    public void setData(final TalentDetailNewModel model) {
        // A null model leaves the views as the previous bind left them.
        if (model == null) return;
        // The banner is resized and reloaded only when its URL differs from the one recorded on
        // the model, so rebinding the same model does not reload it.
        if (model.getBanner() != null && !TextUtils.isEmpty(model.getBanner().getImage()) && !model.getBanner().getImage().equals(model.getPreImagePath())) {
            //按图片比例计算高度,限制在最小与最大高度之间
            int height = ScreenUtils.getScreenWidth() * model.getBanner().getHeight() / (model.getBanner().getWidth() == 0 ? ScreenUtils.getScreenWidth() : model.getBanner().getWidth());
            // Example: on a 1080 px wide screen a 750x1500 banner gives 1080*1500/750 = 2160 px,
            // above the 410 dp cap, so maxBannerHeight is used. A width of 0 divides by the screen
            // width instead, which leaves the raw banner height.
            if (height > maxBannerHeight) {
                bannerImage.setDefheight(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), maxBannerHeight);
            } else if (height < minBannerHeight) {
                bannerImage.setDefheight(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), minBannerHeight);
            } else {
                bannerImage.setDefheight(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth(), height);
            }
            // Focus at the horizontal centre and top edge, so Fresco's focus crop keeps the top of
            // the banner.
            bannerImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0));
            UIUtils.loadImage(model.getBanner().getImage(), bannerImage, 800, R.drawable.drawable_009d, new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // The curved container draws from the banner view, so it gets the view and
                    // redraws only once the final image is set.
                    radianContainer.setSrcImageView(bannerImage);
                    radianContainer.invalidate();
                }
            });
            // Recorded when the load starts, not when it finishes.
            model.setPreImagePath(model.getBanner().getImage());
        }
        UIUtils.setTextOrHide(this.nameText, model.getUsername());
        UIUtils.setTextOrHide(this.jobsText, model.getJobs());
        if (!TextUtils.isEmpty(model.getHeight())) {
            this.heightText.setText(model.getHeight());
            this.heightRow.setVisibility(View.VISIBLE);
        } else {
            this.heightRow.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getWeight())) {
            this.weightText.setText(model.getWeight());
            this.weightRow.setVisibility(View.VISIBLE);
        } else {
            this.weightRow.setVisibility(View.GONE);
        }
        if (model.getIdentityIcon() != null && !TextUtils.isEmpty(model.getIdentityIcon().getImage())) {
            this.identityIcon.setVisibility(View.VISIBLE);
            UIUtils.loadImageWithBgColorDark(model.getIdentityIcon().getImage(), this.identityIcon, 0);
        } else {
            this.identityIcon.setVisibility(View.GONE);
        }
        // The follow button appears only on another user's profile with a known talent id. An
        // isFollowed of 1 picks the followed drawable, and any other value picks the unfollowed
        // one.
        if (model.getTalentId()!=null && !model.getTalentId().equals(ICYApplication.getUserId())) {
            this.followIcon.setVisibility(View.VISIBLE);
            this.followIcon.setImageResource(model.getIsFollowed() == 1 ? R.drawable.drawable_027a : R.drawable.drawable_0279);
        } else {
            this.followIcon.setVisibility(View.GONE);
        }
        bindActions(model);

    }

    /**
     * Runs on every bind, and both mContext casts assume the context is the detail activity and
     * also implements TalentDetailView. The edit button gets an action only on the user's own
     * profile, and the follow button gets a fresh listener over the current model.
     */
    public final void bindActions(final TalentDetailNewModel model) {
        ((TalentDetailNewActivity) this.mContext).setScrollListener(this);
        if (model.getTalentId()!=null && model.getTalentId().equals(ICYApplication.getUserId())) {
            this.editButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ((TalentDetailView) mContext).showChooseImageDialog();
                }
            });
        }

        this.followIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The event is sent only when the tap is a follow, that is while isFollowed is 0.
                // The follow change itself is left to bindHeader.
                if (model.getIsFollowed() == 0) {
                    Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                    analyticsEvent.setEventId("click_per_icon");
                    analyticsEvent.putParam("module", "点击关注按钮");
                    analyticsEvent.send();
                }
                ((TalentDetailView) mContext).bindHeader(followIcon, model);
            }
        });


    }

    /**
     * The content's top margin follows the progress but stops at MAX_RADIAN_HEIGHT, while the
     * curve gets the unclamped progress truncated to int. The cast assumes the content's parent is
     * a FrameLayout.
     */
    @Override
    public void onScroll(float progress) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.contentLayout.getLayoutParams();
        layoutParams.topMargin = (int) (progress > RadianContainer.MAX_RADIAN_HEIGHT ? RadianContainer.MAX_RADIAN_HEIGHT : progress);
        this.contentLayout.setLayoutParams(layoutParams);
        this.radianContainer.setRadianHeight((int) progress);
    }
}
