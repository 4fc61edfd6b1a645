package com.teldanex.icy.ui.page.designer;

import android.app.Activity;

import com.teldanex.icy.event.ScrollToTopEvent;
import com.teldanex.icy.ui.page.cart.CartActivity;

import app.navibar.NavibarListener;

/**
 * Buttons of the designer page's navigation bar: back closes the page, a click on the title
 * scrolls the list back to the top, the cart opens the cart as every other bar's does. The page
 * shows no share, more, chat or notify button.
 */
public class DesignerDetailGradientListener implements NavibarListener {
    private final Activity activity;
    private final DesignerDetailActivity page;

    public DesignerDetailGradientListener(Activity activity, DesignerDetailActivity page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onTitleClick() {
        page.onEventMainThread(new ScrollToTopEvent());
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onCartClick() {
        CartActivity.Companion.launch(activity);
    }

    @Override
    public void onChatClick() {
    }

    @Override
    public void onNotifyClick() {
    }
}
