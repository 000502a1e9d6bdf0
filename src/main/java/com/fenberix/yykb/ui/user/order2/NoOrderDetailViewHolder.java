/*
 * Adds a detail button to the order goods row. bind runs the parent binding, then attaches a
 * detail click handler that calls trackDetailView, which subclasses override to change the
 * reported action code. Item and say clicks keep the parent behavior but report different codes.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;

public class NoOrderDetailViewHolder extends NoOrderViewHolder {

    public DetailListener detailListener;

    protected TextView detailView;

    public void setDetailListener(DetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public NoOrderDetailViewHolder(View itemView, Context context) {
        super(itemView, context);

        detailView = (TextView) itemView.findViewById(R.id.item_no_order_detail);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        detailView.setOnClickListener(new NoOrderDetailClickListener(this));
    }

    @Override
    protected void onSayClick() {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "515");
    }

    /**
     * Hook called by the detail click handler before its listener runs; unlike onSayClick, it is
     * declared here and overrides nothing.
     */
    protected void trackDetailView() {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "516");
    }

    @Override
    public void onItemClick(View v, int position) {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "514");

        ActivityLauncher.startGoodsByType(context, Integer.parseInt(data.getGoodsType()), Integer.parseInt(data.getGoodsId()), data.getShelfGoodsId(), data.getCrowdGoodsId(), data.getGoodsName());
    }
}
