// Stand-in for the app's API server (not the real server): accounts, SMS codes, sign-in points.
package com.health.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import static com.health.stub.server.Store.hash;
import static com.health.stub.server.Store.l;
import static com.health.stub.server.Store.obj;
import static com.health.stub.server.Store.s;
import static com.health.stub.server.Store.today;

final class AccountRoutes {

    private static final Random RANDOM = new SecureRandom();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final int CHECK_IN_POINTS = 10;

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        // Step one of sending a code: type 1 register, 2 forgotten password, 3 SMS login, 5 pay password.
        server.route("validateSmsForm/*", r -> {
            String type = r.pathId;
            if (!type.matches("[1235]")) {
                throw new StubServer.ApiError("404", "接口不存在");
            }
            String phone = phone(r);
            JsonObject user = r.server.store.userByPhone(phone);
            if (type.equals("1") && user != null) {
                throw new StubServer.ApiError("409", "该手机号已注册");
            }
            if (!type.equals("1") && user == null) {
                throw new StubServer.ApiError("404", "该手机号未注册");
            }
            String t = UUID.randomUUID().toString().replace("-", "");
            r.server.store.formTokens.put(phone + "#" + type, t);
            return obj("t", t);
        });
        // Step two: the gateway stand-in writes the code to the log instead of texting it.
        server.route("sendSms", r -> {
            String phone = phone(r);
            String key = phone + "#" + (int) r.num("type");
            String t = r.server.store.formTokens.remove(key);
            if (t == null || !t.equals(r.str("t"))) {
                throw new StubServer.ApiError("400", "请求已失效，请重新获取验证码");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.server.store.smsCodes.put(key, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
            r.server.lastSms.put(phone, code);
            StubServer.LOG.info("SMS to " + phone + " (type " + (int) r.num("type") + "): code " + code);
            return obj();
        });
        server.route("register", r -> {
            String phone = phone(r);
            String password = password(r, "password");
            String code = r.need("sms_code", "请输入验证码");
            if (!r.str("protocol").equals("1")) {
                throw new StubServer.ApiError("400", "请先同意用户协议");
            }
            Store store = r.server.store;
            if (store.userByPhone(phone) != null) {
                throw new StubServer.ApiError("409", "该手机号已注册");
            }
            checkCode(store, phone, 1, code);
            store.users.add(obj("id", store.newId(), "mobile", phone, "password", hash(password), "pay_password", "",
                    "balance", 0, "ebalance", 0, "point", 0, "level", 0, "headImg", store.root + "img/avatar.png",
                    "nickname", "用户" + phone.substring(7), "checkins", new com.google.gson.JsonArray()));
            return obj();
        });
        server.route("login", r -> {
            JsonObject user = r.server.store.userByPhone(phone(r));
            if (user == null || !s(user, "password").equals(hash(r.str("password")))) {
                throw new StubServer.ApiError("400", "手机号或密码错误");
            }
            return obj("t", r.server.store.newToken(user));
        });
        server.route("smsLogin", r -> {
            String phone = phone(r);
            String code = r.need("sms_code", "请输入验证码");
            JsonObject user = registered(r, phone);
            checkCode(r.server.store, phone, 3, code);
            return obj("t", r.server.store.newToken(user));
        });
        server.route("findPwd/setup", r -> {
            String phone = phone(r);
            String password = password(r, "password");
            String code = r.need("sms_code", "请输入验证码");
            JsonObject user = registered(r, phone);
            checkCode(r.server.store, phone, 2, code);
            user.addProperty("password", hash(password));
            return obj();
        });
        server.route("customer/setPayPassword", r -> {
            JsonObject user = r.user();
            if (!r.str("phone").equals(s(user, "mobile"))) {
                throw new StubServer.ApiError("400", "手机号与当前账号不一致");
            }
            String pay = r.str("payPassword");
            if (!pay.matches("\\d{6}")) {
                throw new StubServer.ApiError("400", "支付密码须为6位数字");
            }
            checkCode(r.server.store, s(user, "mobile"), 5, r.need("sms_code", "请输入验证码"));
            user.addProperty("pay_password", hash(pay));
            return obj();
        });
        server.route("customer/info", r -> {
            JsonObject u = r.user();
            return obj("balance", u.get("balance"), "ebalance", u.get("ebalance"), "level", u.get("level"),
                    "mobile", s(u, "mobile"), "point", u.get("point"), "headImg", s(u, "headImg"),
                    "checkIn_status", u.getAsJsonArray("checkins").contains(new JsonPrimitive(today())) ? 1 : 0);
        });
        server.route("point/checkIn", r -> {
            JsonObject u = r.user();
            JsonPrimitive day = new JsonPrimitive(today());
            if (u.getAsJsonArray("checkins").contains(day)) {
                throw new StubServer.ApiError("409", "今日已签到");
            }
            u.getAsJsonArray("checkins").add(day);
            u.addProperty("point", l(u, "point") + CHECK_IN_POINTS);
            return obj("checkPoint", CHECK_IN_POINTS, "point", l(u, "point"));
        });
    }

    private static String phone(StubServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError("400", "手机号格式不正确");
        }
        return phone;
    }

    private static String password(StubServer.Req r, String key) {
        String password = r.need(key, "请输入密码");
        if (password.length() < 6) {
            throw new StubServer.ApiError("400", "密码至少6位");
        }
        return password;
    }

    private static JsonObject registered(StubServer.Req r, String phone) {
        JsonObject user = r.server.store.userByPhone(phone);
        if (user == null) {
            throw new StubServer.ApiError("404", "该手机号未注册");
        }
        return user;
    }

    /** Each code is good once, for its phone and type, until it expires. */
    private static void checkCode(Store store, String phone, int type, String code) {
        String key = phone + "#" + type;
        String[] sent = store.smsCodes.get(key);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new StubServer.ApiError("400", "验证码错误或已过期");
        }
        store.smsCodes.remove(key);
    }
}
