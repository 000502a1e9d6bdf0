/*
 * Stand-in for the app's backend (stubs/server), not the real one: orders (transactions) and their
 * states, balance payment, recharge through the third-party pay stand-in (unpaid unless a test says
 * otherwise), money, buy and prize records, red packets, score and the daily sign-in.
 */
package yykb.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static yykb.server.Store.fail;
import static yykb.server.Store.m;
import static yykb.server.Store.n;
import static yykb.server.Store.now;
import static yykb.server.Store.ok;
import static yykb.server.Store.page;
import static yykb.server.Store.str;
import static yykb.server.Store.time;

final class OrderApi {
    /** Money channels of a record, as the app names them: 0 WeChat, 1 Alipay, 2 other, 4 balance. */
    static final int WECHAT = 0, ALIPAY = 1, OTHER = 2, BALANCE = 4;

    private final Store s;
    private final ShopApi shop;
    private final List<Tran> trans = new ArrayList<>();

    static final class Tran {
        int id, total;
        String tid, userId;
        Integer redPacket, delivery;
        long paidAt;
        Map<String, Object> result;
        /** Lines in the app's MultiOrderDetail keys, plus "bought", "received" and "message". */
        final List<Map<String, Object>> lines = new ArrayList<>();
    }

    OrderApi(Store s, ShopApi shop) {
        this.s = s;
        this.shop = shop;
        s.pub("queryPayInfoConfig", r -> ok("configList", config().get("payConfig")));
        s.pub("queryCardCoupon", r -> ok("phoneCardRate", n(config(), "phoneCardRate"), "gameCardRate", n(config(), "gameCardRate")));
        s.pub("queryTranAttainMoney", r -> ok("attainMoney", n(config(), "attainMoney")));
        s.auth("addNewMultiGoodsTran", this::newTran);
        s.auth("updateUserPendingGoodsTran", (r, u) -> {
            Tran t = tran(u, r.s("transactionId"));
            if (t == null || t.paidAt != 0) return fail("订单不存在或已支付");
            if (delivery(u, r.i("userDeliveryId")) == null) return fail("请选择收货地址");
            t.delivery = r.i("userDeliveryId");
            t.redPacket = r.i("isRedPacketBuy", 2) == 1 ? r.i("userRedPacketId") : null;
            return ok("transactionId", t.tid);
        });
        s.auth("getUserPendingGoodsTran", (r, u) -> ok("infoList", page(orders(u, true), r, 10)));
        s.auth("getUserGoodsTran", (r, u) -> ok("infoList", page(orders(u, r.i("type", 1) == 1), r, 10)));
        s.auth("getUserPendingGoodsTranDetail", this::tranDetail);
        s.auth("getUserGoodsTranDetail", this::tranDetail);
        s.auth("getUserGoodsTranCount", (r, u) -> ok("tranCount", orders(u, true).size()));
        s.auth("deleteMultiTran", (r, u) -> {
            boolean byIds = r.s("ids") != null;
            String list = byIds ? r.s("ids") : r.s("transactionId");
            List<String> keys = Arrays.asList(String.valueOf(list).split(","));
            trans.removeIf(t -> t.userId.equals(u.id) && t.paidAt == 0 && keys.contains(byIds ? String.valueOf(t.id) : t.tid));
            return byIds ? ok("ids", list) : ok("transactionId", list);
        });
        s.auth("getUserAlreadyGoodsTran", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Tran t : paid(u.id)) {
                for (Map<String, Object> l : t.lines) {
                    int state = l.get("received") != null ? 3 : shipped(t) ? 2 : 1;
                    if (n(l, "goodsType") != 2 && n(l, "bought") > 0 && state == r.i("type", 1)) {
                        list.add(m("transactionId", t.tid, "goodsId", l.get("goodsId"), "goodsType", l.get("goodsType"),
                                "crowdGoodsId", l.get("crowdGoodsId"), "goodsName", l.get("goodsName"), "imageUrl",
                                l.get("imageUrl"), "goodsPrice", l.get("goodsPrice"), "deliveryPrice", l.get("deliveryPrice"),
                                "buyCount", l.get("bought"), "goodsPropertyList", properties(l)));
                    }
                }
            }
            return ok("detailList", page(list, r, 10));
        });
        s.auth("addTranMessage", (r, u) -> {
            Map<String, Object> l = line(u, r);
            if (l == null) return fail("订单不存在");
            l.put("message", r.s("message"));
            return ok();
        });
        s.auth("queryTranDetailDiv", (r, u) -> {
            Map<String, Object> l = line(u, r);
            Tran t = tran(u, r.s("transactionId"));
            if (l == null || !shipped(t)) return fail("尚未发货");
            return ok("orderGoodsDelivery", m("clientLabel", "快递单号 YK" + t.id + "-" + t.lines.indexOf(l),
                    "startDeliveryTime", time(t.paidAt + s.shipDelayMillis, "yyyy-MM-dd HH:mm:ss")));
        });
        s.auth("confirmReceipt", (r, u) -> {
            Map<String, Object> l = line(u, r);
            if (l == null || !shipped(tran(u, r.s("transactionId")))) return fail("尚未发货");
            l.put("received", now());
            return ok();
        });

        s.auth("payMultiTranGoodsForBalance", (r, u) -> {
            Tran t = tran(u, r.s("transactionId"));
            return t == null ? fail("订单不存在") : pay(t, u, r.ip);
        });
        s.auth("queryMultiPayGoodsResult", (r, u) -> {
            Tran t = tran(u, r.s("transactionId"));
            return t == null || t.paidAt == 0 ? fail("订单尚未支付") : t.result;
        });
        s.auth("payGoodsForBalance", this::payGoods);
        s.auth("queryPayGoodsResult", (r, u) -> fail("没有待查询的支付"));
        s.auth("queryPayShoppingGoodsResult", (r, u) -> fail("没有待查询的支付"));
        s.auth("queryRechargeResult", (r, u) -> {
            Map<String, Object> o = s.payOrders.get(r.s("transactionId"));
            if (o == null || !u.id.equals(o.get("userId")) || o.get("paid") == null) return fail("充值尚未到账");
            return ok("isFirstRecharge", o.get("first"), "isBindPhone", u.phone == null ? 2 : 1,
                    "isHaveAddress", u.deliveries.isEmpty() ? 2 : 1);
        });
        s.auth("payinfo", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> rec : s.money) {
                if (u.id.equals(rec.get("userId")) && n(rec, "type") == r.i("type", 1)) list.add(0, rec);
            }
            return ok("payInfos", page(list, r, 10), "page", r.i("page", 0));
        });
        s.auth("recharge", (r, u) -> ok("count", sum(u, 1)));
        s.auth("consumption", (r, u) -> ok("count", sum(u, 2)));

        s.pub("getMultiUserRecord", r -> ok("recordList", page(records(target(r), false), r, 10)));
        s.auth("getUserCrowdGoodsRecord", (r, u) -> ok("recordList", page(records(u.id, true), r, 10)));
        s.pub("getUserPrize", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ShopApi.Phase p : shop.drawn(target(r))) list.add(shop.prize(p));
            return ok("prizeList", page(list, r, 8), "page", r.i("page", 0));
        });
        s.auth("receiveGoods", (r, u) -> {
            ShopApi.Phase p = prize(u, r.i("prizeId"));
            if (p == null || p.prizeStatus > 1) return fail("奖品不可领取");
            p.prizeStatus = n(p.goods, "prizeType") == 2 ? 3 : 2;
            p.deliveredAt = p.prizeStatus == 3 ? now() : 0;
            return ok("prize", shop.prize(p));
        });
        s.auth("receiveMaterialGoods", (r, u) -> {
            ShopApi.Phase p = prize(u, r.i("prizeId"));
            if (p == null || p.prizeStatus != 2) return fail("奖品不可领取");
            if (delivery(u, r.i("userDeliveryId")) == null) return fail("请选择收货地址");
            p.deliveryId = r.i("userDeliveryId");
            p.prizeStatus = 3;
            p.deliveredAt = now();
            return ok();
        });

        s.auth("getUserRedPacket", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : packets(u)) {
                if ((n(p, "status") == 2) == (r.i("type", 1) == 1)) list.add(p);
            }
            return ok("userRedPacketList", page(list, r, 10));
        });
        s.auth("getUseRedPacketCount", (r, u) -> ok("userRedPacketCount", usable(u, Integer.MAX_VALUE).size()));
        s.auth("getUseTranRedPacket", (r, u) -> {
            List<Map<String, Object>> list = usable(u, r.i("tranAmount", 0));
            return ok("useTranRedPacketList", list, "redPacketCount", list.size());
        });
        s.auth("getUserScore", (r, u) -> ok("score", u.score));
        s.auth("getUserScoreRecord", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> rec : s.scores) {
                if (u.id.equals(rec.get("userId"))) list.add(0, rec);
            }
            LocalDate today = LocalDate.now();
            return ok("score", u.score, "scordRecordList", page(list, r, 8),
                    "scoreMarketUrl", s.base + "/hltActivity/views/find/integral_mall.html",
                    "remainDays", ChronoUnit.DAYS.between(today, today.withDayOfYear(today.lengthOfYear())));
        });
        s.auth("getSignRuleList", (r, u) -> {
            int signed = signed(u);
            int should = u.lastSign != null && u.lastSign.equals(s.today()) ? signed : signed + 1;
            List<Object> rules = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                JsonObject rule = rule(day).deepCopy();
                rule.addProperty("id", day);
                rule.addProperty("dayType", day);
                rule.addProperty("isReceived", day <= signed ? 1 : 2);
                rule.addProperty("shouldDayType", should);
                rules.add(rule);
            }
            return ok("signRuleList", rules);
        });
        s.auth("receiveSignReward", this::sign);
    }

    /** A pay page of the third-party pay stand-in was opened: keep the order; pay it if a test said so. */
    void payPage(Map<String, Object> order) {
        s.payOrders.put((String) order.get("orderId"), order);
        Store.User u = s.users.get(order.get("userId"));
        if (!s.paid || u == null) return;
        boolean first = sum(u, 1) == 0;
        int amount = n(order, "payAmt") * 100, type = n(order, "payType");
        u.balance += amount;
        s.addMoney(u, 1, amount, type == 30 ? WECHAT : type == 22 ? ALIPAY : OTHER);
        order.put("paid", now());
        order.put("first", first ? 1 : 2);
        Tran t = tran(u, (String) order.get("orderId"));
        if (t != null && t.paidAt == 0) pay(t, u, null);
    }

    private JsonObject config() {
        return s.catalogue.getAsJsonObject("config");
    }

    private Tran tran(Store.User u, String tid) {
        for (Tran t : trans) {
            if (t.userId.equals(u.id) && t.tid.equals(tid)) return t;
        }
        return null;
    }

    private List<Tran> paid(String userId) {
        List<Tran> list = new ArrayList<>();
        for (Tran t : trans) {
            if (t.userId.equals(userId) && t.paidAt != 0) list.add(0, t);
        }
        return list;
    }

    private boolean shipped(Tran t) {
        return t != null && t.paidAt != 0 && now() >= t.paidAt + s.shipDelayMillis;
    }

    private static Map<String, Object> delivery(Store.User u, Integer id) {
        for (Map<String, Object> d : u.deliveries) {
            if (id != null && id == n(d, "id")) return d;
        }
        return null;
    }

    private String[] split(String list) {
        return list == null || list.isEmpty() ? new String[0] : list.split(",");
    }

    /** Lines come in comma lists; crowd ids only for the lines of type 3 and 4, in their order. */
    private Object newTran(Store.Req r, Store.User u) {
        String[] counts = split(r.s("buyCount")), ids = split(r.s("goodsId")), types = split(r.s("goodsType"));
        String[] crowdIds = split(r.s("crowdGoodsId")), cartIds = split(r.s("shoppingCartId"));
        if (ids.length == 0 || counts.length != ids.length || types.length != ids.length) return fail("订单商品有误");
        if (delivery(u, r.i("userDeliveryId")) == null) return fail("请选择收货地址");
        boolean fromCart = r.i("isShoppingCart", 2) == 1;
        Tran t = new Tran();
        int goods = 0, crowd = 0;
        try {
            for (int i = 0; i < ids.length; i++) {
                int type = Integer.parseInt(types[i].trim()), goodsId = Integer.parseInt(ids[i].trim());
                int count = Integer.parseInt(counts[i].trim());
                Integer crowdId = (type == 3 || type == 4) && crowd < crowdIds.length ? Integer.valueOf(crowdIds[crowd++].trim()) : null;
                Map<String, Object> cart = fromCart && i < cartIds.length ? cartLine(u, cartIds[i]) : null;
                Object props = cart != null ? cart.get("goodsPropertyIds") : ids.length == 1 ? r.s("properTyIds") : null;
                Map<String, Object> item = shop.item(type, goodsId, crowdId);
                if (item == null || count <= 0) return fail("商品不存在");
                item.putAll(m("goodsId", goodsId, "goodsType", type, "crowdGoodsId", crowdId, "properTyIds", props, "buyCount", count));
                item.remove("totalCount");
                t.lines.add(item);
                goods += count * n(item, "goodsPrice");
            }
        } catch (NumberFormatException e) {
            return fail("订单商品有误");
        }
        int fee = 0;
        for (Map<String, Object> l : t.lines) {
            if (n(l, "deliveryType") == 2) fee += n(l, "deliveryPrice") * n(l, "buyCount");
        }
        // The free-delivery threshold (type 3) is compared with the goods and per-unit delivery.
        int threshold = goods + fee;
        for (Map<String, Object> l : t.lines) {
            if (n(l, "deliveryType") == 3 && threshold < n(l, "needFullPrice")) fee += n(l, "deliveryPrice");
        }
        t.id = s.nextId++;
        t.tid = UUID.randomUUID().toString().replace("-", "");
        t.userId = u.id;
        t.total = goods + fee;
        t.delivery = r.i("userDeliveryId");
        t.redPacket = r.i("isRedPacketBuy", 2) == 1 ? r.i("userRedPacketId") : null;
        trans.add(t);
        if (fromCart) u.cart.removeIf(c -> Arrays.asList(cartIds).contains(String.valueOf(c.get("id"))));
        return ok("transactionId", t.tid);
    }

    private Map<String, Object> cartLine(Store.User u, String id) {
        for (Map<String, Object> c : u.cart) {
            if (String.valueOf(c.get("id")).equals(id.trim())) return c;
        }
        return null;
    }

    /**
     * Pays a pending order from the balance, less the red packet it names; what cannot be had
     * (sold out, over a limit, no stock) is not charged. Too little balance answers 15.
     */
    private Object pay(Tran t, Store.User u, String ip) {
        if (t.paidAt != 0) return fail("订单已支付");
        Map<String, Object> packet = null;
        for (Map<String, Object> p : usable(u, t.total)) {
            if (t.redPacket != null && t.redPacket == n(p, "id")) packet = p;
        }
        int payable = t.total - (packet == null ? 0 : n(packet, "totalPrice"));
        if (u.balance < payable) return fail(Store.BALANCE_NOT_ENOUGH, "余额不足，请先充值");
        List<Map<String, Object>> success = new ArrayList<>(), failure = new ArrayList<>();
        int successCount = 0, failCount = 0, refund = 0;
        for (Map<String, Object> l : t.lines) {
            int want = n(l, "buyCount"), got = shop.fulfil(l, u, ip);
            l.put("bought", got);
            if (got > 0) success.add(result(l, got));
            if (got < want) failure.add(result(l, want - got));
            successCount += got;
            failCount += want - got;
            refund += (want - got) * n(l, "goodsPrice");
        }
        int charge = Math.max(0, payable - refund);
        u.balance -= charge;
        if (charge > 0) s.addMoney(u, 2, charge, BALANCE);
        if (packet != null) packet.put("status", 1);
        t.paidAt = now();
        t.result = ok("successList", success, "failList", failure, "successCount", successCount, "failCount", failCount);
        return t.result;
    }

    private static Map<String, Object> result(Map<String, Object> l, int amount) {
        return m("goodsId", l.get("goodsId"), "goodsType", l.get("goodsType"), "shelfGoodsId", l.get("shelfGoodsId"),
                "crowdGoodsId", l.get("crowdGoodsId"), "goodsName", l.get("goodsName"), "imageUrl", l.get("imageUrl"),
                "tranAmount", amount);
    }

    /**
     * Buys shares of one phase from the balance at 100 a share (money / 100 of them). failStatus 1:
     * the phase sold out before all were had; 2: the limit per user stopped the rest.
     */
    private Object payGoods(Store.Req r, Store.User u) {
        ShopApi.Phase p = shop.phases.get(r.i("shelfGoodsId"));
        int count = r.i("money", 0) / 100;
        if (p == null) return fail("商品不存在");
        if (count <= 0) return fail("购买数量有误");
        if (u.balance < count * 100) return fail(Store.BALANCE_NOT_ENOUGH, "余额不足，请先充值");
        int left = p.total - p.sold;
        ShopApi.Join j = shop.buy(p, u, count, r.ip);
        int got = j == null ? 0 : j.numbers.size();
        Tran t = new Tran();
        t.id = s.nextId++;
        t.tid = r.s("transactionId") != null ? r.s("transactionId") : UUID.randomUUID().toString();
        t.userId = u.id;
        t.total = got * 100;
        t.paidAt = now();
        t.lines.add(m("goodsId", p.stock(), "goodsType", 2, "shelfGoodsId", p.id, "goodsName", str(p.goods, "goodsName"),
                "imageUrl", str(p.goods, "imageUrl"), "goodsPrice", 100, "deliveryPrice", 0, "deliveryType", 1,
                "needFullPrice", 0, "buyCount", count, "bought", got));
        trans.add(t);
        u.balance -= t.total;
        if (got > 0) s.addMoney(u, 2, t.total, BALANCE);
        List<String> numbers = new ArrayList<>();
        if (j != null) {
            for (Integer number : j.numbers) numbers.add(String.valueOf(number));
        }
        return ok("successCount", got, "failCount", count - got, "luckyNumber", numbers,
                "failStatus", got == count ? null : count > left ? 1 : 2);
    }

    private Object tranDetail(Store.Req r, Store.User u) {
        Tran found = tran(u, r.s("transactionId"));
        for (Tran t : trans) {
            if (found == null && t.userId.equals(u.id) && r.i("id") != null && t.id == r.i("id")) found = t;
        }
        return found == null ? fail("订单不存在") : ok("transactionId", found.tid, "detailList", found.lines);
    }

    /** Pending (or else paid) orders, the newest first, as OrderInfo / MultiOrderInfo. */
    private List<Map<String, Object>> orders(Store.User u, boolean pending) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Tran t : trans) {
            if (!t.userId.equals(u.id) || (t.paidAt == 0) != pending) continue;
            int count = 0;
            for (Map<String, Object> l : t.lines) count += n(l, "buyCount");
            Map<String, Object> first = t.lines.get(0);
            list.add(0, m("id", t.id, "transactionId", t.tid, "firstGoodsName", first.get("goodsName"),
                    "firstImageUrl", first.get("imageUrl"), "goodsTotalCount", count, "goodsTotalPrice", t.total));
        }
        return list;
    }

    private Map<String, Object> line(Store.User u, Store.Req r) {
        Tran t = tran(u, r.s("transactionId"));
        if (t == null) return null;
        for (Map<String, Object> l : t.lines) {
            if (String.valueOf(l.get("goodsId")).equals(r.s("goodsId")) && String.valueOf(l.get("goodsType")).equals(r.s("goodsType"))) return l;
        }
        return null;
    }

    private List<Map<String, Object>> properties(Map<String, Object> l) {
        return shop.properties(n(l, "goodsType"), l.get("goodsId"), l.get("properTyIds"));
    }

    private String target(Store.Req r) {
        return r.s("toUserId") != null ? r.s("toUserId") : r.s("userId");
    }

    /** Paid lines of a user as BuyRecord, or only the crowd-funding ones as CrowdGoods. */
    private List<Map<String, Object>> records(String userId, boolean crowdOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Tran t : paid(userId)) {
            for (Map<String, Object> l : t.lines) {
                int type = n(l, "goodsType");
                boolean isCrowd = type == 3 || type == 4;
                if (n(l, "bought") == 0 || (crowdOnly && !isCrowd)) continue;
                ShopApi.Phase p = shop.phases.get((Integer) l.get("shelfGoodsId"));
                ShopApi.Crowd c = isCrowd ? shop.crowds.get((Integer) l.get("crowdGoodsId")) : null;
                Map<String, Object> rec = m("goodsId", l.get("goodsId"), "goodsType", type, "shelfGoodsId", l.get("shelfGoodsId"),
                        "crowdGoodsId", l.get("crowdGoodsId"), "goodsName", l.get("goodsName"), "imageUrl", l.get("imageUrl"),
                        "goodsPrice", l.get("goodsPrice"), "deliveryPrice", l.get("deliveryPrice"), "buyCount", l.get("bought"),
                        "status", p != null ? (Integer) p.status() : c != null ? (Integer) shop.status(c) : null,
                        "crowdStatus", c == null ? null : shop.status(c), "remainDays", c == null ? null : shop.remainDays(c),
                        "propertyList", properties(l));
                list.add(rec);
            }
        }
        return list;
    }

    private ShopApi.Phase prize(Store.User u, Integer prizeId) {
        ShopApi.Phase p = prizeId == null ? null : shop.phases.get(prizeId);
        return p != null && p.status() == 3 && p.winner.userId.equals(u.id) ? p : null;
    }

    private int sum(Store.User u, int type) {
        int sum = 0;
        for (Map<String, Object> rec : s.money) {
            if (u.id.equals(rec.get("userId")) && n(rec, "type") == type) sum += n(rec, "tranAmount");
        }
        return sum;
    }

    /** A user's red packets, newest first; status 2 unused, 1 used, 3 expired. */
    private List<Map<String, Object>> packets(Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : s.redPackets) {
            if (!u.id.equals(p.get("userId"))) continue;
            if (n(p, "status") == 2 && now() > ((Number) p.get("expiry")).longValue()) p.put("status", 3);
            list.add(0, p);
        }
        return list;
    }

    /** Unused red packets worth less than the amount they would be taken off. */
    private List<Map<String, Object>> usable(Store.User u, int amount) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : packets(u)) {
            if (n(p, "status") == 2 && n(p, "totalPrice") < amount) list.add(p);
        }
        return list;
    }

    private JsonObject rule(int day) {
        return s.list("signRules").get(day - 1).getAsJsonObject();
    }

    /** Days signed in the current run of 7; a missed day or a finished run starts again at 0. */
    private int signed(Store.User u) {
        LocalDate today = s.today();
        if (u.lastSign == null || u.lastSign.isBefore(today.minusDays(1))) return 0;
        return u.signCount == 7 && !u.lastSign.equals(today) ? 0 : u.signCount;
    }

    private Object sign(Store.Req r, Store.User u) {
        int signed = signed(u);
        LocalDate today = s.today();
        if (today.equals(u.lastSign)) return fail("今天已经签到过了");
        if (r.i("id", 0) != signed + 1) return fail("请按顺序签到");
        JsonObject rule = rule(signed + 1);
        long now = now();
        if (n(rule, "receiveType") == 2) {
            s.redPackets.add(m("userId", u.id, "id", s.nextId++, "redPacketId", n(rule, "redPacketId"),
                    "name", str(rule, "redPacketName"), "theme", str(rule, "redPacketTheme"), "imageUrl",
                    str(rule, "redPacketUrl"), "totalPrice", n(rule, "totalPrice"), "status", 2,
                    "startTime", time(now, "yyyy-MM-dd"), "endTime", time(now + 30 * Store.DAY, "yyyy-MM-dd"),
                    "expiry", now + 30 * Store.DAY));
        } else {
            u.score += n(rule, "score");
            s.scores.add(m("userId", u.id, "type", 2, "changeScore", n(rule, "score"),
                    "createTime", time(now, "yyyy-MM-dd HH:mm:ss") + ".0"));
        }
        u.signCount = signed + 1;
        u.lastSign = today;
        return ok();
    }
}
