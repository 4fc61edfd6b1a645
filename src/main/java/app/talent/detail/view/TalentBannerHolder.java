/*
 * Binds a talent's banner model to a header view: background and avatar images, an optional
 * identity badge, the username and the jobs text. findView looks the views up once and setData
 * fills them on each bind, so findView must run before setData or the fields are still null.
 */
package app.talent.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.talent.model.TalentBannerModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;

public class TalentBannerHolder extends BaseViewHolder<TalentBannerModel> {

    public ICYDraweeView backgroundView;
    public ICYDraweeView avatarView;
    public ICYDraweeView identityIconView;
    public TextView nameView;
    public TextView jobsView;

    public TalentBannerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_talent_banner);
    }

    @Override
    public void setData(TalentBannerModel model) {
        UIUtils.loadImage(model.getBackgroundImage().getImage(), backgroundView, 500);
        UIUtils.displayImage(model.getAvatar(), avatarView, 0);
        // The badge shows only when the icon model exists and its image URL is non-empty;
        // otherwise it is set GONE, so a recycled holder never keeps a previous talent's badge.
        if (model.getIdentityIcon() != null && !TextUtils.isEmpty(model.getIdentityIcon().getImage())) {
            UIUtils.displayImage(model.getIdentityIcon().getImage(), identityIconView, 0);
            identityIconView.setVisibility(View.VISIBLE);
        } else {
            identityIconView.setVisibility(View.GONE);
        }
        UIUtils.setText(nameView, model.getUsername());
        UIUtils.setText(jobsView, model.getJobs());
    }

    @Override
    public void findView(View view) {
        // The casts assume the layout ids map to these widget types; a mismatch throws
        // ClassCastException here.
        backgroundView = (ICYDraweeView) view.findViewById(R.id.background);
        avatarView = (ICYDraweeView) view.findViewById(R.id.avatar);
        identityIconView = (ICYDraweeView) view.findViewById(R.id.identity_icon);
        nameView = (TextView) view.findViewById(R.id.name);
        jobsView = (TextView) view.findViewById(R.id.jobstext);
    }
}
