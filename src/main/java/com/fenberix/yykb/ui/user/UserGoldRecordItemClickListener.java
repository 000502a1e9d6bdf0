/*
 * Opens the goods page for a tapped gold record. The record at that position in the activity's
 * records list supplies the type, ids and name for ActivityLauncher.startGoodsByType.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.bean.record.BuyRecord;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 金币记录点击跳转监听
 */
class UserGoldRecordItemClickListener implements OnItemClickListener {

    final UserGoldRecordActivity activity;

    UserGoldRecordItemClickListener(UserGoldRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into records, or get throws.
        BuyRecord item = activity.records.get(position);
        ActivityLauncher.startGoodsByType(
                activity.getContext(),
                item.getGoodsType(),
                item.getGoodsId(),
                item.getShelfGoodsId(),
                item.getCrowdGoodsId(),
                item.getGoodsName()
        );
    }
}
