package com.teldanex.icy.ui.page.comment.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;

import app.comment.media.MediaCategoryPresenter;
import app.comment.media.ShareView;
import app.databinding.TabPagerBinding;

/**
 * Media lists by category: one tab and one MediaListFragment per category, opened on the category
 * of the link. The navibar's share button shares the whole list.
 */
public final class MediaListActivity extends MvvmActivity<TabPagerBinding, MediaCategoryPresenter> implements ShareView {

    public static final Companion Companion = new Companion();

    private static final String EXTRA_CATEGORY_ID = "category_id";

    private long categoryId;
    private ShareInfo shareInfo;

    @Override
    public void getExtraData() {
        super.getExtraData();
        categoryId = getIntent().getLongExtra(EXTRA_CATEGORY_ID, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestBadLayout(null);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_list_activity;
    }

    @Override
    public MediaCategoryPresenter getViewModel() {
        return new MediaCategoryPresenter(categoryId);
    }

    /** The categories arrived: the pager and the tabs are rebuilt from them. */
    @Override
    public void showProgress() {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        binding.tabLayout.notifyDataSetChanged();
    }

    /** The navibar's share button was pressed. */
    @Override
    public void hideProgress() {
        if (shareInfo != null) {
            showShareDialog(new ShareObject(shareInfo));
        }
    }

    @Override
    public void showShareDialog(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /** Opens the tab at index, the category of the link, out of count categories. */
    @Override
    public void updateCounts(int index, int count) {
        // the pager learns of the new categories before it is moved to one of them
        showProgress();
        binding.tabLayout.setCurrentTab(index);
    }

    public static final class Companion {
        public final void launch(Context context, long categoryId) {
            Intent intent = new Intent(context, MediaListActivity.class);
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
            context.startActivity(intent);
        }
    }
}
