/*
 * Shows a share dialog for one goods item. The goods id arrives in the fragment arguments.
 * onCreateView binds the views, and loadShareInfo fetches a GoodsShareInfo through ShareApi and
 * fills the card with the name, product image, user line and QR code. While the request runs, the
 * host BaseActivity shows its loading dialog, which the observer closes on success or error. For
 * sharing, getShareContent renders the visible card into a bitmap copy; with no goods id the card
 * and save button are hidden and it returns null. onClick adds analytics events for the share
 * buttons on top of the base class handling.
 */
package com.teldanex.icy.ui.page.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.share.model.GoodsShareInfo;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.media.Analytics;
import app.share.api.ShareApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * @ClassName ShareDialogGoodsFragment
 * @Description 商品分享
 */
public final class ShareDialogGoodsFragment extends ShareDialogFragment {
    /**
     * Single holder for the factory; the null argument only selects the marker constructor, which
     * delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The card views below are looked up by bindCardViews and stay null until onCreateView runs.
     */
    public ICYDraweeView imageView;
    public TextView nameView;
    public TextView subNameView;
    public ICYDraweeView qrCodeView;
    public TextView userView;

    public View cardView;

    /**
     * Last response from the goods share request, stored before the card is filled.
     */
    public GoodsShareInfo shareInfo;
    /**
     * Read from the arguments in onCreate; a null or empty id makes loadShareInfo hide the card.
     */
    public String goodsId;

    /**
     * Cleared by _$_clearFindViewByIdCache, which allows it to be null.
     */
    public HashMap _$_findViewCache;

