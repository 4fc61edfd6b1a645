/*
 * Sends one click statistic and one goods-exposure batch through the app's statistics paths, then
 * reads both back from the records kept by StandInServer. TraceParamsHelper builds the exposure
 * parameters from two goods and a visible range before fetchGoodsShow posts them. settle lets both
 * requests finish before the checks read them.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.app.core.base.recycler.model.ListItem;
import com.google.gson.JsonObject;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.discover.scroll.TraceParamsHelper;

@RunWith(RobolectricTestRunner.class)
public class StatisticsControllerTest {

    /** A click statistic and a goods exposure reach the stand-in. */
    @Test
    public void clickAndGoodsExposureReachTheServer() throws Exception {
        StandInServer server = new StandInServer();
        // Type 279 and sub type "12" are the values the first recorded click must carry.
        StatisticsController.track(279, "", "12");

        List<ListItem> shown = new ArrayList<>();
        for (String id : new String[]{"3001", "3002"}) {
            GoodsModel goods = new GoodsModel();
            goods.goodsId = id;
            goods.traceId = "t" + id;
            shown.add(goods);
        }
        LinkedList<Pair<Integer, Integer>> ranges = new LinkedList<>();
        // The range (0, 1) covers both goods, so the second one lands at index 1 of goodsList, as
        // the check on goodsList[1] expects.
        ranges.add(new Pair<>(0, 1));
        HashMap<String, Object> params = new HashMap<>();
        TraceParamsHelper.INSTANCE.addGoodsParams(shown, ranges, params);
        // Nothing is sent until subscribe; errors are only printed, so a failed request shows up
        // as a missing exposure in the checks below.
        TraceParamsHelper.INSTANCE.fetchGoodsShow(params, SuccessModel.class).subscribe(s -> { }, Throwable::printStackTrace);
        StandInServer.settle(20);

        JsonObject click = server.server.getClicks().get(0).getAsJsonObject();
        assertEquals("279", click.get("type").getAsString());
        assertEquals("12", click.get("subTypeId").getAsString());
        JsonObject exposure = server.server.getExposures().get(0).getAsJsonObject();
        assertEquals("icy.goodsShow", exposure.get("method").getAsString());
        assertEquals("3002", exposure.get("goodsList[1][goodsId]").getAsString());
        // The server here is created directly rather than as a rule, so it is stopped by hand.
        server.stop();
    }
}
