// Stand-in for the app's API server (not the real server): addresses, cart, orders and their
// states, paying (E-card, balance, Alipay/WeChat order strings), recharge, E-card activation,
// logistics and reviews.
package com.health.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.health.stub.server.ContentRoutes.where;
import static com.health.stub.server.Store.d;
import static com.health.stub.server.Store.hash;
import static com.health.stub.server.Store.l;
import static com.health.stub.server.Store.money;
import static com.health.stub.server.Store.now;
import static com.health.stub.server.Store.obj;
import static com.health.stub.server.Store.s;
import static com.health.stub.server.Store.stamp;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer server) {
        server.route("address/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject a : r.server.store.addressesOf(r.user())) {
                all.add(a);
            }
            return all;
        });
        server.route("address/add", r -> saveAddress(r, null));
        server.route("address/update", r -> saveAddress(r, ownAddress(r)));
        server.route("address/delete", r -> {
            JsonObject a = ownAddress(r);
            r.server.store.addresses.remove(a);
            keepOneDefault(r.server.store, r.user(), null);
            return "删除成功";
        });
        server.route("address/setDefault", r -> {
            keepOneDefault(r.server.store, r.user(), ownAddress(r));
            return "设置成功";
        });

        server.route("cart/list", r -> {
            double total = 0, checked = 0;
            int count = 0, checkedCount = 0;
            JsonArray lines = new JsonArray();
            for (JsonObject line : cartOf(r)) {
                double amount = d(line, "price") * l(line, "quantity");
                total += amount;
                count += l(line, "quantity");
                if (l(line, "check") == 1) {
                    checked += amount;
                    checkedCount += l(line, "quantity");
                }
                lines.add(line);
            }
            return obj("product_total_amount", money(total), "product_total_count", count,
                    "checked_product_amount", money(checked), "checked_product_count", checkedCount, "cart_item_list", lines);
        });
        server.route("cart/add", r -> {
            JsonObject sku = sku(r);
            int quantity = quantity(r);
            JsonObject line = cartLine(r, l(sku, "id"));
            int total = quantity + (line == null ? 0 : (int) l(line, "quantity"));
            if (total > l(sku, "stock")) {
                throw new StubServer.ApiError("409", "库存不足");
            }
            if (line == null) {
                line = r.server.store.line(r.user(), sku, total);
                r.server.store.cart.add(line);
            }
            setQuantity(line, total);
            return line;
        });
        server.route("cart/subtract", r -> {
            JsonObject line = cartLine(r, l(sku(r), "id"));
            if (line == null) {
                throw new StubServer.ApiError("404", "购物车中没有该商品");
            }
            int left = (int) l(line, "quantity") - quantity(r);
            if (left < 1) {
                r.server.store.cart.remove(line);
                return null;
            }
            setQuantity(line, left);
            return line;
        });
        server.route("cart/checkedBySku", r -> {
            int check = r.num("check") != 0 ? 1 : 0;
            for (JsonObject line : linesOf(r)) {
                line.addProperty("check", check);
                line.addProperty("update_time", now());
            }
            return null;
        });
        server.route("cart/deleteBySku", r -> {
            r.server.store.cart.removeAll(linesOf(r));
            return null;
        });
        server.route("cart/clear", r -> {
            r.server.store.cart.removeAll(cartOf(r));
            return obj();
        });

        server.route("order/confirm", r -> {
            JsonObject user = r.user();
            JsonObject address = r.server.store.defaultAddress(user);
            JsonArray orders = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> g : groups(r).entrySet()) {
                orders.add(Store.orderView(r.server.store.order(user, g.getKey(), g.getValue(), address)));
            }
            JsonArray addresses = new JsonArray();
            for (JsonObject a : r.server.store.addressesOf(user)) {
                addresses.add(a);
            }
            return obj("address_list", addresses, "order_list", orders,
                    "order_submit", submitOf(user, orders, (int) r.num("submit_type"), address));
        });
        server.route("order/submit", r -> {
            Store store = r.server.store;
            JsonObject user = r.user();
            JsonObject address = null;
            for (JsonObject a : store.addressesOf(user)) {
                address = l(a, "id") == r.id("address_id") ? a : address;
            }
            if (address == null) {
                throw new StubServer.ApiError("400", "请选择收货地址");
            }
            int type = (int) r.num("submit_type");
            Map<Long, List<JsonObject>> groups = groups(r);
            JsonArray orders = new JsonArray();
            long submitId = store.newId();
            for (Map.Entry<Long, List<JsonObject>> g : groups.entrySet()) {
                JsonObject o = store.order(user, g.getKey(), g.getValue(), address);
                long id = store.newId();
                o.addProperty("id", id);
                o.addProperty("order_no", "O" + now().replaceAll("\\D", "") + id);
                o.addProperty("submit_id", submitId);
                o.addProperty("submit_type", type);
                o.addProperty("note", r.str("note"));
                for (JsonObject item : g.getValue()) {
                    JsonObject sku = store.skus.get(l(item, "product_sku_id"));
                    sku.addProperty("stock", l(sku, "stock") - l(item, "product_quantity"));
                    if (type == 2) {
                        store.cart.remove(cartLine(r, l(sku, "id")));
                    }
                }
                store.orders.add(o);
                orders.add(Store.orderView(o));
            }
            JsonObject submit = submitOf(user, orders, type, address);
            submit.addProperty("id", submitId);
            submit.addProperty("submit_no", "S" + now().replaceAll("\\D", "") + submitId);
            submit.addProperty("note", r.str("note"));
            store.submits.add(submit);
            return obj("order_submit", submit, "order_list", orders);
        });
        server.route("order/pay", r -> {
            Store store = r.server.store;
            JsonObject user = r.user();
            boolean batch = r.num("submit_type") == 1;
            List<JsonObject> paying = where(store.orders, o -> l(o, "customer_id") == l(user, "id")
                    && l(o, batch ? "submit_id" : "id") == r.id("id"));
            if (paying.isEmpty()) {
                throw new StubServer.ApiError("404", "订单不存在");
            }
            double amount = 0;
            for (JsonObject o : paying) {
                if (l(o, "state") != 0) {
                    throw new StubServer.ApiError("409", "订单已支付或已关闭");
                }
                amount += d(o, "pay_amount");
            }
            amount = money(amount);
            int payType = (int) r.num("pay_type");
            if (payType != 3 && payType != 4) {
                return sdkOrder(r, payType, "order", amount, "健康商城订单");
            }
            String field = payType == 3 ? "ebalance" : "balance";
            if (s(user, "pay_password").isEmpty()) {
                throw new StubServer.ApiError("400", "请先设置支付密码");
            }
            if (!s(user, "pay_password").equals(hash(r.str("pay_password")))) {
                throw new StubServer.ApiError("400", "支付密码错误");
            }
            if (d(user, field) < amount) {
                throw new StubServer.ApiError("400", payType == 3 ? "E卡余额不足" : "余额不足");
            }
            user.addProperty(field, money(d(user, field) - amount));
            String now = now();
            for (JsonObject o : paying) {
                o.addProperty("pay_type", payType);
                stamp(o, 1, now);
            }
            for (JsonObject sub : store.submits) {
                if (batch && l(sub, "id") == r.id("id")) {
                    sub.addProperty("pay_state", 1);
                    sub.addProperty("pay_type", payType);
                    sub.addProperty("pay_time", now);
                }
            }
            return obj();
        });
        server.route("order/list", r -> {
            long uid = l(r.user(), "id");
            long state = r.id("trade_state");
            List<JsonObject> mine = where(r.server.store.orders,
                    o -> l(o, "customer_id") == uid && (state == -1 || l(o, "state") == state));
            mine.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).thenComparing(o -> l(o, "id")).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject o : mine) {
                views.add(Store.orderView(o));
            }
            return r.page(views);
        });
        server.route("order/detail/*", r -> Store.orderView(ownOrder(r, r.pathId())));
        server.route("order/cancel", r -> {
            JsonObject o = ownOrder(r, r.id("id"));
            if (l(o, "state") != 0) {
                throw new StubServer.ApiError("409", "当前订单不能取消");
            }
            for (JsonElement e : o.getAsJsonArray("order_item_list")) {
                JsonObject sku = r.server.store.skus.get(l(e.getAsJsonObject(), "product_sku_id"));
                sku.addProperty("stock", l(sku, "stock") + l(e.getAsJsonObject(), "product_quantity"));
            }
            stamp(o, 4, now());
            return obj();
        });
        server.route("order/remind", r -> {
            JsonObject o = ownOrder(r, r.id("id"));
            if (l(o, "state") != 1) {
                throw new StubServer.ApiError("409", "当前订单不能提醒发货");
            }
            o.addProperty("remind_time", now());
            StubServer.LOG.info("order " + s(o, "order_no") + ": the buyer asks for shipping");
            return obj();
        });
        server.route("order/confirmReceive", r -> {
            JsonObject o = ownOrder(r, r.id("id"));
            if (l(o, "state") != 2) {
                throw new StubServer.ApiError("409", "当前订单不能确认收货");
            }
            stamp(o, 8, now());
            return obj();
        });
        server.route("goExpress", r -> {
            for (JsonObject track : r.server.store.logistics) {
                if (s(track, "number").equals(r.str("orderNo"))) {
                    return track;
                }
            }
            return obj("number", r.str("orderNo"), "type", "", "list", new JsonArray());
        });
        server.route("comment/add", r -> review(r));

        server.route("payOrder/submit", r -> {
            r.user();
            double amount = money(r.num("amount"));
            if (amount <= 0) {
                throw new StubServer.ApiError("400", "请选择充值金额");
            }
            return sdkOrder(r, (int) r.num("pay_type"), "recharge", amount, "余额充值");
        });
        server.route("ecard/activate", r -> {
            JsonObject user = r.user();
            String number = r.need("ecard", "请输入卡号");
            String secret = r.need("escret", "请输入卡密");
            for (JsonObject card : r.server.store.ecards) {
                if (s(card, "ecard").equals(number) && s(card, "escret").equals(secret)) {
                    if (l(card, "used_by") != 0) {
                        throw new StubServer.ApiError("409", "该卡已被激活");
                    }
                    card.addProperty("used_by", l(user, "id"));
                    card.addProperty("used_at", now());
                    user.addProperty("ebalance", money(d(user, "ebalance") + d(card, "value")));
                    return obj();
                }
            }
            throw new StubServer.ApiError("404", "卡号或卡密错误");
        });
    }

    // ---- addresses ----

    private static JsonObject ownAddress(StubServer.Req r) {
        for (JsonObject a : r.server.store.addressesOf(r.user())) {
            if (l(a, "id") == r.id("id")) {
                return a;
            }
        }
        throw new StubServer.ApiError("404", "地址不存在");
    }

    private static JsonObject saveAddress(StubServer.Req r, JsonObject a) {
        JsonObject user = r.user();
        String[][] fields = {{"user_name", "请输入收货人"}, {"tel_number", "请输入联系电话"}, {"province", "请选择所在地区"},
                {"city", "请选择所在地区"}, {"county", "请选择所在地区"}, {"detail_info", "请输入详细地址"}};
        for (String[] f : fields) {
            r.need(f[0], f[1]);
        }
        Store store = r.server.store;
        if (a == null) {
            a = obj("id", store.newId(), "customer_id", l(user, "id"), "default_state", 0);
            store.addresses.add(a);
        }
        for (String[] f : fields) {
            a.addProperty(f[0], r.str(f[0]));
        }
        a.addProperty("postal", r.str("postal"));
        if (r.num("default_state") != 0) {
            keepOneDefault(store, user, a);
        } else {
            a.addProperty("default_state", 0);
            keepOneDefault(store, user, null);
        }
        return a;
    }

    /** Makes the given address (or, when none is default, the first) the user's only default. */
    private static void keepOneDefault(Store store, JsonObject user, JsonObject chosen) {
        List<JsonObject> all = where(store.addresses, a -> l(a, "customer_id") == l(user, "id"));
        if (chosen == null) {
            for (JsonObject a : all) {
                chosen = chosen == null && l(a, "default_state") != 0 ? a : chosen;
            }
        }
        if (chosen == null && !all.isEmpty()) {
            chosen = all.get(0);
        }
        for (JsonObject a : all) {
            a.addProperty("default_state", a == chosen ? 1 : 0);
        }
    }

    // ---- cart ----

    private static List<JsonObject> cartOf(StubServer.Req r) {
        long uid = l(r.user(), "id");
        return where(r.server.store.cart, line -> l(line, "customer_id") == uid);
    }

    private static JsonObject cartLine(StubServer.Req r, long skuId) {
        for (JsonObject line : cartOf(r)) {
            if (l(line, "product_sku_id") == skuId) {
                return line;
            }
        }
        return null;
    }

    /** The user's lines for the comma-separated product_sku_ids. */
    private static List<JsonObject> linesOf(StubServer.Req r) {
        List<String> ids = Arrays.asList(r.need("product_sku_ids", "请选择商品").split("\\s*,\\s*"));
        return where(cartOf(r), line -> ids.contains(s(line, "product_sku_id")));
    }

    private static JsonObject sku(StubServer.Req r) {
        JsonObject sku = r.server.store.skus.get(r.id("product_sku_id"));
        if (sku == null || (r.id("product_id") != 0 && l(sku, "product_id") != r.id("product_id"))) {
            throw new StubServer.ApiError("404", "商品规格不存在");
        }
        return sku;
    }

    private static int quantity(StubServer.Req r) {
        int quantity = (int) r.num("quantity");
        if (quantity < 1) {
            throw new StubServer.ApiError("400", "商品数量不正确");
        }
        return quantity;
    }

    private static void setQuantity(JsonObject line, int quantity) {
        line.addProperty("quantity", quantity);
        line.addProperty("product_quantity", quantity);
        line.addProperty("update_time", now());
    }

    // ---- orders ----

    /** The items to order, one group per store: the SKU (buy now, submit_type 1) or the checked cart lines (2). */
    private static Map<Long, List<JsonObject>> groups(StubServer.Req r) {
        Store store = r.server.store;
        JsonObject user = r.user();
        List<JsonObject[]> picked = new ArrayList<>();
        int type = (int) r.num("submit_type");
        if (type == 1) {
            picked.add(new JsonObject[]{sku(r), obj("quantity", quantity(r))});
        } else if (type == 2) {
            for (JsonObject line : cartOf(r)) {
                if (l(line, "check") == 1) {
                    picked.add(new JsonObject[]{store.skus.get(l(line, "product_sku_id")), line});
                }
            }
            if (picked.isEmpty()) {
                throw new StubServer.ApiError("400", "请选择要结算的商品");
            }
        } else {
            throw new StubServer.ApiError("400", "下单方式不正确");
        }
        Map<Long, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject[] p : picked) {
            int quantity = (int) l(p[1], "quantity");
            if (quantity > l(p[0], "stock")) {
                throw new StubServer.ApiError("409", "库存不足：" + s(store.products.get(l(p[0], "product_id")), "name"));
            }
            JsonObject item = store.line(user, p[0], quantity);
            groups.computeIfAbsent(l(item, "enterprise_id"), k -> new ArrayList<>()).add(item);
        }
        return groups;
    }

    /** The batch (OrderSubmitEntity) over the given orders. */
    private static JsonObject submitOf(JsonObject user, JsonArray orders, int type, JsonObject address) {
        double total = 0, freight = 0;
        for (JsonElement e : orders) {
            total += d(e.getAsJsonObject(), "total_amount");
            freight += d(e.getAsJsonObject(), "freight_amount");
        }
        String now = now();
        JsonObject submit = obj("id", 0, "submit_no", "", "create_time", now, "update_time", now, "pay_time", "",
                "customer_id", l(user, "id"), "customer_mobile", s(user, "mobile"), "total_amount", money(total),
                "freight_amount", money(freight), "pay_amount", money(total + freight), "pay_type", 0, "source_type", 1,
                "submit_type", type, "note", "", "delete_state", 0, "bill_type", 0, "pay_state", 0);
        Store.receiver(submit, address);
        return submit;
    }

    private static JsonObject ownOrder(StubServer.Req r, long id) {
        long uid = l(r.user(), "id");
        for (JsonObject o : r.server.store.orders) {
            if (l(o, "id") == id && l(o, "customer_id") == uid) {
                return o;
            }
        }
        throw new StubServer.ApiError("404", "订单不存在");
    }

    /**
     * A pay order for the Alipay (1) or WeChat (2) SDK: Alipay takes an order-info string, WeChat an
     * object of string values. Nothing is paid until the SDK confirms, which its stand-in never does.
     */
    private static Object sdkOrder(StubServer.Req r, int payType, String kind, double amount, String subject) throws Exception {
        if (payType != 1 && payType != 2) {
            throw new StubServer.ApiError("400", "不支持的支付方式");
        }
        Store store = r.server.store;
        String tradeNo = "P" + now().replaceAll("\\D", "") + store.newId();
        store.payOrders.add(obj("out_trade_no", tradeNo, "customer_id", l(r.user(), "id"), "kind", kind,
                "ref", r.str("id"), "pay_type", payType, "amount", amount, "state", 0, "create_time", now()));
        StubServer.LOG.info("pay order " + tradeNo + " (" + kind + ", " + amount + ") waits for the payment SDK");
        if (payType == 1) {
            String biz = StubServer.GSON.toJson(obj("out_trade_no", tradeNo, "total_amount", String.format("%.2f", amount),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            String info = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&format=json&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
            return info + "&sign=" + hash(info);
        }
        Map<String, String> p = new TreeMap<>();
        p.put("appid", "YOUR_WECHAT_APP_ID");
        p.put("partnerid", "1900000001");
        p.put("prepayid", "wx" + tradeNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            out.addProperty(e.getKey(), e.getValue());
        }
        out.addProperty("sign", hash(signed.toString()).toUpperCase());
        return out;
    }

    /** comment/add: one review per order item in product_comment_json, then the order is done (8 to 3). */
    private static Object review(StubServer.Req r) {
        Store store = r.server.store;
        JsonObject user = r.user();
        JsonObject o = ownOrder(r, r.id("order_id"));
        if (l(o, "state") != 8) {
            throw new StubServer.ApiError("409", "当前订单不能评价");
        }
        JsonArray items;
        try {
            items = new JsonParser().parse(r.need("product_comment_json", "请填写评价内容")).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof StubServer.ApiError) {
                throw e;
            }
            throw new StubServer.ApiError("400", "评价内容格式不正确");
        }
        if (items.size() == 0) {
            throw new StubServer.ApiError("400", "请填写评价内容");
        }
        boolean anonymous = r.num("none_state") == 1;
        String nick = s(user, "nickname");
        String shown = !anonymous ? nick : nick.length() < 2 ? "*" : nick.charAt(0) + "***" + nick.charAt(nick.length() - 1);
        String now = now();
        for (JsonElement e : items) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = store.product(l(c, "product_id"));
            JsonObject shop = store.stores.get(l(p, "enterprise_id"));
            store.comments.add(obj("id", store.newId(), "order_id", l(o, "id"), "product_id", l(p, "id"),
                    "product_name", s(p, "name"), "customer_id", l(user, "id"), "customer_ip", "127.0.0.1",
                    "customer_nickname", shown, "customer_avatar", s(user, "headImg"),
                    "enterprise_id", l(shop, "id"), "enterprise_name", s(shop, "name"),
                    "star", c.has("star") ? d(c, "star") : 5, "content", s(c, "content"),
                    "img_url_list", s(c, "img_url_list"), "show_state", 1, "service_star", r.id("service_star"), "delivery_star", r.id("delivery_star"),
                    "none_state", anonymous ? 1 : 0, "create_time", now));
        }
        stamp(o, 3, now);
        return obj();
    }
}
