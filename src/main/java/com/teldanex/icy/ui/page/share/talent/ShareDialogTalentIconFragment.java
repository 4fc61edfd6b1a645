/*
 * Shows a share dialog for a talent icon as a ViewPager of icon pages, built from a
 * TalentIconShareInfo fetched by talent id. The id is set through Companion.newInstance.
 * onCreateView then binds the views, and loadShareInfo requests the data while the host
 * BaseActivity shows its loading dialog. On success, setupViewPager installs a
 * TalentIconPagerAdapter and keeps a circle indicator in step with the selected page; on error or
 * an empty id, the save button and card are hidden. getShareContent hands back the data of the
 * page currently shown.
 */
package com.teldanex.icy.ui.page.share.talent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.ViewPagerCircleIndicatorView;
import com.teldanex.icy.ui.page.share.ShareDialogFragment;
import com.teldanex.icy.ui.page.share.talent.model.TalentIconShareInfo;

import app.api.ApiObserver;
import app.share.talent.TalentIconPagerAdapter;
import app.share.api.ShareApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import rainbow.library.CycleGalleryViewPager;

public final class ShareDialogTalentIconFragment extends ShareDialogFragment {
    /**
     * Factory holder, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * These views are looked up in bindCardViews and stay null until onCreateView runs.
     */
    public View cardView;
    public ViewPager viewPager;
    public ViewPagerCircleIndicatorView indicatorView;
    public HashMap _$_findViewCache;

    @Override
    public Integer[] getVisibilityList() {
        return this.visibilities;
    }

    @Override
    public void setVisibilityList(Integer[] visibilities) {
        this.visibilities = visibilities;
    }

    /**
     * Each view is checked for null, so this also works before bindCardViews has found them.
     */
    public final void hideViews() {
        if (this.getSaveButton() != null) {
            this.getSaveButton().setVisibility(View.GONE);
        }

        if (this.cardView != null) {
            this.cardView.setVisibility(View.GONE);
        }
    }

    /**
     * The id lives in a field, not in the arguments, so it has to be set before onCreateView calls
     * loadShareInfo.
     */
    public final void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    /**
     * Backing array for getVisibilityList, filled by the constructor.
     */
    public Integer[] visibilities;
    /**
     * Response from the talent share request; setupViewPager requires it to be non-null.
     */
    public TalentIconShareInfo shareInfo;
    public String talentId;