    /**
     * onCreate 功能获取参数和初始化操作
     *
     * @param savedInstanceState 上一次保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, so that the translucent
        // theme without a title applies.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        Bundle args = getArguments();
        // The key must match the one written by Companion.newInstance; with no arguments the id is
        // null.
        goodsId = (args != null) ? args.getString("arguments_goods_id") : null;
    }

    /**
     * @param inflater           layout 填充器
     * @param container          view 容器
     * @param savedInstanceState 上一次保存的状态
     * @return layout root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_card_goods_info, container);
        // Both binding calls must come before loadShareInfo, which dereferences getSaveButton()
        // and cardView and throws a NullPointerException if either is still null.
        this.bindViews(view);
        this.bindCardViews(view);
        this.loadShareInfo();
        return view;
    }

    @Override
    public Object getShareContent() {
        // Only a card that is on screen is captured, so an empty goods id (card GONE) or a
        // detached fragment yields null.
        if ((getActivity() != null) && (this.cardView != null) && (this.cardView.getVisibility() == View.VISIBLE)) {
            this.cardView.setDrawingCacheEnabled(true);
            this.cardView.buildDrawingCache();
            Bitmap bitmap = (this.cardView != null) ? this.cardView.getDrawingCache() : null;
            if (bitmap == null) {
                UIUtils.showToast(getActivity().getString(R.string.share_failed_since_can_not_access_image));
            }
            // The copy is a mutable ARGB_8888 bitmap independent of the drawing cache, which
            // dismiss later turns off.
            return (bitmap != null) ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
        } else {
            return null;
        }
    }

    @Override
    public void dismiss() {
        // Turns off the drawing cache that getShareContent enabled, before the dialog closes.
        if (cardView != null) {
            cardView.setDrawingCacheEnabled(false);
        }
        super.dismiss();
    }

    public final void bindCardViews(View root) {
        this.cardView = root.findViewById(R.id.card_layout);
        this.nameView = root.findViewById(R.id.share_goods_name_view);
        this.imageView = root.findViewById(R.id.share_goods_image_view);
        this.subNameView = root.findViewById(R.id.share_goods_shopname_view);
        this.userView = root.findViewById(R.id.share_goods_user_view);
        this.qrCodeView = root.findViewById(R.id.share_goods_qrcode_image_view);
    }

    /**
     * 加载本页面的数据
     */
    public final void loadShareInfo() {
        // TextUtils.isEmpty treats null and "" alike, so either case hides both views and sends no
        // request.
        if (TextUtils.isEmpty(this.goodsId)) {
            if (this.getSaveButton() == null) {
                // Intrinsics.throwNpe raises a NullPointerException, so a missing view fails here
                // rather than at the setVisibility call.
                Intrinsics.throwNpe();
                throw null;
            }
            this.getSaveButton().setVisibility(View.GONE);
            if (this.cardView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.cardView.setVisibility(View.GONE);
        } else {
            // Both observer callbacks close this loading dialog.
            showLoadingDialog();
            if (this.getSaveButton() == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.getSaveButton().setVisibility(View.VISIBLE);
            if (this.cardView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.cardView.setVisibility(View.VISIBLE);
            // On error only the loading dialog is closed; the card stays visible with whatever its
            // views already show.
            ShareApi.getGoodsShare(this.goodsId, GoodsShareInfo.class).subscribe(new ApiObserver<GoodsShareInfo>() {
                @Override
                public void onNext(final GoodsShareInfo goodsShareInfo) {
                    super.onNext(goodsShareInfo);
                    setShareInfo(goodsShareInfo);
                    // The response is stored first so getShareInfo reflects it; then the card is
                    // filled and the loading dialog closed.
                    applyShareInfo(ShareDialogGoodsFragment.this, goodsShareInfo);
                    dismissLoading(ShareDialogGoodsFragment.this);
                }

                @Override
                public void onError(final Throwable e) {
                    super.onError(e);
                    dismissLoading(ShareDialogGoodsFragment.this);
                }
            });
        }
    }

    public final void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host can show the loading dialog; any other host, or a detached
        // fragment with a null activity, skips it.
        BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
        if (baseActivity != null) {
            baseActivity.showLoadingDialog();
        }
    }

    public final void dismissLoadingDialog() {
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = (BaseActivity) ((activity instanceof BaseActivity) ? activity : null);
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }
    }

    public final GoodsShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public final void setShareInfo(GoodsShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * 把分享信息填到卡片上
     */
    public final void bindShareInfo(GoodsShareInfo info) {
        // A null response or a detached fragment leaves the card unchanged; getString below needs
        // the fragment to be attached.
        if (info != null && getActivity() != null) {
            this.nameView.setText(info.name);
            ImageModel image = info.image;
            // A missing ImageModel passes a null image to UIUtils.loadImage; the product image is
            // requested with 800 and the QR code with 300.
            UIUtils.loadImage(image != null ? image.getImage() : null, this.imageView, 800);
            this.subNameView.setText(info.subName);
            // The user line is the share_card_introduce string formatted with the username.
            this.userView.setText(getString(R.string.share_card_introduce, info.username));
            ImageModel qrCodeImage = info.qrCodeImage;
            UIUtils.loadImage(qrCodeImage != null ? qrCodeImage.getImage() : null, this.qrCodeView, 300);
        }
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);
        // The two switches are independent: the WeChat and Moments buttons send both
        // click_goods_share and share_goods_card, while the save button sends only
        // share_goods_card.
        switch(view.getId()) {
            case R.id.share_img_wechat_button:
            case R.id.share_img_moments_button: {
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("click_goods_share");
                builder.send();
            }
        }

        switch(view.getId()) {
            case R.id.share_img_save_button:
            case R.id.share_img_wechat_button:
            case R.id.share_img_moments_button: {
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("share_goods_card");
                builder.send();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the view cache after the base class has torn the view down.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Static bridges that let the anonymous ApiObserver reach the fragment's instance methods.
     */
    public static final void applyShareInfo(ShareDialogGoodsFragment shareDialogGoodsFragment, GoodsShareInfo shareInfo) {
        shareDialogGoodsFragment.bindShareInfo(shareInfo);
    }

    public static final void dismissLoading(final ShareDialogGoodsFragment shareDialogGoodsFragment) {
        shareDialogGoodsFragment.dismissLoadingDialog();
    }

    public static final class Companion {
        /**
         * Puts the goods id under the key that onCreate reads; a null id produces a dialog with
         * the card hidden.
         */
        public final ShareDialogGoodsFragment newInstance(final String goodsId) {
            ShareDialogGoodsFragment fragment = new ShareDialogGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arguments_goods_id", goodsId);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
