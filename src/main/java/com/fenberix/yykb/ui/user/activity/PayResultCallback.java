/*
 * Handles the balance query started by CrowdOrderActivity.pay. It first closes the progress dialog
 * if it is showing and shows an error toast on failure. On success it builds a one-item order from
 * the activity's goods, quantity, chosen properties and delivery fee, then opens the confirm-order
 * screen with the balance.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.ui.h5.BalanceCallback;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

class PayResultCallback implements BalanceCallback {
    final CrowdOrderActivity activity;

    PayResultCallback(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBalanceResult(boolean success, int balanceValue) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (!success) {
            ToastUtils.showToastResId(activity, R.string.err_balance);
        } else {
            MultiOrderDetail detail = new MultiOrderDetail();
            detail.setBuyCount(activity.buyCount);
            detail.setGoodsId(activity.crowdGoods.getGoodsId());
            detail.setGoodsName(activity.crowdGoods.getGoodsName());
            // Same type mapping as addToCart for types 1 and 2; any other type leaves the detail's
            // goods type unset.
            if (activity.crowdGoods.getGoodsType() == 1) {
                detail.setGoodsType(4);
            } else if (activity.crowdGoods.getGoodsType() == 2) {
                detail.setGoodsType(3);
            }
            // Property ids are left null when nothing was selected; otherwise they are the
            // comma-joined ids from buildPropertyIds.
            detail.setProperTyIds(activity.selectedPropertyIndexes != null ?
                    activity.buildPropertyIds(activity.selectedPropertyIndexes) : null);
            // Uses the fee last computed by updatePrice, so the order carries the fee the screen
            // showed.
            detail.setDeliveryPrice(activity.deliveryFee);
            detail.setGoodsPrice(activity.crowdGoods.getGoodsPrice());
            detail.setDeliveryType(activity.crowdGoods.getDeliveryType());
            detail.setNeedFullPrice(activity.crowdGoods.getNeedFullPrice());
            detail.setCrowdGoodsId(String.valueOf(activity.crowdGoods.getCrowdGoodsId()));
            ArrayList<MultiOrderDetail> list = new ArrayList<MultiOrderDetail>(1);
            list.add(detail);
            ActivityLauncher.startConfirmableOrder(activity, list, balanceValue, 7);
        }
    }
}
