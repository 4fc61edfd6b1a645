/*
 * Share dialog variant for a card image supplied by a SubDiscoverViewModel.BitmapProvider. It
 * replaces the base visibility list with its own array, so the base applyVisibility, which reads
 * through getVisibilityList, shows platform1, platform2 and save and hides platform3 and
 * platform6. Its own onClick skips the base login check, sends the provider's card bitmap as
 * content for every platform except platform3, and closes the dialog after save.
 * Factory.newInstance is the path that sets the provider; with a bare constructor it stays null
 * and every share gets null content.
 */
package com.teldanex.icy.ui.page.share;

import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel;

import app.media.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ShareDialogCalendarFragment extends ShareDialogFragment {
    public static final Factory factory = new Factory(null);

    /**
     * Order follows applyVisibility: platform1, platform2, platform5, platform3, save, platform6.
     * Unlike the base default this dialog hides platform3 and platform6 and shows save.
     */
    public ShareDialogCalendarFragment() {
        Integer[] visibilities = new Integer[6];
        Integer visible = View.VISIBLE;
        visibilities[0] = visible;
        visibilities[1] = visible;
        // This VISIBLE has no effect: applyVisibility hides platform5 whatever index 2 holds.
        visibilities[2] = visible;
        visibilities[3] = View.GONE;
        visibilities[4] = visible;
        visibilities[5] = View.GONE;
        // The base constructor has already filled its own visibilityList, but the overridden
        // getter and setter here read and write only this array.
        this.visibilityList2 = visibilities;
    }

    /**
     * Null until setDiscoverData is called; getShareContent then returns null.
     */
    public SubDiscoverViewModel.BitmapProvider discoverData;
    public Integer[] visibilityList2;
    public HashMap findViewCache2;


    /**
     * applyVisibility and updateVisibility both go through this getter and the setter below, so
     * this array is the one that drives the buttons.
     */
    @Override
    public Integer[] getVisibilityList() {
        return this.visibilityList2;
    }

    @Override
    public void setVisibilityList(Integer[] visibilityList) {
        Intrinsics.checkParameterIsNotNull(visibilityList, "<set-?>");
        this.visibilityList2 = visibilityList;
    }

    public final void setDiscoverData(SubDiscoverViewModel.BitmapProvider discoverData) {
        this.discoverData = discoverData;
    }


    @Override
    public Object getShareContent() {
        SubDiscoverViewModel.BitmapProvider data = this.discoverData;
        // The bitmap is fetched from the provider on each call; nothing is cached in this
        // fragment.
        return data != null ? data.getCardBitmap() : null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        WeakReference<ShareDialogFragment.ShareDialogListener> reference = this.getListener();
        ShareDialogFragment.ShareDialogListener shareListener = reference != null ? reference.get() : null;
        // With no live listener every click except close and cancel is ignored.
        if (shareListener == null && view.getId() != R.id.close_button && view.getId() != R.id.cancel_button) {
            return;
        }

        // Platform codes sent to the listener match the button numbers, except save, which sends
        // 4.
        switch (view.getId()) {
            case R.id.close_button:
            case R.id.cancel_button:
                this.dismiss();
                break;
            // platform3 is the one share button that sends null content instead of the card
            // bitmap.
            case R.id.platform_3_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(3, null);
                }
                break;
            case R.id.platform_1_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(1, this.getShareContent());
                }
                break;
            case R.id.platform_2_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(2, this.getShareContent());
                }
                break;
            case R.id.platform_5_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(5, this.getShareContent());
                }
                break;
            case R.id.save_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(4, this.getShareContent());
                }
                // The analytics event is sent whether or not the listener is still alive. Then
                // dismiss runs, which calls the listener's willDismiss if it is alive.
                Analytics.EventBuilder event = Analytics.newEvent();
                event.setEventId("click_goods_save");
                event.send();
                this.dismiss();
                break;
            case R.id.platform_6_button:
                reference = this.getListener();
                shareListener = reference != null ? reference.get() : null;
                if (shareListener != null) {
                    shareListener.didClickSharePlatform(6, this.getShareContent());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache2 != null) {
            this.findViewCache2.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView already calls _$_clearFindViewByIdCache, which dispatches to the
        // override above, so this second call only clears an already empty map.
        this._$_clearFindViewByIdCache();
    }

    public static final class Factory {
        public Factory() {
        }

        public final ShareDialogCalendarFragment newInstance(SubDiscoverViewModel.BitmapProvider view) {
            // Throws on a null provider, so a fragment built here starts with discoverData set.
            Intrinsics.checkParameterIsNotNull(view, "view");
            ShareDialogCalendarFragment fragment = new ShareDialogCalendarFragment();
            fragment.setDiscoverData(view);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
