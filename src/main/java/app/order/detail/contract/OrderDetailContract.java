/*
 * Lets a row view model show a message and register a retry listener.
 */
package app.order.detail.contract;

public interface OrderDetailContract {

    void showMessage(String message);

    void setListener(OrderDetailListener listener);
}
