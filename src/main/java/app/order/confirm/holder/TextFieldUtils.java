/*
 * Sets an EditText's text. When text equals hint, compared null-safely via Intrinsics.areEqual,
 * newText is shown instead; bindText only delegates to applyText.
 */
package app.order.confirm.holder;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldUtils {
    public static final void bindText(EditText $receiver, String text, String hint, String newText) {
        applyText($receiver, text, hint, newText);
    }

    public static final void applyText(final EditText $receiver, String text, final String hint, String newText) {
        // 与 hint 相同时显示 newText
        $receiver.setText(Intrinsics.areEqual((Object) text, (Object) hint) ? newText : text);
    }
}
