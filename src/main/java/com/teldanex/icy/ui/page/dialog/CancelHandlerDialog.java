/*
 * Redirects every cancel() on this dialog to an optional CancelListener instead of closing it, so
 * the owner decides how to close. With no listener set, cancel() does nothing.
 */
package com.teldanex.icy.ui.page.dialog;

import android.app.Dialog;
import android.content.Context;

public class CancelHandlerDialog extends Dialog {

    public interface CancelListener{
        void cancel();
    }

    public CancelListener cancelListener;

    public CancelHandlerDialog(Context context, int theme) {
        super(context, theme);
    }

    public CancelHandlerDialog(Context context) {
        super(context);
    }

    public void setCancelListener(CancelListener l){
        cancelListener = l;
    }

    @Override
    public void cancel() {
        if(cancelListener != null)
            cancelListener.cancel();
    }
}
