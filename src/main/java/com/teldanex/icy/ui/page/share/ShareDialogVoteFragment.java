/*
 * Shows a share dialog for a post using the layout_share_img_vote_info layout, and the base class
 * binds its buttons through bindViews. The share info is passed as a Serializable in the
 * arguments, and the button visibilities come from a fixed list returned by getVisibilityList.
 * getShareContent always returns null, and the close button dismisses the dialog.
 */
package com.teldanex.icy.ui.page.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * @ClassName ShareDialogVoteFragment
 * @Description 帖子分享
 */
public final class ShareDialogVoteFragment extends ShareDialogFragment {
    /**
     * Factory holder, built through the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    public HashMap _$_findViewCache;

    /**
     * Backing array for getVisibilityList; setVisibilityList replaces it as a whole.
     */
    public Integer[] visibilities;

    @Override
    public Integer[] getVisibilityList() {
        return this.visibilities;
    }

    @Override
    public void setVisibilityList(Integer[] visibilities) {
        this.visibilities = visibilities;
    }

    public ShareDialogVoteFragment() {
        // Default entries: the last two are hidden. The order follows the base class's list.
        this.visibilities = new Integer[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The dismiss runs only after the base class has handled the click.
            case R.id.share_img_close_button: this.dismiss();
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_img_vote_info, container);
        // Reads the arguments before the base class binds the inflated views; the view returned is
        // whatever bindViews gives back.
        this.restoreStateFromArguments();
        return this.bindViews(view);
    }

    @Override
    public Object getShareContent() {
        return null;
    }

    public final void restoreStateFromArguments() {
        Bundle bundle = this.getArguments();
        // The key "shareInfo" matches the one used by Companion.newInstance; a missing bundle or
        // entry gives null.
        ArticleShareInfo shareInfo = (ArticleShareInfo) (bundle != null ? bundle.getSerializable("shareInfo") : null);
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

    public static final class Companion {
        public final ShareDialogVoteFragment newInstance(ArticleShareInfo shareInfo) {
            ShareDialogVoteFragment fragment = new ShareDialogVoteFragment();
            // Anko's bundleOf stores the pair, so shareInfo is kept in the arguments under
            // "shareInfo" and read back as a Serializable.
            fragment.setArguments(org.jetbrains.anko.BundleKt.bundleOf(TuplesKt.to("shareInfo", shareInfo)));
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
