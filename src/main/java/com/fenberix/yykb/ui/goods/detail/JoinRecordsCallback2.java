/*
 * Forwards the "more" click from the rendered join-record preview to the fragment's
 * openChoosePhase, which opens the full join records list.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.ui.goods.OnJoinRecordMoreListener;

class JoinRecordsCallback2 implements OnJoinRecordMoreListener {
    final GoodsDetailFragment2 fragment;

    JoinRecordsCallback2(GoodsDetailFragment2 goodsDetailFragment2) {
        fragment = goodsDetailFragment2;
    }

    @Override
    public void onMoreClick() {
        fragment.openChoosePhase();
    }
}
