/*
 * Screen listing a card's items in a pull-to-refresh recycler, with a MelteVioFragment as view
 * model and MelteVioAdapter for rendering. Between onCreate and onDestroy it listens on the
 * default EventBus and keeps the collected flag of listed goods in step with collect events. Share
 * data arrives through showShareInfo and is cached in shareInfo; platform sharing and the share
 * dialog do nothing until it is set. While shareDialogFragment holds a dialog, no new one is
 * created; willDismiss clears it.
 */
package com.teldanex.icy.ui.page.goods.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.goods.card.adapter.MelteVioAdapter;
import com.teldanex.icy.ui.page.share.ShareDialogMediaFragment;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.databinding.NavibarBinding2;
import app.event.TitledTextEvent;
import com.app.core.base.recycler.model.ListItem;
import app.meltevio.view.MelteVioView;
import app.meltevio.ui.MelteVioFragment;
import app.share.ShareHelper;
import app.media.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MelteVioActivity extends RecyclerMvvmActivity<NavibarBinding2, MelteVioFragment, MelteVioAdapter>
        implements MelteVioView {
    public ShareInfo shareInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, as the method name says; the adapter refresh is still posted
     * to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent event) {
        // Only collect events are handled. event.title carries the goods id, and a text of "1"
        // means collected; any other text, including null, sets 0.
        if (event.getEventId() == EventID.GOODS_COLLECT) {
            for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                ListItem item = getAdapter().getDataList().get(i);
                if (item instanceof GoodsModel && ((GoodsModel) item).getGoodsId().equals(event.title)) {
                    ((GoodsModel) item).setIsCollected("1".equals(event.getText()) ? 1 : 0);
                    // A full refresh is posted for each matching item, so a goods id listed twice
                    // triggers two refreshes.
                    new Handler(Looper.getMainLooper()).post(() -> getAdapter().notifyDataSetChanged());
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Analytics.EventBuilder builder = Analytics.newEvent();
        builder.setEventId("enter_card");
        builder.send();
    }

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return binding.recyclerLayout;
    }

    @Override
    public MelteVioAdapter createAdapter() {
        return new MelteVioAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_card_activity;
    }

    @Override
    public MelteVioFragment getViewModel() {
        return new MelteVioFragment();
    }

    @Override
    public void showShareInfo(ShareInfo info) {
        this.shareInfo = info;
    }

    @Override
    public void didClickSharePlatform(int sharePlatform, Object extra) {
        // Without cached share info the platform click is ignored.
        if (shareInfo == null) return;
        ShareObject object = new ShareObject(shareInfo);
        object.setPlatform(sharePlatform);
        // A Bitmap extra becomes the card image; extras of any other type are not used.
        if (extra instanceof Bitmap) {
            object.setCardBitmap((Bitmap) extra);
        }
        ShareHelper.share(this, object);
    }

    @Override
    public void showShareDialog(ShareObject object) {
        // Returns early while a dialog is already held, so repeated calls create no second one.
        if (shareDialogFragment != null) return;
        if (shareInfo != null) {
            shareDialogFragment = ShareDialogMediaFragment.Companion.newInstance(shareInfo, getString(R.string.share_title_goods_card));
            shareDialogFragment.show(getSupportFragmentManager(), "share");
        }
    }

    @Override
    public void willDismiss(DialogFragment dialogFragment) {
        super.willDismiss(dialogFragment);
        // Clearing the reference lets the next showShareDialog call create a dialog again.
        shareDialogFragment = null;
    }

    /**
     * Opens the card screen with the card id under extra_card_id and the caller's source under
     * extra_type.
     */
    public static void startCard(Context context, int cardId, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MelteVioActivity.class);
        intent.putExtra("extra_card_id", cardId);
        intent.putExtra("extra_type", from);
        context.startActivity(intent);
    }
}
