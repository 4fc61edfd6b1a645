/*
 * Binds a multi-image post in a talent's home feed: a swipeable ViewPager of the post's images
 * with a dot indicator, the publish time, a collapsible name-and-description text, and a collect
 * toggle. The bound model is kept in a field and carries the state that must survive recycling:
 * the selected page and whether the description is expanded. Each non-null bind fills the pager,
 * text and counts, then registerListeners wires page changes, the collect toggle and the click
 * area to that field. A null bind rebuilds the pager for the last model, and the nested adapter
 * inflates one rounded image view per image.
 */
package app.talent.detail.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.generic.RoundingParams;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.custom.ViewPagerCircleIndicatorView;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.media.Analytics;
import app.media.CollectApi;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.talent.detail.TalentDetailView;
import app.util.ScreenUtils;
import app.event.TitledTextEvent;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

import java.util.List;

public class TalentImagesHolder extends BaseViewHolder<TalentDetailHomeModel> {

    public TextView timeView;
    public ViewPager imagePager;
    public TextView descView;
    public TextView titleView;
    public ImageView collectIcon;
    public View clickArea;
    public ViewPagerCircleIndicatorView indicatorView;
    /**
     * The model of the latest non-null bind; listeners read it when they fire, so they act on
     * whichever item the holder shows at that moment.
     */
    public TalentDetailHomeModel model;
    public TextView collectCountView;

