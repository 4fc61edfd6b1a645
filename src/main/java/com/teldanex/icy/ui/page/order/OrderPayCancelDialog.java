/*
 * A dialog that shows a message with two buttons. The cancel button finishes mActivity, the pay
 * button only dismisses the dialog, and a tap on the root view plays the exit animation. The
 * message set through setMessage is shown once the activity is created.
 */
package com.teldanex.icy.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import app.common.ui.recycler.DebouncedClickListener;

public class OrderPayCancelDialog extends BaseDialogStub {

    public TextView messageView;

    public String message;

    @Override
    public int getLayout() {
        return R.layout.order_pay_cancel_dialog;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.cancel_text_view).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                mActivity.finish();
            }
        });
        rootView.findViewById(R.id.pay_text_view).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                OrderPayCancelDialog.this.dismiss();
            }
        });
        mRootView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                OrderPayCancelDialog.this.startAnimOut();
            }
        });
        messageView = (TextView) rootView.findViewById(R.id.cancel_popup_content);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The text is applied here, so setMessage has to be called before this point, and initView
        // must already have assigned messageView; a null message shows as empty text.
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
