/*
 * Forwards a direct goods row click to the adapter's listener, if set. It passes the row view plus
 * the position and goods captured when the row was bound.
 */
package com.fenberix.yykb.ui.direct;

import android.view.View;

import com.fenberix.yykb.bean.direct.DirectGoods;

class DirectGoodsClickListener implements View.OnClickListener {
  final DirectGoodsAdapter adapter;
  final DirectGoodsViewHolder holder;
  final int position;
  final DirectGoods goods;

  DirectGoodsClickListener(DirectGoodsAdapter directGoodsAdapter,
      DirectGoodsViewHolder directGoodsViewHolder, int i, DirectGoods directGoods) {
    adapter = directGoodsAdapter;
    holder = directGoodsViewHolder;
    position = i;
    goods = directGoods;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null)
      adapter.listener.onItemClick(holder.itemView, position, goods);
  }
}
