/*
 * Opens the item behind a tapped row in a RecordFragment's list.
 */
package com.fenberix.yykb.ui.mine.records;

import com.fenberix.yykb.bean.record.BuyRecord;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class RecordItemClickListener implements OnItemClickListener
{
    final RecordFragment _this;

    RecordItemClickListener(RecordFragment fragment)
    {
        this._this = fragment;
    }


    @Override
    public void onItemClick(int position)
    {
        // position indexes the fragment's records list directly, the same list its adapter
        // displays, so the two must stay in step.
        BuyRecord record = _this.records.get(position);
        ActivityLauncher.startGoodsByType(_this.getContext(), record.getGoodsType(), record.getGoodsId(),
                record.getShelfGoodsId(), record.getCrowdGoodsId(), record.getGoodsName());
    }
}
