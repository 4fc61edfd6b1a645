/*
 * Middle layer for chat rows: it inflates a message layout into the bubble, shows the message text
 * and image, and offers copy on long press and zoom on tap. It then hands a container to
 * subclasses through addContent and bindData. bindContent swaps in model.getMultMessage() and
 * binds everything from it, so subclasses receive that object rather than the row model. Sizes
 * come from bubbleWidth, which the base class computes before attachContent runs.
 */
package chat.seller.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;
import com.teldanex.icy.util.UIUtils;

import app.goods.detail.GoodsImagePageData;
import app.util.ClipboardUtils;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;

import java.util.ArrayList;

public abstract class ContactSellerMessageHolder extends ContactSellerBaseHolder {

    public LinearLayout contentContainer;
    public TextView messageView;
    public ICYDraweeView messageImageView;

    /**
     * Holds the result of getMultMessage; the listeners read it at the moment they fire.
     */
    public ContactSellerChatModel messageModel;

    public ContactSellerMessageHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void attachContent(RelativeLayout contentLayout) {
        // Inflated directly into contentLayout and attached to it.
        LayoutInflater.from(mContext).inflate(R.layout.item_contact_seller_message, contentLayout);
        findViews(contentLayout);
    }

    @Override
    public void bindContent(ContactSellerChatModel model) {
        // Fields of the returned message are read without a null check.
        messageModel = model.getMultMessage();
        if (!TextUtils.isEmpty(messageModel.getMessageText())) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageModel.getMessageText());
        } else {
            messageView.setVisibility(View.GONE);
        }
        // The image shows only when there is an image model with a non-empty URL.
        if (messageModel.getMessageImage() != null && !TextUtils.isEmpty(messageModel.getMessageImage().getImage())) {
            messageImageView.setVisibility(View.VISIBLE);
            showImage(messageModel.getMessageImage());
        } else {
            messageImageView.setVisibility(View.GONE);
        }
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies the text and shows a toast, but returns false on both paths, so the long
                // press is not reported as consumed.
                if (messageModel == null) {
                    return false;
                } else {
                    ClipboardUtils.copyToClipboard(ICYApplication.baseContext, messageModel.getMessageText());
                    UIUtils.showHandlerToast(mContext.getString(R.string.copy_content_suc), Toast.LENGTH_SHORT);
                }
                return false;
            }
        });

        // Opens the zoom viewer with only this one image, at position 0, and no further pages.
        messageImageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                ArrayList<String> images = new ArrayList<>();
                images.add(messageModel.getMessageImage().getImage());
                GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                builder.withImageUrls(images);
                builder.withPosition(0);
                builder.withHasMore(false);
                ZoomableActivity.start(mContext, builder.build());
            }
        });

        // Linkify runs after the setText above, on the same text.
        UIUtils.linkifyText(mContext, messageView, messageModel.getMessageText());

        addContent(contentContainer);
        bindData(messageModel);
    }

    public void findViews(View v){
        contentContainer = (LinearLayout) v.findViewById(R.id.contact_seller_message_content);
        messageView = (TextView) v.findViewById(R.id.contact_seller_message_text);
        messageImageView = (ICYDraweeView) v.findViewById(R.id.contact_seller_message_image);

        // The text is capped 20dp narrower than the bubble.
        messageView.setMaxWidth(bubbleWidth - ScreenUtils.dpToPx(20));
    }

    public final void showImage(ImageModel imageModel) {
        // The target box comes from bubbleWidth; for example, a 711px bubble gives minWidth 479
        // and minHeight 284.
        int minWidth = (int) (bubbleWidth * 0.675F);
        int minHeight = (int) (bubbleWidth * 0.4F);

        int tmpHeight, tmpWidth;

        // Without a positive width and height, a square of minHeight per side is used.
        if (imageModel.getWidth() > 0 && imageModel.getHeight() > 0) {
            //super wide or super high
            if (imageModel.getWidth() > imageModel.getHeight()) {
                // Wide image: width is fixed at minWidth and height is scaled by aspect ratio,
                // then raised to at least minHeight. For example, 1000x200 with minWidth 479
                // scales to 95, which is raised to 284.
                tmpHeight = imageModel.getHeight() * minWidth / imageModel.getWidth();
                if (tmpHeight < minHeight) {
                    tmpHeight = minHeight;
                    tmpWidth = minWidth;
                } else {
                    tmpWidth = minWidth;
                }
            } else {
                // Tall or square image: the scaled width is compared with minHeight, height is set
                // to minWidth, and width is raised to minHeight when below it. For example,
                // 200x1000 gives 95, so the view becomes 284 wide and 479 high.
                tmpWidth = imageModel.getWidth() * minWidth / imageModel.getHeight();
                if (tmpWidth >= minHeight) {
                    tmpHeight = minWidth;
                } else {
                    tmpWidth = minHeight;
                    tmpHeight = minWidth;
                }
            }
        } else {
            tmpWidth = minHeight;
            tmpHeight = minHeight;
        }

        // The sizes are written into the view's existing layout params before the image loads.
        messageImageView.getLayoutParams().width = tmpWidth;
        messageImageView.getLayoutParams().height = tmpHeight;

        UIUtils.loadImageWithBgColorMedium(imageModel.getImage(), messageImageView, 200);
    }

    public abstract void addContent(LinearLayout parent);

    public abstract void bindData(ContactSellerChatModel model);
}
