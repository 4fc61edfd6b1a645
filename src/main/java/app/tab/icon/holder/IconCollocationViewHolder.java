/*
 * Binds one non-card icon item: cover, author name, optional introduction, identity badge, avatar,
 * and a collect toggle with its count. The adapter calls setData(model, position), which stores
 * the position that the single-argument setData reads to choose the cover height and scale type.
 * Every click listener reads the model field at tap time. A rebind with the same model only
 * refreshes the collect state and count text. A collect tap changes the model and views at once,
 * sends the request and posts an event bus message.
 */
package app.tab.icon.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.drawable.ScalingUtils;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.icon.model.IconModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiObserver;
import app.api.collect.CollectApi;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import org.greenrobot.eventbus.EventBus;
import app.event.TitledTextEvent;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ScaleTypes;
import app.util.ScreenUtils;

/**
 * 图标汇
 * 集合页 非卡片类型的图片
 */
public class IconCollocationViewHolder extends BaseViewHolder<IconModel> {

    //封面
    public ICYDraweeView cover;
    //作者
    public TextView authorName;
    //介绍
    public TextView introText;
    //头像icon
    public ICYDraweeView identityIcon;
    //头像
    public ICYDraweeView avatar;
    //点赞按钮
    public ImageView collectIcon;
    //点赞个数
    public TextView collectCountText;

    public IconModel model;
    public int itemWidth;
    /**
     * Adapter position from the last two-argument bind; position 1 gets a shorter, differently
     * scaled cover.
     */
    public int position;

    public IconCollocationViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icon_collocation_item);

        // Same two-column width as the card holder: (screen width - 3 × 15dp gap) / 2.
        itemWidth = (ScreenUtils.getScreenWidth()
                - context.getResources().getDimensionPixelOffset(R.dimen.dimen_15) * 3) / 2;
    }

    @Override
    public void findView(View itemView) {
        cover = (ICYDraweeView) itemView.findViewById(R.id.cover);
        authorName = (TextView) itemView.findViewById(R.id.authorName);
        introText = (TextView) itemView.findViewById(R.id.introText);
        identityIcon = (ICYDraweeView) itemView.findViewById(R.id.identityIcon);
        avatar = (ICYDraweeView) itemView.findViewById(R.id.avatar);
        collectIcon = (ImageView) itemView.findViewById(R.id.collectIcon);
        collectCountText = (TextView) itemView.findViewById(R.id.collectCountText);

        //负的上边距，让头像向上偏移
        RelativeLayout.LayoutParams avatarLP = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
        avatarLP.topMargin = -mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_30);

    }

    @Override
    public void setData(IconModel iconModel, int position) {
        // Stored before delegating, so it is already in place if the base call reaches
        // setData(IconModel).
        this.position = position;
        super.setData(iconModel, position);
    }

    @Override
    public void setData(IconModel data) {
        // Same object as last time: only the collect icon state and count text are refreshed, e.g.
        // after a redraw from notifyDataSetChanged; images and listeners stay as bound.
        if (model == data) {
            collectIcon.setSelected(model.getIsCollected() == 1);
            collectCountText.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
            return;
        }
        model = data;

        // Position 1 uses 184 and the project crop scale type; every other position uses 250 and
        // CENTER_CROP.
        cover.setDefheight(itemWidth, 173, position == 1 ? 184 : 250);
        if (cover.getHierarchy() != null) {
            cover.getHierarchy().setActualImageScaleType(position == 1 ? ScaleTypes.cropScaleType : ScalingUtils.ScaleType.CENTER_CROP);
        }
        //封面
        UIUtils.loadImage(model.getImage().getImage(), cover, 600);

        authorName.setText(data.getUsername());

        //介绍
        if (!TextUtils.isEmpty(data.getIntroduce())) {
            introText.setVisibility(View.VISIBLE);
            introText.setText(data.getIntroduce());
        } else {
            introText.setVisibility(View.GONE);
        }

        //作者头像右角标
        if (data.getIdentityIcon() != null && !TextUtils.isEmpty(data.getIdentityIcon().getImage())) {
            identityIcon.setVisibility(View.VISIBLE);
            UIUtils.loadImageWithPlaceholder(data.getIdentityIcon().getImage(), identityIcon, 100, null, null);
        } else {
            identityIcon.setVisibility(View.GONE);
        }

        //头像
        avatar.setBackground(ContextCompat.getDrawable(mContext, R.drawable.news_item_circle_bg));
        UIUtils.loadImageWithPlaceholder(model.getAvatar(), avatar, 600, R.drawable.avatar_default_shape, null);
        // The lambda reads the model field when tapped, so after a rebind it opens the new avatar
        // link.
        avatar.setOnClickListener(v -> {
            DeepLinkRouter.openUri(model.getAvatarLink(), mContext);
            Analytics.INSTANCE.trackIconClick("点击博主头像");
        });

        //点赞个数
        collectCountText.setText(StringUtils.formatCount(model.getCollectCount(), 1000));

        // A count of zero or less hides the number, while the icon stays visible.
        collectCountText.setVisibility(model.getCollectCount() > 0 ?
                View.VISIBLE : View.GONE);

        //点赞状态
        collectIcon.setSelected(model.getIsCollected() == 1);

        // One listener serves both the icon and the count. Users flagged anonymous (1) go to
        // login; otherwise the state flips at once, without waiting for the request. Example: not
        // collected with count 9 becomes collected with count 10 and a selected icon; tapping
        // again goes back to 0 and 9.
        DebouncedClickListener collectListener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                int isAnonymousUser = ICYApplication.getUser().isAnonymousUser;
                //未登录就跳转到登录页面
                if (isAnonymousUser == 1) {
                    LoginActivity.start(mContext, true, false);
                } else {//已经登录就切换收藏状态
                    // The flipped value is read by the request, the icon, the count and the event
                    // below, so it must change first.
                    model.setIsCollected(model.getIsCollected() == 1 ? 0 : 1);
                    CollectApi.collectItem(model.getIsCollected() == 1, 0L, String.valueOf(model.getCollocationId()))
                            .subscribe(new ApiObserver<>());
                    collectIcon.setSelected(model.getIsCollected() == 1);
                    model.setCollectCount(model.getIsCollected() == 1 ?
                            model.getCollectCount() + 1 : model.getCollectCount() - 1);
                    collectCountText.setText(StringUtils.formatCount(model.getCollectCount(), 1000));
                    collectCountText.setVisibility(model.getCollectCount() > 0 ? View.VISIBLE : View.GONE);
                    // The event carries the collocation id and the new state as text, "1" or "0".
                    TitledTextEvent titledTextEvent = new TitledTextEvent(EventID.ICON_COLLECT, String.valueOf(model.getCollocationId()), String.valueOf(model.getIsCollected()));
                    EventBus.getDefault().post(titledTextEvent);

                    // Only collecting is tracked; uncollecting sends no analytics.
                    if (model.getIsCollected() == 1) {
                        Analytics.INSTANCE.trackIconClick("点赞");
                    }
                }
            }
        };
        collectCountText.setOnClickListener(collectListener);
        collectIcon.setOnClickListener(collectListener);
        // Tapping elsewhere on the item opens its link, if that link is non-empty.
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (model != null && !TextUtils.isEmpty(model.getLink())) {
                    DeepLinkRouter.openUri(model.getLink(), mContext);
                    Analytics.INSTANCE.trackIconClick("非卡片的图片点击");
                }
            }
        });
    }
}
