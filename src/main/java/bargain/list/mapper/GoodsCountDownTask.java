/*
 * Starts the countdown for a goods list header when run; the mapper posts it to the main looper.
 */
package bargain.list.mapper;

import app.common.core.util.countdown.CountDownManager;

import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel;

public final class GoodsCountDownTask implements Runnable {
    public final BargainGoodsListModel model;

    @Override
    public final void run() {
        CountDownManager.INSTANCE.start(model);
    }

    public GoodsCountDownTask(BargainGoodsListModel model) {
        this.model = model;
    }
}
