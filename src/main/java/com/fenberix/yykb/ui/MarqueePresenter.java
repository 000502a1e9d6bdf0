/*
 * Feeds winner data to a MarqueeSwitcher. A single refresh runnable on the main looper requests up
 * to 50 entries through a TaskQueue whose callbacks land in process and onSuccess, and each
 * successful list replaces the switcher's rotation. The runnable reposts itself every five minutes
 * while the shared active flag is set. startMarquee binds the TextSwitcher the switcher draws
 * into.
 */
package com.fenberix.yykb.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextSwitcher;

import com.fenberix.yykb.bean.home.MarqueeGoodsInfo;
import com.fenberix.yykb.bean.home.QueryMarqueeGoodsReq;
import com.fenberix.yykb.http.Response.home.QueryMarqueeGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.HomeHandler;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

import java.util.List;

public class MarqueePresenter implements TaskCallback {
    private TaskQueue requestManager = null;
    private MarqueeSwitcher marquee;
    private AppPrefs userHelper;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so scheduleRefresh before startMarquee still requests data.
     */
    boolean active = true;
    /**
     * One shared instance, so removeCallbacks finds every pending run.
     */
    private final Runnable refreshTask = new MarqueeRefreshRunnable(this);

    public MarqueePresenter(Context context) {
        super();
        this.marquee = new MarqueeSwitcher();
        this.requestManager = new TaskQueue();
        this.requestManager.init(context, this);
        this.userHelper = new AppPrefs(context);
    }

    /**
     * 开始定期查询跑马灯数据
     * 
     * @param switcher 跑马灯视图
     */
    public void startMarquee(TextSwitcher switcher) {
        // Set before posting, otherwise the posted run would return at once without requesting.
        active = true;
        this.marquee.bindSwitcher(switcher);
        this.marquee.start();
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.post(refreshTask);
    }
    
    /**
     * 停止跑马灯和定期刷新
     */
    public void stopMarquee() {
        this.marquee.stop();
        // Clearing active as well as removing callbacks means no further request is queued from
        // here.
        active = false;
        mainHandler.removeCallbacks(refreshTask);
    }

    /**
     * 通知尽快刷新跑马灯数据
     */
    public void scheduleRefresh() {
        // Pending runs are dropped first, so only one self-rescheduling chain remains.
        mainHandler.removeCallbacks(refreshTask);
        mainHandler.post(refreshTask);
    }

    /**
     * 请求跑马灯中奖数据
     */
    final void requestGoods() {
        QueryMarqueeGoodsReq req = new QueryMarqueeGoodsReq();
        req.setAppId(DeviceInfo.getAppId()); // 查询当前app对应的跑马灯
        req.setUserId(this.userHelper.getUserId());
        req.setPage(0); // 跑马灯只需一页
        req.setPageSize(50);
        this.requestManager.submit(1000, req);
    }
    
    @Override
    public Object process(int what, Object... args) throws Exception {
        Object obj = null;
        // Only code 1000 has work; any other code yields null.
        switch (what) {
        case 1000:
            obj = new HomeHandler().queryMarqueeGoods(args);
            break;
        }
        return obj;
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
        case 1000:
            if (result instanceof QueryMarqueeGoodsResp) {
                QueryMarqueeGoodsResp resp = (QueryMarqueeGoodsResp) result;
                // Failed result codes and other result types are ignored, so the previous list
                // keeps cycling.
                if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                    List<MarqueeGoodsInfo> goodsList = resp.getMarqueeGoodsList();
                    if (this.marquee != null) {
                        this.marquee.updateGoods(goodsList);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError(int what, Exception err) {
    }

    /**
     * Forwards to notifyStart and fetches nothing; scheduleRefresh is what requests data.
     */
    public void refreshGoods() {
        if (this.marquee != null) {
            this.marquee.notifyStart();
        }
    }

    /**
     * Forwards to notifyStop only; the worker thread and refresh chain keep running until
     * stopMarquee.
     */
    public void pauseMarquee() {
        if (this.marquee != null) {
            this.marquee.notifyStop();
        }
    }
}
