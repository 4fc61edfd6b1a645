/*
 * Chat input bar that inflates its own layout with an extra button, a text field and a send
 * button, and forwards taps to a ChatBottomCallback. setListener wires every click and focus
 * handler, so the bar does nothing until it runs, and setMarkView must come first if the overlay
 * view should close the keyboard. Focusing or tapping the field shows the soft keyboard and
 * reports onInputActivated; the caller reads the text through getEditTextStr.
 */
package com.teldanex.icy.ui.page.chat.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;

public class ChatBottomLay extends LinearLayout {
    public Context context;
    public View focusView;
    public ImageView extraButton;
    public EditText editText;
    public ShapeTextView sendButton;
    public ChatBottomCallback listener;
    /**
     * Optional overlay set by setMarkView; a click on it hides the keyboard, but only if it was
     * set before setListener.
     */
    public View markView;

    public ChatBottomLay(Context context) {
        this(context, null);
    }

    public ChatBottomLay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomLay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void clearInput() {
        editText.setText("");
    }

    public void hideKeyboard() {
        UIUtils.hideSoftKeyboard(context, editText);
    }

    public void setListeners() {
        extraButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onExtraClick();
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    onInputFocused();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onInputFocused();
            }
        });
        sendButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    // Clickability is set from the text before the callback runs: blank or
                    // whitespace-only input such as "  " leaves the button clickable, while any
                    // other text makes it unclickable until setSendClickable is called again.
                    setSendClickable(TextUtils.isEmpty(getEditTextStr().trim()));
                    listener.onSendClick();
                }
            }
        });
        if (markView != null) {
            markView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    hideKeyboard();
                }
            });
        }
    }

    public void initView() {
        // Inflated without a parent and then added with MATCH_PARENT in both directions, so the
        // root params in the layout file are not used.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_chat_bottom_view, null);
        this.addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        focusView = v.findViewById(R.id.focus_view);
        extraButton = (ImageView)v.findViewById(R.id.extra);
        editText = (EditText)v.findViewById(R.id.edit_text);
        // The flag is ORed in so the input type from the layout is kept and only suggestions are
        // turned off.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        sendButton = (ShapeTextView)v.findViewById(R.id.send);
        // The hidden focus view takes the first focus, which keeps editText unfocused at start, so
        // the focus listener fires only once the user moves into the field.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
    }

    /**
     * Runs on focus gain and on click, so a tap on a field that already has focus still shows the
     * keyboard and notifies the callback.
     */
    public void onInputFocused() {
        if (markView != null) {
            markView.setVisibility(INVISIBLE);
        }
        UIUtils.showSoftKeyboard(context, editText);
        if (markView != null) {
            markView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onInputActivated();
        }
    }

    /**
     * The handlers read listener only when they fire, so storing the callback after wiring them is
     * fine; calling this again replaces the click and focus handlers.
     */
    public void setListener(ChatBottomCallback callback) {
        setListeners();
        listener = callback;
    }

    public String getEditTextStr() {
        return editText.getText().toString();
    }

    public void setMarkView(View markView) {
        this.markView = markView;
    }

    public void setSendClickable(boolean enable) {
        sendButton.setClickable(enable);
    }

    public interface ChatBottomCallback {

        void onSendClick();

        void onExtraClick();

        void onInputActivated();
    }
}
