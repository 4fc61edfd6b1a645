/*
 * A dialog whose layout is built in code from public fields, which the setters fill before the
 * dialog is shown. onCreate reads those fields once when the dialog is first created, so later
 * changes do not reach its views. A part whose text is null is left out. Each button either calls
 * its listener with the dialog or dismisses the dialog. setOnCloseListener sends back presses and
 * outside touches to the same kind of listener.
 */
package app.shop.core.ui.page.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's common confirm dialog: an optional title and message over a negative and a positive
 * button. A button with a listener leaves closing to the listener; one without closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    /**
     * The listener gets the dialog, so it can dismiss it or leave it open.
     */
    public interface DialogClickListener {
        void onClick(ConfirmDialog dialog);
    }

    public CharSequence title;
    public CharSequence message;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public DialogClickListener negativeListener;
    public DialogClickListener positiveListener;

    public ConfirmDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Only stores the text and does not call super; the title appears as the first TextView, not
     * as the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeListener(DialogClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(DialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null text leaves that part out.
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        LinearLayout buttons = new LinearLayout(context);
        // A button is added only when its text is set; a listener without text adds no button.
        if (negativeText != null) {
            buttons.addView(button(negativeText, negativeListener));
        }
        if (positiveText != null) {
            // The buttons row uses the default horizontal orientation, so the negative button sits
            // left of the positive one.
            buttons.addView(button(positiveText, positiveListener));
        }
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(CharSequence text, final DialogClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener has to dismiss the dialog itself; for example, one that checks input
                // can keep the dialog open.
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    /**
     * The listener is told when the dialog is closed without a button: back or a touch outside.
     */
    public void setOnCloseListener(final DialogClickListener listener) {
        // Cancel events fire on back or an outside touch, but not on dismiss calls made from the
        // buttons. This replaces any cancel listener set before, and a null listener makes
        // cancelling do nothing extra.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this);
                }
            }
        });
    }
}