    public ShareDialogTalentIconFragment() {
        // The third and fourth entries are hidden. An empty talentId hides the card until one is set.
        this.visibilities = new Integer[]{View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        this.talentId = "";
    }

    @Override
    public Object getShareContent() {
        // Before a successful load the pager has no TalentIconPagerAdapter, so the cast falls back
        // to null and nothing is shared.
        PagerAdapter adapter = this.viewPager != null ? this.viewPager.getAdapter() : null;
        TalentIconPagerAdapter pagerAdapter = (TalentIconPagerAdapter) (adapter instanceof TalentIconPagerAdapter ? adapter : null);
        if (pagerAdapter != null) {
            if (this.viewPager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Returns the adapter's data for the page at the pager's current index; for example,
            // the third page when getCurrentItem() is 2.
            return pagerAdapter.getPageData(this.viewPager.getCurrentItem());
        } else {
            return null;
        }
    }

    public final void bindCardViews(View root) {
            // Shows the save button first; hideViews hides it again if the id is empty or the
            // request fails.
            if (this.getSaveButton() != null) {
                this.getSaveButton().setVisibility(View.VISIBLE);
            }
            this.cardView = root.findViewById(R.id.card_layout);
            this.viewPager = root.findViewById(R.id.share_img_viewpager);
            this.indicatorView = root.findViewById(R.id.share_img_indicator_view);
            if (this.indicatorView != null) {
                // The indicator is given a count of 4, and animated transitions are turned on
                // below.
                this.indicatorView.setCount(4);
            }

            if (this.indicatorView != null) {
                this.indicatorView.setNeedAniamtion(true);
            }
    }

    /**
     * Static accessor the page change listener uses to read indicatorView.
     */
    public static final ViewPagerCircleIndicatorView getIndicatorView(ShareDialogTalentIconFragment fragment) {
        return fragment.indicatorView;
    }

    public final void loadShareInfo() {
        // null and "" both count as empty, so the constructor's default "" hides the card without
        // sending a request.
        if (TextUtils.isEmpty((CharSequence)this.talentId)) {
            this.hideViews();
        } else {
            this.showLoadingDialog();
            ShareApi.getTalentShare(this.talentId, TalentIconShareInfo.class).subscribe((new ApiObserver<TalentIconShareInfo>() {
                @Override
                public void onNext(final TalentIconShareInfo shareInfo) {
                    super.onNext(shareInfo);
                    // getContext() is null once the fragment is detached; setup is then skipped
                    // because getChildFragmentManager needs an attached fragment.
                    if (ShareDialogTalentIconFragment.this.getContext() == null) {
                        return;
                    }
                    ShareDialogTalentIconFragment.this.setShareInfo(shareInfo);
                    ShareDialogTalentIconFragment.setupPagerOnLoad(ShareDialogTalentIconFragment.this);
                    ShareDialogTalentIconFragment.dismissLoading(ShareDialogTalentIconFragment.this);
                }

                @Override
                public void onError(final Throwable e) {
                    super.onError(e);
                    // On failure the card and save button are hidden before the loading dialog is
                    // closed.
                    ShareDialogTalentIconFragment.hideViewsOnError(ShareDialogTalentIconFragment.this);
                    ShareDialogTalentIconFragment.dismissLoading(ShareDialogTalentIconFragment.this);
                }
            }));
        }
    }

    public final void setupViewPager() {
        if (this.viewPager != null) {
            // The pages are fragments, so the adapter uses the child FragmentManager tied to this
            // fragment.
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            TalentIconShareInfo it = this.shareInfo;
            if (this.shareInfo == null) {
                // A null shareInfo raises a NullPointerException here; setupPagerOnLoad calls this
                // only after setShareInfo.
                Intrinsics.throwNpe();
                throw null;
            }

            this.viewPager.setAdapter(new TalentIconPagerAdapter(childFragmentManager, it));
        }

        if (this.viewPager != null) {
            this.viewPager.addOnPageChangeListener(new CycleGalleryViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the indicator on the same position as the selected page.
                    ViewPagerCircleIndicatorView indicatorView = ShareDialogTalentIconFragment.getIndicatorView(ShareDialogTalentIconFragment.this);
                    if (indicatorView != null) {
                        indicatorView.setCurrentPosition(position);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_card_talent_info, container);
        this.bindViews(view);
        // bindCardViews must run before loadShareInfo so that hideViews and setupViewPager find the
        // views.
        this.bindCardViews(view);
        this.loadShareInfo();
        return view;
    }

    @Override
    public void dismiss() {
        // Turns off the card's drawing cache before the dialog closes.
        if (this.cardView != null) {
            this.cardView.setDrawingCacheEnabled(false);
        }

        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch(view.getId()) {
            // Both close and save end the dialog, after the base class has handled the click.
            case R.id.share_img_close_button:
            case R.id.share_img_save_button:
                this.dismiss();
            default:
        }
    }

    public final void showLoadingDialog() {
        FragmentActivity activity = this.getActivity();
        // Only a BaseActivity host shows the loading dialog; a null or other activity skips it.
        BaseActivity baseActivity = (BaseActivity)(activity instanceof BaseActivity ? activity : null);
        if (baseActivity != null) {
            baseActivity.showLoadingDialog();
        }

    }

    public final void dismissLoadingDialog() {
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity = (BaseActivity)(activity instanceof BaseActivity ? activity : null);
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }

    }

    public final TalentIconShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public final void setShareInfo(TalentIconShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Static bridges called from the anonymous ApiObserver in loadShareInfo.
     */
    public static final void setupPagerOnLoad(final ShareDialogTalentIconFragment this$0) {
        this$0.setupViewPager();
    }

    public static final void hideViewsOnError(final ShareDialogTalentIconFragment this$0) {
        this$0.hideViews();
    }

    public static final void dismissLoading(final ShareDialogTalentIconFragment this$0) {
        this$0.dismissLoadingDialog();
    }

    public static final class Companion {
        /**
         * The id goes straight into the field; an empty or null id leads loadShareInfo to hide the
         * card.
         */
        public final ShareDialogTalentIconFragment newInstance(String talentId) {
            ShareDialogTalentIconFragment fragment = new ShareDialogTalentIconFragment();
            fragment.setTalentId(talentId);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
