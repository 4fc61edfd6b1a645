/*
 * Confirmation dialog that shows a message supplied by the caller, with cancel and confirm
 * buttons. Call setMessage and setListener before onActivityCreated, because that is where the
 * clicks are bound and the message is copied into the text view once. Cancel, the main panel and
 * the background all close the dialog with its exit animation.
 */
package com.teldanex.icy.ui.page.cart.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import java.util.HashMap;

public final class CartDeleteDialog extends BaseDialogStub {

    /**
     * Starts empty, so applyMessage shows blank text if no message was set.
     */
    public String message = "";
    public TextView messageText;
    public View confirmView;
    public View dismissView;
    public HashMap viewCache;
    public com.teldanex.icy.ui.page.cart.dialog.CartDeleteDialog.ConfirmListener listener;

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void startAnimIn() {
        super.startAnimIn();
    }

    @Override
    public void startAnimOut() {
        super.startAnimOut();
    }

    /**
     * A message set after onActivityCreated is not shown unless this runs again.
     */
    public final void applyMessage() {
        if (this.messageText != null) {
            this.messageText.setText(this.message);
        }

    }

    public final ConfirmListener getListener() {
        return this.listener;
    }

    public final void bindClickListeners() {

        this.mMainPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                startAnimOut();
            }
        });

        this.mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                startAnimOut();
            }
        });

        if (this.dismissView != null) {
            this.dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    startAnimOut();
                }
            });
        }

        // Unlike the other three click targets, confirm does not call startAnimOut; the listener
        // decides whether the dialog closes.
        if (this.confirmView != null) {
            this.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ConfirmListener confirmListener = CartDeleteDialog.this.getListener();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }

                }
            });
        }

    }

    @Override
    public int getLayout() {
        return com.teldanex.icy.R.layout.lay_confirm_delete;
    }

    @Override
    public void initView(View rootView) {
        this.dismissView = rootView.findViewById(com.teldanex.icy.R.id.btn_cancel);
        this.confirmView = rootView.findViewById(com.teldanex.icy.R.id.btn_confirm);
        this.messageText = (TextView) rootView.findViewById(R.id.content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindClickListeners();
        this.applyMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Called when the confirm view is tapped; when no listener is set, the tap does nothing.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
