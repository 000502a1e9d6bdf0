/*
 * Groups the goods requests: detail, join records, reveal goods and results, phase info,
 * calculation detail, image-text, prize receipt, banner, SMS config and hot goods. Each method
 * casts the first varargs element to its request bean, builds the matching request object from the
 * http.goods package and hands it to the inherited execute. It returns that Object result
 * unchanged. Because of the Object... signatures, type errors surface only at run time as
 * ClassCastException, and a call with no arguments as ArrayIndexOutOfBoundsException.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.goods.QueryBannerGoodsReq;
import com.fenberix.yykb.bean.goods.QueryCalculateDetailReq;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.bean.goods.QueryGoodsImageTextReq;
import com.fenberix.yykb.bean.goods.QueryGoodsJoinReq;
import com.fenberix.yykb.bean.goods.QueryHotGoodsReq;
import com.fenberix.yykb.bean.goods.QueryMoreRevealGoodsReq;
import com.fenberix.yykb.bean.goods.QueryPhaseInfoReq;
import com.fenberix.yykb.bean.goods.QueryRevealResultReq;
import com.fenberix.yykb.bean.goods.QuerySmsConfigReq;
import com.fenberix.yykb.bean.goods.ReceiveGoodsReq;
import com.fenberix.yykb.bean.goods.ReceiveMaterialGoodsReq;
import com.fenberix.yykb.http.goods.BannerGoodsRequest;
import com.fenberix.yykb.http.goods.CalculateDetailRequest;
import com.fenberix.yykb.http.goods.GoodsDetailRequest;
import com.fenberix.yykb.http.goods.GoodsImageTextRequest;
import com.fenberix.yykb.http.goods.GoodsJoinListRequest;
import com.fenberix.yykb.http.goods.HotGoodsRequest;
import com.fenberix.yykb.http.goods.MoreRevealGoodsRequest;
import com.fenberix.yykb.http.goods.PhaseInfoRequest;
import com.fenberix.yykb.http.goods.ReceiveGoodsRequest;
import com.fenberix.yykb.http.goods.ReceiveMaterialGoodsRequest;
import com.fenberix.yykb.http.goods.RevealResultRequest;
import com.fenberix.yykb.http.goods.SmsConfigRequest;
import com.fenberix.yykb.http.request2.RequestExecutor;

/**商品  */
public class GoodsHandler extends RequestExecutor {

    /**
     * 获得商品详细信息 [新] 方法体：获取商品详细信息
     *
     * @param queryGoodsDetailReq
     */
    public Object queryGoodsDetail(Object... queryGoodsDetailReq) throws Exception {
        // The cast sits on its own line, so a wrong type fails before GoodsDetailRequest is
        // constructed. Elements after index 0 are ignored.
        QueryGoodsDetailReq req = (QueryGoodsDetailReq) queryGoodsDetailReq[0];
        return execute(new GoodsDetailRequest(req));
    }

    /**
     * 获得商品夺宝记录 方法体：查询夺宝记录
     *
     * @param queryGoodsJoinReq
     */
    public Object queryGoodsJoin(Object... queryGoodsJoinReq) throws Exception {
        // Takes a QueryGoodsJoinReq. The returned Object has no static type, so the caller must
        // cast it to whatever execute yields for GoodsJoinListRequest.
        QueryGoodsJoinReq req = (QueryGoodsJoinReq) queryGoodsJoinReq[0];
        return execute(new GoodsJoinListRequest(req));
    }

    /**
     * 查询万众期待的商品 方法体：查询万众期待的商品
     *
     * @param queryMoreRevealGoodsReq
     */
    public Object queryMoreRevealGoods(Object... queryMoreRevealGoodsReq) throws Exception {
        // Same cast-then-wrap pattern. A null first element passes the cast and reaches
        // MoreRevealGoodsRequest as null.
        QueryMoreRevealGoodsReq req = (QueryMoreRevealGoodsReq) queryMoreRevealGoodsReq[0];
        return execute(new MoreRevealGoodsRequest(req));
    }

