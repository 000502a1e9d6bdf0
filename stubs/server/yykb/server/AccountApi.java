/*
 * Stand-in for the app's backend (stubs/server), not the real one: the account APIs (guest and
 * phone registration, login, tokens, SMS codes, profile, security, delivery addresses, balance,
 * push id, feedback and logs).
 */
package yykb.server;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static yykb.server.Store.fail;
import static yykb.server.Store.m;
import static yykb.server.Store.n;
import static yykb.server.Store.now;
import static yykb.server.Store.ok;

final class AccountApi {
    /** Seconds a token lives; the app refreshes it after this time. */
    static final int TOKEN_SECONDS = 7200;

    private final Store s;

    AccountApi(Store s) {
        this.s = s;
        s.pub("reg", this::register);
        s.pub("login", this::login);
        s.pub("token", this::token);
        s.pub("tokenrefresh", this::token);
        s.pub("authCode", this::authCode);
        s.pub("verificationCode", r -> s.useCode(r.s("phone"), r.i("type"), r.s("code")) ? ok() : fail("验证码错误"));
        s.pub("forget", this::forget);
        s.pub("card", r -> profile(r, true));
        s.pub("index", r -> profile(r, false));
        s.pub("actionLog", r -> log("actionLog", r));
        s.pub("loginLog", r -> log("loginLog", r));
        s.auth("logout", (r, u) -> {
            u.tokens.replaceAll((token, expiry) -> 0L);
            u.loggedIn = false;
            return ok();
        });
        s.auth("bind", this::bind);
        s.auth("updatePass", this::updatePass);
        s.auth("payPass", this::payPass);
        s.auth("safe", (r, u) -> ok("payStatus", u.payStatus, "avoidStatus", 0, "phoneBind", u.phone == null ? 2 : 1,
                "phone", u.phone));
        s.auth("queryUserBind", (r, u) -> ok("isBind", u.phone == null ? 2 : 1, "phoneNumber", u.phone));
        s.auth("getOpenUserInfo", (r, u) -> ok("tencentIdBind", 2, "weiboIdBind", 2, "weixinBind", 2));
        s.auth("modify", this::modify);
        s.auth("balance", (r, u) -> ok("balance", u.balance));
        s.auth("cid", (r, u) -> {
            u.cid = r.s("cid");
            return ok();
        });
        s.auth("feedback", (r, u) -> log("feedback", r));
        s.auth("delivery", (r, u) -> ok("userDeliverys", u.deliveries));
        s.auth("addDelivery", (r, u) -> saveDelivery(r, u, m("id", s.nextId++)));
        s.auth("updateDelivery", (r, u) -> {
            Map<String, Object> d = delivery(u, r.i("id"));
            return d == null ? fail("地址不存在") : saveDelivery(r, u, d);
        });
        s.auth("delDelivery", (r, u) -> {
            Map<String, Object> d = delivery(u, r.i("id"));
            if (d == null) return fail("地址不存在");
            u.deliveries.remove(d);
            if (n(d, "isDefault") == 1 && !u.deliveries.isEmpty()) u.deliveries.get(0).put("isDefault", 1);
            return ok();
        });
    }

    private Object register(Store.Req r) {
        String phone = r.s("phone"), password = r.s("password");
        if (phone != null) {
            if (s.byPhone(phone) != null) return fail("该手机号已注册");
            if (!s.useCode(phone, 1, r.s("code"))) return fail("验证码错误");
            if (password == null || password.length() < 6) return fail("密码格式有误");
        } else if (password == null) {
            password = Store.code(s.random);
        }
        Store.User u = new Store.User();
        u.id = String.valueOf(100000 + s.users.size() + 1);
        u.nickName = u.id;
        u.phone = phone;
        u.password = password;
        s.users.put(u.id, u);
        s.received.add(m("api", "reg", "params", r.p));
        return ok("userId", u.id, "password", password);
    }

    /** The sign-in stand-ins never sign in, so a third-party login (platform 2, 3, 5) has nothing to check. */
    private Object login(Store.Req r) {
        if (r.i("platform") != null) return fail("暂不支持第三方账号登录");
        Store.User u = s.users.containsKey(r.s("userId")) ? s.users.get(r.s("userId")) : s.byPhone(r.s("userId"));
        if (u == null || !u.password.equals(r.s("password"))) return fail("账号或密码错误");
        u.loggedIn = true;
        return ok("userId", u.id);
    }

    private Object token(Store.Req r) {
        Store.User u = s.users.get(r.s("userId"));
        if (u == null || !u.loggedIn) return fail("请先登录");
        String token = UUID.randomUUID().toString().replace("-", "");
        u.tokens.put(token, now() + TOKEN_SECONDS * 1000L);
        return ok("tokenId", token, "time", TOKEN_SECONDS);
    }

