/*
 * Forwards the preview's more tap to EndedGoodsFragment.openJoinRecords, which opens the full join
 * record list once goods info is loaded.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.ui.goods.OnJoinRecordMoreListener;

class JoinRecordsCallback implements OnJoinRecordMoreListener {

  private final EndedGoodsFragment endedFragment;

  JoinRecordsCallback(EndedGoodsFragment endedFragment) {

    this.endedFragment = endedFragment;
  }

  @Override
  public void onMoreClick() {

    endedFragment.openJoinRecords();
  }
}
