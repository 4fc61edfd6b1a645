/*
 * Binds one single-image post in a talent's home feed: an optional cover image sized to its aspect
 * ratio, a relative or formatted publish time, name, description, collect count and a collect
 * toggle, plus a tap area that opens the post's link. On a successful collect request the toggle
 * updates the model and these views in place and asks the hosting TalentDetailView to refresh its
 * tab counts. Whether the time is visible comes from the model's showTime flag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.talent.model.TalentDetailHomeModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.media.CollectApi;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.talent.detail.TalentDetailView;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class TalentHomeItemHolder extends BaseViewHolder<TalentDetailHomeModel> {

    public TextView timeView;
    public ICYDraweeView imageView;
    public TextView nameView;
    public TextView titleView;
    public ImageView collectIcon;
    public View clickArea;
    public TextView collectCountView;

    public TalentHomeItemHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.talent_home_item_holder);
    }

    @Override
    public void findView(View view) {
        timeView = (TextView) view.findViewById(R.id.time);
        imageView = (ICYDraweeView) view.findViewById(R.id.image);
        nameView = (TextView) view.findViewById(R.id.name);
        titleView = (TextView) view.findViewById(R.id.title);
        collectIcon = (ImageView) view.findViewById(R.id.collect_icon);
        clickArea = view.findViewById(R.id.click_area);
        collectCountView = (TextView) view.findViewById(R.id.collect_count);
    }

    @Override
    public void setData(TalentDetailHomeModel model) {
        // The image starts hidden on each bind, so a recycled holder shows no stale picture unless
        // this item has a non-empty first image URL.
        imageView.setVisibility(View.GONE);
        if(model.getImages() != null && model.getImages().size() > 0 ) {
            if (!TextUtils.isEmpty(model.getImages().get(0).getImage())) {
                imageView.setVisibility(View.VISIBLE);
                // Ratio is width over height of the first image in float; a height of 0 falls back
                // to the screen height. Example: 600 by 800 gives 0.75.
                imageView.setAspectRatio((float) model.getImages().get(0).getWidth() / (model.getImages().get(0).getHeight()==0? ScreenUtils.getScreenHeight() : model.getImages().get(0).getHeight()));
                UIUtils.loadImage(model.getImages().get(0).getImage(), imageView, 600);
            }
        }
        // Publish time is in seconds: not just now but at most 86400 seconds old shows the
        // yesterday string, so a post 20 hours old (72000 s) reads as yesterday.
        if (DateUtils.isJustNow(model.getPublishTime())) {
            timeView.setText(R.string.today);
        } else if (DateUtils.toSeconds(DateUtils.now()) - model.getPublishTime() <= 24 * 60 * 60) {
            timeView.setText(R.string.yesterday);
        } else {
            // Older posts show the formatted date with characters from index 2 to the end at 10dp
            // and normal weight, leaving the first two in the view's own style.
            String time = DateUtils.formatDate(model.getPublishTime());
            SpannableString spanString = new SpannableString(time);
            spanString.setSpan(new AbsoluteSizeSpan(10, true), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.NORMAL), 2, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            timeView.setText(spanString);
        }

        timeView.setVisibility(model.isShowTime() ? View.VISIBLE : View.INVISIBLE);

        UIUtils.setText(nameView, model.getName());
        UIUtils.setText(titleView, model.getDescription());
        collectCountView.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
        collectCountView.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);
        collectIcon.setImageResource(model.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous users are sent to login and no request is made.
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                    return;
                }
                // target is the opposite of the current flag; getType() minus 1 is sent, so type 1
                // goes as 0 and type 2 as 1.
                final int target = model.getIsCollected() == 1 ? 0 : 1;
                CollectApi.collectDataAsync(target, model.getType()-1, model.getContentId(), new CollectApi.CollectCallback() {
                    @Override
                    public void onResult(SuccessModel result) {
                        // Applies only on success and when the flag is not already target, so a
                        // duplicate reply cannot flip it back.
                        if (result.getSuccess() == 1 && model.getIsCollected() != target) {
                            // flips the collected flag between 0 and 1
                            model.setIsCollected((model.getIsCollected() << 1 ^ 2) >> 1);
                            collectIcon.setImageResource(model.getIsCollected() == 1 ? R.mipmap.mipmap_0005 : R.mipmap.mipmap_0004);
                            // The count moves by one in the new flag's direction; the host cast
                            // below requires the holder's context to be a TalentDetailView.
                            model.setCollectCount(model.getIsCollected() == 1 ? model.getCollectCount() + 1 : model.getCollectCount() - 1);
                            collectCountView.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
                            collectCountView.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);

                            ((TalentDetailView) mContext).showTabCounts(model.getTabPosition(), model.getType());

                        }
                    }
                });
            }
        });
        clickArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                DeepLinkRouter.openUri(model.getLink(), mContext);
            }
        });
    }
}
