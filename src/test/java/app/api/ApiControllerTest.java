package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.teldanex.icy.ApiCalls;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.ui.model.CartCount;
import com.teldanex.icy.ui.page.cart.model.CartModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModule;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cart.api.CartController;

/** The answer handling of ApiController (result codes, data parsing) and ApiObserver against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiControllerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new user's cart answers result 0 with empty data; cart.add then writes the store and cart.get lists it. */
    @Test
    public void cartIsEmptyThenListsTheAddedGoods() {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(30);
        assertTrue(ApiCalls.await(CartController.cartGet(CartModel.class)).getGroups().isEmpty());

        GoodsSKUModel sku = new GoodsSKUModel();
        sku.goodsId = "3001";
        sku.skuId = 30011;
        sku.count = 2;
        ArrayList<GoodsSKUModel> goods = new ArrayList<>();
        goods.add(sku);
        assertEquals(2, ApiCalls.await(CartController.cartAdd(goods, CartCount.class)).getCount());

        CartModel cart = ApiCalls.await(CartController.cartGet(CartModel.class));
        assertEquals("3001", cart.getGroups().get(0).getGoodsList().get(0).getGoodsId());
    }

    /** result != 0 becomes an ICYNetException; ApiObserver shows its msg.error. */
    @Test
    public void errorResultBecomesICYNetExceptionShowingMsgError() {
        UserEntity user = new UserEntity();
        user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        user.phoneNumber = "13900000002";
        user.validateCode = "000000x";
        AtomicReference<Throwable> error = new AtomicReference<>();
        UserApi.INSTANCE.register(user, 0, false, "", "", UserEntity.class).subscribeWith(new ApiObserver<UserEntity>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                super.onError(e);
            }
        });
        StandInServer.settle(20);

        ICYNetException e = (ICYNetException) error.get();
        assertEquals(1, e.getResponse().getResult());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Data that is not JSON fails in ResponseParser with JsonSyntaxException; ApiObserver shows the parse error. */
    @Test
    public void jsonSyntaxErrorShowsTheParseError() {
        Throwable error = null;
        try {
            DiscoverModule.Companion.createModelParser().request("{\"type\":1,\"title\"", DiscoverModule.class);
        } catch (RuntimeException e) {
            error = e;
        }
        assertTrue(error instanceof JsonSyntaxException);
        new ApiObserver<DiscoverModule>().onError(error);
        StandInServer.settle(1);
        assertEquals(ApiObserver.MSG_DATA_PARSE_ERROR, ShadowToast.getTextOfLatestToast());
    }
}
