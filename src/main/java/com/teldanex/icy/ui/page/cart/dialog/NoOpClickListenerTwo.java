/*
 * A second do-nothing click listener with a shared INSTANCE built in the static initializer, used
 * where taps should be absorbed.
 */
package com.teldanex.icy.ui.page.cart.dialog;

import android.view.View;

public final class NoOpClickListenerTwo implements View.OnClickListener {
    public static final NoOpClickListenerTwo INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    public NoOpClickListenerTwo() {
    }

    static {
        NoOpClickListenerTwo listener = new NoOpClickListenerTwo();
        INSTANCE = listener;
    }
}
