package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.pay.PayGoodsForBalanceReq;
import com.fenberix.yykb.http.Response.home.QueryHomePageResp;
import com.fenberix.yykb.http.handler.HomeHandler;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivity2Test {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The selling phase of a one-coin goods, as the backend's goods list answers it. */
    public static ShelfGoodsInfo selling(int stockGoodsId) throws Exception {
        QueryHomePageReq req = new QueryHomePageReq();
        req.setPage(0);
        req.setPageSize(10);
        for (ShelfGoodsInfo goods : ((QueryHomePageResp) new HomeHandler().queryHomePage(req)).getGoodsList()) {
            if (goods.getStockGoodsId() == stockGoodsId) {
                return goods;
            }
        }
        throw new AssertionError("no goods " + stockGoodsId);
    }

    /**
     * The user buys count shares (all that are left when count is 0) of the selling phase, paid
     * from a balance recharged through the third-party pay page; returns that phase.
     */
    public static ShelfGoodsInfo buy(UserBaseInfo user, int stockGoodsId, int count) throws Exception {
        ShelfGoodsInfo phase = selling(stockGoodsId);
        int shares = count == 0 ? phase.getRemainCount() : count;
        TestBackend.backend().setPaid(true);
        try (InputStream in = new URL(TestBackend.server() + "/order/request.do?payType=22&orderId=" + UUID.randomUUID()
                + "&payAmt=" + shares + "&userId=" + user.getUserId()).openStream()) {
            in.readAllBytes();
        } finally {
            TestBackend.backend().setPaid(false);
        }
        PayGoodsForBalanceReq pay = new PayGoodsForBalanceReq();
        pay.setUserId(user.getUserId());
        pay.setTokenId(TokenManager.token);
        pay.setAmountChannel("4");
        pay.setTransactionId(UUID.randomUUID().toString());
        pay.setShelfGoodsId(phase.getId());
        pay.setPayType(1);
        pay.setMoney(shares * 100);
        new PayHandler().payGoodsForBalance(pay);
        return phase;
    }
}
