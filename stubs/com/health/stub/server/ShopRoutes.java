// Stand-in for the app's API server (not the real server): catalog, product searches, promotions,
// stores, favourites, product questions, feedback and the member-exclusive lists.
package com.health.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.health.stub.server.ContentRoutes.seed;
import static com.health.stub.server.ContentRoutes.where;
import static com.health.stub.server.Store.d;
import static com.health.stub.server.Store.l;
import static com.health.stub.server.Store.list;
import static com.health.stub.server.Store.matches;
import static com.health.stub.server.Store.now;
import static com.health.stub.server.Store.obj;
import static com.health.stub.server.Store.s;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StubServer server) {
        server.route("icon/list", r -> r.page(seed(r, "icons")));
        server.route("promotionRecommend/list", r -> recommends(r, "recommend"));
        server.route("promotionNew/list", r -> recommends(r, "new"));
        server.route("specialistRecommend/list", r -> recommends(r, "specialist"));
        server.route("promotionSubject/list", r -> r.page(seed(r, "subjects")));
        server.route("promotionSubject/items/*", r -> {
            JsonObject subject = ContentRoutes.byId(seed(r, "subjects"), r.pathId(), "专题不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : subject.getAsJsonArray("product_ids")) {
                JsonObject p = r.server.store.productView(r.server.store.product(id.getAsLong()));
                items.add(obj("id", l(p, "id"), "product_id", l(p, "id"), "promotion_subject_id", l(subject, "id"),
                        "name", s(p, "name"), "description", s(p, "description"), "img_url", s(p, "img_url"),
                        "original_price", s(p, "original_price"), "cost_price", s(p, "cost_price"),
                        "price", Math.round(d(p, "price")), "order_number", items.size() + 1,
                        "comment_count", p.get("comment_count"), "comment_score", p.get("comment_score"),
                        "enterprise_id", l(p, "enterprise_id"), "enterprise_name", s(p, "enterprise_name")));
            }
            return r.page(items);
        });
        server.route("catalog/list", r -> r.server.store.seed.get("categories"));
        server.route("catalog/list2", r -> {
            JsonArray children = new JsonArray();
            for (JsonObject c : r.server.store.categories.values()) {
                if (l(c, "parent_id") == r.id("parent_id") && l(c, "level") == 2) {
                    children.add(obj("id", l(c, "id"), "parent_id", l(c, "parent_id"), "level", 2, "name", s(c, "name")));
                }
            }
            return children;
        });
        server.route("product/searchByCategory", r -> products(r, p -> l(p, "root_category_id") == r.id("root_category_id")
                && (r.str("category_id").isEmpty() || s(p, "category_id").equals(r.str("category_id")))));
        server.route("product/searchByKeyword", r -> products(r, p -> matches(r.str("keyword"), r.server.store.productView(p),
                "name", "description", "brand_name", "category_name", "root_category_name", "enterprise_name")));
        server.route("product/searchByEnterprise", r -> products(r, p -> l(p, "enterprise_id") == r.id("enterprise_id")
                && (r.str("root_category_id").isEmpty() || s(p, "root_category_id").equals(r.str("root_category_id")))));
        server.route("product/detail/*", r -> r.server.store.productView(r.server.store.product(r.pathId())));
        server.route("enterprise/detail/*", r -> r.server.store.storeView(r.server.store.store(r.pathId())));
        server.route("share/product", r -> {
            JsonObject p = r.server.store.productView(r.server.store.product(r.id("product_id")));
            return obj("title", s(p, "name"), "description", s(p, "description"), "img_url", s(p, "img_url"),
                    "h5_url", s(p, "mobile_url"));
        });
        server.route("comment/list", r -> {
            List<JsonObject> shown = where(r.server.store.comments,
                    c -> l(c, "product_id") == r.id("product_id") && l(c, "show_state") == 1);
            shown.sort(Comparator.comparing((JsonObject c) -> s(c, "create_time")).reversed());
            return r.page(shown);
        });
        server.route("collect/product/add", r -> collect(r, "product", true));
        server.route("collect/product/cancel", r -> collect(r, "product", false));
        server.route("collect/enterprise/add", r -> collect(r, "enterprise", true));
        server.route("collect/enterprise/cancel", r -> collect(r, "enterprise", false));
        server.route("collect/checkProduct", r -> collected(r, "product", r.id("product_id")) == null ? 0 : 1);
        server.route("collect/checkEnterprise", r -> collected(r, "enterprise", r.id("enterprise_id")) == null ? "0" : "1");
        server.route("collect/list", r -> {
            long uid = l(r.user(), "id");
            Store store = r.server.store;
            JsonArray products = new JsonArray();
            JsonArray shops = new JsonArray();
            for (int i = store.collects.size() - 1; i >= 0; i--) {
                JsonObject c = store.collects.get(i);
                if (l(c, "customer_id") != uid) {
                    continue;
                }
                if (s(c, "kind").equals("product")) {
                    JsonObject p = store.productView(store.product(l(c, "target_id")));
                    products.add(obj("id", l(p, "id"), "name", s(p, "name"), "img_url", s(p, "img_url"),
                            "price", s(p, "price"), "original_price", s(p, "original_price"), "comment_count", p.get("comment_count"),
                            "comment_score", p.get("comment_score"), "publish_state", p.get("publish_state")));
                } else {
                    JsonObject e = store.store(l(c, "target_id"));
                    shops.add(obj("id", l(e, "id"), "avatar", s(e, "avatar"), "img_url", s(e, "avatar"),
                            "collect_count", l(e, "collect_count"), "comment_score", s(e, "comment_score"),
                            "name", s(e, "name"), "operation_scope", s(e, "operation_scope")));
                }
            }
            return obj("product_list", products, "enterprise_list", shops);
        });
        server.route("message/question", r -> {
            JsonObject user = r.user();
            long productId = l(r.server.store.product(r.id("product_id")), "id");
            String question = r.need("question", "请输入留言内容");
            String now = now();
            r.server.store.messages.add(obj("id", r.server.store.newId(), "customer_id", l(user, "id"),
                    "product_id", productId, "question", question, "answer", "", "state", 0,
                    "create_time", now, "update_time", now));
            return obj();
        });
        server.route("message/list", r -> {
            long uid = l(r.user(), "id");
            List<JsonObject> mine = where(r.server.store.messages, m -> l(m, "customer_id") == uid);
            Collections.reverse(mine);
            return r.page(mine);
        });
        server.route("feedback/add", r -> {
            JsonObject user = r.user();
            r.server.store.feedback.add(obj("id", r.server.store.newId(), "customer_id", l(user, "id"),
                    "content", r.need("content", "请输入反馈内容"), "create_time", now()));
            return obj();
        });
        server.route("vip/enterprise/list", r -> {
            r.user();
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject e : r.server.store.stores.values()) {
                if (e.has("vip") && e.get("vip").getAsBoolean()) {
                    shops.add(obj("enterprise_id", l(e, "id"), "name", s(e, "name"), "avatar", s(e, "avatar"),
                            "collect_count", l(e, "collect_count"), "comment_score", d(e, "comment_score"),
                            "operation_scope", s(e, "operation_scope")));
                }
            }
            return r.page(shops);
        });
        server.route("vip/product/list", r -> {
            r.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : r.server.store.products.values()) {
                if (p.has("vip") && p.get("vip").getAsBoolean()) {
                    JsonObject e = r.server.store.stores.get(l(p, "enterprise_id"));
                    items.add(obj("product_id", l(p, "id"), "name", s(p, "name"), "description", s(p, "description"),
                            "img_url", s(p, "img_url"), "enterprise_name", s(e, "name"), "mobile", s(e, "mobile"),
                            "sale_request", "会员专享价", "vip_price", s(p, "vip_price")));
                }
            }
            return r.page(items);
        });
    }

    /** A promotion list (recommend, new, specialist) joined with its products. */
    private static JsonObject recommends(StubServer.Req r, String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject entry : list(r.server.store.seed.getAsJsonObject("promotions"), key)) {
            JsonObject p = r.server.store.product(l(entry, "product_id"));
            items.add(obj("product_id", l(p, "id"), "product_img", s(p, "img_url"), "name", s(p, "name"),
                    "description", s(p, "description"), "recommend_reason", s(entry, "recommend_reason"),
                    "order_number", String.valueOf(items.size() + 1), "price", s(p, "price"),
                    "cost_price", s(p, "cost_price"), "original_price", s(p, "original_price"), "buy_times", l(p, "sale")));
        }
        return r.page(items);
    }

    /** Products passing the filter, sorted by order_field/order_side ("" = seed order), one page. */
    private static JsonObject products(StubServer.Req r, java.util.function.Predicate<JsonObject> keep) {
        String field = r.str("order_field");
        List<JsonObject> found = where(new ArrayList<>(r.server.store.products.values()), keep);
        if (field.equals("price") || field.equals("sale") || field.equals("create_time")) {
            Comparator<JsonObject> by = field.equals("create_time") ? Comparator.comparing(p -> s(p, "create_time"))
                    : Comparator.comparingDouble(p -> d(p, field));
            String side = r.str("order_side");
            found.sort(side.equalsIgnoreCase("desc") || (side.isEmpty() && !field.equals("price")) ? by.reversed() : by);
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : found) {
            views.add(r.server.store.productView(p));
        }
        return r.page(views);
    }

    private static JsonObject collected(StubServer.Req r, String kind, long id) {
        long uid = l(r.user(), "id");
        for (JsonObject c : r.server.store.collects) {
            if (l(c, "customer_id") == uid && s(c, "kind").equals(kind) && l(c, "target_id") == id) {
                return c;
            }
        }
        return null;
    }

    /** Adds or cancels a favourite; already in the asked state is a success too. */
    private static Object collect(StubServer.Req r, String kind, boolean add) {
        Store store = r.server.store;
        long id = r.id(kind.equals("product") ? "product_id" : "enterprise_id");
        JsonObject target = kind.equals("product") ? store.product(id) : store.store(id);
        JsonObject existing = collected(r, kind, id);
        if (add && existing == null) {
            store.collects.add(obj("customer_id", l(r.user(), "id"), "kind", kind, "target_id", id));
            target.addProperty("collect_count", l(target, "collect_count") + 1);
        } else if (!add && existing != null) {
            store.collects.remove(existing);
            target.addProperty("collect_count", Math.max(0, l(target, "collect_count") - 1));
        }
        return null;
    }
}
