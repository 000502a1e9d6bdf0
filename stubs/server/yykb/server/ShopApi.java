/*
 * Stand-in for the app's backend (stubs/server), not the real one: the goods APIs. One-coin goods
 * sell in phases of lucky numbers; a phase that sells out closes, draws its winner from the last
 * purchases as the app's calculate-detail screen shows it, and the next phase opens. Also direct
 * goods, categories, banners, discovery, crowd-funding and the cart.
 */
package yykb.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static yykb.server.Store.fail;
import static yykb.server.Store.m;
import static yykb.server.Store.n;
import static yykb.server.Store.now;
import static yykb.server.Store.ok;
import static yykb.server.Store.page;
import static yykb.server.Store.str;
import static yykb.server.Store.time;

/**
 * The constructor opens a first phase for each catalogue goods, lets newly made seed users buy out
 * the listed past phases under a temporarily swapped reveal delay, and then registers the
 * endpoints with the Store through pub or auth. Every phase stays in phases by id, while current
 * holds the selling one per stockGoodsId. buy hands out a phase's shuffled numbers in order, and
 * the purchase that fills a phase calls close, which draws from the joins shared across all goods
 * and opens the next phase. Status is derived from the clock, so a sold-out phase becomes drawn
 * without any further call.
 */
final class ShopApi {
    /** The first lucky number of a phase; a phase of n shares deals the numbers FIRST..FIRST+n-1. */
    static final int FIRST = 10000001;
    /** How many of the latest purchases, over all goods, decide a winner. */
    static final int DRAW_RECORDS = 50;

    final Map<Integer, Phase> phases = new LinkedHashMap<>();
    /** The selling phase of each one-coin goods, by stockGoodsId. */
    final Map<Integer, Phase> current = new LinkedHashMap<>();
    final Map<Integer, Crowd> crowds = new LinkedHashMap<>();
    private final List<Join> joins = new ArrayList<>();
    private final Store s;
    private int nextPhaseId = 1001;

    static final class Phase {
        int id, number, total, sold, lucky, prizeStatus;
        JsonObject goods;
        long soldOut, drawAt, deliveredAt;
        Join winner;
        Integer deliveryId;
        List<Join> draw;
        final List<Join> joins = new ArrayList<>();
        final List<Integer> numbers = new ArrayList<>();

        /** 1 selling, 2 sold out and waiting for the draw, 3 drawn. */
        int status() {
            return soldOut == 0 ? 1 : now() < drawAt ? 2 : 3;
        }

        int stock() {
            return n(goods, "stockGoodsId");
        }
    }

    static final class Join {
        Phase phase;
        String userId, ip;
        long time;
        List<Integer> numbers;
    }

    static final class Crowd {
        JsonObject goods;
        long endAt;
        int raised, supports;
        final Set<String> praisers = new LinkedHashSet<>();
        final Map<Integer, Integer> groupSupports = new HashMap<>();
    }

