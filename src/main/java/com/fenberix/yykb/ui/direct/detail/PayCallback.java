/*
 * Handles the balance result that follows the buy flow. It always dismisses the progress dialog
 * that prepareBuy opened. On failure it shows a toast; on success it builds a single order entry
 * from the activity's goodsInfo and the chosen count and properties, then opens order confirmation
 * with the returned balance.
 */
package com.fenberix.yykb.ui.direct.detail;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.ui.h5.BalanceCallback;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

class PayCallback implements BalanceCallback {
    final DirectDetailActivity activity;
    final int buyCount;
    /**
     * Despite the name, this holds the chosen index for each property group, which
     * buildPropertyIds turns into property ids.
     */
    final int[] propertyIds;

    PayCallback(DirectDetailActivity activity, int buyCount, int[] propertyIds) {
        this.activity = activity;
        this.buyCount = buyCount;
        this.propertyIds = propertyIds;
    }

    @Override
    public void onBalanceResult(boolean success, int balance) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (!success) {
            ToastUtils.showToastResId(activity, R.string.err_balance);
        } else {
            MultiOrderDetail detail = new MultiOrderDetail();
            detail.setBuyCount(buyCount);
            detail.setGoodsId(activity.goodsInfo.getId());
            detail.setGoodsName(activity.goodsInfo.getGoodsName());
            detail.setGoodsType(1);
            // With no choice array, the property ids are left unset on the order entry.
            if (propertyIds != null) {
                detail.setProperTyIds(activity.buildPropertyIds(propertyIds));
            }
            detail.setDeliveryPrice(activity.goodsInfo.getDeliveryPrice());
            detail.setGoodsPrice(activity.goodsInfo.getCurrentPrice());
            detail.setDeliveryType(activity.goodsInfo.getDeliveryType());
            detail.setNeedFullPrice(activity.goodsInfo.getNeedFullPrice());
            // The order screen takes a list, so the single goods item is wrapped in a one-element
            // list.
            ArrayList<MultiOrderDetail> orderDetailList = new ArrayList<MultiOrderDetail>(1);
            orderDetailList.add(detail);
            ActivityLauncher.startConfirmableOrder(activity, orderDetailList, balance, 6);
        }
    }
}
