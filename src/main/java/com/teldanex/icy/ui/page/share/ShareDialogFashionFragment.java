/*
 * Share dialog variant that renders a ShareInfo (QR code, card image, text) into a capture area
 * and shares a snapshot of it. onCreateView inflates its own layout, runs the base bindViews, then
 * initViews, which hides platform5 and platform3, shows save and looks up the capture views.
 * onActivityCreated then renders the ShareInfo, which must be set with setShareInfo before that
 * point. For platform2, platform5, save and platform6 the base onClick calls getShareContent here,
 * which snapshots the capture view; dismiss turns its drawing cache off again.
 */
package com.teldanex.icy.ui.page.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.util.UIUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ShareDialogFashionFragment extends ShareDialogFragment {

    public static final Factory factory = new Factory(null);
    public ShareInfo shareInfo;
    public View captureView;
    public ICYDraweeView qrCodeImage;
    public ICYDraweeView cardImage;
    public TextView contentText;
    public HashMap findViewCache4;


    public final void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.share_dialog_fashion_fragment, container);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.bindViews(view);
        // Must follow bindViews: the button getters return null until bindViews has run, and
        // initViews must come after applyVisibility to override it.
        this.initViews(view);
        return view;
    }

    public final void initViews(View view) {
        // These calls win over the base list: with the default list, save ends VISIBLE and
        // platform3 GONE.
        this.getPlatform5Button().setVisibility(View.GONE);
        this.getPlatform3Button().setVisibility(View.GONE);
        this.getSaveButton().setVisibility(View.VISIBLE);
        this.captureView = view.findViewById(R.id.capture_view);
        this.qrCodeImage = (ICYDraweeView) view.findViewById(R.id.im_fashion_qr);
        this.cardImage = (ICYDraweeView) view.findViewById(R.id.fashion_card);
        this.contentText = (TextView) view.findViewById(R.id.content_text);
    }

    @Override
    public void dismiss() {
        if (this.captureView != null) {
            // Turning the cache off here releases the snapshot the view held from getShareContent.
            this.captureView.setDrawingCacheEnabled(false);
        }

        super.dismiss();
    }

    public final void renderShareInfo() {
        // A missing ShareInfo leaves the views as inflated.
        if (this.shareInfo == null) {
            return;
        }

        if (this.shareInfo.getQrCodeImage() != null) {
            ImageModel qrCode = this.shareInfo.getQrCodeImage();
            Intrinsics.checkExpressionValueIsNotNull(qrCode, "mShareInfo!!.qrCodeImage");
            UIUtils.loadImage(qrCode.getImage(), this.qrCodeImage, 300);
        }

        if (this.shareInfo.getCardImage() != null) {
            ImageModel card = this.shareInfo.getCardImage();
            Intrinsics.checkExpressionValueIsNotNull(card, "mShareInfo!!.cardImage");
            String image = card.getImage();
            // Unlike the QR image, a missing card view throws instead of being passed on.
            if (this.cardImage == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            UIUtils.loadImageWithBgColorMedium(image, this.cardImage, 800);
        }

        if (this.contentText != null) {
            this.contentText.setText(this.shareInfo != null ? this.shareInfo.getContent() : null);
        }
    }

    @Override
    public Bitmap getShareContent() {
        // Returns null when the fragment is detached, when the capture view is missing, or when it
        // is not VISIBLE.
        if (this.getActivity() != null && this.captureView != null && this.captureView.getVisibility() == View.VISIBLE) {
            this.captureView.setDrawingCacheEnabled(true);
            this.captureView.buildDrawingCache();
            Bitmap bitmap = this.captureView.getDrawingCache();
            if (bitmap == null) {
                Context context = this.getActivity();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // A failed cache build shows the share_card_create_fail toast and yields null
                // content.
                UIUtils.showToast(context.getString(R.string.share_card_create_fail));
                return null;
            }

            // A copy is returned because the cache bitmap belongs to the view and is released when
            // dismiss turns the cache off.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views this fills have already been looked up.
        this.renderShareInfo();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache4 != null) {
            this.findViewCache4.clear();
        }

    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The result has no ShareInfo; the caller must call setShareInfo before the dialog's
         * activity is created.
         */
        public final ShareDialogFashionFragment newInstance() {
            return new ShareDialogFashionFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
