/*
 * Drives the order-confirmation screen under Robolectric. Each test seeds state through
 * Screens.call, opens the order_payment route with a URI-encoded JSON map of goods, then reads the
 * screen's texts, taps rows and buttons, and checks the shown totals and what the server rule
 * stores. JUnit builds a new instance of the class, and so of the server rule, for each test.
 * setUp returns the session to anonymous first, so tests that need a logged-in buyer call
 * Screens.login, which changes the prices, coupons and balance the page receives. After a tap,
 * Screens.follow runs before anything is asserted, and its result is the next screen opened.
 */
package com.teldanex.icy.ui.page.order.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.consignee.EditConsigneeActivity;
import com.teldanex.icy.ui.page.consignee.MyConsigneeActivity;
import com.teldanex.icy.ui.page.gift.order.GiftCardDialog;
import com.teldanex.icy.ui.page.order.SelectPaymentTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    /**
     * JUnit applies this rule around every test method, on the fresh instance it makes for that
     * method.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out. The tests that need a member's VIP price, coupons or
        // balance log in themselves.
        Screens.anonymous();
    }

    @Test
    public void orderPaymentPreviewsTheGoodsAndSubmitsTheOrder() throws Exception {
        // Seeds one address for the anonymous session, so the page has a default consignee to
        // show.
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        // The goods parameter is a JSON object keyed by position, here sku 30021 of goods 3002
        // with count 2. It is encoded so the braces and quotes survive in the query string.
        Activity confirm = Screens.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"2\"}}"), 15);
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // Prints the collected texts to the test output, for reading when a later assertion fails.
        System.out.println("TEXTS " + Screens.shown(confirm));
        assertTrue(Screens.shown(confirm).contains("Linen shirt"));
        assertTrue(Screens.shown(confirm).contains(confirm.getString(R.string.my_consignee_default_address)));
        // Two items at the anonymous price of 399 give 798, shown right after the payment-confirm
        // label.
        assertTrue(Screens.shown(confirm).contains(confirm.getString(R.string.payment_confirm) + confirm.getString(R.string.rmb, 798f)));
        // the list's footer rests under the goods: no failure is told
        assertTrue(!Screens.shown(confirm).contains(confirm.getString(R.string.load_failed)));
        // Paying submits the order, and the screen that follows is the payment-type choice.
        confirm.findViewById(R.id.orderPayBtn).performClick();
        Activity pay = Screens.follow(confirm, 15);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        // the page previews the submitted order by its id alone
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The first order in the stored list carries the same 798 the page showed, so no discount
        // was applied for the anonymous buyer.
        JsonObject order = Screens.call("order.getList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(798, order.get("price").getAsInt());
    }

    @Test
    public void couponCodeTheServerRefusesIsToldAndLeavesTheDialogOpen() throws Exception {
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) Screens.open("ydicy://order_payment?goods="
                + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"), 15);
        // The dialog is shown straight from its companion factory rather than from its row, and
        // follow lets the fragment transaction run before the code is set.
        ExchangeCouponDialog dialog = ExchangeCouponDialog.companion.newInstance();
        dialog.show(confirm.getSupportFragmentManager(), "exchangeCoupon");
        Screens.follow(confirm, 15);
        // Sets the code through the dialog's couponCode holder rather than by typing into its text
        // field.
        dialog.couponCode.set("NOSUCHCODE");
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.shown(panel).contains(confirm.getString(R.string.confirm_order_exchange_coupon)));
        Screens.find(panel, confirm.getString(R.string.confirm_order_exchange_now)).performClick();
        Screens.follow(confirm, 15);
        // The server's refusal text reaches the buyer as the latest toast.
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog is still attached, so another code can be tried.
        assertTrue(dialog.isAdded());
        // A refused code adds nothing to the coupon list.
        assertEquals(0, Screens.call("coupon.getList").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void giftCardAndCouponCodeRowsOpenTheirDialogs() throws Exception {
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) Screens.open("ydicy://order_payment?goods="
                + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"), 15);
        // Called only so the page's texts are gathered before clicking; the returned list is not
        // used.
        Screens.shown(confirm);
        // Both rows are clicked before a single follow, and each dialog is then found by the tag
        // it was shown under.
        confirm.findViewById(R.id.redeem_gift_card).performClick();
        confirm.findViewById(R.id.redeem_coupon_row).performClick();
        Screens.follow(confirm, 15);
        assertTrue(confirm.getSupportFragmentManager().findFragmentByTag("GiftCardDialog") != null);
        assertTrue(confirm.getSupportFragmentManager().findFragmentByTag("exchangeCoupon") != null);
        // the gift card panel names itself and its submit word
        View gift = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("GiftCardDialog")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.shown(gift).containsAll(Arrays.asList(confirm.getString(R.string.redeem_gift_card), confirm.getString(R.string.gift_card_input))));
    }

    @Test
    public void tappingTheAddressOpensTheAddressList() throws Exception {
        Screens.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        // With an address seeded, the consignee's name on the address row is what the tap below
        // finds.
        Activity confirm = Screens.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"), 15);
        Screens.tap(confirm, "Lin");
        assertTrue(Screens.follow(confirm, 15) instanceof MyConsigneeActivity);
    }

    @Test
    public void aUserWithoutAnAddressIsAskedToAddOne() throws Exception {
        // No address is seeded here, so the default-address label is absent and the add-consignee
        // prompt is shown in its place.
        Activity confirm = Screens.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"), 15);
        assertFalse(Screens.shown(confirm).contains(confirm.getString(R.string.my_consignee_default_address)));
        Screens.tap(confirm, confirm.getString(R.string.confirm_order_add_consignee));
        assertTrue(Screens.follow(confirm, 15) instanceof EditConsigneeActivity);
    }

    @Test
    public void remarkFieldFillsItsRowAndAsksForAMessage() throws Exception {
        Activity confirm = Screens.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"), 15);
        // Waits for the goods name before the remark field is looked up.
        Screens.until(() -> Screens.shown(confirm).contains("Linen shirt"));
        EditText remark = confirm.findViewById(R.id.holder_order_confirm_remark_edit);
        // A touch dispatched through the decor view, not a requestFocus call, so the focus check
        // covers a finger reaching the field.
        Screens.touch(confirm.getWindow().getDecorView(), remark);
        assertEquals("选填：给商家留言", String.valueOf(remark.getHint()));
        // The field must be wider than 540 px. Its width is put in the failure message.
        assertTrue(remark.getWidth() + " px", remark.getWidth() > 540);
        assertTrue(remark.isFocused());
    }

    @Test
    public void anotherChosenCouponComesOffTheTotalInstead() throws Exception {
        // Logging in brings this user's VIP price of 379 and the coupons offered to them.
        Screens.login("13800000001");
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) Screens.open("ydicy://order_payment?goods="
                + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"2\"}}"), 15);
        Screens.shown(confirm);
        // The row showing the applied best coupon's saving of 75.8 is tapped to open the shop's
        // coupon list.
        Screens.tap(confirm, confirm.getString(R.string.dollar_reduction_0_yuan_used_107, "75.8"));
        Screens.follow(confirm, 15);
        DialogFragment coupons = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("ShopCouponsDialog");
        View row = Screens.find(coupons.getDialog().getWindow().getDecorView(), confirm.getString(R.string.Full_reduction_used_107, "300", "50"));
        // The matched text has no listener of its own, so this climbs its ancestors to the nearest
        // one that does, the row that selects the coupon.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.follow(confirm, 15);
        // 满300减50 instead of the best 10% off two goods of 758 (her VIP price 379)
        assertTrue(Screens.shown(confirm).toString(), Screens.shown(confirm).contains(confirm.getString(R.string.payment_confirm) + confirm.getString(R.string.rmb, 708f)));
    }

    @Test
    public void theGoodsTotalShowsBesideItsWord() throws Exception {
        Screens.login("13800000001");
        Activity confirm = Screens.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"2\"}}"), 15);
        View root = confirm.getWindow().getDecorView();
        // two goods at her VIP price 379
        Screens.until(() -> Screens.shown(confirm).contains("¥758.00"));
        View word = Screens.find(root, confirm.getString(R.string.confirm_order_goods_price)), total = Screens.find(root, "¥758.00");
        assertTrue(Screens.shown(root).toString(), word != null);
        // Screens.apart is given the label and the total together before their window positions
        // are compared.
        Screens.apart(root, word, total);
        int[] w = new int[2], t = new int[2];
        word.getLocationInWindow(w);
        total.getLocationInWindow(t);
        // The two must overlap vertically and the label must start further left. For example,
        // label y 100 height 40 and total y 110 height 40: 100 < 150 and 110 < 140 hold.
        assertTrue(Arrays.toString(w) + Arrays.toString(t), w[1] < t[1] + total.getHeight() && t[1] < w[1] + word.getHeight() && w[0] < t[0]);
    }

    @Test
    public void balanceSwitchTakesTheBalanceOffTheTotalAndBack() throws Exception {
        // One goods route is opened twice: first anonymously, then after logging in.
        String goods = "ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}");
        // a user without a balance account is offered the account, not its deduction
        Activity plain = Screens.open(goods, 20);
        String useAll = plain.getString(R.string.confirm_order_use_all);
        // Without an account, the balance row shows but its use-all action does not.
        Screens.until(() -> Screens.shown(plain).contains(plain.getString(R.string.confirm_order_account_balance)));
        List<String> offered = Screens.shown(plain);
        assertTrue(offered.toString(), offered.contains(plain.getString(R.string.confirm_order_account_balance)) && !offered.contains(useAll));
        Screens.login("13800000001");
        // Redeeming GIFT100 with openAccount set opens a balance of 100 for this user, which the
        // next screen shows as ¥100.00.
        Screens.call("icy.redeemCard", "code", "GIFT100", "openAccount", "1");
        // A second screen is opened after the redemption, so it loads with the new balance.
        Activity confirm = Screens.open(goods, 20);
        View root = confirm.getWindow().getDecorView();
        Screens.until(() -> Screens.shown(confirm).contains("¥100.00"));
        assertTrue(Screens.shown(confirm).contains(confirm.getString(R.string.confirm_order_account_balance)));
        // Touching the switch turns the deduction on, and touching the use-all word then applies
        // the whole balance.
        Screens.touch(root, confirm.findViewById(R.id.balance_switch));
        Screens.follow(confirm, 20);
        Screens.touch(root, useAll);
        // 379 less the best coupon's 50, less the balance's 100
        String paid = confirm.getString(R.string.payment_confirm);
        Screens.until(() -> Screens.shown(confirm).contains(paid + confirm.getString(R.string.rmb, 229f)));
        assertTrue(Screens.shown(confirm).toString(), Screens.shown(confirm).contains(paid + confirm.getString(R.string.rmb, 229f)));
        // Turning the switch off puts the balance back: 379 less 50 is 329, and the use-all action
        // is hidden again.
        Screens.touch(root, confirm.findViewById(R.id.balance_switch));
        Screens.until(() -> Screens.shown(confirm).contains(paid + confirm.getString(R.string.rmb, 329f)));
        assertTrue(Screens.shown(confirm).contains(paid + confirm.getString(R.string.rmb, 329f)));
        assertFalse(Screens.shown(confirm).contains(useAll));
    }

    @Test
    public void bestCouponAndGiftCardComeOffTheTotalTheOrderIsStoredAt() throws Exception {
        Screens.login("13800000001");
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) Screens.open("ydicy://order_payment?goods="
                + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"2\"}}"), 15);
        // Mia's best coupon is offered and taken: 10% off two goods of 758 (her VIP price 379)
        assertTrue(Screens.shown(confirm).toString(), Screens.shown(confirm).contains(confirm.getString(R.string.dollar_reduction_0_yuan_used_107, "75.8")));
        // The gift card dialog opens from its row and is looked up by its tag once follow has run.
        confirm.findViewById(R.id.redeem_gift_card).performClick();
        Screens.follow(confirm, 15);
        GiftCardDialog dialog = (GiftCardDialog) confirm.getSupportFragmentManager().findFragmentByTag("GiftCardDialog");
        // The first text field in the dialog takes the card code, and redeemCard is called
        // directly instead of tapping the dialog's button.
        Screens.first(dialog.getDialog().getWindow().getDecorView(), EditText.class).setText("GIFT100");
        dialog.redeemCard();
        Screens.follow(confirm, 15);
        // 758 less the coupon's 75.8 is 682.2, and the card's 100 brings it to 582.2.
        assertTrue(Screens.shown(confirm).toString(), Screens.shown(confirm).contains(confirm.getString(R.string.payment_confirm) + confirm.getString(R.string.rmb, 582.2f)));
        confirm.findViewById(R.id.orderPayBtn).performClick();
        Screens.follow(confirm, 15);
        JsonObject order = Screens.call("order.getList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The stored price is read as a double and matched within 0.001 of the shown 582.2.
        assertEquals(582.2, order.get("price").getAsDouble(), 0.001);
    }
}
