/*
 * Reports which item's countdown has finished to the list's owner.
 */
package app.ui.bargain.order.item;

public interface CountDownCallback {
    void onCountDownFinished(Object item);
}
