package app.order.confirm.holder;

import android.widget.EditText;

import i.o.c.i_2;

public final class TextFieldUtils {
    /**
     * Only forwards to applyText, so both give the same result for the same arguments.
     */
    public static final void bindText(EditText $receiver, String text, String hint, String newText) {
        applyText($receiver, text, hint, newText);
    }

    public static final void applyText(final EditText $receiver, String text, final String hint, String newText) {
        // 与 hint 相同时显示 newText
        $receiver.setText(i_2.a((Object) text, (Object) hint) ? newText : text);
    }
}
