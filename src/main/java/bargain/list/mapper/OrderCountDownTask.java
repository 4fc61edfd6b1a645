/*
 * Starts an order's countdown when run from the main looper. The completion callback is attached
 * first, so it is already set by the time the countdown is running.
 */
package bargain.list.mapper;

import app.ui.bargain.order.item.CountDownCallback;
import app.common.core.util.countdown.CountDownManager;

import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderModel;

import java.util.ArrayList;

public final class OrderCountDownTask implements Runnable {
    public final BargainOrderModel model;
    public final CountDownCallback callback;

    @Override
    public final void run() {
        model.setCountDownCallback(callback);
        CountDownManager.INSTANCE.start(model);
    }

    // The list is passed in but not kept.
    public OrderCountDownTask(BargainOrderModel model, ArrayList list, CountDownCallback callback) {
        this.model = model;
        this.callback = callback;
    }
}
