/*
 * Binds one post in a talent's feed: its first image at the image's aspect ratio, a relative or
 * formatted publish time, a bold name plus a description that can collapse and expand, a collect
 * toggle with a count, and a share button. The collapse state lives in the model's showFullContent
 * flag, so it survives rebinding. Collect state and count change on the model only after the
 * server reports success; then the host refreshes tab counts and an event goes out on EventBus.
 */
package app.talent.detail.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.event.TitledTextEvent;
import app.media.Analytics;
import app.media.CollectApi;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.talent.detail.TalentDetailView;
import app.util.ScreenUtils;

public class TalentHomeHolder extends BaseViewHolder<TalentDetailHomeModel> {
    public ICYDraweeView imageView;

    public TextView timeText;

    public TextView descriptionText, expandButton;

    public TextView collectCountText;

    public ImageView collectIcon;

    public View shareButton;

    public TalentHomeHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.talent_home_holder);
    }

    @Override
    public void findView(View contentView) {
        this.timeText = (TextView) contentView.findViewById(R.id.time);
        this.imageView = (ICYDraweeView) contentView.findViewById(R.id.image);
        this.descriptionText = (TextView) contentView.findViewById(R.id.description);
        this.expandButton = (TextView) contentView.findViewById(R.id.expand_button);

        this.collectIcon = (ImageView) contentView.findViewById(R.id.collect_icon);
        this.shareButton = contentView.findViewById(R.id.share_icon);
        this.collectCountText = (TextView) contentView.findViewById(R.id.collect_count);
    }

    @Override
    public void setData(final TalentDetailHomeModel model) {
        // Only the first image is used. If the list is null or empty, or the first URL is empty,
        // the image view is hidden.
        this.imageView.setVisibility(View.GONE);
        if (model.getImages() != null && model.getImages().size() > 0 && !TextUtils.isEmpty(model.getImages().get(0).getImage())) {
            this.imageView.setVisibility(View.VISIBLE);
            // The ratio is width over height, so 1080x1350 gives 0.8. A height of 0 falls back to
            // the screen height instead of dividing by zero.
            this.imageView.setAspectRatio((float) model.getImages().get(0).getWidth() / (model.getImages().get(0).getHeight() == 0 ? ScreenUtils.getScreenHeight() : model.getImages().get(0).getHeight()));
            UIUtils.loadImageWithBgColorMedium(model.getImages().get(0).getImage(), this.imageView, 600);
        }

        // publishTime is compared in seconds. A post that is not from today but was published at
        // most 86400 s ago shows yesterday; anything older is formatted.
        if (DateUtils.isToday(model.getPublishTime())) {
            this.timeText.setText(R.string.today);
        } else if (DateUtils.toSeconds(DateUtils.now()) - model.getPublishTime() <= 86400) {
            this.timeText.setText(R.string.yesterday);
        } else {
            final String time = DateUtils.formatPublishTime(model.getPublishTime());
            SpannableString spannableString = new SpannableString(time);
            // Both spans start at index 2, so the first two characters keep the view's own size
            // and style. The rest drops to 10 dip at normal weight.
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.timeText.setText(spannableString);
        }

        // INVISIBLE rather than GONE keeps the time's space, so items line up whether or not the
        // time is shown.
        this.timeText.setVisibility(model.isShowTime() ? View.VISIBLE : View.INVISIBLE);

        if (!TextUtils.isEmpty(model.getDescription())) {
            this.descriptionText.setVisibility(View.VISIBLE);
            // The name is the bold prefix over its own length. For example, name Ann with
            // description hi gives "Ann hi" with the first three characters bold.
            SpannableString spannableString = new SpannableString(model.getName() + " " + model.getDescription());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, model.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Limits are cleared before the text is set, so a reused holder lays out the full text
            // and the check below reads the uncapped line count.
            this.descriptionText.setMaxLines(Integer.MAX_VALUE);
            this.descriptionText.setEllipsize(null);
            this.descriptionText.setText(spannableString);
            //显示全部
            this.descriptionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after the next layout. Text over 99 characters collapses to 1 line;
                    // otherwise more than 6 laid-out lines collapses to 6, each with an end
                    // ellipsis. For example, 120 characters shows 1 line, 80 characters over 8
                    // lines shows 6, and shorter text hides the button.
                    if (model.isShowFullContent()) {
                        descriptionText.setMaxLines(Integer.MAX_VALUE);
                        expandButton.setVisibility(View.VISIBLE);
                        expandButton.setText(R.string.pack_up);
                    } else {
                        //正文行数太少时去掉展开按钮
                        if (model.getDescription().length() > 99 || descriptionText.getLineCount() > 6) {
                            descriptionText.setMaxLines(model.getDescription().length() > 99 ? 1 : 6);
                            descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                            expandButton.setVisibility(View.VISIBLE);
                            expandButton.setText(R.string.full_text);
                        } else {
                            expandButton.setVisibility(View.GONE);
                        }
                    }
                    // Removed after one run, so later layouts, including the one that collapsing
                    // causes, do not check again.
                    descriptionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            this.expandButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Toggles the flag stored on the model so the state survives rebinding, and
                    // reapplies the same 1-or-6 line rule when collapsing.
                    model.setShowFullContent(!model.isShowFullContent());
                    descriptionText.setMaxLines(model.isShowFullContent() ? Integer.MAX_VALUE : (model.getDescription().length() > 99 ? 1 : 6));
                    descriptionText.setEllipsize(model.isShowFullContent() ? null : TextUtils.TruncateAt.END);
                    expandButton.setText(model.isShowFullContent() ? R.string.pack_up : R.string.full_text);
                }
            });
        } else {
            this.descriptionText.setVisibility(View.GONE);
            this.expandButton.setVisibility(View.GONE);
        }

        this.collectCountText.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
        // A zero count hides the number and leaves only the icon.
        this.collectCountText.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);
        this.collectIcon.setImageResource(model.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
        this.collectIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Anonymous users are sent to login and no request is made.
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                    return;
                }
                if (model.getIsCollected() == 0) {
                    Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                    analyticsEvent.setEventId("click_per_icon");
                    analyticsEvent.putParam("module", "搭配图点赞");
                    analyticsEvent.send();
                }
                // target is the opposite of the current state: 1 to collect, 0 to remove.
                final int target = model.getIsCollected() == 1 ? 0 : 1;
                CollectApi.collectDataAsync(target, model.getType() - 1, model.getContentId(), new CollectApi.CollectCallback() {
                    @Override
                    public void onResult(SuccessModel model_result) {
                        // The model changes only on success and only if it is not already at
                        // target, so a late duplicate response does not flip it back.
                        if (1 == model_result.getSuccess() && model.getIsCollected() != target) {
                            // Flips 0 and 1: 0 becomes (0^2)>>1 = 1, and 1 becomes (2^2)>>1 = 0.
                            model.setIsCollected((model.getIsCollected() << 1 ^ 2) >> 1);
                            collectIcon.setImageResource(model.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
                            // The count moves by one in the same direction as the state. Then the
                            // host refreshes the tab counts and an event with the content id and
                            // new state is posted on the default EventBus.
                            model.setCollectCount(model.getIsCollected() == 1 ? model.getCollectCount() + 1 : model.getCollectCount() - 1);
                            collectCountText.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
                            collectCountText.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);

                            ((TalentDetailView) mContext).showTabCounts(model.getTabPosition(), model.getType());

                            TitledTextEvent event = new TitledTextEvent(EventID.ICON_COLLECT, String.valueOf(model.getContentId()), String.valueOf(model.getIsCollected()));
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        });

        this.shareButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the post's link first, then logs the tap.
                DeepLinkRouter.openUri(model.getLink(), mContext);
                Analytics.EventBuilder analyticsEvent = Analytics.newEvent();
                analyticsEvent.setEventId("click_per_icon");
                analyticsEvent.putParam("module", "点击搭配图");
                analyticsEvent.send();
            }
        });
    }
}
