/*
 * Page-change listener whose page-selected callback does nothing.
 */
package com.teldanex.icy.ui.page.vip.points;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
    }
}
