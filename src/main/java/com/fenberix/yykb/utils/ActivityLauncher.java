/*
 * Builds explicit Intents for the app's screens, puts in the extras each target screen reads, and
 * starts them from the given Context. Many launchers are thin overloads that pass defaults such as
 * null or 0 to a fuller variant. This applies to the main tab, goods detail, pay result and order
 * confirmation, so those extras are filled in by the fuller method. The type-dispatch methods at
 * the end map a numeric goods type onto goods detail, direct detail or crowd detail. Nothing is
 * stored here; the order-confirmation launch reads the shared balance in AppConfig at the moment
 * it is called.
 */
package com.fenberix.yykb.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.GuideActivity;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.WebActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.goods.ImageActivity;
import com.fenberix.yykb.ui.goods.JoinRecordsActivity;
import com.fenberix.yykb.ui.goods.LuckyNumberActivity;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.ui.goods.RevealActivity;
import com.fenberix.yykb.ui.h5.H5Urls;
import com.fenberix.yykb.ui.h5.article.ArticleWeb;
import com.fenberix.yykb.ui.h5.score.ScoreMarketWeb;
import com.fenberix.yykb.ui.h5.yykb.FestivalMarketWeb;
import com.fenberix.yykb.ui.mine.OtherPersonActivity;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.pay.PayResultActivity;
import com.fenberix.yykb.ui.pay.RechargeActivity;
import com.fenberix.yykb.ui.redpacket.RpActivity;
import com.fenberix.yykb.ui.user.AuthCodeActivity;
import com.fenberix.yykb.ui.user.InputPhoneActivity;
import com.fenberix.yykb.ui.user.LoginActivity;
import com.fenberix.yykb.ui.user.UserInfoActivity;
import com.fenberix.yykb.ui.user.activity.CrowdActivity;
import com.fenberix.yykb.ui.user.activity.CrowdDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenience methods to launch activities.
 */
public class ActivityLauncher {

    /**
     * Opens the main tab screen with no user attached, so no "extra_register" extra is sent.
     */
    public static void startMainTab(Context context) {
        startMainTabWithUser(context, null);
    }

    /**
     * The user is attached under "extra_register" only when non-null; the receiving screen must
     * cope with that extra being absent.
     */
    public static void startMainTabWithUser(Context context, UserBaseInfo user) {
        Intent intent = new Intent(context, MainTabActivity.class);
        if (user != null) {
            intent.putExtra("extra_register", user);
        }
        context.startActivity(intent);
    }

    /**
     * Sends only the tab index; any int is passed through unchecked, so the caller must give one
     * the main tab screen accepts.
     */
    public static void startMainTabAtIndex(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("extra_tab", tabIndex);
        context.startActivity(intent);
    }

    /**
     * The id goes under "user_id", while startOtherPerson uses "extra_user_id" for its screen; the
     * two keys are not interchangeable.
     */
    public static void startUserInfo(Context context, String s) {
       //跳转我的页面
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("user_id", s);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if a login screen is already in the task, the activities
     * above it are finished and that instance is brought forward instead of a second copy being
     * stacked.
     */
    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startInputPhone(Context context, int authObjective) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra("extra_auth_type", authObjective);
        context.startActivity(intent);
    }

