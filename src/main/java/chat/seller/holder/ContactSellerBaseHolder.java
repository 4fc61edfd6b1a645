/*
 * Base for one chat row: it lays out the avatar, time label and content bubble, then lets
 * subclasses inflate and fill the bubble body. setData runs a fixed order: bubble width is
 * measured and applied, then the side-dependent layout and time label, then the avatar, and only
 * then attachContent and bindContent. Because of that order, subclasses can read bubbleWidth while
 * building their views. getWidthLimit lets a subclass fix the bubble width; the default
 * WRAP_CONTENT keeps the layout's own width and only caps the computed value.
 */
package chat.seller.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;
import app.media.DateUtils;

import app.base.adapter.holder.BaseViewHolder;

public abstract class ContactSellerBaseHolder extends BaseViewHolder<ContactSellerChatModel> {

    public RelativeLayout contentLayout;
    public View bubbleView;
    public ICYDraweeView avatarView;
    public ShapeTextView timeView;

    /**
     * Cap used for the computed width when getWidthLimit returns WRAP_CONTENT.
     */
    public final int maxBubbleWidth = ScreenUtils.dpToPx(300);

    /**
     * Recomputed at the start of setData; subclasses size their child views from it.
     */
    public int bubbleWidth;

    public ContactSellerBaseHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contact_seller_chat);
    }

    public void updateBubbleLayout(ContactSellerChatModel model) {
        RelativeLayout.LayoutParams avatarLayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(40), ScreenUtils.dpToPx(40));
        // Keeps the width currently set on contentLayout, so a width written by applyBubbleWidth
        // survives the new params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                contentLayout.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Direction 0 puts the avatar on the left with content to its right. Any other value puts
        // the avatar at the parent's right edge and content to its left, with mirrored margin,
        // padding, colours and bubble drawable.
        if (model.getDirection() == 0) {
            avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.contact_seller_avatar);
            layoutParams.setMargins(ScreenUtils.dpToPx(5), 0, 0, 0);
            contentLayout.setPadding(ScreenUtils.dpToPx(7), 0, 0, 0);
            contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.contact_seller_other_bg));
            bubbleView.setBackgroundResource(R.drawable.contact_seller_bubble_other);
        } else {
            avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.contact_seller_avatar);
            layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(5), 0);
            contentLayout.setPadding(0, 0, ScreenUtils.dpToPx(7), 0);
            contentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.contact_seller_me_bg));
            bubbleView.setBackgroundResource(R.drawable.contact_seller_bubble_me);
        }
        avatarView.setLayoutParams(avatarLayoutParams);
        contentLayout.setLayoutParams(layoutParams);
    }

    public void updateTimeView(ContactSellerChatModel model) {
        if (model.isShowTime()) {
            timeView.setVisibility(View.VISIBLE);
            // Messages from today show only a time; older ones show a date, both formatted by
            // DateUtils.
            if (DateUtils.isToday(model.getTime())) {
                timeView.setText(DateUtils.formatTime(model.getTime()));
            } else {
                timeView.setText(DateUtils.formatDate(model.getTime()));
            }
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    public abstract void attachContent(RelativeLayout contentLayout);

    public abstract void bindContent(ContactSellerChatModel model);

    /**
     * Returning a pixel width instead of WRAP_CONTENT makes applyBubbleWidth force that width onto
     * the content layout.
     */
    public int getWidthLimit(){
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setData(ContactSellerChatModel model) {
        measureBubbleWidth();
        applyBubbleWidth();
        updateBubbleLayout(model);
        updateTimeView(model);
        //加载用户头像
        UIUtils.loadImageWithBgColorDark(model.getAvatar(), avatarView, 0);

        attachContent(contentLayout);
        bindContent(model);
    }

    public void measureBubbleWidth(){
        // Screen width minus two 10dp margins, two 40dp avatars, two 10dp paddings and 3dp. For
        // example, at 1080px wide and 3px per dp this is 1080 - 60 - 240 - 60 - 9 = 711px, which a
        // 300dp (900px) limit leaves unchanged.
        bubbleWidth = ScreenUtils.getScreenWidth()
                - ScreenUtils.dpToPx(10) * 2 //margin
                - ScreenUtils.dpToPx(40) * 2 //头像宽度
                - ScreenUtils.dpToPx(10) * 2 //内容padding
                - ScreenUtils.dpToPx(3); //右边距
        int widthLimit = getWidthLimit();
        if(widthLimit == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthLimit = maxBubbleWidth;
        }
        if(bubbleWidth > widthLimit){
            bubbleWidth = widthLimit;
        }
    }

    @Override
    public void findView(View v) {
        timeView = (ShapeTextView) v.findViewById(R.id.contact_seller_time);
        avatarView = (ICYDraweeView) v.findViewById(R.id.contact_seller_avatar);
        contentLayout = (RelativeLayout) v.findViewById(R.id.contact_seller_content);
        bubbleView = v.findViewById(R.id.contact_seller_bubble);
    }

    public void applyBubbleWidth(){
        // With the default WRAP_CONTENT limit, the layout width is left as it is.
        if(getWidthLimit() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            contentLayout.getLayoutParams().width = bubbleWidth;
        }
    }

}
