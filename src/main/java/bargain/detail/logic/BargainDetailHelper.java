/*
 * Turns bargain responses into list rows and manages the count down on the detail model. Rows are
 * tagged by itemType: 1 for the detail, 2 for the helper-count header and 3 for each helper. A
 * detail that is still running is registered with CountDownManager, and stopCountDown undoes that
 * registration.
 */
package bargain.detail.logic;

import android.os.Handler;
import android.os.Looper;

import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfoCount;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfoList;

import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import app.ui.bargain.order.item.CountDownCallback;
import app.common.core.util.countdown.CountDownManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BargainDetailHelper {
    public static final BargainDetailHelper INSTANCE = new BargainDetailHelper();

    /**
     * The detail model itself is the single row returned. Only statuses 0, 5 and 6 with time left
     * start the count down: for example, status 5 with expireSecond 30 registers, but status 1, or
     * an expireSecond of 0, does not.
     */
    public final List<ListItem> buildDetailItems(final BargainDetailModel model, final CountDownCallback countDownCallback) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(countDownCallback, "countDownCallback");
        ArrayList<ListItem> list = new ArrayList<ListItem>();
        model.itemType = 1;
        list.add(model);
        // the count down only runs for bargains that are still open and not yet expired
        if ((model.getStatus() == 0 || model.getStatus() == 5 || model.getStatus() == 6) && model.getExpireSecond() > 0) {
            // Registration is posted to the main looper, so it happens after this method has
            // returned the list.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    model.setCountDownCallback(countDownCallback);
                    CountDownManager.INSTANCE.register(model);
                }
            });
        }
        return list;
    }

    /**
     * Items are tagged in place. For example, a refresh with 3 users returns 4 rows with the count
     * first, while the same page loaded as load more returns only the 3 users.
     */
    public final List<ListItem> buildHelpUserItems(HelpUserInfoList helpUserInfoList, boolean refresh) {
        Intrinsics.checkParameterIsNotNull(helpUserInfoList, "model");
        List<ListItem> list = new ArrayList<ListItem>();
        if (!helpUserInfoList.getList().isEmpty()) {
            for (BaseModel item : helpUserInfoList.getList()) {
                item.itemType = 3;
                list.add(item);
            }
            // the helper count header is only put on top of the first page
            if (refresh) {
                BaseModel countItem = new HelpUserInfoCount(helpUserInfoList.getHelperUserCount());
                countItem.itemType = 2;
                list.add(0, countItem);
            }
        }
        return list;
    }

    public final void stopCountDown(BargainDetailModel bargainDetailModel) {
        if (bargainDetailModel != null) {
            bargainDetailModel.setCountDownCallback(null);
            CountDownManager.INSTANCE.unregister(bargainDetailModel);
        }
    }
}
