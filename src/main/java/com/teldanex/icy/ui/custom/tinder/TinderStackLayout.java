package com.teldanex.icy.ui.custom.tinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.subjects.PublishSubject;

/**
 * Stack of TinderCardViews: new cards go under the others, the top one can be swiped away, and
 * every removal publishes the number of cards left.
 */
public class TinderStackLayout extends FrameLayout {
    private final PublishSubject<Integer> publishSubject = PublishSubject.create();

    public TinderStackLayout(Context context) {
        super(context);
    }

    public TinderStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishSubject<Integer> getPublishSubject() {
        return publishSubject;
    }

    public void addCard(TinderCardView card) {
        addView(card, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        publishSubject.onNext(getChildCount());
    }
}