    public TalentImagesHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.talent_images_holder_2);
    }

    @Override
    public void findView(View view) {
        timeView = (TextView) view.findViewById(R.id.time);
        imagePager = (ViewPager) view.findViewById(R.id.image_pager);
        descView = (TextView) view.findViewById(R.id.desc);
        titleView = (TextView) view.findViewById(R.id.full_text);
        collectIcon = (ImageView) view.findViewById(R.id.collect_icon);
        indicatorView = (ViewPagerCircleIndicatorView) view.findViewById(R.id.view_pager_indicator);
        clickArea = view.findViewById(R.id.click_area);
        collectCountView = (TextView) view.findViewById(R.id.collect_count);
    }

    @Override
    public void setData(TalentDetailHomeModel model) {
        if (model != null) {
            this.model = model;
            if (model.getImages() != null && model.getImages().size() > 0) {
                // Pager width is the screen width less 2 x 25dp and 95dp; height keeps the first
                // image's height/width ratio, with width 0 replaced by the screen width. Example:
                // a 1080px screen at density 3 gives 1080 - 150 - 285 = 645, and a 600x800 image
                // makes the pager 860px tall.
                int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(25.0F) * 2 - ScreenUtils.dpToPx(95.0F);
                imagePager.getLayoutParams().height = (int) ((float) width * model.getImages().get(0).getHeight() / (model.getImages().get(0).getWidth() == 0 ? ScreenUtils.getScreenWidth() : model.getImages().get(0).getWidth()));
                // A fresh adapter per bind, then a jump to the saved page without animation, so a
                // recycled row reopens where the user left it; the indicator gets the same count
                // and position.
                imagePager.setAdapter(new ImagePagerAdapter(model.getImages(), this.model.getLink(), mContext));
                imagePager.setCurrentItem(model.getSelectPosition(), false);
                indicatorView.setCount(model.getImages().size());
                indicatorView.setNeedAniamtion(false);
                indicatorView.setCurrentPosition(model.getSelectPosition());
            }
            // Seconds-based time text: just now gives today, at most 86400 seconds old gives
            // yesterday, older gives the formatted date with characters from index 2 on at 10dp
            // and normal weight.
            if (DateUtils.isJustNow(model.getPublishTime())) {
                timeView.setText(R.string.today);
            } else if (DateUtils.toSeconds(DateUtils.now()) - model.getPublishTime() <= 24 * 60 * 60) {
                timeView.setText(R.string.yesterday);
            } else {
                String time = DateUtils.formatDate(model.getPublishTime());
                SpannableString spanString = new SpannableString(time);
                spanString.setSpan(new AbsoluteSizeSpan(10, true), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new StyleSpan(Typeface.NORMAL), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                timeView.setText(spanString);
            }

            // INVISIBLE rather than GONE keeps the time's space when showTime is false.
            timeView.setVisibility(this.model.isShowTime() ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(model.getDescription())) {
                descView.setVisibility(View.VISIBLE);
                // The name leads the text in bold, separated by one space, with the bold span
                // covering exactly the name's length.
                SpannableString spannableString = new SpannableString(model.getName() + " " + model.getDescription());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, model.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Lines are unlimited before setting the text so the layout pass below measures
                // the full line count.
                descView.setMaxLines(Integer.MAX_VALUE);
                descView.setText(spannableString);
                // once laid out, decide whether the description needs collapsing
                descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (TalentImagesHolder.this.model.isShowFullContent()) {
                            descView.setMaxLines(Integer.MAX_VALUE);
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText(R.string.pack_up);
                        } else {
                            // Over 99 characters collapses to 1 line; otherwise more than 6
                            // laid-out lines collapses to 6. Example: a 120-character text shows 1
                            // line, a 50-character text wrapping to 8 lines shows 6.
                            if (TalentImagesHolder.this.model.getDescription().length() > 99 || descView.getLineCount() > 6) {
                                descView.setMaxLines(TalentImagesHolder.this.model.getDescription().length() > 99 ? 1 : 6);
                                descView.setEllipsize(TextUtils.TruncateAt.END);
                                titleView.setVisibility(View.VISIBLE);
                                titleView.setText(R.string.full_text);
                            } else {
                                titleView.setVisibility(View.GONE);
                            }
                        }
                        // Removing itself makes the check run once per bind, not on every later
                        // layout.
                        descView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                titleView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The expanded state lives in the model, so a toggle here still holds
                        // after the row is recycled and rebound; a null ellipsize shows the full
                        // text.
                        TalentImagesHolder.this.model.setShowFullContent(!TalentImagesHolder.this.model.isShowFullContent());
                        descView.setMaxLines(TalentImagesHolder.this.model.isShowFullContent() ? Integer.MAX_VALUE : (TalentImagesHolder.this.model.getDescription().length() > 99 ? 1 : 6));
                        descView.setEllipsize(TalentImagesHolder.this.model.isShowFullContent() ? null : TextUtils.TruncateAt.END);
                        titleView.setText(TalentImagesHolder.this.model.isShowFullContent() ? R.string.pack_up : R.string.full_text);
                    }
                });
            } else {
                descView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
            collectCountView.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
            collectCountView.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);
            collectIcon.setImageResource(model.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
            registerListeners();
        } else if (this.model != null) {
            // Clearing the adapter first drops the current pages, so the new adapter rebuilds them
            // from the last model before the saved page is restored.
            imagePager.setAdapter(null);
            imagePager.setAdapter(new ImagePagerAdapter(this.model.getImages(), this.model.getLink(), mContext));
            imagePager.setCurrentItem(this.model.getSelectPosition(), false);
        }
    }

    public final void registerListeners() {
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page is written back to the model so later binds restore it.
                indicatorView.setCurrentPosition(position);
                model.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                    return;
                }

                // The model is captured at click time, so the callback updates the clicked item
                // even if the holder is rebound to another before the reply.
                final TalentDetailHomeModel boundModel = model;
                final int target = boundModel.getIsCollected() == 1 ? 0 : 1;
                // The analytics event is sent only when going from not collected to collected.
                if (boundModel.getIsCollected() == 0) {
                    Analytics.EventBuilder builder = Analytics.newEvent();
                    builder.setEventId("click_per_icon");
                    builder.putParam("module", "搭配图点赞");
                    builder.send();
                }
                // target is the opposite flag; getType() minus 1 is sent, so type 1 goes as 0 and
                // type 2 as 1.
                CollectApi.collectDataAsync(target, boundModel.getType()-1, boundModel.getContentId(), new CollectApi.CollectCallback() {
                    @Override
                    public void onResult(SuccessModel result) {
                        // Applies only on success and when the flag is not already target; the
                        // flip maps 1 to (2 ^ 2) >> 1 = 0 and 0 to (0 ^ 2) >> 1 = 1.
                        if (result.getSuccess() == 1 && boundModel.getIsCollected() != target) {
                            // flips the collected flag between 0 and 1
                            boundModel.setIsCollected((boundModel.getIsCollected() << 1 ^ 2) >> 1);
                            // Views are touched only while the holder still shows the clicked
                            // model; the model's flag and count change either way.
                            if (boundModel == model) {
                                collectIcon.setImageResource(boundModel.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
                            }

                            boundModel.setCollectCount(boundModel.getIsCollected() == 1 ? boundModel.getCollectCount() + 1 : boundModel.getCollectCount() - 1);
                            if (boundModel == model) {
                                collectCountView.setText(StringUtils.formatCount(boundModel.getCollectCount(), 1000));
                                collectCountView.setVisibility(boundModel.getCollectCount() > 0 ? View.VISIBLE : View.GONE);
                            }
                            ((TalentDetailView) mContext).showTabCounts(boundModel.getTabPosition(), boundModel.getType());
                            // After the host's tab counts are refreshed, the new state goes out on
                            // the default EventBus with the content id and new flag as strings;
                            // the host cast requires the context to be a TalentDetailView.
                            TitledTextEvent event = new TitledTextEvent(EventID.ICON_COLLECT, String.valueOf(boundModel.getContentId()), String.valueOf(boundModel.getIsCollected()));
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);
                        }

                    }
                });
            }
        });
        clickArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the link of the model shown at tap time, not at bind time.
                DeepLinkRouter.openUri(model.getLink(), mContext);
            }
        });
    }

    /**
     * Pages are the inflated views themselves, so isViewFromObject is an identity check and
     * destroyItem removes the same view it added; images must be non-null, as getCount reads its
     * size.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public List<ImageModel> images;
        public Context context;
        public String link;

        public ImagePagerAdapter(List<ImageModel> images, String link, Context context) {
            this.images = images;
            this.context = context;
            this.link = link;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return o == v;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh layout with 4dp rounded corners; a tap opens the post
            // link and sends a click analytics event.
            View view = LayoutInflater.from(context).inflate(R.layout.talent_images_holder, null);
            ICYDraweeView imageView = (ICYDraweeView) view.findViewById(R.id.image);
            UIUtils.displayImage(images.get(position).getImage(), imageView, 600);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(ScreenUtils.dpToPx(4.0F));
            imageView.getHierarchy().setRoundingParams(roundingParams);
            imageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    DeepLinkRouter.openUri(link, context);

                    Analytics.EventBuilder builder = Analytics.newEvent();
                    builder.setEventId("click_per_icon");
                    builder.putParam("module", "点击搭配图");
                    builder.send();
                }
            });

            // The view is added to the container before being returned, since it is also the key
            // object the pager tracks for this page.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
