// Stand-in for the app's API server (not the real server): banners, news, health articles, doctors
// and their Q&A, questionnaires, test sections, shares, step records and small dictionaries.
package com.health.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static com.health.stub.server.Store.l;
import static com.health.stub.server.Store.list;
import static com.health.stub.server.Store.matches;
import static com.health.stub.server.Store.now;
import static com.health.stub.server.Store.obj;
import static com.health.stub.server.Store.s;
import static com.health.stub.server.Store.today;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StubServer server) {
        server.route("banner/list", r -> {
            String location = r.str("location");
            String pageName = r.str("page_name");
            String channel = r.str("publish_channel");
            String city = r.str("activity_citys");
            // The shop asks with page_name 2 on load and 3 on a city change: both mean the shop home.
            return r.page(where(seed(r, "banners"), b -> s(b, "location").equals(location)
                    && (location.isEmpty() ? s(b, "page_name").equals(pageName) : s(b, "page_name").matches("[23]"))
                    && (channel.isEmpty() || s(b, "publish_channel").equals(channel))
                    && inCity(s(b, "activity_citys"), city)));
        });
        server.route("contentInformatica/list", r -> {
            List<String> classify = new ArrayList<>();
            for (String c : r.str("classify").split(",")) {
                if (!c.trim().isEmpty()) {
                    classify.add(c.trim());
                }
            }
            String type = r.str("type");
            return r.page(where(seed(r, "news"), n -> (classify.isEmpty() || classify.contains(s(n, "classify")))
                    && (type.isEmpty() || s(n, "type").equals(type))));
        });
        server.route("contentInformatica/searchByKeyword", r ->
                r.page(where(seed(r, "news"), n -> matches(r.str("keyword"), n, "title", "content", "nickname"))));
        server.route("contentInformatica/detail/*", r -> byId(seed(r, "news"), r.pathId(), "资讯不存在"));
        // contentHealth/list also serves HealthKnowledgeApi.
        server.route("contentHealth/list", r -> r.page(seed(r, "health")));
        server.route("contentHealth/detail/*", r -> byId(seed(r, "health"), r.pathId(), "文章不存在"));
        server.route("contentHealth/searchByKeyword", r ->
                r.page(where(seed(r, "health"), h -> matches(r.str("keyword"), h, "title", "summary", "content"))));
        server.route("top/list", r -> r.page(seed(r, "hot_words")));
        server.route("doctor/list", r -> r.page(seed(r, "doctors")));
        server.route("doctor/detail/*", r -> byId(seed(r, "doctors"), r.pathId(), "专家不存在"));
        server.route("doctor/searchByKeyword", r -> r.page(where(seed(r, "doctors"),
                d -> matches(r.str("keyword"), d, "name", "specialty", "organization", "intro"))));
        server.route("doctorQA/question", r -> {
            JsonObject user = r.user();
            String question = r.need("question", "请输入您的问题");
            r.server.store.doctorQa.add(obj("id", r.server.store.newId(), "customer_id", l(user, "id"),
                    "question", question, "create_time", now(), "doctor", "", "answer", "", "update_time", "", "state", 0));
            return obj();
        });
        server.route("doctorQA/list", r -> {
            long uid = l(r.user(), "id");
            List<JsonObject> mine = where(r.server.store.doctorQa, q -> l(q, "customer_id") == uid);
            Collections.reverse(mine);
            return r.page(mine);
        });
        server.route("contentInquiry/lables", r -> r.server.store.seed.get("inquiry_labels"));
        server.route("inquiry/qa", r -> {
            JsonObject all = r.server.store.seed.getAsJsonObject("inquiry");
            if (!all.has(r.str("type"))) {
                throw new StubServer.ApiError("404", "问卷不存在");
            }
            return all.get(r.str("type"));
        });
        server.route("testSection/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : seed(r, "tests")) {
                if (r.str("type").isEmpty() || s(t, "type").equals(r.str("type"))) {
                    items.add(obj("id", l(t, "id"), "type", l(t, "type"), "title", s(t, "title"), "banner", s(t, "banner")));
                }
            }
            return r.page(items);
        });
        // The detail carries both key spellings, itemList/item_list and resultList/result_list.
        server.route("testSection/detail/*", r -> {
            JsonObject t = byId(seed(r, "tests"), r.pathId(), "测试不存在").deepCopy();
            t.add("item_list", t.get("itemList"));
            t.add("result_list", t.get("resultList"));
            return t;
        });
        // A test's share: the common link and text with the test's title and banner.
        server.route("share/test", r -> {
            JsonObject t = byId(seed(r, "tests"), r.id("id"), "测试不存在");
            JsonObject share = r.server.store.seed.getAsJsonObject("shares").getAsJsonObject("test").deepCopy();
            share.addProperty("title", s(t, "title"));
            share.addProperty("img_url", s(t, "banner"));
            return share;
        });
        server.route("share/recharge", r -> r.server.store.seed.getAsJsonObject("shares").get("recharge"));
        server.route("healthSteps/submit", r -> {
            JsonObject user = r.user();
            JsonObject day = stepDay(r.server.store, l(user, "id"), today());
            if (day == null) {
                day = obj("customer_id", l(user, "id"), "record_date", today());
                r.server.store.steps.add(day);
            }
            for (String k : new String[]{"day_step", "calories", "steps_dist", "steps_times"}) {
                day.addProperty(k, Math.max(0, r.id(k)));
            }
            return obj();
        });
        // Seven days, oldest first, today last; days without a record are zeros.
        server.route("healthSteps/week", r -> {
            long uid = l(r.user(), "id");
            JsonArray week = new JsonArray();
            for (int ago = 6; ago >= 0; ago--) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -ago);
                String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                JsonObject day = stepDay(r.server.store, uid, date);
                week.add(obj("customer_id", String.valueOf(uid), "record_time", date + " 00:00:00",
                        "day_step", l(day, "day_step"), "calories", l(day, "calories"),
                        "steps_dist", l(day, "steps_dist"), "steps_times", l(day, "steps_times")));
            }
            return week;
        });
        server.route("common/getTime", r -> obj("dateTime", System.currentTimeMillis()));
        server.route("dict/areaGdList", r -> r.server.store.seed.get("areas"));
        // CashRechargeApi asks for the prefix root itself.
        server.route("", r -> r.server.store.seed.get("recharge"));
    }

    static List<JsonObject> seed(StubServer.Req r, String key) {
        return list(r.server.store.seed, key);
    }

    static List<JsonObject> where(List<JsonObject> all, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> all, long id, String missing) {
        for (JsonObject o : all) {
            if (l(o, "id") == id) {
                return o;
            }
        }
        throw new StubServer.ApiError("404", missing);
    }

    /** A banner with no cities shows everywhere; an empty request gets only those. */
    private static boolean inCity(String bannerCities, String city) {
        if (bannerCities.isEmpty()) {
            return true;
        }
        for (String code : bannerCities.split(",")) {
            if (!city.isEmpty() && (code.trim().startsWith(city) || city.startsWith(code.trim()))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject stepDay(Store store, long uid, String date) {
        for (JsonObject d : store.steps) {
            if (l(d, "customer_id") == uid && s(d, "record_date").equals(date)) {
                return d;
            }
        }
        return null;
    }
}
