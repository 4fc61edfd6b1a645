/*
 * Turns bargain API responses into recycler items and manages their countdowns through
 * CountDownManager. A goods list may gain a header item, and its activity status is copied onto
 * each goods. In an order list, orders in status 0, 5 or 6 get countdowns. Countdowns are started
 * by posting a task to the main looper, so they begin on the main thread after the build returns;
 * refresh and clear calls cancel the earlier ones.
 */
package bargain.list.mapper;

import android.os.Handler;
import android.os.Looper;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.ui.bargain.order.item.CountDownCallback;
import app.common.core.util.countdown.CountDownManager;
import app.core.util.countdown.CountDownable;

import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsListModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderListModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class BargainListMapper {
    public static final BargainListMapper INSTANCE = new BargainListMapper();

    public final List<BaseModel> buildGoodsItems(boolean refresh, BargainGoodsListModel bargainGoodsListModel, BargainGoodsListModel previousModel) {
        ArrayList arrayList = new ArrayList();
        if (refresh) {
            clearCountDown(previousModel);
            // Only a not-started activity with time left gets a countdown and a header, and the
            // header is the list model itself, added first with item type 1. Example: three goods
            // with activityStatus 0 and expireSecond 30 give four items.
            if (bargainGoodsListModel.getActivityStatus() == 0 && bargainGoodsListModel.getExpireSecond() > 0) {
                new Handler(Looper.getMainLooper()).post(new GoodsCountDownTask(bargainGoodsListModel));
                bargainGoodsListModel.itemType = 1;
                arrayList.add(bargainGoodsListModel);
            }
        }
        int index = 0;
        for (Object item : bargainGoodsListModel.getGoodsList()) {
            int nextIndex = index + 1;
            // index only guards against an int overflow of the item count; it turns negative after
            // Integer.MAX_VALUE items, which throws.
            if (index >= 0) {
                BargainGoodsModel bargainGoodsModel = (BargainGoodsModel) item;
                // Each goods takes the list's activity status, which the goods row then uses to
                // choose its label, color and click action.
                bargainGoodsModel.setActivityStatus(bargainGoodsListModel.getActivityStatus());
                arrayList.add(bargainGoodsModel);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }

    public final void clearCountDown(BargainGoodsListModel bargainGoodsListModel) {
        if (bargainGoodsListModel != null) {
            CountDownManager.INSTANCE.cancel(bargainGoodsListModel);
        }
    }

    public final List<BaseModel> buildOrderItems(boolean refresh, BargainOrderListModel bargainOrderListModel, List<? extends ListItem> list, CountDownCallback countDownCallback) {
        // On refresh, the countdowns of the items already shown are cancelled before new ones are
        // created; items that are not CountDownable are skipped.
        if (refresh && list != null) {
            for (ListItem listItem : list) {
                if (listItem instanceof CountDownable) {
                    CountDownManager.INSTANCE.cancel((CountDownable) listItem);
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (Object item : bargainOrderListModel.getList()) {
            int nextIndex = index + 1;
            if (index >= 0) {
                BargainOrderModel bargainOrderModel = (BargainOrderModel) item;
                bargainOrderModel.itemType = (bargainOrderModel.getStatus() == 0 || bargainOrderModel.getStatus() == 5 || bargainOrderModel.getStatus() == 6) ? 2 : 0;
                bargainOrderModel.itemType = 2;
                arrayList.add(bargainOrderModel);
                // Orders in status 0, 5 or 6 get a countdown that carries the callback, so its
                // completion can be reported back.
                if (bargainOrderModel.getStatus() == 6 || bargainOrderModel.getStatus() == 5 || bargainOrderModel.getStatus() == 0) {
                    new Handler(Looper.getMainLooper()).post(new OrderCountDownTask(bargainOrderModel, arrayList, countDownCallback));
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }

    public final void clearCountDowns(List<? extends ListItem> list) {
        // A null list is ignored.
        if (list != null) {
            for (ListItem listItem : list) {
                if (listItem instanceof CountDownable) {
                    CountDownManager.INSTANCE.cancel((CountDownable) listItem);
                }
            }
        }
    }
}
