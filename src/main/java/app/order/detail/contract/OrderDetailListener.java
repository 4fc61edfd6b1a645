/*
 * Single callback, onRetry, with no arguments and no result.
 */
package app.order.detail.contract;

public interface OrderDetailListener {

    void onRetry();
}
