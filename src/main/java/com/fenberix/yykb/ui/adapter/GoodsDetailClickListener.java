/*
 * Opens the detail screen for one shelf item, which is fixed when the listener is built. A click
 * first reports stats action "709" with the goods id. It then starts the detail activity for a
 * result from the adapter's context, with the id, the status and request code 11.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;

class GoodsDetailClickListener implements View.OnClickListener {

	final ShelfGoodsAdapter adapter;
	final ShelfGoodsInfo info;

	GoodsDetailClickListener(ShelfGoodsAdapter adapter, ShelfGoodsInfo gInfo) {
		this.adapter = adapter;
		this.info = gInfo;
	}

	@Override
	public void onClick(View v) {
		StatsReporter.getInstance().reportAction(
				String.valueOf(info.getId()), "709");

		ActivityLauncher.startGoodsDetailForResult(adapter.context,
				info.getId().intValue(), info.getStatus().intValue(),
				11);
	}

}
