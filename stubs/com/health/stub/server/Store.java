// Stand-in for the app's API server (not the real server): the in-memory state, loaded from
// seed.json, and the JSON shapes shared by several route families.
package com.health.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    final String root;
    final JsonObject seed;
    private long nextId = 10000;

    final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    final Map<Long, JsonObject> skus = new HashMap<>();
    final List<JsonObject> users;
    final List<JsonObject> addresses;
    final List<JsonObject> comments;
    final List<JsonObject> doctorQa;
    final List<JsonObject> messages;
    final List<JsonObject> ecards;
    final List<JsonObject> logistics;
    final List<JsonObject> steps = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> submits = new ArrayList<>();
    final List<JsonObject> payOrders = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** {customer_id, kind ("product"/"enterprise"), target_id} */
    final List<JsonObject> collects = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** Keyed by phone + "#" + SMS type. */
    final Map<String, String> formTokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();

    Store(String root) throws IOException {
        this.root = root;
        seed = new JsonParser().parse(resource("seed.json").replace("{BASE}", root)).getAsJsonObject();
        for (JsonObject e : list(seed, "stores")) {
            stores.put(l(e, "id"), e);
        }
        for (JsonObject c : list(seed, "categories")) {
            categories.put(l(c, "id"), c);
        }
        for (JsonObject p : list(seed, "products")) {
            products.put(l(p, "id"), p);
            for (JsonObject k : list(p, "skus")) {
                k.addProperty("product_id", l(p, "id"));
                skus.put(l(k, "id"), k);
            }
        }
        users = list(seed, "users");
        for (JsonObject u : users) {
            u.addProperty("password", hash(s(u, "password")));
            u.addProperty("pay_password", s(u, "pay_password").isEmpty() ? "" : hash(s(u, "pay_password")));
            u.add("checkins", new JsonArray());
        }
        addresses = list(seed, "addresses");
        comments = list(seed, "comments");
        doctorQa = list(seed, "doctor_qa");
        messages = list(seed, "messages");
        ecards = list(seed, "ecards");
        logistics = list(seed, "logistics");
        for (JsonObject st : list(seed, "steps")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -(int) l(st, "days_ago"));
            st.addProperty("record_date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            steps.add(st);
        }
        for (JsonObject so : list(seed, "orders")) {
            JsonObject user = user(l(so, "customer_id"));
            JsonObject sku = skus.get(l(so, "sku_id"));
            List<JsonObject> items = new ArrayList<>();
            items.add(line(user, sku, (int) l(so, "quantity")));
            JsonObject o = order(user, l(products.get(l(sku, "product_id")), "enterprise_id"), items, defaultAddress(user));
            o.addProperty("id", newId());
            o.addProperty("order_no", "O" + s(so, "create_time").replaceAll("\\D", "") + l(o, "id"));
            for (Map.Entry<String, JsonElement> e : so.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            o.remove("sku_id");
            o.remove("quantity");
            stamp(o, (int) l(so, "state"), s(so, "create_time"));
            orders.add(o);
        }
    }

    static String resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException(name + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    long newId() {
        return nextId++;
    }

    // ---- users ----

    JsonObject user(long id) {
        for (JsonObject u : users) {
            if (l(u, "id") == id) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (s(u, "mobile").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : user(id);
    }

    String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, l(user, "id"));
        return t;
    }

    List<JsonObject> addressesOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (l(a, "customer_id") == l(user, "id")) {
                out.add(l(a, "default_state") != 0 ? 0 : out.size(), a);
            }
        }
        return out;
    }

    JsonObject defaultAddress(JsonObject user) {
        List<JsonObject> all = addressesOf(user);
        return all.isEmpty() ? null : all.get(0);
    }

    // ---- catalog shapes ----

    JsonObject product(long id) {
        JsonObject p = products.get(id);
        if (p == null) {
            throw new StubServer.ApiError("404", "商品不存在");
        }
        return p;
    }

    JsonObject store(long id) {
        JsonObject e = stores.get(id);
        if (e == null) {
            throw new StubServer.ApiError("404", "店铺不存在");
        }
        return e;
    }

    /** The product as ProductListEntity and ShopDetailEntity read it (numbers fit both). */
    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("skus");
        long id = l(p, "id");
        v.addProperty("enterprise_name", s(stores.get(l(p, "enterprise_id")), "name"));
        v.addProperty("category_name", s(categories.get(l(p, "category_id")), "name"));
        v.addProperty("root_category_name", s(categories.get(l(p, "root_category_id")), "name"));
        if (!v.has("img_url_list")) {
            v.addProperty("img_url_list", s(p, "img_url"));
        }
        v.addProperty("mobile_url", root + "h5/product/" + id);
        v.addProperty("detail_html", "<p>" + s(p, "description") + "</p>");
        v.addProperty("detail_mobile_html", "<p>" + s(p, "description") + "</p>");
        v.addProperty("publish_state", 1);
        v.addProperty("verify_state", 1);
        JsonArray skuList = new JsonArray();
        long stock = 0;
        for (JsonObject k : list(p, "skus")) {
            JsonObject sv = k.deepCopy();
            if (!sv.has("img_url")) {
                sv.addProperty("img_url", s(p, "img_url"));
            }
            stock += l(k, "stock");
            skuList.add(sv);
        }
        v.add("sku_list", skuList);
        v.addProperty("stock", stock);
        JsonArray attrs = new JsonArray();
        for (JsonObject a : list(p, "attr_list")) {
            a.addProperty("product_id", id);
            attrs.add(a);
        }
        v.add("attr_list", attrs);
        int count = 0, good = 0;
        JsonObject best = null;
        for (JsonObject c : comments) {
            if (l(c, "product_id") == id && l(c, "show_state") == 1) {
                count++;
                if (d(c, "star") >= 4) {
                    good++;
                    best = best == null || s(c, "create_time").compareTo(s(best, "create_time")) > 0 ? c : best;
                }
            }
        }
        v.addProperty("comment_count", count);
        v.addProperty("comment_score", count == 0 ? 1.0 : money((double) good / count));
        v.add("latest_best_comment", best == null ? JsonNull.INSTANCE : best);
        return v;
    }

    /** The store header as StoreDetailEntity reads it; catalog_list holds the root categories it sells. */
    JsonObject storeView(JsonObject e) {
        JsonObject v = e.deepCopy();
        v.addProperty("enterprise_id", l(e, "id"));
        JsonArray tabs = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonObject p : products.values()) {
            long rootId = l(p, "root_category_id");
            if (l(p, "enterprise_id") == l(e, "id") && !seen.contains(rootId)) {
                seen.add(rootId);
                tabs.add(obj("root_category_id", rootId, "root_category_name", s(categories.get(rootId), "name")));
            }
        }
        v.add("catalog_list", tabs);
        return v;
    }

    /** A cart line or an order item (ShopCartEntity), with both quantity/price pairs filled. */
    JsonObject line(JsonObject user, JsonObject sku, int quantity) {
        JsonObject p = products.get(l(sku, "product_id"));
        JsonObject e = stores.get(l(p, "enterprise_id"));
        String now = now();
        return obj("id", newId(), "customer_id", l(user, "id"), "product_sku_id", l(sku, "id"),
                "product_id", l(p, "id"), "enterprise_id", l(e, "id"), "enterprise_name", s(e, "name"),
                "product_category_id", l(p, "category_id"), "product_brand", s(p, "brand_name"),
                "product_sku_no", s(sku, "sku_no"), "product_no", s(p, "product_no"),
                "product_name", s(p, "name"), "product_img_url", s(p, "img_url"), "sp1", s(sku, "sp1"),
                "quantity", quantity, "price", d(sku, "price"),
                "product_quantity", quantity, "product_price", d(sku, "price"),
                "check", 1, "create_time", now, "update_time", now);
    }

    /** An order (OrderEntity) of one store's items, not yet saved. */
    JsonObject order(JsonObject user, long enterpriseId, List<JsonObject> items, JsonObject address) {
        JsonObject e = stores.get(enterpriseId);
        double total = 0;
        JsonArray list = new JsonArray();
        for (JsonObject it : items) {
            total += d(it, "product_price") * l(it, "product_quantity");
            list.add(it);
        }
        total = money(total);
        double freight = d(e, "freight");
        String now = now();
        JsonObject o = obj("id", 0, "order_no", "", "create_time", now, "update_time", now,
                "enterprise_id", enterpriseId, "enterprise_name", s(e, "name"),
                "customer_id", l(user, "id"), "customer_mobile", s(user, "mobile"),
                "total_amount", String.valueOf(total), "pay_amount", money(total + freight),
                "freight_amount", freight, "pay_type", 0, "source_type", 1, "delivery_company", "",
                "delivery_no", "", "auto_confirm_day", 7, "integration", (int) total, "note", "",
                "confirm_state", 0, "delete_state", 0, "bill_type", 0, "shipping_state", 1,
                "comment_time", "", "pay_time", "", "delivery_time", "", "receive_time", "", "finish_time", "",
                "submit_type", 0, "state", 0, "pay_state", 0, "comment_state", 0, "submit_id", 0,
                "order_item_list", list);
        receiver(o, address);
        return o;
    }

    static void receiver(JsonObject o, JsonObject a) {
        o.addProperty("receiver_name", a == null ? "" : s(a, "user_name"));
        o.addProperty("receiver_phone", a == null ? "" : s(a, "tel_number"));
        o.addProperty("receiver_post_code", a == null ? "" : s(a, "postal"));
        o.addProperty("receiver_province", a == null ? "" : s(a, "province"));
        o.addProperty("receiver_city", a == null ? "" : s(a, "city"));
        o.addProperty("receiver_county", a == null ? "" : s(a, "county"));
        o.addProperty("receiver_detail_address", a == null ? "" : s(a, "detail_info"));
    }

    /** Moves an order to a state and fills the fields that state implies (backend.md 4.6). */
    static void stamp(JsonObject o, int state, String time) {
        o.addProperty("state", state);
        o.addProperty("update_time", time);
        boolean paid = state == 1 || state == 2 || state == 8 || state == 3;
        o.addProperty("pay_state", paid ? 1 : 0);
        if (paid && s(o, "pay_time").isEmpty()) {
            o.addProperty("pay_time", time);
        }
        if ((state == 2 || state == 8 || state == 3) && s(o, "delivery_time").isEmpty()) {
            o.addProperty("delivery_time", time);
        }
        if ((state == 8 || state == 3) && s(o, "receive_time").isEmpty()) {
            o.addProperty("receive_time", time);
            o.addProperty("confirm_state", 1);
        }
        o.addProperty("comment_state", state == 8 ? 1 : 0);
        if (state == 3 && s(o, "finish_time").isEmpty()) {
            o.addProperty("comment_time", time);
            o.addProperty("finish_time", time);
        }
    }

    /** The order with the buttons its state shows (orderHandleOption). */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        int st = (int) l(o, "state");
        v.add("orderHandleOption", obj("address", 0, "cancel", st == 0 ? 1 : 0, "pay", st == 0 ? 1 : 0,
                "remind", st == 1 ? 1 : 0,
                "shipping", st == 2 || st == 8 || (st == 3 && !s(o, "delivery_no").isEmpty()) ? 1 : 0,
                "delivery", st == 2 ? 1 : 0, "comment", st == 8 ? 1 : 0));
        return v;
    }

    /** A small page for the WebView URLs (mobile_url, h5_url): h5/{kind}/{id}. */
    String page(String rest) {
        String[] parts = rest.split("/");
        String title = "健康";
        String body = "";
        long id = parts.length > 1 && parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : -1;
        List<JsonObject> pool = parts[0].equals("news") ? list(seed, "news")
                : parts[0].equals("health") ? list(seed, "health") : new ArrayList<>(products.values());
        for (JsonObject x : pool) {
            if (l(x, "id") == id) {
                title = x.has("title") ? s(x, "title") : s(x, "name");
                body = x.has("title") ? s(x, "content") : s(x, "description");
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><div>" + body + "</div></body></html>";
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean matches(String keyword, JsonObject o, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (s(o, k).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