    /**
     * Same as startInputPhone plus the "extra_first_reg" boolean; both share the "extra_auth_type"
     * key with startAuthCode.
     */
    public static void startInputPhoneFirstRegister(Context context, int authObjective,
            boolean isFirstRegister) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra("extra_auth_type", authObjective);
        intent.putExtra("extra_first_reg", isFirstRegister);
        context.startActivity(intent);
    }

    /**
     * Passes the phone number and the same auth-type value on to the code-entry screen, keeping
     * the flow's purpose across both steps.
     */
    public static void startAuthCode(Context context, String phone, int authTarget) {
        Intent intent = new Intent(context, AuthCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("extra_auth_type", authTarget);
        context.startActivity(intent);
    }

    public static void startOtherPerson(Context context, String userId) {
        Intent intent = new Intent(context, OtherPersonActivity.class);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Goes through startGoodsDetailPaid with null pay data, so neither "isPay" nor "payData" is
     * set.
     */
    public static void startGoodsDetail(Context context, int id, int status) {
        startGoodsDetailPaid(context, id, status, null);
    }

    /**
     * Uses the same "goodsId" and "status" keys as startGoodsDetailPaid, but asks for a result
     * with the given request code.
     */
    public static void startGoodsDetailForResult(Context context, int id,
                                                 int status, int requestCode) {
        Intent intent = new Intent(context, GoodsDetailActivity2.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("status", status);
        // A result can only come back through an Activity; from any other Context the screen is
        // started plainly and requestCode is ignored.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startGoodsDetailPaid(Context context, int id, int status,
                                            PayNotEnoughResultItem payData) {
        Intent intent = new Intent(context, GoodsDetailActivity2.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("status", status);
        // "isPay" is set to true only together with the pay data, so the detail screen can treat
        // an absent flag as a normal, unpaid visit.
        if (payData != null) {
            intent.putExtra("isPay", true);
            intent.putExtra("payData", payData);
        }
        context.startActivity(intent);
    }

    public static void startWeb(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startCrowd(Context context) {
        context.startActivity(new Intent(context, CrowdActivity.class));
    }

    public static void startRecharge(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    public static void startImage(Context context, String imgUrl) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", imgUrl);
        context.startActivity(intent);
    }

    public static void startGuide(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    /**
     * putStringArrayListExtra takes an ArrayList, so the incoming List is copied into one; later
     * changes to the caller's list do not reach the Intent.
     */
    public static void startLuckyNumber(Context context, List<String> numbers) {
        Intent intent = new Intent(context, LuckyNumberActivity.class);
        intent.putStringArrayListExtra("data", new ArrayList<>(numbers));
        context.startActivity(intent);
    }

    /**
     * The Integer id is unboxed into the Bundle under "id", so a null goodsId cannot be passed
     * here.
     */
    public static void startJoinRecords(Context context, Integer goodsId) {
        Intent intent = new Intent(context, JoinRecordsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", goodsId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Delegates with type 0 as the default "extra_type".
     */
    public static void startPayResult(Context context, CartHelper.PayCartResultData data) {
        startPayResultWithType(context, data, 0);
    }


    public static void startPayResultWithType(Context context, CartHelper.PayCartResultData data,
                                              int type) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("extra_data", data);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    /**
     * Chains through startConfirmableOrderWithTransaction with a null transaction id, which then
     * calls startConfirmableOrderFull with no cart id or delivery.
     */
    public static void startConfirmableOrder(Context context,
                                             ArrayList<MultiOrderDetail> goodsData,
                                             int totalPrice, int entry) {
        startConfirmableOrderWithTransaction(context, goodsData, totalPrice, null, entry);
    }

    /**
     * Supplies a cart id but no transaction id or delivery address.
     */
    public static void startConfirmableOrderWithCart(Context context,
                                                     ArrayList<MultiOrderDetail> goodsData,
                                                     int totalPrice, int entry, String cartId) {
        startConfirmableOrderFull(context, goodsData, totalPrice, null, entry, cartId, null);
    }

    public static void startConfirmableOrderWithTransaction(Context context,
                                                            ArrayList<MultiOrderDetail> goodsData,
                                                            int totalPrice, String transactionId, int entry) {
        startConfirmableOrderFull(context, goodsData, totalPrice, transactionId, entry, null, null);
    }

    /**
     * The single place that fills in the order-confirmation extras; the three shorter overloads
     * all end here.
     */
    public static void startConfirmableOrderFull(Context context,
                                                 ArrayList<MultiOrderDetail> goodsData,
                                                 int totalPrice, String transactionId, int entry,
                                                 String cartId, UserDelivery delivery) {
        Intent intent = new Intent(context, ConfirmableOrderActivity.class);
        // Takes a snapshot of the shared balance at launch time; later changes to
        // AppConfig.balance do not update an already started screen.
        intent.putExtra("extra_balance", AppConfig.balance);
        intent.putExtra("extra_goods", goodsData);
        // The transaction id is always put, even when null, unlike the cart id and delivery below,
        // which are added only when present.
        intent.putExtra("extra_transaction_id", transactionId);
        intent.putExtra("extra_entry", entry);
        if (cartId != null) {
            intent.putExtra("extra_cart_id", cartId);
        }
        if (delivery != null) {
            intent.putExtra("extra_delivery", delivery);
        }
        context.startActivity(intent);
    }

    public static void startRp(Context context) {
        context.startActivity(new Intent(context, RpActivity.class));
    }

    public static void startReveal(Context context) {
        context.startActivity(new Intent(context, RevealActivity.class));
    }

    public static void startFestivalMarket(Context context, String url) {
        Intent intent = new Intent(context, FestivalMarketWeb.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    public static void startScoreMarket(Context context, String url) {
        Intent intent = new Intent(context, ScoreMarketWeb.class);
        intent.putExtra("key_url", url);
        context.startActivity(intent);
    }

    /**
     * Opens the score market at the fixed integral-mall address from H5Urls.
     */
    @Deprecated
    public static void startScoreMarketDefault(Context context) {
        startScoreMarket(context, H5Urls.INTEGRAL_MALL_URL);
    }


    public static void startOneGoodsList(Context context) {
        context.startActivity(new Intent(context, OneGoodsListActivity.class));
    }

    /**
     * Keeps the old signature but ignores goodsName and url and forwards only the id.
     */
    @Deprecated
    public static void startDirectDetail(Context context, int goodsId, String goodsName,
                                         @Nullable String url) {
        startDirectDetailById(context, goodsId);
    }

    /**
     * Leaves Intent building to DirectDetailActivity.launch, so the extras that screen reads are
     * defined there.
     */
    public static void startDirectDetailById(Context context, int goodsId) {
        DirectDetailActivity.launch(context, goodsId);
    }


    public static void startCrowdDetail(Context context, int goodsId, String goodsName,
                                        @Nullable String url) {
        Intent intent = new Intent(context, CrowdDetailActivity.class);
        // The url extra is added only for a non-empty url; the goods id and name are always sent.
        if(!StringUtils.isEmpty(url)) {
            intent.putExtra(CrowdDetailActivity.KEY_URL, url);
        }
        intent.putExtra(CrowdDetailActivity.KEY_GOODS_ID, goodsId);
        intent.putExtra(CrowdDetailActivity.KEY_GOODS_NAME, goodsName);
        context.startActivity(intent);
    }

    /**
     * Uses the same rule as startCrowdDetail: the url is sent only when non-empty, under this
     * screen's own "extra_" keys.
     */
    public static void startArticle(Context context, @NonNull Integer goodsId, String goodsName,
                                    @Nullable String url, int articleType) {
        Intent intent = new Intent(context, ArticleWeb.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_goods_name", goodsName);
        intent.putExtra("extra_type", articleType);
        if(!StringUtils.isEmpty(url)) {
            intent.putExtra("extra_url", url);
        }
        context.startActivity(intent);
    }

    /**
     * Pulls all ids and the name from the cart entry and lets startGoodsByType choose which of
     * them to use.
     */
    public static void startFromCartItem(Context context, CartGoods cartItem) {
        startGoodsByType(context,
                cartItem.getGoodsType(),
                cartItem.getGoodsId(),
                cartItem.getShelfGoodsId(),
                cartItem.getCrowdGoodsId(),
                cartItem.getGoodsName());
    }

    /**
     * Type 2 opens goods detail with the shelf id and status 1, type 1 opens direct detail with
     * the plain goods id, and types 3 and 4 open crowd detail with the crowd id. Any other type
     * starts nothing.
     */
    public static void startGoodsByType(Context context, Integer goodsType, Integer goodsId,
                                        Integer shelfGoodsId, Integer crowdGoodsId,
                                        String goodsName) {
        if (goodsType == 2) {
            startGoodsDetail(context, shelfGoodsId, 1);
        } else if(goodsType == 1) {
            startDirectDetail(context, goodsId, goodsName, null);
        } else if (goodsType == 3
                || goodsType == 4) {
            // For types 3 and 4 with no crowd id, nothing is launched.
            if (crowdGoodsId != null) {
                startCrowdDetail(context, crowdGoodsId, goodsName, null);
            }
        }
    }

    /**
     * Like startGoodsByType, but a single goodsId serves all three targets; types outside 1 to 4
     * start nothing.
     */
    public static void startGoodsByTypeShort(Context context, Integer goodsType, Integer goodsId,
                                        String goodsName) {
        if (goodsType == 2) {
            startGoodsDetail(context, goodsId, 1);
        } else if(goodsType == 1) {
            startDirectDetail(context, goodsId, goodsName, null);
        } else if (goodsType == 3
                || goodsType == 4) {
                startCrowdDetail(context, goodsId, goodsName, null);
        }
    }
}
