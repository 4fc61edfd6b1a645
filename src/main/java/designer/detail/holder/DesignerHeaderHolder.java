/*
 * Binds a designer's header row: banner, avatar, name, an info line built from nationality and
 * co-branding, and a follow toggle. A click updates the follow button at once and then sends a
 * follow request. The model's isFollowed flag changes only when the server reports success; on
 * error or failure the button is reset from that unchanged flag. updateFollowState is the one
 * place that maps the 0/1 follow value onto the button's selected state.
 */
package designer.detail.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.designer.model.DesignerDetailModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.api.ShopApi;
import app.event.TitledTextEvent;
import app.media.Analytics;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class DesignerHeaderHolder extends BaseViewHolder<DesignerDetailModel> {
    public ICYDraweeView bannerView;
    public ICYDraweeView avatarView;
    public TextView nameView;
    public TextView infoView;
    public View followButton;

    /**
     * Bound model, compared by reference so a repeat bind of the same object does nothing; the
     * click handler reads its follow flag at click time.
     */
    public DesignerDetailModel designer;

    public DesignerHeaderHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_designer_head_layout);
    }

    @Override
    public void findView(View itemView) {
        bannerView = itemView.findViewById(R.id.iv_banner);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nameView = itemView.findViewById(R.id.tv_name);
        infoView = itemView.findViewById(R.id.tv_info);
        followButton = itemView.findViewById(R.id.tv_follow);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(DesignerDetailModel model) {
        if (designer != model) {
            designer = model;

            // load banner
            UIUtils.loadImageWithBgColorMedium(model.getBanner().getImage(), bannerView, 800);

            // load avatar
            UIUtils.loadImage(model.getAvatar(), avatarView, 400);

            // load name
            nameView.setText(model.getUsername());

            // load info
            StringBuilder infoBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(model.getNationality())) {
                infoBuilder.append(model.getNationality());
            }
            // A two-space separator follows the nationality whenever one was appended; with no
            // nationality the builder is still empty and no separator is added.
            if (!TextUtils.isEmpty(infoBuilder.toString())) {
                infoBuilder.append("  ");
            }
            if (!TextUtils.isEmpty(model.getCoBranding())) {
                infoBuilder.append(model.getCoBranding());
            }

            if (!TextUtils.isEmpty(model.getNationality())) {
                // The placeholder "[drawableLeft]" is covered by the brand icon below, so the line
                // reads as icon, space, info.
                SpannableString spannableString = new SpannableString("[drawableLeft] " + infoBuilder.toString());
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_brand);
                // An ImageSpan draws its drawable within its bounds, so they are set here to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                // The span range 0 to 14 covers exactly the placeholder: one bracket, twelve
                // letters, one bracket.
                spannableString.setSpan(imageSpan, 0, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                infoView.setText(spannableString);
            } else {
                infoView.setText(infoBuilder.toString());
            }

            // load follow status
            updateFollowState(designer.getIsFollowed());
            followButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Anonymous users are sent to login and the follow state is left untouched.
                    if (ICYApplication.getUser().isAnonymousUser == 1) {
                        LoginActivity.start(mContext, true, false);
                        return;
                    }

                    // fast-change status
                    updateFollowState(Math.abs(designer.getIsFollowed() - 1));

                    // Read before the model changes, so 0 here means this click is a follow.
                    if (designer.getIsFollowed() == 0) {
                        Analytics.EventBuilder eventFollow = Analytics.newEvent();
                        eventFollow.setEventId("click_DESIGNER_module");
                        eventFollow.putParam("module", "关注");
                        eventFollow.send();
                    }

                    // The same flipped value is the requested state, e.g. isFollowed 0 sends 1.
                    ShopApi.INSTANCE.followDesigner(Math.abs(designer.getIsFollowed() - 1), designer.getDesignerId(), SuccessModel.class)
                            .subscribe(new ApiObserver<SuccessModel>() {
                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    // Restores the button from the model, which has not been
                                    // changed yet.
                                    updateFollowState(designer.getIsFollowed());
                                }

                                @Override
                                public void onNext(SuccessModel successModel) {
                                    if (successModel.getSuccess() == 1) {
                                        // The model is flipped only on success, so it now matches
                                        // the button already shown.
                                        designer.setIsFollowed(Math.abs(designer.getIsFollowed() - 1));

                                        // 1 now means the click was a follow; an unfollow gets no
                                        // toast and no follow event.
                                        if (designer.getIsFollowed() == 1) {
                                            Analytics.EventBuilder eventFollow = Analytics.newEvent();
                                            eventFollow.setEventId("click_follow_designer");
                                            eventFollow.send();

                                            UIUtils.showAppToast(mContext.getString(R.string.follow_success, designer.getUsername()));
                                        }

                                        // Broadcast on the default EventBus after either a follow
                                        // or an unfollow.
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new TitledTextEvent(EventID.DESIGNER_COLLECT, ""));
                                    } else {
                                        // A non-success reply rolls the button back to the
                                        // unchanged model value.
                                        updateFollowState(designer.getIsFollowed());
                                        UIUtils.showToast(mContext.getString(R.string.follow_fault));
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Selected stands for followed; any value other than 1 shows as not followed.
     */
    public final void updateFollowState(int followed) {
        followButton.setSelected(followed == 1 ? true : false);
    }
}
