package shopserver;

import static shopserver.ShopStore.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Stand-in server methods of the cart, addresses, orders, payment and coupons. */
final class OrderMethods {

    private OrderMethods() {
    }

    static void register(ShopStore s) {
        Map<String, Method> m = s.methods;

        // ---- cart ----
        m.put("cart.edit", (p, user) -> {
            JsonObject item = cartItem(s, user, p.get("oldSkuId"));
            JsonObject g = s.findOr("goods", "goodsId", p.get("goodsId"));
            JsonObject sku = s.sku(g, p.get("skuId"));
            int count = num(p, "count", 1);
            if (count > sku.get("stock").getAsInt()) {
                throw new ShopError(1, "库存不足");
            }
            item.add("skuId", sku.get("skuId"));
            item.addProperty("count", count);
            return obj("success", 1, "count", s.cartCount(user));
        });
        m.put("cart.delete", (p, user) -> {
            JsonArray cart = s.cart(need(user));
            for (int i = 0; p.containsKey("goods[" + i + "][skuId]"); i++) {
                s.remove(cart, "skuId", p.get("goods[" + i + "][skuId]"), 0);
            }
            return obj("success", 1, "count", s.cartCount(user));
        });
        m.put("cart.checkCompute", (p, user) -> {
            double total = 0;
            for (JsonElement e : groupGoods(s, p)) {
                total += e.getAsJsonObject().get("price").getAsDouble();
            }
            return obj("isConfirm", true, "promotionList", new JsonArray(), "totalPrice", total);
        });
        m.put("cart.computePrice", (p, user) -> {
            JsonArray list = new JsonArray();
            double total = 0;
            for (int i = 0; p.containsKey("groups[" + i + "][id]"); i++) {
                JsonArray goods = new JsonArray();
                double price = 0;
                for (int j = 0; p.containsKey("groups[" + i + "][goods][" + j + "][skuId]"); j++) {
                    String prefix = "groups[" + i + "][goods][" + j + "]";
                    JsonObject g = s.findOr("goods", "goodsId", p.get(prefix + "[goodsId]"));
                    int count = num(p, prefix + "[count]", 1);
                    price += s.unitPrice(g, p, need(user)) * count;
                    goods.add(obj("goodsId", g.get("goodsId").getAsLong(), "skuId", Long.parseLong(p.get(prefix + "[skuId]")), "count", count));
                }
                total += price;
                list.add(obj("id", Long.parseLong(p.get("groups[" + i + "][id]")), "type", num(p, "groups[" + i + "][type]", 0),
                        "goods", goods, "totalPrice", price, "discountTip", ""));
            }
            return obj("list", list, "totalPrice", total, "hasReserveGoods", 0, "isMediaUser", 0, "cutDownMediaPrice", 0);
        });
        m.put("cart.getGuessGoodsList", m.get("icy.getGuessGoodsList"));

        // ---- addresses ----
        m.put("address.getList", (p, user) -> {
            // keyed by id, as AddressListModel reads it
            JsonObject byId = new JsonObject();
            for (JsonElement e : s.mine("addresses", uid(user))) {
                byId.add(e.getAsJsonObject().get("id").getAsString(), e);
            }
            return obj("addresses", byId);
        });
        m.put("address.set", (p, user) -> {
            long uid = uid(user);
            if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault("phone", "").isEmpty() || p.getOrDefault("address", "").isEmpty()) {
                throw new ShopError(1, "请填写完整的收货信息");
            }
            JsonObject a = num(p, "id", 0) == 0 ? null : find(s.mine("addresses", uid), "id", p.get("id"));
            if (a == null) {
                a = obj("id", s.newId(), "userId", uid);
                s.list("addresses").add(a);
            }
            boolean isDefault = "1".equals(p.get("isDefault")) || s.mine("addresses", uid).size() == 1;
            if (isDefault) {
                for (JsonElement e : s.mine("addresses", uid)) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
            for (String k : new String[]{"name", "phone", "address", "zipCode"}) {
                a.addProperty(k, p.get(k));
            }
            for (String k : new String[]{"provinceId", "cityId", "countyId"}) {
                a.addProperty(k, num(p, k, 0));
            }
            a.addProperty("isDefault", isDefault);
            return success("保存成功");
        });
        m.put("address.delete", (p, user) -> {
            if (s.remove(s.list("addresses"), "id", p.get("id"), uid(user)) == 0) {
                throw new ShopError(1, "地址不存在");
            }
            return success("删除成功");
        });

        // ---- orders ----
        // cancel, remindShipping, comment and appendComment answer with boolean success/result, as
        // the app's ICYSuccessModel reads them; receiveGoods is read by SuccessModel too.
        m.put("order.preview", (p, user) -> {
            need(user);
            // once submitted, the page previews the order by its id alone (OrderApi.previewOrder)
            if (!p.getOrDefault("orderId", "0").equals("0")) {
                JsonObject order = order(s, user, p.get("orderId"));
                JsonObject o = s.orderPreview(order);
                o.add("currentUserId", user.get("userId"));
                if (order.has("address")) {
                    o.add("shippingInfo", order.get("address"));
                }
                return o;
            }
            JsonArray goods = ShopStore.indexed(p, "goods");
            if (goods.size() == 0) {
                throw new ShopError(1, "请选择商品");
            }
            double price = 0;
            int count = 0;
            for (JsonElement e : goods) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("count", item.has("count") ? item.get("count").getAsInt() : 1);
                JsonObject g = s.findOr("goods", "goodsId", item.get("goodsId").getAsString());
                item.addProperty("afterIcyVipDiscountPrice", s.linePrice(g, p, user));
                price += s.unitPrice(g, p, user) * item.get("count").getAsInt();
                count += item.get("count").getAsInt();
            }
            // the user's coupons on offer (groups[0].discount): the chosen one, else the best, comes off
            JsonArray discounts = discounts(s, user, price, count, chosenCoupon(p));
            double off = selected(discounts) == null ? 0 : selected(discounts).get("price").getAsDouble();
            // the balance block (OrderDiscountHolder.bindBalance): usable once the account is open
            JsonObject b = user.has("balance") ? user.getAsJsonObject("balance") : obj("amount", 0);
            double deduction = deduction(user, p, price - off);
            // the goods' own total, the bargain's discount (groups[0].bargainDiscountPrice) shown under it
            double bargainOff = GoodsMethods.bargainDiscount(s, p, user, goods);
            JsonObject o = s.orderPreview(obj("orderId", 0, "status", 0, "price", price - off - deduction, "goodsPrice", price + bargainOff,
                    "balanceDeductionPrice", deduction, "bargainDiscountPrice", bargainOff, "goods", goods));
            o.add("currentUserId", user.get("userId"));
            o.addProperty("balanceSwitch", 1);
            o.addProperty("accountBalanceStatus", b.has("opened") ? 1 : 0);
            o.add("accountBalanceAmount", b.get("amount"));
            o.getAsJsonArray("groups").get(0).getAsJsonObject().add("discount", discounts);
            JsonObject address = addressFor(s, user, num(p, "addressId", 0));
            if (address != null) {
                o.add("shippingInfo", address);
            }
            return o;
        });
        m.put("order.getInfo", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            JsonObject o = s.orderPreview(order);
            o.addProperty("canRemindShipping", order.get("status").getAsInt() == TO_SEND);
            o.addProperty("paymentType", order.has("paymentType") ? order.get("paymentType").getAsInt() : 0);
            // the totals row's 联系客服: a chat with the order's (first) seller about this order (an order card, dataType 3);
            // the last row the shop's service line and hours
            o.addProperty("chatLink", "ydicy://icy_chat?dataType=3&dataValue=" + order.get("orderId").getAsString() + "&sellerId="
                    + o.getAsJsonArray("groups").get(0).getAsJsonObject().get("userId").getAsString());
            s.service(o);
            if (order.has("address")) {
                o.add("shippingInfo", order.get("address"));
                o.add("shippingId", order.get("shippingId"));
            }
            if (order.has("shippingName")) {
                o.add("shippingStatus", order.get("shippingStatus"));
                o.addProperty("shippingLink", "ydicy://order_shipping?shippingId=" + order.get("shippingId").getAsString() + "&shippingCompany="
                        + java.net.URLEncoder.encode(order.get("shippingName").getAsString(), java.nio.charset.StandardCharsets.UTF_8));
            }
            return o;
        });
        m.put("order.cancel", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            if (order.get("status").getAsInt() != UNPAID) {
                throw new ShopError(1, "订单不能取消");
            }
            order.addProperty("status", CANCELLED);
            // the balance and the coupon the order took go back
            if (order.has("balanceDeductionPrice") && order.get("balanceDeductionPrice").getAsDouble() > 0) {
                UserMethods.addBalance(user.getAsJsonObject("balance"), order.get("balanceDeductionPrice").getAsDouble(), "订单取消退回", "returnMoney");
            }
            if (order.has("coupon")) {
                couponOf(s, user, order.getAsJsonObject("coupon").get("couponId").getAsLong()).addProperty("isUsed", false);
            }
            if (num(p, "addToCart", 0) == 1) {
                for (JsonElement e : order.getAsJsonArray("goods")) {
                    s.cart(user).add(e.deepCopy());
                }
            }
            return obj("success", true, "result", true, "count", s.cartCount(user));
        });
        m.put("order.receiveGoods", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            if (order.get("status").getAsInt() != TO_RECEIVE) {
                throw new ShopError(1, "订单未发货");
            }
            order.addProperty("status", RECEIVED);
            // read by the order row's SuccessModel (success an int: "1" is 1) and the detail page's
            // ICYSuccessModel (result a boolean; a string success reads as a boolean too)
            return obj("success", "1", "result", true, "message", "已确认收货");
        });
        m.put("order.remindShipping", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            if (order.get("status").getAsInt() != TO_SEND || order.has("reminded")) {
                throw new ShopError(1, "已提醒发货");
            }
            order.addProperty("reminded", now());
            return obj("success", true, "result", true);
        });
        m.put("icy.commitLogistics", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            order.add("refundLogistics", obj("goodsId", p.get("goodsId"), "refundId", p.get("refundId"),
                    "logisticsName", p.get("logisticsName"), "logisticsId", p.get("logisticsId")));
            return obj("success", 1, "result", 1);
        });
        // Payment: the stand-in takes no money, so an order stays unpaid (status 1, payResult 0).
        m.put("order.selectPaymentType", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            // no known type chosen yet: Alipay is the default
            int chosen = num(p, "paymentType", 0) == 16384 ? 16384 : 65536;
            JsonArray types = new JsonArray();
            for (int type : new int[]{65536, 16384}) {
                types.add(obj("image", s.url("img/pay" + type + ".png"), "isDefault", type == chosen ? 1 : 0, "paymentType", type));
            }
            return obj("paymentTypes", types, "orderId", order.get("orderId").getAsString(), "price", order.get("price"), "result", true);
        });
        m.put("order.pay", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            if (order.get("status").getAsInt() != UNPAID) {
                throw new ShopError(1, "订单状态已改变");
            }
            order.addProperty("paymentType", num(p, "paymentType", 0));
            return obj("orderId", order.get("orderId"), "title", "ICY order " + order.get("orderId").getAsString(), "price", order.get("price"),
                    "payInfo", "out_trade_no=" + order.get("orderId").getAsString() + "&total_amount=" + order.get("price").getAsString(), "orderLink", "ydicy://orderview?orderId=" + order.get("orderId").getAsString(), "autoCancelHour", 24, "status", UNPAID);
        });
        m.put("order.getPayResult", (p, user) -> {
            int status = order(s, user, p.get("orderId")).get("status").getAsInt();
            return obj("payResult", status == UNPAID || status == CANCELLED ? 0 : 1);
        });
        m.put("order.getComments", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : s.orderPreview(order).getAsJsonArray("groups")) {
                for (JsonElement l : e.getAsJsonObject().getAsJsonArray("goodsList")) {
                    JsonObject line = l.getAsJsonObject();
                    JsonObject c = find(s.list("goodsComments"), "orderGoods", order.get("orderId").getAsString() + "/" + line.get("goodsId").getAsString());
                    JsonObject item = obj("goodsId", line.get("goodsId"), "skuId", line.get("skuId").getAsString(), "name", line.get("name"),
                            "count", line.get("count"), "color", line.get("color"), "size", line.get("size"), "image", line.get("image"),
                            "id", list.size() + 1);
                    if (c != null) {
                        for (String k : new String[]{"commentId", "comment", "vote", "appendComment", "createTime"}) {
                            item.add(k, c.get(k));
                        }
                    }
                    list.add(item);
                }
            }
            return obj("goodsList", list, "status", order.get("status"), "isAppendComment", order.get("status").getAsInt() == EVALUATED);
        });
        m.put("order.comment", (p, user) -> {
            JsonObject order = order(s, user, p.get("orderId"));
            if (order.get("status").getAsInt() != RECEIVED) {
                throw new ShopError(1, "订单不能评价");
            }
            for (int i = 0; p.containsKey("goodsList[" + i + "][goodsId]"); i++) {
                String prefix = "goodsList[" + i + "]";
                s.list("goodsComments").add(obj("commentId", s.newId(), "userId", user.get("userId"),
                        "orderGoods", order.get("orderId").getAsString() + "/" + p.get(prefix + "[goodsId]"),
                        "goodsId", p.get(prefix + "[goodsId]"), "vote", num(p, prefix + "[vote]", 1),
                        "comment", p.get(prefix + "[comment]"), "appendComment", "", "createTime", now()));
            }
            order.addProperty("status", EVALUATED);
            return obj("success", true, "result", true);
        });
        m.put("order.appendComment", (p, user) -> {
            need(user);
            for (int i = 0; p.containsKey("commentList[" + i + "][commentId]"); i++) {
                JsonObject c = find(s.list("goodsComments"), "commentId", p.get("commentList[" + i + "][commentId]"));
                if (c == null) {
                    throw new ShopError(1, "评价不存在");
                }
                c.addProperty("appendComment", p.get("commentList[" + i + "][appendComment]"));
            }
            return obj("success", true, "result", true);
        });

        // ---- coupons ----
        m.put("order.exchangeCoupon", (p, user) -> {
            long uid = uid(user);
            JsonObject code = find(s.list("couponCodes"), "code", p.getOrDefault("code", ""));
            if (code == null || code.has("usedBy")) {
                throw new ShopError(1, "兑换码无效");
            }
            code.addProperty("usedBy", uid);
            JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", "c" + s.newId());
            coupon.addProperty("userId", uid);
            s.list("coupons").add(coupon);
            return success("兑换成功");
        });
        m.put("coupon.getList", (p, user) -> {
            int status = num(p, "status", 0);
            JsonArray all = new JsonArray();
            for (JsonElement e : s.mine("coupons", uid(user))) {
                JsonObject c = e.getAsJsonObject();
                int st = c.get("isUsed").getAsBoolean() ? 1 : c.get("endTime").getAsLong() < now() ? 2 : 0;
                if (st == status) {
                    all.add(obj("couponId", Long.parseLong(c.get("id").getAsString().replaceAll("\\D", "")), "name", c.get("name"), "type", c.get("type"), "status", st,
                            "price", c.has("amount") ? c.get("amount") : c.get("discount"), "favorablePrice", c.has("amount") ? c.get("amount") : 0, "startTime", c.get("startTime"),
                            "endTime", c.get("endTime"), "reachPrice", reachPrice(c), "willExpired", st == 0 && c.get("endTime").getAsLong() - now() < 3 * 86400,
                            // 去使用: a usable coupon takes any goods (discounts()), so it opens the goods tab
                            "link", st == 0 ? "ydicy://goods_tab" : ""));
                }
            }
            return pageOf(all, p);
        });
    }

    /** The order amount a coupon's limit names (300, or a text "Orders over 300", gives 300), 0 when none. */
    private static double reachPrice(JsonObject coupon) {
        String digits = coupon.has("limit") ? coupon.get("limit").getAsString().replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }

    /** The coupon id that shopCoupons[sellerId] names (an empty choice sends 1), null when none is named. */
    static String chosenCoupon(Map<String, String> p) {
        String chosen = null;
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().startsWith("shopCoupons[")) {
                chosen = e.getValue();
            }
        }
        return chosen;
    }

    /**
     * The user's unused coupons as DiscountModel for goods of this total and count, each with what it takes
     * off: a voucher its amount over its limit, a discount coupon (9: 10% off) from useCountMin goods on.
     * The usable one of couponId chosen is selected; with none named, the best usable one.
     */
    static JsonArray discounts(ShopStore s, JsonObject user, double total, int count, String chosen) throws ShopError {
        JsonArray out = new JsonArray();
        JsonObject best = null;
        for (JsonElement e : s.mine("coupons", uid(user))) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("isUsed").getAsBoolean() || c.get("endTime").getAsLong() < now()) {
                continue;
            }
            long id = Long.parseLong(c.get("id").getAsString().replaceAll("\\D", ""));
            double off = Math.min(total, c.has("amount") ? c.get("amount").getAsDouble() : Math.round(total * (10 - c.get("discount").getAsDouble()) * 10) / 100.0);
            boolean usable = c.has("amount") ? total >= reachPrice(c) : count >= (c.has("useCountMin") ? c.get("useCountMin").getAsInt() : 1);
            JsonObject d = obj("couponId", id, "type", c.get("type"), "price", off, "favorablePrice", off, "reachPrice", reachPrice(c),
                    "isAvailable", usable, "isBest", false, "isSelected", usable && String.valueOf(id).equals(chosen));
            if (usable && (best == null || off > best.get("price").getAsDouble())) {
                best = d;
            }
            out.add(d);
        }
        if (best != null) {
            best.addProperty("isBest", true);
            best.addProperty("isSelected", best.get("isSelected").getAsBoolean() || chosen == null);
        }
        return out;
    }

    /** The selected one of these discounts, null when none. */
    static JsonObject selected(JsonArray discounts) {
        return find(discounts, "isSelected", "true");
    }

    /** The user's stored coupon of this DiscountModel couponId. */
    static JsonObject couponOf(ShopStore s, JsonObject user, long couponId) throws ShopError {
        for (JsonElement e : s.mine("coupons", uid(user))) {
            if (e.getAsJsonObject().get("id").getAsString().replaceAll("\\D", "").equals(String.valueOf(couponId))) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopError(1, "优惠券不存在");
    }

    /** The balance deduction asked for (balanceDeductionPrice), as far as the opened balance and the amount due allow. */
    static double deduction(JsonObject user, Map<String, String> p, double due) {
        JsonObject b = user.has("balance") ? user.getAsJsonObject("balance") : obj("amount", 0);
        double asked = Double.parseDouble(p.getOrDefault("balanceDeductionPrice", "0"));
        return b.has("opened") ? Math.max(0, Math.min(Math.min(b.get("amount").getAsDouble(), asked), due)) : 0;
    }

    /** The signed-in user's order of this id, else an error. */
    static JsonObject order(ShopStore s, JsonObject user, String orderId) throws ShopError {
        JsonObject order = find(s.mine("orders", uid(user)), "orderId", orderId == null ? "" : orderId);
        if (order == null) {
            throw new ShopError(1, "订单不存在");
        }
        return order;
    }

    private static JsonObject cartItem(ShopStore s, JsonObject user, String skuId) throws ShopError {
        JsonObject item = find(s.cart(need(user)), "skuId", skuId == null ? "" : skuId);
        if (item == null) {
            throw new ShopError(1, "购物车里没有这件商品");
        }
        return item;
    }

    /** groups[i][goods][j][...] items with their line price. */
    private static JsonArray groupGoods(ShopStore s, Map<String, String> p) throws ShopError {
        JsonArray out = new JsonArray();
        for (int i = 0; p.containsKey("groups[" + i + "][id]"); i++) {
            for (int j = 0; p.containsKey("groups[" + i + "][goods][" + j + "][goodsId]"); j++) {
                String prefix = "groups[" + i + "][goods][" + j + "]";
                JsonObject g = s.findOr("goods", "goodsId", p.get(prefix + "[goodsId]"));
                out.add(obj("goodsId", g.get("goodsId"), "price", g.get("price").getAsDouble() * num(p, prefix + "[count]", 1)));
            }
        }
        return out;
    }

    /** The address of this id, else the user's default one. */
    private static JsonObject addressFor(ShopStore s, JsonObject user, int addressId) throws ShopError {
        JsonArray mine = s.mine("addresses", uid(user));
        JsonObject a = find(mine, "id", String.valueOf(addressId));
        return a != null ? a : find(mine, "isDefault", "true");
    }
}
