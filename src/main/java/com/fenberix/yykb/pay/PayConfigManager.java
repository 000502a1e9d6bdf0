package com.fenberix.yykb.pay;

import android.content.Context;
import android.util.SparseArray;

import com.fenberix.yykb.R;

import java.util.LinkedList;

public class PayConfigManager {

    /**
     * Static, so every caller shares these lists; getPayItems and getDisplayItems hand out the
     * live objects.
     */
    private static LinkedList<PayWayItem> payItems = new LinkedList<>();
    private static SparseArray<PayWayItem> payItemsById = new SparseArray<>();
    private static LinkedList<PayWayItem> displayItems = new LinkedList<>();
    /**
     * Indexed by pay id; length 8 covers the ids 0 to 7, and populateItems uses 2, 3, 4 and 7.
     */
    private static boolean[] selectedFlags = new boolean[8];
    private static PayConfigManager instance = null;

    private PayConfigManager() {
    }

    /**
     * The lock makes sure concurrent first calls create only one instance.
     */
    public static PayConfigManager getInstance() {
        if (instance == null) {
            synchronized (PayConfigManager.class) {
                if (instance == null) {
                    instance = new PayConfigManager();
                }
            }
        }

        return instance;
    }

    PayConfig payConfig;

    public void loadConfig(Context appContext) {
        // payConfig is set later by PayConfigLoadCallback, so a call made before that result
        // arrives sends another request.
        if (payConfig == null) {
            PayConfigLoader loader = new PayConfigLoader();

            // 向服务端请求充值配置
            loader.requestPayConfig(appContext, new PayConfigLoadCallback(this, loader, appContext));
        }
    }


    /**
     * 构建需要显示的项目
     * <p/>
     * 只有微信，支付宝
     */
    private void buildDisplayList() {
        // Needs populateItems to have run, or get returns null and null is added. Id 3 is listed
        // before id 2.
        payItems.add(payItemsById.get(3));
        selectedFlags[3] = true;
        payItems.add(payItemsById.get(2));
        selectedFlags[2] = true;
        // displayItems ends up holding the same entries as payItems.
        displayItems.clear();
        displayItems.addAll(payItems);
    }

    /**
     * 构建支付项和需要显示的列表
     */
    public void setup() {

        // Must come before buildDisplayList, which looks up ids 2 and 3.
        populateItems();

        buildDisplayList();

    }

    /**
     * 构建PayItem
     */
    private void populateItems() {
        payItemsById.put(2, new PayWayItem(R.drawable.recharge_alipay,
                22));
        payItemsById.put(3, new PayWayItem(R.drawable.recharge_wechat,
                30));

        // Ids 4 and 7 reuse the values of 2 and 3 but are not added to the display list.
        payItemsById.put(4, new PayWayItem(R.drawable.recharge_alipay,
                22));
        payItemsById.put(7, new PayWayItem(R.drawable.recharge_wechat,
                30));
    }

    /**
     * 获取所有pay类型
     */
    public static LinkedList<PayWayItem> getPayItems() {
        return payItems;
    }

    /**
     * 获取显示的pay类型
     */
    public static LinkedList<PayWayItem> getDisplayItems() {
        return displayItems;
    }

    public PayConfig getPayConfig() {
        return payConfig;
    }
}
