/*
 * Receives direct goods row clicks with the row view, position and goods.
 */
package com.fenberix.yykb.ui.direct;

import android.view.View;

import com.fenberix.yykb.bean.direct.DirectGoods;

public interface OnDirectGoodsClickListener {

  void onItemClick(View view, int position, DirectGoods directGoods);

}
