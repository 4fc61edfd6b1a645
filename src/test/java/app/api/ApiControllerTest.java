/*
 * Robolectric tests of how API answers are handled, run against the test server rule. They cover
 * parsing a cart answer, turning a non-zero result into the net exception, the toasts
 * `ApiObserver` shows, and `handleNetError`'s login and logout by result code and screen type.
 * Toasts are read through `ShadowToast`, and started screens through the application shadow.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.SwitcherServiceActivity;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.model.MrResponse;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.ui.model.CartCount;
import com.teldanex.icy.ui.page.cart.model.CartModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community.model.DiscoverModule;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.cart.api.CartController;
import com.teldanex.icy.Screens;

/**
 * The answer handling of ApiController (result codes, data parsing) and ApiObserver against the stand-in;
 * Auth errors log the user out and open login (handleNetError).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiControllerTest {

    /**
     * A JUnit rule, so the server is set up around each test.
     */
    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Set only by `userOnAScreen`, so `tearDown` can end that screen.
     */
    private ActivityController<SwitcherServiceActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // The flag is static and would otherwise carry into the next test.
        LoginActivity.isActivityRunning = false;
    }

    /** A registered user with a screen of the app on top, where handleNetError shows its answer. */
    private Activity userOnAScreen() {
        // Cleared before each scenario; the result-2010 test also clears it between its two calls.
        LoginActivity.isActivityRunning = false;
        ICYApplication.baseContext.initUser();
        // Settles after `initUser` so the new user is in place before the screen is built.
        StandInServer.settle(20);
        // Robolectric's `setup()` takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(SwitcherServiceActivity.class).setup();
        // Drops the screens started so far, so `nextStarted` only sees screens started by the code
        // under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screen.get();
    }

    private static Intent nextStarted() {
        // Robolectric removes each intent it returns and gives null when none are left, which the
        // final test's `assertNull` relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * An exception whose response carries only the given result code.
     */
    private static ICYNetException error(int result) {
        MrResponse response = new MrResponse();
        response.setResult(result);
        return new ICYNetException(response);
    }

    /** A new user's cart answers result 0 with empty data; cart.add then writes the store and cart.get lists it. */
    @Test
    public void cartIsEmptyThenListsTheAddedGoods() {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(30);
        // A new user's cart answers with no groups.
        assertTrue(Screens.await(CartController.cartGet(CartModel.class)).getGroups().isEmpty());

        GoodsSKUModel sku = new GoodsSKUModel();
        sku.goodsId = "3001";
        sku.skuId = 30011;
        sku.count = 2;
        ArrayList<GoodsSKUModel> goods = new ArrayList<>();
        goods.add(sku);
        // One SKU of count 2 gives a cart count of 2.
        assertEquals(2, Screens.await(CartController.cartAdd(goods, CartCount.class)).getCount());

        CartModel cart = Screens.await(CartController.cartGet(CartModel.class));
        assertEquals("3001", cart.getGroups().get(0).getGoodsList().get(0).getGoodsId());
    }

    /** result != 0 becomes an ICYNetException; ApiObserver shows its msg.error. */
    @Test
    public void errorResultBecomesICYNetExceptionShowingMsgError() {
        UserEntity user = new UserEntity();
        user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
        user.phoneNumber = "13900000002";
        // A code the server rejects; the test expects result 1 from it.
        user.validateCode = "000000x";
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Records the error first, then lets `ApiObserver` show its toast.
        UserApi.INSTANCE.register(user, 0, false, "", "", UserEntity.class).subscribeWith(new ApiObserver<UserEntity>() {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                super.onError(e);
            }
        });
        // Settles before reading the error or the toast.
        StandInServer.settle(20);

        // A different error type fails the test at this cast.
        ICYNetException e = (ICYNetException) error.get();
        assertEquals(1, e.getResponse().getResult());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Data that is not JSON fails in ResponseParser with JsonSyntaxException; ApiObserver shows the parse error. */
    @Test
    public void jsonSyntaxErrorShowsTheParseError() {
        Throwable error = null;
        try {
            // The JSON is cut off mid-object, so parsing throws.
            DiscoverModule.Companion.createModelParser().request("{\"type\":1,\"title\"", DiscoverModule.class);
        } catch (RuntimeException e) {
            error = e;
        }
        assertTrue(error instanceof JsonSyntaxException);
        // `onError` is called directly, with no request behind it.
        new ApiObserver<DiscoverModule>().onError(error);
        StandInServer.settle(1);
        assertEquals(ApiObserver.MSG_DATA_PARSE_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        userOnAScreen();
        assertNotNull(ICYApplication.getUser());
        // A session value the server does not accept.
        ICYApplication.setSession("expired");
        CartApi.getCartCount(CartCount.class).subscribe(new ApiObserver<CartCount>());
        StandInServer.settle(10);
        // the stand-in answers result 2 for a request without a valid session
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A value of 1 marks the anonymous user.
        assertEquals(1, ICYApplication.getUser().isAnonymousUser); // the anonymous user the logout leaves
        assertEquals("", ICYApplication.getUserId());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After an expired session, login cannot be left with back.
        assertFalse(login.getBooleanExtra("can_back", true));
    }

    @Test
    public void result2010LogsOutAndResult201OnlyOpensLogin() {
        Activity activity = userOnAScreen();
        String userId = ICYApplication.getUserId();
        // Result 201 opens a login that can be left with back, and keeps the same user.
        ApiController.getInstance().handleNetError(error(201), activity);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("can_back", false));
        assertNotNull(ICYApplication.getUser());
        assertEquals(userId, ICYApplication.getUserId());

        LoginActivity.isActivityRunning = false;
        // Result 2010 opens a login that cannot be left with back, and logs out.
        ApiController.getInstance().handleNetError(error(2010), activity);
        assertFalse(nextStarted().getBooleanExtra("can_back", true));
        assertEquals(1, ICYApplication.getUser().isAnonymousUser); // the anonymous user the logout leaves
    }

    @Test
    public void otherResultsAndOtherScreensChangeNothing() {
        Activity activity = userOnAScreen();
        // Results 1 and 6 on an app screen, and 3 on a plain Activity: none of them starts a
        // screen or logs out.
        ApiController.getInstance().handleNetError(error(1), activity);
        ApiController.getInstance().handleNetError(error(6), activity);
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        ApiController.getInstance().handleNetError(error(3), plain);
        assertNull(nextStarted());
        assertNotNull(ICYApplication.getUser());
    }
}