    /** Types: 1 register (phone free), 2 bind (phone free or already this user's), 3 or none: the phone's own account. */
    private Object authCode(Store.Req r) {
        String phone = r.s("phone");
        Integer type = r.i("type");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码有误");
        Store.User owner = s.byPhone(phone);
        if (type != null && type == 1 && owner != null) return fail("该手机号已注册");
        if (type != null && type == 2 && owner != null && !owner.id.equals(r.s("userId"))) return fail("该手机号已绑定其他账号");
        if ((type == null || type == 3) && owner == null) return fail("该手机号未绑定账号");
        String code = Store.code(s.random);
        s.codes.put(phone, new String[] {code, String.valueOf(type)});
        System.out.println("yykb stand-in backend: SMS code for " + phone + ": " + code);
        return ok();
    }

    private Object bind(Store.Req r, Store.User u) {
        String phone = r.s("phone");
        Store.User owner = s.byPhone(phone);
        if (owner != null && owner != u) return fail("该手机号已绑定其他账号");
        if (!s.useCode(phone, 2, r.s("code"))) return fail("验证码错误");
        u.phone = phone;
        return ok();
    }

    private Object forget(Store.Req r) {
        Store.User u = s.byPhone(r.s("phone"));
        String password = r.s("newpass");
        if (u == null) return fail("该手机号未绑定账号");
        if (!s.useCode(u.phone, 3, r.s("code"))) return fail("验证码错误");
        if (password == null || password.length() < 6) return fail("密码格式有误");
        u.password = password;
        return ok();
    }

    private Object updatePass(Store.Req r, Store.User u) {
        String password = r.s("newPassword");
        if (!u.password.equals(r.s("password"))) return fail("原密码错误");
        if (password == null || password.length() < 6 || password.length() > 20) return fail("密码格式有误");
        u.password = password;
        return ok();
    }

    /** Action 0 sets the pay password and turns it on, 1 turns it off; the code comes from authCode. */
    private Object payPass(Store.Req r, Store.User u) {
        if (u.phone == null) return fail("请先绑定手机");
        if (!s.useCode(u.phone, null, r.s("code"))) return fail("验证码错误");
        if (r.i("action", 0) == 1) {
            u.payStatus = 2;
        } else {
            u.payPassword = r.s("payPassword");
            u.payStatus = 1;
        }
        return ok();
    }

    private Object profile(Store.Req r, boolean card) {
        String id = r.s("toUserId") != null ? r.s("toUserId") : r.s("userId");
        Store.User u = s.users.get(id);
        if (u == null) return fail("用户不存在");
        if (!card) return ok("nickName", u.nickName, "iconUrl", u.iconUrl);
        return ok("nickName", u.nickName, "iconUrl", u.iconUrl, "sex", u.sex, "location", u.location, "address",
                u.address, "signature", u.signature);
    }

    private Object modify(Store.Req r, Store.User u) {
        if (r.s("nickname") != null) u.nickName = r.s("nickname");
        if (r.s("iconUrl") != null) u.iconUrl = r.s("iconUrl");
        if (r.i("sex") != null) u.sex = r.i("sex");
        if (r.s("location") != null) u.location = r.s("location");
        if (r.s("address") != null) u.address = r.s("address");
        if (r.s("signature") != null) u.signature = r.s("signature");
        return ok();
    }

    private static Map<String, Object> delivery(Store.User u, Integer id) {
        for (Map<String, Object> d : u.deliveries) {
            if (id != null && id == n(d, "id")) return d;
        }
        return null;
    }

    /** Fills an address from the request; the default one (isDefault 1) is kept first in the list. */
    private Object saveDelivery(Store.Req r, Store.User u, Map<String, Object> d) {
        for (String key : new String[] {"name", "tel", "address", "detailAddress", "postcode"}) {
            if (r.s(key) != null) d.put(key, r.s(key));
        }
        if (d.get("name") == null || d.get("tel") == null || d.get("address") == null) return fail("请填写完整的收货地址");
        List<Map<String, Object>> list = u.deliveries;
        list.remove(d);
        boolean isDefault = list.isEmpty() || r.i("isDefault", n(d, "isDefault")) == 1;
        if (isDefault) {
            for (Map<String, Object> other : list) other.put("isDefault", 2);
        }
        d.put("isDefault", isDefault ? 1 : 2);
        list.add(isDefault ? 0 : list.size(), d);
        list.get(0).put("isDefault", 1);
        return ok();
    }

    private Object log(String api, Store.Req r) {
        s.received.add(m("api", api, "time", now(), "params", r.p));
        return ok();
    }
}