    ShopApi(Store s) {
        this.s = s;
        for (JsonElement g : s.list("goods")) open(g.getAsJsonObject(), 1);
        sellOutPastPhases();
        for (JsonElement e : s.list("crowd")) {
            Crowd c = new Crowd();
            c.goods = e.getAsJsonObject();
            c.endAt = now() + n(c.goods, "days") * Store.DAY;
            crowds.put(n(c.goods, "id"), c);
        }
        s.pub("getHomePage", this::homePage);
        s.pub("getCategory", r -> ok("categoryList", s.list("categories")));
        s.pub("getCategoryGoods", r -> {
            Integer category = r.i("categoryId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phase p : current.values()) {
                if (category == null || category == Integer.MIN_VALUE || category == n(p.goods, "categoryId")) list.add(info(p));
            }
            return ok("goodsList", page(list, r, 10));
        });
        s.pub("getHotRecommendGoods", r -> ok("goodsInfoList", infos(hottest(6))));
        s.pub("getHotGoods", r -> ok("recentGoodsList", info(hottest(1).get(0))));
        s.pub("getRevealGoods", r -> ok("revealeGoods", latestReveal()));
        s.pub("getNewFindList", r -> ok("activityList", s.list("discovery"), "revealeGoods", latestReveal()));
        s.pub("getMarqueeGoods", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phase p : drawn(null)) list.add(m("nickName", s.nick(p.winner.userId), "goodsName", str(p.goods, "goodsName")));
            return ok("marqueeGoodsList", page(list, r, 50));
        });
        s.pub("getMoreRevelGoods", r -> {
            List<Map<String, Object>> waiting = new ArrayList<>(), prizes = new ArrayList<>();
            for (Phase p : phases.values()) {
                if (p.status() == 2) waiting.add(info(p));
            }
            for (Phase p : drawn(null)) prizes.add(prize(p));
            int page = r.i("page", 0);
            return ok("revealeGoodsList", page == 0 ? waiting : null, "prizeList", page(prizes, r, 8), "page", page);
        });
        s.pub("getGoodsDetail", r -> detail(r, phases.get(r.i("shelfGoodsId"))));
        s.pub("getBannerGoods", r -> detail(r, current.get(r.i("stockGoodsId"))));
        s.pub("getGoodsImageText", r -> {
            Phase p = phases.get(r.i("shelfGoodsId"));
            return p == null ? fail("商品不存在")
                    : ok("title", str(p.goods, "goodsName"), "desc", str(p.goods, "desc"), "imageList", p.goods.get("images"));
        });
        s.pub("getGoodsJoinList", r -> {
            Phase p = phases.get(r.i("shelfGoodsId"));
            if (p == null) return fail("商品不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Join j : p.joins) {
                Store.User u = s.users.get(j.userId);
                list.add(0, m("nickName", u.nickName, "iconUrl", u.iconUrl, "joinCount", j.numbers.size(),
                        "createTime", j.time, "address", u.location, "ip", j.ip));
            }
            return ok("recordList", page(list, r, 20));
        });
        s.pub("getPhaseInfo", r -> {
            Phase of = phases.get(r.i("shelfGoodsId"));
            if (of == null) return fail("商品不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Phase p : phases.values()) {
                if (p.stock() == of.stock()) {
                    int status = p.status();
                    list.add(0, m("shelfGoodsId", p.id, "goodsNumber", String.valueOf(p.number), "status", status,
                            "statusMsg", status == 1 ? "进行中" : status == 2 ? "揭晓中" : "已揭晓"));
                }
            }
            return ok("phaseInfoList", page(list, r, 21));
        });
        s.pub("getRevealResult", this::revealResult);
        s.pub("getCalculateDetail", r -> {
            Phase p = phases.get(r.i("shelfGoodsId"));
            if (p == null || p.status() != 3) return fail("尚未揭晓");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Join j : p.draw) {
                list.add(m("shelfGoodsId", j.phase.id, "calculateTime", j.time, "userId", j.userId, "nickName", s.nick(j.userId)));
            }
            return ok("calculateDetailList", list);
        });
        s.auth("getUserBuyCount", (r, u) -> {
            Phase p = phases.get(r.i("shelfGoodsId"));
            return p == null ? fail("商品不存在") : ok("buyCount", bought(p, u.id));
        });
        s.pub("getSmsConfig", r -> ok("smsConfig", m()));

        s.pub("getHomeDirect", r -> ok("bannerList", r.i("page", 0) == 0 ? s.list("directBanners") : null,
                "directGoodsList", page(list("direct"), r, 10)));
        s.pub("getDirectGoodsDetail", r -> {
            JsonObject d = s.find("direct", "id", r.i("directGoodsId"));
            if (d == null) return fail("商品不存在");
            List<Object> banner = new ArrayList<>(list(d, "images"));
            banner.add(0, str(d, "imageUrl"));
            return ok("directGoods", d, "imageUrls", banner, "imageList", d.get("images"));
        });
        s.pub("getDirectGoodsProperty", r -> {
            JsonObject d = s.find("direct", "id", r.i("directGoodsId"));
            return d == null ? fail("商品不存在") : ok("labelList", d.get("labels"));
        });

        s.pub("getCrowdGoodsList", r -> {
            List<Crowd> list = new ArrayList<>(crowds.values());
            int type = r.i("type", 1);
            if (type == 2) Collections.reverse(list);
            if (type == 3) list.sort(Comparator.comparingDouble(c -> -(double) c.raised / n(c.goods, "goodsPrice")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Crowd c : page(list, r, 10)) out.add(crowd(c));
            return ok("crowdFundingGoodsList", out);
        });
        s.pub("getCrowdGoodsDetail", r -> {
            Crowd c = crowds.get(r.i("crowdGoodsId"));
            if (c == null) return fail("众筹不存在");
            List<Object> groups = new ArrayList<>();
            for (JsonElement e : c.goods.getAsJsonArray("groupList")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("crowdGoodsId", n(c.goods, "id"));
                g.addProperty("supportCount", c.groupSupports.getOrDefault(n(g, "id"), 0));
                groups.add(g);
            }
            return ok("crowdFundingGoods", crowd(c), "groupList", groups, "processList", c.goods.get("processList"));
        });
        s.pub("getCrowdProgramDetail", r -> {
            Crowd c = crowds.get(r.i("crowdGoodsId"));
            return c == null ? fail("众筹不存在") : ok("imageList", c.goods.get("images"));
        });
        s.auth("addCrowdGoodsPraise", (r, u) -> {
            Crowd c = crowds.get(r.i("crowdGoodsId"));
            if (c == null) return fail("众筹不存在");
            return c.praisers.add(u.id) ? ok() : fail("已经赞过了");
        });
        s.auth("getUserCrowdGoodsFollow", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Crowd c : crowds.values()) {
                if (c.praisers.contains(u.id)) {
                    list.add(m("crowdGoodsId", n(c.goods, "id"), "goodsName", str(c.goods, "goodsName"), "imageUrl",
                            str(c.goods, "imageUrl"), "crowdPrice", c.raised, "totalPrice", n(c.goods, "goodsPrice"),
                            "remainDays", remainDays(c), "status", status(c)));
                }
            }
            return ok("followList", page(list, r, 10));
        });

        s.auth("addNewShoppingCart", this::addToCart);
        s.auth("addShoppingCart", this::addToCart);
        s.auth("getNewShoppingCartCount", (r, u) -> ok("shoppingCount", u.cart.size()));
        s.auth("getNewShoppingCart", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : u.cart) {
                Map<String, Object> item = item(n(c, "goodsType"), n(c, "goodsId"), (Integer) c.get("crowdGoodsId"));
                if (item == null) continue;
                item.putAll(c);
                item.put("propertyList", properties(n(c, "goodsType"), c.get("goodsId"), c.get("goodsPropertyIds")));
                list.add(item);
            }
            return ok("cartList", list);
        });
        s.auth("deleteShoppingCart", (r, u) -> {
            List<String> ids = Arrays.asList(String.valueOf(r.s("ids")).split(","));
            u.cart.removeIf(c -> ids.contains(String.valueOf(c.get("id"))));
            return ok("ids", r.s("ids"));
        });
    }

    private Phase open(JsonObject goods, int number) {
        Phase p = new Phase();
        p.id = nextPhaseId++;
        p.goods = goods;
        p.number = number;
        p.total = n(goods, "totalCount");
        for (int i = 0; i < p.total; i++) p.numbers.add(FIRST + i);
        Collections.shuffle(p.numbers, s.random);
        phases.put(p.id, p);
        current.put(p.stock(), p);
        return p;
    }

    /**
     * The catalogue's seed buyers, other users, buy up the phases of its pastPhases; each phase is
     * drawn drawAfterMinutes after it sold out.
     */
    private void sellOutPastPhases() {
        List<Store.User> buyers = new ArrayList<>();
        for (JsonElement e : s.list("seedBuyers")) {
            JsonObject b = e.getAsJsonObject();
            Store.User u = new Store.User();
            u.id = String.valueOf(100000 + s.users.size() + 1);
            u.password = Store.code(s.random);
            u.nickName = str(b, "nickName");
            u.iconUrl = str(b, "iconUrl");
            u.location = str(b, "location");
            s.users.put(u.id, u);
            buyers.add(u);
        }
        long delay = s.revealDelayMillis;
        for (JsonElement e : s.list("pastPhases")) {
            JsonObject past = e.getAsJsonObject();
            Phase p = current.get(n(past, "stockGoodsId"));
            s.revealDelayMillis = n(past, "drawAfterMinutes") * 60_000L;
            for (JsonElement b : past.getAsJsonArray("buys")) {
                buy(p, buyers.get(n(b.getAsJsonObject(), "buyer")), n(b.getAsJsonObject(), "count"), null);
            }
        }
        s.revealDelayMillis = delay;
    }

    /**
     * Deals up to count lucky numbers of a selling phase to the user, within the shares left and the
     * goods' limit per user (maxPrice / 100); null when none can be had.
     */
    Join buy(Phase p, Store.User u, int count, String ip) {
        int limit = n(p.goods, "maxPrice") / 100;
        if (limit > 0) count = Math.min(count, limit - bought(p, u.id));
        count = Math.min(count, p.total - p.sold);
        if (p.status() != 1 || count <= 0) return null;
        Join j = new Join();
        j.phase = p;
        j.userId = u.id;
        j.ip = ip;
        j.time = now();
        j.numbers = new ArrayList<>(p.numbers.subList(p.sold, p.sold + count));
        p.sold += count;
        p.joins.add(j);
        joins.add(j);
        if (p.sold == p.total) close(p);
        return j;
    }

    /**
     * The draw: the sum of the last purchases' times as HHmmssSSS, modulo the phase's share count,
     * plus FIRST is the lucky number; whoever holds it wins. The next phase opens at once.
     */
    private void close(Phase p) {
        p.soldOut = now();
        p.drawAt = p.soldOut + s.revealDelayMillis;
        p.draw = new ArrayList<>(joins.subList(Math.max(0, joins.size() - DRAW_RECORDS), joins.size()));
        long sum = 0;
        for (Join j : p.draw) sum += Long.parseLong(time(j.time, "HHmmssSSS"));
        p.lucky = (int) (FIRST + sum % p.total);
        for (Join j : p.joins) {
            if (j.numbers.contains(p.lucky)) p.winner = j;
        }
        open(p.goods, p.number + 1);
    }

    int bought(Phase p, String userId) {
        int count = 0;
        for (Join j : p.joins) {
            if (j.userId.equals(userId)) count += j.numbers.size();
        }
        return count;
    }

    Map<String, Object> info(Phase p) {
        int status = p.status();
        JsonObject g = p.goods;
        return m("id", p.id, "stockGoodsId", p.stock(), "goodsName", str(g, "goodsName"), "imageUrl", str(g, "imageUrl"),
                "desc", str(g, "desc"), "minPrice", 100, "maxPrice", g.has("maxPrice") ? n(g, "maxPrice") : null,
                "goodsNumber", String.valueOf(p.number), "joinCount", p.sold, "totalCount", p.total,
                "remainCount", p.total - p.sold, "status", status, "goodsType", 2, "isUseSmsPay", 0,
                "buyEndTime", p.soldOut == 0 ? null : time(p.soldOut, "yyyy-MM-dd HH:mm:ss"),
                "drawTime", p.soldOut == 0 ? null : time(p.drawAt, "yyyy-MM-dd HH:mm:ss"),
                "remainTime", status == 2 ? p.drawAt - now() : null);
    }

    private List<Map<String, Object>> infos(List<Phase> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Phase p : list) out.add(info(p));
        return out;
    }

    private List<Phase> hottest(int count) {
        List<Phase> list = new ArrayList<>(current.values());
        list.sort(Comparator.comparingInt(p -> -p.sold));
        return list.subList(0, Math.min(count, list.size()));
    }

    /** Drawn phases, the latest draw first; of one user's wins only when userId is given. */
    List<Phase> drawn(String userId) {
        List<Phase> list = new ArrayList<>();
        for (Phase p : phases.values()) {
            if (p.status() == 3 && (userId == null || userId.equals(p.winner.userId))) list.add(p);
        }
        list.sort(Comparator.comparingLong(p -> -p.drawAt));
        return list;
    }

    /** The phase whose draw comes next, or else the latest drawn one. */
    private Map<String, Object> latestReveal() {
        Phase next = null;
        for (Phase p : phases.values()) {
            if (p.status() == 2 && (next == null || p.drawAt < next.drawAt)) next = p;
        }
        List<Phase> drawn = drawn(null);
        if (next == null && !drawn.isEmpty()) next = drawn.get(0);
        return next == null ? null : info(next);
    }

    /** orderType 0 most joined, 1 newest phase, 2 by price (orderDetail true: highest first, as the app's descending rank sends it). */
    private Object homePage(Store.Req r) {
        List<Phase> list = new ArrayList<>(current.values());
        int type = r.i("orderType", 0);
        if (type == 0) list.sort(Comparator.comparingInt(p -> -p.sold));
        if (type == 1) list.sort(Comparator.comparingInt(p -> -p.id));
        if (type == 2) {
            list.sort(Comparator.comparingInt(p -> p.total));
            if ("true".equals(r.s("orderDetail"))) Collections.reverse(list);
        }
        return ok("bannerList", r.i("page", 0) == 0 ? s.list("banners") : null, "goodsList", infos(page(list, r, 10)));
    }

    private Object detail(Store.Req r, Phase p) {
        if (p == null) return fail("商品不存在");
        String userId = r.s("userId");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Join j : p.joins) {
            if (j.userId.equals(userId)) mine.add(m("buyNumber", join(j.numbers)));
        }
        Phase last = null;
        for (Phase q : phases.values()) {
            if (q.stock() == p.stock() && q.number < p.number && q.status() == 3) last = q;
        }
        Store.User winner = last == null ? null : s.users.get(last.winner.userId);
        Phase next = p.status() == 1 ? null : current.get(p.stock());
        Map<String, Object> res = ok("goodsInfo", info(p), "myLuckyList", mine, "joinCount", bought(p, userId),
                "buyCount", bought(p, userId), "nextShelfGoodsId", next == null ? null : next.id,
                "nextGoodsNumber", next == null ? null : String.valueOf(next.number));
        if (winner != null) {
            res.putAll(m("lastUserId", winner.id, "lastNickName", winner.nickName, "lastUserImageUrl", winner.iconUrl,
                    "address", winner.location, "luckyNumber", String.valueOf(last.lucky)));
        }
        return res;
    }

    private Object revealResult(Store.Req r) {
        Phase p = phases.get(r.i("shelfGoodsId"));
        if (p == null) return fail("商品不存在");
        Map<String, Object> res = ok("goodsInfo", info(p));
        Phase next = current.get(p.stock());
        if (p.status() != 1) res.putAll(m("nextShelfGoodsId", next.id, "nextGoodsNumber", String.valueOf(next.number)));
        if (p.status() == 3) {
            Join w = p.winner;
            Store.User u = s.users.get(w.userId);
            List<Map<String, Object>> numbers = new ArrayList<>();
            for (Join j : p.joins) {
                if (j.userId.equals(w.userId)) numbers.add(m("buyNumber", join(j.numbers)));
            }
            res.putAll(m("luckyNumber", String.valueOf(p.lucky), "luckyList", numbers, "joinCount", bought(p, u.id),
                    "luckyUserId", u.id, "luckNickName", u.nickName, "luckyImageUrl", u.iconUrl, "address", u.location,
                    "buyTime", w.time, "drawTime", p.drawAt));
        }
        return res;
    }

    /** A drawn phase as its winner's prize: status 0 to receive, 2 waiting for an address, 3 sent. */
    Map<String, Object> prize(Phase p) {
        JsonObject g = p.goods;
        boolean virtual = n(g, "prizeType") == 2, sent = p.prizeStatus == 3;
        return m("id", p.id, "shelfGoodsId", p.id, "goodsType", n(g, "prizeType"), "goodsName", str(g, "goodsName"),
                "goodsNumber", String.valueOf(p.number), "imageUrl", str(g, "imageUrl"), "nickName", s.nick(p.winner.userId),
                "joinCount", bought(p, p.winner.userId), "luckyNumber", String.valueOf(p.lucky), "drawTime", p.drawAt,
                "status", p.prizeStatus, "isAddress", p.deliveryId == null ? 2 : 1,
                "clientLabel", !sent ? null : virtual ? str(g, "prizeLabel") : "快递单号 YK" + p.id,
                "startTime", sent && virtual ? time(p.deliveredAt, "yyyy-MM-dd") : null,
                "endTime", sent && virtual ? time(p.deliveredAt + 365 * Store.DAY, "yyyy-MM-dd") : null,
                "startDeliveryTime", sent ? time(p.deliveredAt, "yyyy-MM-dd HH:mm:ss") : null);
    }

    int remainDays(Crowd c) {
        return (int) Math.max(0, (c.endAt - now() + Store.DAY - 1) / Store.DAY);
    }

    /** 1 raising, 2 reached its goal in time, 3 ended short of it. */
    int status(Crowd c) {
        return remainDays(c) > 0 ? 1 : c.raised >= n(c.goods, "goodsPrice") ? 2 : 3;
    }

    private Map<String, Object> crowd(Crowd c) {
        JsonObject g = c.goods;
        return m("id", n(g, "id"), "goodsName", str(g, "goodsName"), "imageUrl", str(g, "imageUrl"),
                "mediaImageUrl", str(g, "mediaImageUrl"), "goodsPrice", n(g, "goodsPrice"), "crowdPrice", c.raised,
                "praiseCount", c.praisers.size(), "supportCount", c.supports, "remainDays", remainDays(c), "status", status(c));
    }

    JsonObject group(Crowd c, int goodsId) {
        for (JsonElement e : c.goods.getAsJsonArray("groupList")) {
            if (n(e.getAsJsonObject(), "goodsId") == goodsId) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * What a cart or order line of this goods type costs and how many can be had: 1 direct goods,
     * 2 shares of a one-coin goods' selling phase (goodsId is the stockGoodsId), 3 and 4 a
     * crowd-funding support group. Null when there is no such goods.
     */
    Map<String, Object> item(int type, int goodsId, Integer crowdGoodsId) {
        if (type == 1) {
            JsonObject d = s.find("direct", "id", goodsId);
            return d == null ? null : m("goodsName", str(d, "goodsName"), "imageUrl", str(d, "imageUrl"),
                    "goodsPrice", n(d, "currentPrice"), "deliveryPrice", n(d, "deliveryPrice"), "deliveryType",
                    n(d, "deliveryType"), "needFullPrice", n(d, "needFullPrice"), "totalCount", n(d, "stockCount"));
        }
        if (type == 2) {
            Phase p = current.get(goodsId);
            return p == null ? null : m("goodsName", str(p.goods, "goodsName"), "imageUrl", str(p.goods, "imageUrl"),
                    "goodsPrice", 100, "deliveryPrice", 0, "deliveryType", 1, "needFullPrice", 0,
                    "totalCount", p.total - p.sold, "shelfGoodsId", p.id);
        }
        Crowd c = crowdGoodsId == null ? null : crowds.get(crowdGoodsId);
        JsonObject g = c == null || (type != 3 && type != 4) ? null : group(c, goodsId);
        return g == null ? null : m("goodsName", str(g, "goodsName"), "imageUrl", str(g, "imageUrl"),
                "goodsPrice", n(g, "goodsPrice"), "deliveryPrice", n(g, "deliveryPrice"), "deliveryType",
                n(g, "deliveryType"), "needFullPrice", n(g, "needFullPrice"),
                "totalCount", n(g, "totalCount") - c.groupSupports.getOrDefault(n(g, "id"), 0), "remainDays", remainDays(c));
    }

    /** Hands over what a paid order line asks for, as far as there is any; returns how many. */
    int fulfil(Map<String, Object> line, Store.User u, String ip) {
        int type = n(line, "goodsType"), goodsId = n(line, "goodsId"), count = n(line, "buyCount");
        if (type == 2) {
            Phase p = current.get(goodsId);
            Join j = p == null ? null : buy(p, u, count, ip);
            if (j != null) line.put("shelfGoodsId", p.id);
            return j == null ? 0 : j.numbers.size();
        }
        if (type == 1) {
            JsonObject d = s.find("direct", "id", goodsId);
            int got = Math.min(count, n(d, "stockCount"));
            d.addProperty("stockCount", n(d, "stockCount") - got);
            d.addProperty("soldCount", n(d, "soldCount") + got);
            return got;
        }
        Crowd c = crowds.get((Integer) line.get("crowdGoodsId"));
        JsonObject g = group(c, goodsId);
        int supported = c.groupSupports.getOrDefault(n(g, "id"), 0);
        int got = remainDays(c) == 0 ? 0 : Math.min(count, n(g, "totalCount") - supported);
        c.groupSupports.put(n(g, "id"), supported + got);
        c.supports += got;
        c.raised += got * n(g, "goodsPrice");
        return got;
    }

    /** The chosen properties ("11,21") of direct goods (types 1 and 4) as {id, label, propertyName}. */
    List<Map<String, Object>> properties(int type, Object goodsId, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject d = s.find("direct", "id", goodsId);
        if (d == null || ids == null || type == 2 || type == 3) return out;
        List<String> chosen = Arrays.asList(ids.toString().split(","));
        for (JsonElement l : d.getAsJsonArray("labels")) {
            for (JsonElement e : l.getAsJsonObject().getAsJsonArray("propertyList")) {
                JsonObject prop = e.getAsJsonObject();
                if (chosen.contains(str(prop, "id"))) {
                    out.add(m("id", n(prop, "id"), "label", str(l.getAsJsonObject(), "label"), "propertyName", str(prop, "propertyName")));
                }
            }
        }
        return out;
    }

    private Object addToCart(Store.Req r, Store.User u) {
        int type = r.i("goodsType", 0), goodsId = r.i("goodsId", 0), count = r.i("buyCount", 1);
        Integer crowdId = r.i("crowdGoodsId");
        if (item(type, goodsId, crowdId) == null) return fail("商品不存在");
        if (count <= 0) return fail("购买数量有误");
        for (Map<String, Object> c : u.cart) {
            if (n(c, "goodsType") == type && n(c, "goodsId") == goodsId && Objects.equals(c.get("crowdGoodsId"), crowdId)
                    && Objects.equals(c.get("goodsPropertyIds"), r.s("goodsPropertyIds"))) {
                c.put("buyCount", n(c, "buyCount") + count);
                return ok("shoppingCount", u.cart.size());
            }
        }
        u.cart.add(m("id", s.nextId++, "goodsId", goodsId, "goodsType", type, "crowdGoodsId", crowdId,
                "goodsPropertyIds", r.s("goodsPropertyIds"), "buyCount", count));
        return ok("shoppingCount", u.cart.size());
    }

    private List<Object> list(String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.list(key)) out.add(e);
        return out;
    }

    private static List<Object> list(JsonObject o, String key) {
        List<Object> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    static String join(List<Integer> numbers) {
        StringBuilder sb = new StringBuilder();
        for (Integer number : numbers) sb.append(sb.length() == 0 ? "" : ",").append(number);
        return sb.toString();
    }
}
