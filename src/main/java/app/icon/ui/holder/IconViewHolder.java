/*
 * Binds one IconModel into a card: a user header with avatar, name, info line, identity icon and
 * follow button, an optional topic chip, an expandable description, a collect toggle with its
 * count, and a swipeable image pager with a dot indicator. findView caches the child views once,
 * and setData needs those fields, because most of its steps throw when a view is missing. setData
 * stores the model in iconModel, and every click listener reads that field when it fires. Follow
 * and collect change the model in place and announce the change over EventBus. Follow waits for
 * server success, while collect updates the model and screen before its request.
 */
package app.icon.ui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.custom.ViewPagerCircleIndicatorView;
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity;
import com.teldanex.icy.ui.page.icon.adapter.IconImagesAdapter;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiObserver;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.event.TitledTextEvent;
import app.event.UrlTextEvent;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.api.collect.CollectApi;
import app.talent.net.TalentApi;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Typed on IconModel through BaseViewHolder. The public view fields are filled once by findView
 * and reused by each later setData on a recycled holder.
 */
public final class IconViewHolder extends BaseViewHolder<IconModel> {
    public ViewPager imagePager;
    public ICYDraweeView avatarView;
    public TextView usernameView;
    public TextView infoView;
    public ICYDraweeView identityIconView;
    public TextView topicNameView;
    public ImageView topicIconView;
    public View topicBackgroundView;
    public View topicContainer;
    public ViewPagerCircleIndicatorView pageIndicator;
    public TextView descriptionView;
    public View expandButton;
    public TextView collectCountView;
    public LottieAnimationView collectAnimation;
    public ImageView followButton;
    /**
     * Model currently bound. setData compares against it by reference to skip a repeat bind.
     * Listeners read this field at click time instead of capturing the setData argument, so a
     * click acts on whatever model is bound at that moment.
     */
    public IconModel iconModel;
    /**
     * Page listener last added to imagePager, kept so the next bind can remove it before adding a
     * fresh one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Hands the icon_view_holder layout to BaseViewHolder together with the context and parent.
     */
    public IconViewHolder(final Context context, final ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.icon_view_holder);
    }

    /**
     * Caches the child views used by setData and its listeners. A field left null by a missing id
     * makes most of setData throw, while the few steps that test for null skip that view.
     */
    @Override
    public void findView(final View view) {
        this.avatarView = (ICYDraweeView) view.findViewById(R.id.ev);
        this.infoView = (TextView) view.findViewById(R.id.av6);
        this.usernameView = (TextView) view.findViewById(R.id.awq);
        this.identityIconView = (ICYDraweeView) view.findViewById(R.id.abv);
        this.followButton = (ImageView) view.findViewById(R.id.aaw);
        this.identityIconView = (ICYDraweeView) view.findViewById(R.id.abv);
        this.imagePager = (ViewPager) view.findViewById(R.id.b13);
        this.avatarView = (ICYDraweeView) view.findViewById(R.id.ev);
        this.infoView = (TextView) view.findViewById(R.id.av6);
        this.usernameView = (TextView) view.findViewById(R.id.awq);
        this.descriptionView = (TextView) view.findViewById(R.id.descriptionTextView);
        this.collectCountView = (TextView) view.findViewById(R.id.collectCountTextView);
        this.identityIconView = (ICYDraweeView) view.findViewById(R.id.abv);
        this.pageIndicator = (ViewPagerCircleIndicatorView) view.findViewById(R.id.aus);
        this.topicNameView = (TextView) view.findViewById(R.id.b1x);
        this.topicIconView = (ImageView) view.findViewById(R.id.b2r);
        this.topicBackgroundView = view.findViewById(R.id.b3v);
        this.topicContainer = view.findViewById(R.id.b29);
        this.expandButton = view.findViewById(R.id.b3n);
        this.collectAnimation = (LottieAnimationView) view.findViewById(R.id.collectBarLottieView);
        // These parts of the shared layout are not used by this holder.
        View hiddenView = view.findViewById(R.id.au7);
        // findViewById returns a View or null, so this test only passes a missing view on as null
        // before the GONE step. The same pattern repeats for the two views below.
        if (!(hiddenView instanceof View)) {
            hiddenView = null;
        }
        if (hiddenView != null) {
            hiddenView.setVisibility(View.GONE);
        }
        View hiddenView2 = view.findViewById(R.id.b8q);
        if (!(hiddenView2 instanceof View)) {
            hiddenView2 = null;
        }
        if (hiddenView2 != null) {
            hiddenView2.setVisibility(View.GONE);
        }
        View hiddenView3 = view.findViewById(R.id.b8r);
        if (!(hiddenView3 instanceof View)) {
            hiddenView3 = null;
        }
        if (hiddenView3 != null) {
            hiddenView3.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the whole card in a fixed order: header, info line, topic, description, follow,
     * collect, images and then the topic click. Each listener is replaced on every call. Most
     * steps throw on a null view field while a few skip quietly, so a layout change must keep both
     * kinds of view present or accept the difference.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void setData(final IconModel iconModel) {
        Intrinsics.checkParameterIsNotNull(iconModel, "data");
        // When the same instance is already bound, nothing is redrawn. In-place changes to this
        // object, such as follow or collect state, stay exactly as the listeners left them on
        // screen.
        if (this.iconModel == iconModel) {
            return;
        }
        this.iconModel = iconModel;
        final IconModel iconModel2 = this.iconModel;
        if (iconModel2 == null) {
            throw null;
        }
        UIUtils.loadImageWithDrawableBg(iconModel2.getAvatar(), this.avatarView, 100);
        final View avatarView = this.avatarView;
        if (avatarView != null) {
            // Opens the model's avatar link through DeepLinkRouter with the holder context, then
            // sends a click_suit_module analytics event with its module label.
            avatarView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(final View view) {
                    Intrinsics.checkParameterIsNotNull(view, "v");
                    final IconModel model = IconViewHolder.this.iconModel;
                    if (model == null) {
                        throw null;
                    }
                    DeepLinkRouter.openUri(model.getAvatarLink(), IconViewHolder.this.mContext);
                    final Analytics.EventBuilder event = Analytics.newEvent();
                    event.setEventId("click_suit_module");
                    event.putParam("module", "ICON头像");
                    event.send();
                }
            });
            Unit instance = Unit.INSTANCE;
        }
        final TextView usernameView = this.usernameView;
        if (usernameView == null) {
            throw null;
        }
        usernameView.setText(iconModel2.getUsername());
        // sb builds the info line from the shortened intro, a two-space gap, and then the height,
        // weight and size parts, each added only when set.
        final StringBuilder sb = new StringBuilder();
        final IconModel iconModel3 = this.iconModel;
        if (iconModel3 != null) {
            CharSequence introduce = iconModel3.getIntroduce();
            if (introduce != null) {
                // Keep the first nine characters; a longer intro ends with "..." in place of the tenth.
                int index = 0;
                int count = 0;
                while (index < introduce.length()) {
                    final char ch = introduce.charAt(index);
                    final int nextCount = count + 1;
                    appendChar: {
                        // Example: a 12-character intro gives its first nine characters plus
                        // "...". A 10-character intro fails the length test here and is copied
                        // whole, because count 9 still passes the count < 10 test.
                        if (count == 9) {
                            final IconModel iconModel4 = this.iconModel;
                            if (iconModel4 == null) {
                                throw null;
                            }
                            if (iconModel4.getIntroduce().length() > 10) {
                                sb.append("...");
                                break appendChar;
                            }
                        }
                        // From the eleventh character on, count is at least 10, so nothing more is
                        // appended, but the loop still walks the rest of the intro.
                        if (count < 10) {
                            sb.append(ch);
                        }
                    }
                    ++index;
                    count = nextCount;
                }
            }
        }
        final IconModel iconModel5 = this.iconModel;
        // Two spaces separate the intro from the measurements. For example, intro "abc", height
        // 170, weight 60 and size "M" build "abc  170cm 60kg M码".
        if (!TextUtils.isEmpty((iconModel5 == null) ? null : iconModel5.getIntroduce())) {
            sb.append("  ");
        }
        final IconModel iconModel6 = this.iconModel;
        if (iconModel6 == null) {
            throw null;
        }
        // A height or weight of zero or less counts as unset and is left out, along with its unit
        // and trailing space.
        if (iconModel6.getHeight() > 0) {
            final IconModel iconModel7 = this.iconModel;
            if (iconModel7 == null) {
                throw null;
            }
            sb.append(iconModel7.getHeight());
            sb.append("cm");
            sb.append(" ");
        }
        final IconModel iconModel8 = this.iconModel;
        if (iconModel8 == null) {
            throw null;
        }
        if (iconModel8.getWeight() > 0) {
            final IconModel iconModel9 = this.iconModel;
            if (iconModel9 == null) {
                throw null;
            }
            sb.append(iconModel9.getWeight());
            sb.append("kg");
            sb.append(" ");
        }
        final IconModel iconModel10 = this.iconModel;
        if (iconModel10 == null) {
            throw null;
        }
        // Size is appended as given with its unit suffix and no trailing space, and it is the last
        // part added, so it ends the line when present.
        if (!TextUtils.isEmpty(iconModel10.getSize())) {
            final IconModel iconModel11 = this.iconModel;
            if (iconModel11 == null) {
                throw null;
            }
            sb.append(iconModel11.getSize());
            sb.append("码");
        }
        final IconModel iconModel12 = this.iconModel;
        final CharSequence charSequence = (iconModel12 == null) ? null : iconModel12.getTopicName();
        boolean b;
        // b is true when the topic name is null or empty, which hides the whole topic container
        // and skips the styling below.
        if (charSequence != null && charSequence.length() != 0) {
            b = false;
        }
        else {
            b = true;
        }
        if (b) {
            final View topicContainer = this.topicContainer;
            if (topicContainer != null) {
                topicContainer.setVisibility(View.GONE);
            }
        }
        else {
            final TextView topicNameView = this.topicNameView;
            if (topicNameView != null) {
                final IconModel iconModel13 = this.iconModel;
                CharSequence topicName;
                if (iconModel13 == null) {
                    topicName = null;
                }
                else {
                    topicName = iconModel13.getTopicName();
                }
                topicNameView.setText(topicName);
            }
            final TextView topicNameView2 = this.topicNameView;
            if (topicNameView2 != null) {
                // The text size, icon and background are set to fixed values on every bind that
                // has a topic, so the chip looks the same whatever the holder showed before.
                topicNameView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                Unit instance2 = Unit.INSTANCE;
            }
            final ImageView topicIconView = this.topicIconView;
            if (topicIconView != null) {
                topicIconView.setImageResource(R.drawable.drawable_025b);
                Unit instance3 = Unit.INSTANCE;
            }
            final View topicBackgroundView = this.topicBackgroundView;
            if (topicBackgroundView != null) {
                topicBackgroundView.setBackgroundResource(R.color.color_00bb);
                Unit instance4 = Unit.INSTANCE;
            }
            final View topicContainer2 = this.topicContainer;
            if (topicContainer2 != null) {
                topicContainer2.setVisibility(View.VISIBLE);
            }
        }
        final View expandButton = this.expandButton;
        if (expandButton != null) {
            final IconModel iconModel14 = this.iconModel;
            if (iconModel14 == null) {
                throw null;
            }
            final CharSequence description = iconModel14.getDescription();
            // This is a first guess made before layout: the button shows for any non-empty
            // description. The posted check below corrects it once the text has been measured.
            expandButton.setVisibility((description == null || description.length() == 0) ? View.GONE : View.VISIBLE);
        }
        final TextView descriptionView = this.descriptionView;
        if (descriptionView != null) {
            // The collapsed state is ten lines. Setting it here also collapses a holder whose
            // previous model was expanded through the button.
            descriptionView.setMaxLines(10);
        }
        final TextView descriptionView2 = this.descriptionView;
        if (descriptionView2 != null) {
            // Posting defers the check until this bind has finished and the view has been laid
            // out, by which time the description text set further down is in place. getLayout is
            // null before layout, which the null test covers by doing nothing.
            descriptionView2.post(new Runnable() {
                @Override
                public final void run() {
                    final TextView currentDescriptionView = IconViewHolder.this.descriptionView;
                    if (((currentDescriptionView == null) ? null : currentDescriptionView.getLayout()) != null) {
                        final View currentExpandButton = IconViewHolder.this.expandButton;
                        if (currentExpandButton != null) {
                            // Offer the expand button only when the last shown line is cut off.
                            final Layout layout = descriptionView2.getLayout();
                            final Layout layout2 = descriptionView2.getLayout();
                            Intrinsics.checkExpressionValueIsNotNull(layout2, "it.layout");
                            // The button shows only when the layout reports an ellipsis count
                            // above zero on the last line. INVISIBLE rather than GONE keeps the
                            // button's space.
                            currentExpandButton.setVisibility((layout.getEllipsisCount(layout2.getLineCount() - 1) > 0) ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            });
        }
        final View expandButton2 = this.expandButton;
        if (expandButton2 != null) {
            // Expanding lifts the line limit and hides the button. The text stays expanded until a
            // later setData with another model resets maxLines to 10.
            expandButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    final TextView currentDescriptionView = IconViewHolder.this.descriptionView;
                    if (currentDescriptionView != null) {
                        currentDescriptionView.setMaxLines(Integer.MAX_VALUE);
                    }
                    final View currentExpandButton = IconViewHolder.this.expandButton;
                    if (currentExpandButton != null) {
                        currentExpandButton.setVisibility(View.INVISIBLE);
                    }
                }
            });
            Unit instance5 = Unit.INSTANCE;
        }
        final View infoView = this.infoView;
        if (infoView == null) {
            throw null;
        }
        // GONE (8) when the built text comes out empty through StringsKt.trim, VISIBLE (0) otherwise.
        infoView.setVisibility(!TextUtils.isEmpty(StringsKt.trim(sb)) ? View.VISIBLE : View.GONE);
        final TextView infoView2 = this.infoView;
        if (infoView2 == null) {
            throw null;
        }
        infoView2.setText(sb);
        final View identityIconView = this.identityIconView;
        if (identityIconView == null) {
            throw null;
        }
        final IconModel iconModel15 = this.iconModel;
        if (iconModel15 == null) {
            throw null;
        }
        final ImageModel identityIcon = iconModel15.getIdentityIcon();
        Intrinsics.checkExpressionValueIsNotNull(identityIcon, "iconModel!!.identityIcon");
        int visibility;
        // The identity icon view is hidden when the image string is empty, but loadImage below is
        // still called with that string.
        if (TextUtils.isEmpty(identityIcon.getImage())) {
            visibility = View.GONE;
        }
        else {
            visibility = View.VISIBLE;
        }
        identityIconView.setVisibility(visibility);
        final IconModel iconModel16 = this.iconModel;
        if (iconModel16 == null) {
            throw null;
        }
        final ImageModel identityIcon2 = iconModel16.getIdentityIcon();
        Intrinsics.checkExpressionValueIsNotNull(identityIcon2, "iconModel!!.identityIcon");
        UIUtils.loadImage(identityIcon2.getImage(), this.identityIconView, 100, null, null);
        final ImageView followButton = this.followButton;
        if (followButton == null) {
            throw null;
        }
        final IconModel iconModel17 = this.iconModel;
        if (iconModel17 == null) {
            throw null;
        }
        int imageResource;
        // isFollowed uses 1 for followed. Any other value shows the not-followed drawable, both
        // here and in the success handler below.
        if (iconModel17.getIsFollowed() == 1) {
            imageResource = R.drawable.drawable_027a;
        }
        else {
            imageResource = R.drawable.drawable_0279;
        }
        followButton.setImageResource(imageResource);
        final View followButton2 = this.followButton;
        if (followButton2 == null) {
            throw null;
        }
        // Follow toggle. Unlike collect, the model and icon change only after the request reports
        // success.
        followButton2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(final View view) {
                Intrinsics.checkParameterIsNotNull(view, "v");
                // Anonymous users are sent to LoginActivity and no request is made.
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(IconViewHolder.this.mContext, true, false);
                    return;
                }
                final IconModel model = IconViewHolder.this.iconModel;
                if (model == null) {
                    throw null;
                }
                // Analytics fire only when the click is about to follow, not on unfollow.
                if (model.getIsFollowed() == 0) {
                    final Analytics.EventBuilder event = Analytics.newEvent();
                    event.setEventId("click_suit_module");
                    event.putParam("module", "关注");
                    event.send();
                }
                final IconModel model2 = IconViewHolder.this.iconModel;
                if (model2 == null) {
                    throw null;
                }
                final int follow;
                // follow is the requested new state, the opposite of the current one: 1 to follow,
                // 0 to unfollow.
                if (model2.getIsFollowed() == 1) {
                    follow = 0;
                }
                else {
                    follow = 1;
                }
                final StringBuilder sb = new StringBuilder();
                final IconModel model3 = IconViewHolder.this.iconModel;
                if (model3 != null) {
                    // The talent id is sent as a decimal string. The request runs on the io
                    // scheduler and its result comes back on the main thread, where the views can
                    // be touched.
                    TalentApi.followTalent(follow, sb.append(String.valueOf(model3.getTalentId())).append("").toString(), SuccessModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {
                        @Override
                        public void onNext(final SuccessModel successModel) {
                            Intrinsics.checkParameterIsNotNull(successModel, "successModel");
                            super.onNext(successModel);
                            // Only success 1 changes anything. Any other value leaves the model
                            // and icon as they were. On success the model's value is toggled and
                            // the icon is redrawn from the toggled value.
                            if (successModel.getSuccess() == 1) {
                                final IconModel model = IconViewHolder.this.iconModel;
                                if (model == null) {
                                    throw null;
                                }
                                final IconModel model2 = IconViewHolder.this.iconModel;
                                if (model2 == null) {
                                    throw null;
                                }
                                model.setIsFollowed((model2.getIsFollowed() == 1) ? 0 : 1);
                                final ImageView currentFollowButton = IconViewHolder.this.followButton;
                                if (currentFollowButton == null) {
                                    throw null;
                                }
                                final IconModel model3 = IconViewHolder.this.iconModel;
                                if (model3 == null) {
                                    throw null;
                                }
                                currentFollowButton.setImageResource((model3.getIsFollowed() == 1) ? R.drawable.drawable_027a : R.drawable.drawable_0279);
                                // Other screens learn of the change through an ICON_FOLLOW event
                                // that carries the label iconDetail.
                                EventBus.getDefault().post(new UrlTextEvent(EventID.ICON_FOLLOW, "iconDetail"));
                            }
                        }
                    });
                    return;
                }
                throw null;
            }
        });
        final TextView descriptionView3 = this.descriptionView;
        if (descriptionView3 == null) {
            throw null;
        }
        final IconModel iconModel18 = this.iconModel;
        if (iconModel18 == null) {
            throw null;
        }
        descriptionView3.setText(iconModel18.getDescription());
        final TextView descriptionView4 = this.descriptionView;
        if (descriptionView4 == null) {
            throw null;
        }
        final IconModel iconModel19 = this.iconModel;
        if (iconModel19 == null) {
            throw null;
        }
        int descriptionVisibility;
        if (TextUtils.isEmpty(iconModel19.getDescription())) {
            descriptionVisibility = View.GONE;
        }
        else {
            descriptionVisibility = View.VISIBLE;
        }
        descriptionView4.setVisibility(descriptionVisibility);
        final LottieAnimationView collectAnimation = this.collectAnimation;
        if (collectAnimation != null) {
            final IconModel iconModel20 = this.iconModel;
            if (iconModel20 == null) {
                throw null;
            }
            float progress;
            // Progress 1 shows the final collected frame and 0 shows the start, without playing
            // the animation.
            if (iconModel20.getIsCollected() == 1) {
                progress = 1.0f;
            }
            else {
                progress = 0.0f;
            }
            collectAnimation.setProgress(progress);
        }
        final TextView collectCountView = this.collectCountView;
        if (collectCountView == null) {
            throw null;
        }
        final IconModel iconModel21 = this.iconModel;
        if (iconModel21 == null) {
            throw null;
        }
        // The count text comes from StringUtils.formatCount with 1000 as its second argument. The
        // click handler below repeats the same call after each toggle.
        collectCountView.setText(StringUtils.formatCount(iconModel21.getCollectCount(), 1000));
        final TextView collectCountView2 = this.collectCountView;
        if (collectCountView2 == null) {
            throw null;
        }
        final IconModel iconModel22 = this.iconModel;
        if (iconModel22 == null) {
            throw null;
        }
        int visibility3;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a zero or negative count hides the text
        // but keeps its space.
        if (iconModel22.getCollectCount() > 0) {
            visibility3 = 0;
        }
        else {
            visibility3 = 4;
        }
        collectCountView2.setVisibility(visibility3);
        final TextView collectCountView3 = this.collectCountView;
        if (collectCountView3 == null) {
            throw null;
        }
        // Tapping the count forwards to the animation's click, so both run the same login check
        // and toggle.
        collectCountView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final LottieAnimationView animation = IconViewHolder.this.collectAnimation;
                if (animation == null) {
                    throw null;
                }
                animation.performClick();
            }
        });
        final LottieAnimationView collectAnimation2 = this.collectAnimation;
        if (collectAnimation2 == null) {
            throw null;
        }
        // Collect toggle. The animation, model state, count and broadcast all change at once,
        // before the request finishes and whatever it returns.
        collectAnimation2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(final View view) {
                Intrinsics.checkParameterIsNotNull(view, "v");
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(IconViewHolder.this.mContext, true, false);
                    return;
                }
                final IconModel model = IconViewHolder.this.iconModel;
                if (model == null) {
                    throw null;
                }
                // If not yet collected, the animation plays forward. If already collected, it
                // stops and jumps back to frame 0.
                if (model.getIsCollected() == 0) {
                    final LottieAnimationView animation = IconViewHolder.this.collectAnimation;
                    if (animation != null) {
                        animation.playAnimation();
                    }
                }
                else {
                    final LottieAnimationView animation2 = IconViewHolder.this.collectAnimation;
                    if (animation2 != null) {
                        animation2.cancelAnimation();
                    }
                    final LottieAnimationView animation3 = IconViewHolder.this.collectAnimation;
                    if (animation3 != null) {
                        animation3.setProgress(0.0f);
                    }
                }
                final IconModel model2 = IconViewHolder.this.iconModel;
                if (model2 == null) {
                    throw null;
                }
                final IconModel model3 = IconViewHolder.this.iconModel;
                if (model3 == null) {
                    throw null;
                }
                model2.setIsCollected((model3.getIsCollected() == 1) ? 0 : 1);
                final IconModel model4 = IconViewHolder.this.iconModel;
                if (model4 != null) {
                    // collectItem gets the new state, 0L and the collocation id as a string. The
                    // result goes to a plain ApiObserver, and no scheduler is set here.
                    CollectApi.collectItem(model4.getIsCollected() == 1, 0L, String.valueOf(model4.getCollocationId())).subscribe(new ApiObserver());
                    final IconModel model5 = IconViewHolder.this.iconModel;
                    if (model5 == null) {
                        throw null;
                    }
                    final IconModel model6 = IconViewHolder.this.iconModel;
                    if (model6 == null) {
                        throw null;
                    }
                    int collectCount;
                    // Example: with a count of 5 while uncollected, the toggle makes isCollected 1
                    // and the count 6. Clicking again gives 0 and 5.
                    if (model6.getIsCollected() == 1) {
                        collectCount = model5.getCollectCount() + 1;
                    }
                    else {
                        collectCount = model5.getCollectCount() - 1;
                    }
                    model5.setCollectCount(collectCount);
                    final TextView countView = IconViewHolder.this.collectCountView;
                    if (countView == null) {
                        throw null;
                    }
                    final IconModel model7 = IconViewHolder.this.iconModel;
                    if (model7 == null) {
                        throw null;
                    }
                    countView.setText(StringUtils.formatCount(model7.getCollectCount(), 1000));
                    final TextView countView2 = IconViewHolder.this.collectCountView;
                    if (countView2 == null) {
                        throw null;
                    }
                    final IconModel model8 = IconViewHolder.this.iconModel;
                    if (model8 == null) {
                        throw null;
                    }
                    int visibility;
                    if (model8.getCollectCount() > 0) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = View.INVISIBLE;
                    }
                    countView2.setVisibility(visibility);
                    // The broadcast carries the collocation id and the new state as strings, for
                    // example "1" just after collecting.
                    final EventID like_CHANGED = EventID.ICON_COLLECT;
                    final String string = String.valueOf(model7.getCollocationId());
                    final String string2 = String.valueOf(model7.getIsCollected());
                    final TitledTextEvent titledTextEvent = new TitledTextEvent(like_CHANGED, string, string2);
                    EventBus.getDefault().post(titledTextEvent);
                    final IconModel model9 = IconViewHolder.this.iconModel;
                    // Analytics are sent only for a collect, not for an uncollect.
                    if (model9 != null && model9.getIsCollected() == 1) {
                        final Analytics.EventBuilder event = Analytics.newEvent();
                        event.setEventId("click_suit_module");
                        event.putParam("module", "点赞");
                        event.send();
                        return;
                    }
                    return;
                }
                throw null;
            }
        });
        // Put the cover image in front of the gallery images.
        ImageModel coverImage;
        if (iconModel2 == null) {
            coverImage = null;
        }
        else {
            coverImage = iconModel2.getCoverImageModel();
        }
        if (coverImage != null) {
            final IconModel iconModel23 = this.iconModel;
            if (iconModel23 != null) {
                final List<ImageModel> images = iconModel23.getImages();
                // This is a reference check. The cover is inserted at index 0 only when the list
                // is empty or its first element is not that same object. For example, [A, B] with
                // cover C becomes [C, A, B], and a list already starting with C stays as it is.
                // The model's own list is changed, so the cover also counts in the sizes used
                // below.
                if (images != null && (images.isEmpty() || images.get(0) != coverImage)) {
                    final IconModel iconModel24 = this.iconModel;
                    ImageModel cover;
                    if (iconModel24 == null) {
                        cover = null;
                    }
                    else {
                        cover = iconModel24.getCoverImageModel();
                    }
                    images.add(0, cover);
                    Unit instance6 = Unit.INSTANCE;
                }
            }
        }
        final IconModel iconModel25 = this.iconModel;
        List<ImageModel> imageList;
        if (iconModel25 == null) {
            imageList = null;
        }
        else {
            imageList = iconModel25.getImages();
        }
        // b2 is true when the list is null or empty. In that case the pager and indicator are
        // hidden and no adapter is set.
        boolean b2 = false;
        checkImages: {
            if (imageList != null) {
                final IconModel iconModel26 = this.iconModel;
                if (iconModel26 == null) {
                    throw null;
                }
                if (iconModel26.getImages().size() != 0) {
                    b2 = false;
                    break checkImages;
                }
            }
            b2 = true;
        }
        if (b2) {
            final View imagePager = this.imagePager;
            if (imagePager == null) {
                throw null;
            }
            imagePager.setVisibility(View.GONE);
            final View pageIndicator = this.pageIndicator;
            if (pageIndicator == null) {
                throw null;
            }
            pageIndicator.setVisibility(View.GONE);
        }
        else {
            final View imagePager2 = this.imagePager;
            if (imagePager2 == null) {
                throw null;
            }
            imagePager2.setVisibility(View.VISIBLE);
            final View pageIndicator2 = this.pageIndicator;
            if (pageIndicator2 == null) {
                throw null;
            }
            pageIndicator2.setVisibility(View.VISIBLE);
            // A new adapter is built on each bind that has images, and it is handed the pager
            // together with the model's list.
            final IconImagesAdapter iconImagesAdapter = new IconImagesAdapter(this.mContext);
            final ViewPager imagePager3 = this.imagePager;
            if (imagePager3 == null) {
                throw null;
            }
            final IconModel iconModel27 = this.iconModel;
            if (iconModel27 == null) {
                throw null;
            }
            final List<ImageModel> images2 = iconModel27.getImages();
            Intrinsics.checkExpressionValueIsNotNull(images2, "iconModel!!.images");
            iconImagesAdapter.setImages(imagePager3, images2);
            final ViewPager imagePager4 = this.imagePager;
            if (imagePager4 != null) {
                imagePager4.setAdapter(iconImagesAdapter);
            }
            final ViewPagerCircleIndicatorView pageIndicator3 = this.pageIndicator;
            if (pageIndicator3 != null) {
                final IconModel iconModel28 = this.iconModel;
                if (iconModel28 == null) {
                    throw null;
                }
                // The indicator count equals the list size, cover included, and the indicator
                // starts at the first dot with animation turned off.
                pageIndicator3.setCount(iconModel28.getImages().size());
                Unit instance7 = Unit.INSTANCE;
            }
            final ViewPagerCircleIndicatorView pageIndicator4 = this.pageIndicator;
            if (pageIndicator4 != null) {
                pageIndicator4.setNeedAniamtion(false);
                Unit instance8 = Unit.INSTANCE;
            }
            final ViewPagerCircleIndicatorView pageIndicator5 = this.pageIndicator;
            if (pageIndicator5 != null) {
                pageIndicator5.setCurrentPosition(0);
                Unit instance9 = Unit.INSTANCE;
            }
            final View pageIndicator6 = this.pageIndicator;
            if (pageIndicator6 != null) {
                final IconModel iconModel29 = this.iconModel;
                if (iconModel29 == null) {
                    throw null;
                }
                int visibility4;
                // A single image needs no dots, so the indicator is hidden in that case.
                if (iconModel29.getImages().size() == 1) {
                    visibility4 = View.GONE;
                }
                else {
                    visibility4 = View.VISIBLE;
                }
                pageIndicator6.setVisibility(visibility4);
            }
            final ViewPager imagePager5 = this.imagePager;
            if (imagePager5 != null) {
                // Removing the previous listener stops a recycled holder from stacking one
                // listener per bind. Stacked listeners would move the indicator and send the
                // analytics event several times per swipe.
                if (this.pageChangeListener != null) {
                    imagePager5.removeOnPageChangeListener(this.pageChangeListener);
                }
                this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                    // Each selected page moves the indicator to that position and sends one
                    // click_suit_module event.
                    @Override
                    public void onPageSelected(final int currentPosition) {
                        final ViewPagerCircleIndicatorView indicator = IconViewHolder.this.pageIndicator;
                        if (indicator != null) {
                            indicator.setCurrentPosition(currentPosition);
                        }
                        final Analytics.EventBuilder event = Analytics.newEvent();
                        event.setEventId("click_suit_module");
                        event.putParam("module", "滑动图片的张数");
                        event.send();
                    }
                };
                imagePager5.addOnPageChangeListener(this.pageChangeListener);
                Unit instance10 = Unit.INSTANCE;
            }
        }
        final View topicContainer4 = this.topicContainer;
        if (topicContainer4 != null) {
            // This listener is set on every bind, whatever the image list holds.
            topicContainer4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // Launches TopicDetailActivity with the clicked view's context, the topic id
                    // boxed as a Long (null only when no model is bound) and 0.
                    final TopicDetailActivity.Companion companion = TopicDetailActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    final Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                    final IconModel model = IconViewHolder.this.iconModel;
                    companion.launch(context, (model == null) ? null : Long.valueOf(model.getTopicId()), 0);
                }
            });
            Unit instance11 = Unit.INSTANCE;
        }
    }
}
