package com.teldanex.icy.ui.page.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.page.notify.model.NotifyModel;

import app.databinding.NavTabBinding;
import app.notify.contract.NotifyView;
import app.notify.home.NotifyHomeFragment;

/**
 * Notification center: one tab per message type (community, follow, order, activity, choose),
 * each a NotifyMessageFragment, with the unread count of each type on its tab. NotifyHomeFragment
 * polls the counts; reading a message takes one off its tab, and leaving a tab marks its loaded
 * messages read.
 */
public final class NotifyCenterActivity extends MvvmActivity<NavTabBinding, NotifyHomeFragment> implements NotifyView {

    public static final Companion Companion = new Companion();

    private static final String EXTRA_TAB = "tab";

    /** Unread count per tab, in tab order. */
    private final int[] tabCounts = new int[5];

    /** The tab asked for by the caller, or -1 to open the first tab with unread messages. */
    private int requestedTab = -1;

    public static void launcher(Context context, int tab) {
        Intent intent = new Intent(context, NotifyCenterActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData() {
        super.getExtraData();
        requestedTab = getIntent().getIntExtra(EXTRA_TAB, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestBadLayout(null);
        binding.tabLayout.setViewPager(binding.viewPager);
        if (requestedTab >= 0) {
            binding.tabLayout.setCurrentTab(requestedTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the system settings: hides the tip once notifications are on.
        viewModel.showTipIfNeeded();
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_center_activity;
    }

    @Override
    public NotifyHomeFragment getViewModel() {
        return new NotifyHomeFragment();
    }

    @Override
    public void setListState(boolean isRefreshKind, int state) {
        // A tab that is left has been read: its loaded rows and its count are cleared.
        if (!isRefreshKind && state >= 0 && state < tabCounts.length) {
            viewModel.markRead(false, state);
            tabCounts[state] = 0;
            updateTabTitles();
        }
    }

    @Override
    public void refreshList() {
        updateTabTitles();
    }

    @Override
    public void showModel(int position, NotifyModel model) {
        tabCounts[0] = model.getCommunityCount();
        tabCounts[1] = model.getFollowCount();
        tabCounts[2] = model.getOrderCount();
        tabCounts[3] = model.getActivityCount();
        tabCounts[4] = model.getChooseCount();
        if (requestedTab < 0) {
            // Only the first poll picks the tab; later polls leave the user's choice alone.
            requestedTab = position;
            binding.tabLayout.setCurrentTab(position);
        }
    }

    /** One message of the tab was read. */
    public void decrementTabCount(int tab) {
        if (tabCounts[tab] > 0) {
            tabCounts[tab]--;
            updateTabTitles();
        }
    }

    private void updateTabTitles() {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount() && i < tabCounts.length; i++) {
            TextView title = binding.tabLayout.getTitleView(i);
            if (title != null) {
                CharSequence name = adapter.getPageTitle(i);
                title.setText(tabCounts[i] > 0 ? name + "(" + tabCounts[i] + ")" : name);
            }
        }
    }

    public static final class Companion {
        public final void launch(Context context, int tab) {
            launcher(context, tab);
        }

        public final void start(Context context, int tab) {
            launcher(context, tab);
        }
    }
}