    /**
     * 获得商品图文详情 方法体：获取商品图文详情
     *
     * @param queryGoodsImageTextReq
     */
    public Object queryGoodsImageText(Object... queryGoodsImageTextReq) throws Exception {
        // Image-text detail is fetched through GoodsImageTextRequest, and failures from execute
        // propagate as the declared Exception.
        QueryGoodsImageTextReq req = (QueryGoodsImageTextReq) queryGoodsImageTextReq[0];
        return execute(new GoodsImageTextRequest(req));

    }

    /**
     * 查询夺宝期详情 方法体：查询期信息
     *
     * @param queryPhaseInfoReq
     */
    public Object queryPhaseInfo(Object... queryPhaseInfoReq) throws Exception {
        // Casts to QueryPhaseInfoReq. Calling with no arguments at all throws
        // ArrayIndexOutOfBoundsException at this index.
        QueryPhaseInfoReq req = (QueryPhaseInfoReq) queryPhaseInfoReq[0];
        return execute(new PhaseInfoRequest(req));
    }

    /**
     * 获取开奖结果 方法体：查询开奖结果
     *
     * @param queryRevealResultReq
     */
    public Object queryRevealResult(Object... queryRevealResultReq) throws Exception {
        // RevealResultRequest wraps the bean, and the handler adds no checks or defaults of its
        // own.
        QueryRevealResultReq req = (QueryRevealResultReq) queryRevealResultReq[0];
        return execute(new RevealResultRequest(req));
    }

    /**
     * 获取计算详情 方法体：用于获取计算详情
     *
     * @param queryCalculateDetailReq
     */
    public Object queryCalculateDetail(Object... queryCalculateDetailReq) throws Exception {
        // The bean is handed over as is, so any validation of its fields is left to
        // CalculateDetailRequest or execute.
        QueryCalculateDetailReq req = (QueryCalculateDetailReq) queryCalculateDetailReq[0];
        return execute(new CalculateDetailRequest(req));
    }

    /**
     * 确认领取商品 方法体：确认领取商品
     *
     * @param receiveGoodsReq
     */
    public Object receiveGoods(Object... receiveGoodsReq) throws Exception {
        // Cast and construction happen in one expression, so a wrong type still throws before
        // execute is reached.
        return execute(new ReceiveGoodsRequest((ReceiveGoodsReq) receiveGoodsReq[0]));
    }

    /**
     * 领取实物奖品（实物商品） 方法体：领取实物商品
     *
     * @param receiveMaterialGoodsReq
     */
    public Object receiveMaterialGoods(Object... receiveMaterialGoodsReq) throws Exception {
        // Takes a ReceiveMaterialGoodsReq rather than a ReceiveGoodsReq, and passing the other
        // bean throws ClassCastException.
        return execute(new ReceiveMaterialGoodsRequest((ReceiveMaterialGoodsReq) receiveMaterialGoodsReq[0]));
    }

    /**
     * 广告位商品 方法体：查询广告位商品
     *
     * @param queryBannerGoodsReq
     */
    public Object queryBannerGoods(Object... queryBannerGoodsReq) throws Exception {
        // Banner goods query. The result is returned without inspection.
        return execute(new BannerGoodsRequest((QueryBannerGoodsReq) queryBannerGoodsReq[0]));
    }

    /**
     * 查询短信配置 方法体：查询短信配置
     *
     * @param querySmsConfigReq
     */
    public Object querySmsConfig(Object... querySmsConfigReq) throws Exception {
        // Although it sits in the goods handler, this builds an SmsConfigRequest from a
        // QuerySmsConfigReq in the same way.
        return execute(new SmsConfigRequest((QuerySmsConfigReq) querySmsConfigReq[0]));
    }
    /**
     * 查询热销商品 方法体：查询热门商品
     *
     * @param  queryHotGoodsReq
     */
    public Object queryHotGoods(Object... queryHotGoodsReq) throws Exception {
        // Hot goods query through HotGoodsRequest. Extra varargs are ignored.
        return execute(new HotGoodsRequest((QueryHotGoodsReq) queryHotGoodsReq[0]));
    }
}
