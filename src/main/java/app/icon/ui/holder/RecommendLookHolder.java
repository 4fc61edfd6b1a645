/*
 * Binds a recommended-look entry to a list row: a large image, the user name, an optional
 * introduction, an optional identity badge and the avatar, and then wires two click targets.
 * setData does the whole bind only when it gets a different non-null model instance. The image
 * view's tag keeps the last loaded URL, so a recycled row that already shows the same picture does
 * not fetch it again. Both click handlers read the model field when clicked, so they act on
 * whichever model was bound last.
 */
package app.icon.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.icon.model.RecommendLookModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.FitWidthImageView;

import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class RecommendLookHolder extends BaseViewHolder<RecommendLookModel> {
    public ICYDraweeView avatarView;
    public ICYDraweeView identityIconView;
    public FitWidthImageView imageView;
    public TextView introduceView;
    /**
     * The last bound model. setData compares it by reference, and the click handlers read it.
     */
    public RecommendLookModel model;
    public TextView nameView;

    public RecommendLookHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_recommend_look);
    }

    @Override
    public void findView(View view) {
        this.imageView = (FitWidthImageView) view.findViewById(R.id.image);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.introduceView = (TextView) view.findViewById(R.id.introduce);
        this.identityIconView = (ICYDraweeView) view.findViewById(R.id.identity_icon);
        this.avatarView = (ICYDraweeView) view.findViewById(R.id.avatar);
    }

    /**
     * Loads the avatar URL into the drawee with the given id, sized to width pixels.
     */
    public void loadAvatar(String url, int id, int width) {
        // Looks the drawee up by id through the base holder, so the id must belong to an
        // ICYDraweeView in this row's layout or the cast fails.
        UIUtils.loadImage(url, (ICYDraweeView) findViewById(id), width);
    }

    @Override
    public void setData(RecommendLookModel recommendLookModel) {
        // Binding the same instance again does nothing, and a null model leaves the row showing
        // its previous content.
        if (recommendLookModel != null && this.model != recommendLookModel) {
            this.model = recommendLookModel;
            this.imageView.setImageSize(345, 500);
            // A missing image clears both the drawable and the tag, so the next URL can never
            // match a stale tag.
            if (this.model.getImage() == null || this.model.getImage().getImage() == null) {
                this.imageView.setImageDrawable(null);
                this.imageView.setTag(null);
            } else if (!this.model.getImage().getImage().equals("" + this.imageView.getTag())) {
                UIUtils.loadImage(this.model.getImage().getImage(), this.imageView, 400);
                this.imageView.setTag(this.model.getImage().getImage());
            }
            this.nameView.setText(this.model.getUsername());
            if (!TextUtils.isEmpty(this.model.getIntroduce())) {
                this.introduceView.setVisibility(View.VISIBLE);
                this.introduceView.setText(this.model.getIntroduce());
            } else {
                this.introduceView.setVisibility(View.GONE);
            }
            if (this.model.getIdentityIcon() != null) {
                this.identityIconView.setVisibility(View.VISIBLE);
                UIUtils.loadImage(this.model.getIdentityIcon().getImage(), this.identityIconView, 50);
            } else {
                this.identityIconView.setVisibility(View.GONE);
            }
            // The avatar's target size is 50 dp converted to pixels for this screen.
            loadAvatar(this.model.getAvatar(), R.id.avatar, ScreenUtils.dpToPx(50.0f));
            this.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the avatar link and logs a click with clickType user.
                    DeepLinkRouter.openUri(RecommendLookHolder.this.model.getAvatarLink(), RecommendLookHolder.this.mContext);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("clickType", "user");
                    EventLogger.log("icon", "", "icon", "click", hashMap);
                }
            });
            // Taps on the whole row go through a debounced listener, unlike the avatar. They open
            // the look's link, log a click of type icon, and send a separate analytics event that
            // names the module.
            this.itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    DeepLinkRouter.openUri(RecommendLookHolder.this.model.getLink(), RecommendLookHolder.this.mContext);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("clickType", "icon");
                    EventLogger.log("icon", "", "icon", "click", hashMap);
                    Analytics.EventBuilder newEvent = Analytics.newEvent();
                    newEvent.setEventId("click_suit_module");
                    newEvent.putParam("module", "推荐LOOK");
                    newEvent.send();
                }
            });
        }
    }
}
