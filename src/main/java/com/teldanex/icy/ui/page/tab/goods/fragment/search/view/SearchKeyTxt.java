/*
 * A tappable keyword chip. Each constructor stores the context and inflates the chip layout into
 * itself, and setData shows a word. A debounced tap anywhere on the chip goes to whichever
 * OnSecondClickListener is set at that moment.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

import app.goods.search.listener.OnSecondClickListener;

import app.common.ui.recycler.DebouncedClickListener;

public class SearchKeyTxt extends LinearLayout {
    public ShapeTextView textView;
    public Context context;
    /**
     * Only stored and returned by the accessors; nothing in this class reads it.
     */
    public int positionInParent;
    public OnSecondClickListener searchCancelListener;

    public SearchKeyTxt(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchKeyTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchKeyTxt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public int getPositionInParent() {
        return positionInParent;
    }

    public void setPositionInParent(int positionInParent) {
        this.positionInParent = positionInParent;
    }

    public void setSearchCancelListener(OnSecondClickListener listener) {
        searchCancelListener = listener;
    }

    public OnSecondClickListener getSearchCancelListener() {
        return searchCancelListener;
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * Every constructor calls this, so textView is set before setData or getText can use it.
     */
    public void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_search_key_text, this);
        textView = (ShapeTextView) findViewById(R.id.text);

        setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (SearchKeyTxt.this.getSearchCancelListener() != null) {
                    SearchKeyTxt.this.getSearchCancelListener().onClick(v);
                }
            }
        });
    }

    public void setData(String hotWord) {
        textView.setText(hotWord);
    }
}
