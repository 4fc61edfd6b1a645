/*
 * Shows the user's collected goods, suits and designers as three fragments in one container,
 * switched by a tab strip. onCreate builds the tabs and navigation bar, registers on the default
 * EventBus, creates the three fragments in tab order, then opens the tab named by the
 * "tab_position" intent extra. showTab hides every fragment tagged "papers0" to "papers2", then
 * adds or reshows the one tagged "papers" plus the position. The fragments list index, the tag
 * suffix and the tab index must therefore match. updateHeader toggles the empty view and, when it
 * is shown, sets its title.
 */
package com.teldanex.icy.ui.page.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.collection.fragment.CollectedDesignerFragment;
import com.teldanex.icy.ui.page.collection.fragment.CollectedGoodsFragment;
import com.teldanex.icy.ui.page.collection.fragment.CollectedSuitFragment;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.event.IntCounterEvent;
import app.media.Analytics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public NavibarGradientView navibar;
    public TabLayout tabLayout;

    public View emptyView;
    public TextView titleView;
    /**
     * Index 0 holds goods, 1 suits and 2 designers, matching the tab order; showTab swaps in a
     * fragment that the fragment manager already holds under that tag.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab shown last, from 0 to 2.
     */
    public int tabPosition = 0;

    public static void goToPage(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected);
        initView();
        // Needed for onEventMainThread to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        fragments.clear();
        fragments.add(CollectedGoodsFragment.newInstance());
        fragments.add(CollectedSuitFragment.newInstance());
        fragments.add(CollectedDesignerFragment.newInstance());

        // For example, an extra of 2 opens the designers tab, and a missing extra gives 0.
        tabPosition = getIntent().getIntExtra("tab_position", 0);
        showTab(tabPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return "我的收藏";
    }

    /**
     * Refreshes the navibar back view when a VIP service notice arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntCounterEvent customEvent) {
        switch (customEvent.getEventId()) {
            case VIP_SERVER_NOTICE:
                // A zero first value leaves the navibar as it is.
                if (customEvent.getFirst() != 0) {
                    navibar.updateBackView();
                }
                break;
            default:
                break;
        }
    }

    public void initView() {
        navibar = findViewById(R.id.navibar);
        tabLayout = findViewById(R.id.tabLayout);
        emptyView = findViewById(R.id.v_empty);
        titleView = findViewById(R.id.tv_title);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(R.string.my_goods_keep));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(getString(R.string.my_suite_keep));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(getString(R.string.collcected_designer));
        tabLayout.addTab(tab);
        // Added after the tabs because the first tab added is selected automatically; at this
        // point onCreate has not filled the fragments list, so an earlier listener would call
        // showTab on an empty list.
        tabLayout.setOnTabSelectedListener(this);
        initNavibar();
    }

    public void initNavibar() {
        navibar.setStyle(2);
        navibar.setTitle(getString(R.string.my_like));
        navibar.hideLineView();
        DefaultNavibarViewListener listener = new DefaultNavibarViewListener(this) {
            @Override
            public void onServiceClick() {
                super.onServiceClick();
                Analytics.INSTANCE.trackServiceClick("我喜欢的页");

            }
        };

        navibar.setNavibarViewListener(listener);

        // A nonzero server state shows the back view, and zero hides it.
        if (ICYApplication.ServerState != 0) {
            navibar.updateBackView();
        } else {
            navibar.hideBackView();
        }
    }

    /**
     * The tags must match those that showTab assigns.
     */
    public void hideAllPapers() {
        hideFragmentByTag("papers0");
        hideFragmentByTag("papers1");
        hideFragmentByTag("papers2");

    }

    public void hideFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            // Commit is asynchronous, so this hide may only run when showTab calls
            // executePendingTransactions.
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    public void showTab(int position) {
        hideAllPapers();
        // After the activity is recreated, the manager may already hold a fragment under this tag,
        // so the lookup reuses it instead of adding a duplicate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("papers" + position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = fragments.get(position);
            ft.add(R.id.fl_container, fragment, "papers" + position).commit();
        } else {
            // Replaces the fresh instance from onCreate so the list points at the fragment that is
            // actually attached.
            fragments.set(position, fragment);
            ft.show(fragment).commit();
        }
        // Runs the hide and add or show commits now, so only the chosen fragment is visible before
        // the tab is selected.
        getSupportFragmentManager().executePendingTransactions();

        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            // If the tab is not yet selected, this fires onTabSelected, which calls showTab once
            // more for the same position. If it is already selected, it goes to onTabReselected,
            // which does nothing, so there is no loop.
            tab.select();
        }
    }

    /**
     * The title changes only when the visibility is VISIBLE and the title is non-empty; with GONE
     * or an empty title, the old text stays.
     */
    public void updateHeader(int headerVisibilyty, String title) {
        setEmptyVisibility(headerVisibilyty);
        if (!TextUtils.isEmpty(title) && headerVisibilyty == View.VISIBLE) {
            titleView.setText(title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Ignores callbacks for a tab that is no longer selected.
        if (!tab.isSelected()) {
            return;
        }
        // The empty view is cleared on every switch, so the new tab starts without the previous
        // tab's empty state.
        emptyView.setVisibility(View.GONE);
        tabPosition = tab.getPosition();
        showTab(tabPosition);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setEmptyVisibility(int visibility) {
        emptyView.setVisibility(visibility);
    }
}
