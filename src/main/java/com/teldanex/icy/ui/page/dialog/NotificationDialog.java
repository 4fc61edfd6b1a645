/*
 * Prompts the user about notifications with a message, a button that opens the system notification
 * settings, and close actions. A caller sets the message and a dismiss callback before the dialog
 * is shown. initView finds the views, and onActivityCreated binds the clicks and writes the
 * message. Tapping the close button or the main panel starts the exit animation. Both dismiss
 * paths report to the callback after the superclass has dismissed.
 */
package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldanex.icy.R;

import dialog.queue.DismissCallback;

import app.media.NotificationUtils;

import java.util.HashMap;

public final class NotificationDialog extends BaseDialogStub {
    public HashMap _$_findViewCache;
    public DismissCallback dismissListener;
    public View closeButton;
    public View actionButton;
    public View contentView;
    public TextView messageView;
    /**
     * Applied only in onActivityCreated, so setMessage called after that does not change the shown
     * text.
     */
    public String message="";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindClickListeners();

        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public final void setMessage(String content) {
        message=content;
    }

    public final void setDismissListener(DismissCallback listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback runs after the superclass dismissal, the same as in
        // dismissAllowingStateLoss, so it fires whichever path closes the dialog.
        DismissCallback listener = this.dismissListener;
        if(listener != null) {
            listener.onDismiss();
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        DismissCallback listener = this.dismissListener;
        if(listener != null) {
            listener.onDismiss();
        }

    }

    /**
     * Any of these views may be null if initView did not find it, so every binding is guarded.
     */
    public final void bindClickListeners() {
        View view = this.actionButton;
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    NotificationUtils.Companion.openNotificationSettings(
                            mActivity);

                }
            });
        }

        view = this.closeButton;
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    startAnimOut();
                }
            });
        }

        // Tapping the main panel area starts the exit animation, the same as the close button.
        view = this.mMainPanel;
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    startAnimOut();
                }
            });
        }

        view = this.contentView;
        if(view != null) {
            // Swallows clicks on the content so they don't reach the main panel
            view.setOnClickListener(NoOpClickListener.INSTANCE);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_request_push;
    }

    @Override
    public void initView(View view) {
        // Each lookup tolerates a null root and leaves the field null instead of throwing.
        this.closeButton = view != null?view.findViewById(R.id.request_push_close):null;
        this.actionButton = view != null?view.findViewById(R.id.action):null;
        this.contentView = view != null?view.findViewById(R.id.content):null;
        this.messageView = view != null?(TextView)view.findViewById(R.id.request_push_message):null;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void startAnimOut() {
        super.startAnimOut();
    }
}
