/*
 * Adapts the data binding text-changed callback to a handler that also receives the item position
 * fixed at construction. One handler can then serve many list rows and tell which row's text
 * changed.
 */
package app.ui.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    /**
     * onTextChanged回调接口
     */
    public interface TextChangeHandler {
        /**
         * onTextChanged
         */
        void onItemTextChanged(int position, CharSequence s, int start, int before, int count);
    }

    public final TextChangeHandler handler;

    public final int position;

    public TextChangeListener(TextChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four text arguments are forwarded unchanged, with the stored position placed first.
        handler.onItemTextChanged(position, s, start, before, count);
    }
}
