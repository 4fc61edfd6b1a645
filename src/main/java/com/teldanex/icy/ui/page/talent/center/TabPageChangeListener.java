/*
 * Sends an analytics click event naming the tab when the pager selects page 0 or page 1; any other
 * position sends nothing.
 */
package com.teldanex.icy.ui.page.talent.center;

import androidx.viewpager.widget.ViewPager;

import app.media.Analytics;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (position == 0) {
            Analytics.INSTANCE.trackIconCenterClick("分享我的穿搭tab");
        } else if (position == 1) {
            Analytics.INSTANCE.trackIconCenterClick("分享商品卡片tab");
        }
    }
}
