/*
 * Holds one onEventMainThread overload per event class, and EventBus2 calls the overload whose
 * parameter matches the event's class. Each overload logs the event, then starts a screen with the
 * bus's context, passing on the url, goods id or name that screen takes. For EventQueryBanner it
 * instead hands the goods id to BannerGoodsManager, which queries the goods before opening its
 * detail.
 */
package com.fenberix.yykb.event;

import com.fenberix.yykb.event.model.EventBase;
import com.fenberix.yykb.event.model.EventDismiss;
import com.fenberix.yykb.event.model.EventDisplay;
import com.fenberix.yykb.event.model.EventLinkAction;
import com.fenberix.yykb.event.model.EventNavigate;
import com.fenberix.yykb.event.model.EventOpenDetail;
import com.fenberix.yykb.event.model.EventOpenPage;
import com.fenberix.yykb.event.model.EventOpenUrl;
import com.fenberix.yykb.event.model.EventQueryBanner;
import com.fenberix.yykb.event.model.EventRefresh;
import com.fenberix.yykb.event.model.EventSync;
import com.fenberix.yykb.event.model.EventUpdate;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.utils.ActivityLauncher;

class EventHandler {

    /**
     * Kept for its context field, which every overload passes to the screen it starts.
     */
    final EventBus2 bus;

    EventHandler(EventBus2 bus) {
        this.bus = bus;
    }

    /**
     * Each overload must stay public with this exact name and one parameter of its event class,
     * since dispatch looks it up that way; a renamed one leaves its event only logged.
     */
    public void onEventMainThread(EventOpenUrl event) {
        log(event);
        // Only this event's url is trimmed before use.
        ActivityLauncher.startScoreMarket(bus.context, event.getUrl().trim());
    }

    public void onEventMainThread(EventLinkAction event) {
        log(event);
        ActivityLauncher.startFestivalMarket(bus.context, event.getUrl());
    }

    /**
     * 打开web浏览
     */
    public void onEventMainThread(EventNavigate event) {
        log(event);
        ActivityLauncher.startWeb(bus.context, event.getUrl(), event.getName());
    }

    public void onEventMainThread(EventDisplay event) {
        log(event);
        // getType passes the registered id, which is 4 for this class.
        ActivityLauncher.startArticle(bus.context, event.getGoodsId(), event.getName(), event.getUrl(), event.getType());
    }

    public void onEventMainThread(EventRefresh event) {
        log(event);
        ActivityLauncher.startOneGoodsList(bus.context);
    }

    /**
     * 查询该Id对应的商品。
     */
    public void onEventMainThread(EventQueryBanner event) {
        log(event);
        // The Integer goods id is unboxed to an int here, so a null id fails with
        // NullPointerException.
        BannerGoodsManager.getInstance().queryBannerGoods(event.getGoodsId(), bus.context);
    }

    public void onEventMainThread(EventSync event) {
        log(event);
        ActivityLauncher.startReveal(bus.context);
    }

    public void onEventMainThread(EventUpdate event) {
        log(event);
        ActivityLauncher.startCrowd(bus.context);
    }

    /**
     * 跳转到商品详情界面
     */
    public void onEventMainThread(EventOpenDetail event) {
        log(event);
        DirectDetailActivity.launch(bus.context, event.getGoodsId());
    }

    public void onEventMainThread(EventOpenPage event) {
        log(event);
        ActivityLauncher.startCrowdDetail(bus.context, event.getGoodsId(), event.getName(), event.getUrl());
    }

    public void onEventMainThread(EventDismiss event) {
        log(event);
        ActivityLauncher.startRecharge(bus.context);
    }

    /**
     * Verbose log of the event's class name and fields, shared by every overload.
     */
    private void log(EventBase event) {
        com.github.pridevik.Logger.verbose("EventHandler", "onEventMainThread:\n" + event.toString());
    }
}
