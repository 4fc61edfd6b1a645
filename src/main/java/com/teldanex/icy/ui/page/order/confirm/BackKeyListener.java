package com.teldanex.icy.ui.page.order.confirm;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes the back key so it cannot close the dialog.
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes down and up events alike; other keys keep default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
