/*
 * Shared click listener that does nothing, so a view consumes taps without any action.
 */
package com.teldanex.icy.ui.page.dialog;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
