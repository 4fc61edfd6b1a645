/*
 * Fills a designer card with avatar, name, an info line and design style, and makes the whole item
 * open the designer's avatar link when clicked. The info line joins nationality and co-branding
 * with two spaces and, when a nationality exists, puts an icon in front of it through an
 * ImageSpan.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.media.DeepLinkRouter;

/**
 * 设计师信息模块
 */
public class DesignerInfoHolder extends BaseViewHolder<DesignerModel> {
    public DesignerModel designer;

    public ICYDraweeView avatarView;
    public TextView nameView;
    public TextView infoView;
    public TextView styleView;

    public DesignerInfoHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_info_holder);
    }

    @Override
    public void setData(DesignerModel designer) {
        // The same instance counts as already bound, so images and spans are not rebuilt.
        if (this.designer == designer) {
            return;
        }
        this.designer = designer;

        UIUtils.loadImageWithDrawableBg(designer.getAvatar(), avatarView, 200);
        UIUtils.setTextOrHide(nameView, designer.getUsername());
        StringBuilder builder = new StringBuilder("");

        if (!TextUtils.isEmpty(designer.getNationality())) {
            builder.append(designer.getNationality());
        }

        // The separator depends only on nationality being present, so nationality "FR" with empty
        // co-branding gives "FR  " with trailing spaces.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append("  ");
        }

        if (!TextUtils.isEmpty(designer.getCoBranding())) {
            builder.append(designer.getCoBranding());
        }

        if (!TextUtils.isEmpty(designer.getNationality())) {
            // "[drawableLeft]" is 14 characters, so the span over 0 to 14 replaces exactly that
            // placeholder with the icon and keeps the following space as a gap before the text.
            SpannableString spannableString = new SpannableString("[drawableLeft] " + builder.toString());
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.mipmap_0064);
            // An ImageSpan draws its drawable within the drawable's bounds, so they must be set;
            // the drawable's minimum size is used here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            infoView.setText(spannableString);
        } else {
            infoView.setText(builder.toString());
        }

        // The line is hidden only when both fields are empty; trimming makes a result with only
        // the separator count as empty.
        infoView.setVisibility(TextUtils.isEmpty(builder.toString().trim()) ? View.GONE : View.VISIBLE);

        styleView.setText(designer.getDesignStyle());

        // The lambda captures the designer argument rather than the field, so each bind's click
        // uses that bind's link.
        this.setAfterClickListener(() -> {
            DeepLinkRouter.openUri(designer.getAvatarLink(), mContext);
            EventLogger.log("home", "", "designer", "click", null);
        });

    }

    @Override
    public void findView(View convertView) {
        avatarView = convertView.findViewById(R.id.img_DesignerHeader);
        nameView = convertView.findViewById(R.id.tv_DesignerName);
        infoView = convertView.findViewById(R.id.tv_DesignerInfo);
        styleView = convertView.findViewById(R.id.tv_DesignerStyle);
    }
}
