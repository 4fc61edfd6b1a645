/*
 * Posted by AddAnimatorListener 200 ms after a slide-in ends, it shakes that listener's item view
 * sideways by 12.2 px for 1000 ms through the item animator.
 */
package app.discover.subdiscover.anim;

import android.view.View;

public final class ShakeRunnable implements Runnable {
    public final AddAnimatorListener listener;

    public ShakeRunnable(AddAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        AddAnimatorListener addListener = this.listener;
        View view = addListener.itemView;
        addListener.itemAnimator.startShakeByPropertyAnim(view, 12.2f, 1000L);
    }
}
