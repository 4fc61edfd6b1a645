/*
 * A click listener that does nothing, shared through one static INSTANCE; a view given it consumes
 * its taps with no effect.
 */
package com.teldanex.icy.ui.page.cart.dialog;

import android.view.View;

public final class NoOpClickListenerOne implements View.OnClickListener {

    public static final NoOpClickListenerOne INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    public NoOpClickListenerOne() {
    }

    static {
        NoOpClickListenerOne listener = new NoOpClickListenerOne();
        INSTANCE = listener;
    }
}
