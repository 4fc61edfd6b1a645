/*
 * Posted by the add-animation listener 200 ms after an item's scale-in ends, it shakes that item's
 * view sideways by 12.2 pixels over 1000 ms.
 */
package com.teldanex.icy.ui.page.tab.me.adpter;

/**
 * Starts the shake of the added item.
 */
public final class TalentItemAddAnimator$animateAddImpl$1$onAnimationEnd$1 implements Runnable {
    public final TalentItemAddAnimator$animateAddImpl$1 listener;

    @Override
    public final void run() {
        this.listener.this$0.startShakeByPropertyAnim(this.listener.view, 12.2F, 1000L);
    }

    public TalentItemAddAnimator$animateAddImpl$1$onAnimationEnd$1(TalentItemAddAnimator$animateAddImpl$1 listener) {
        this.listener = listener;
    }
}
