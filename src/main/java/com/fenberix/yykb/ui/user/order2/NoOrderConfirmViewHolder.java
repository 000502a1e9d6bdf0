/*
 * Extends the detail row with a confirm button, on top of the order goods binding and detail
 * button from its parents. Each bind attaches a new confirm click handler. The overridden stats
 * hooks swap in this row type's action codes for item, say and detail clicks.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;

public class NoOrderConfirmViewHolder extends NoOrderDetailViewHolder {

    public ConfirmListener confirmListener;

    private TextView confirmView;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public NoOrderConfirmViewHolder(View itemView, Context context) {
        super(itemView, context);

        confirmView = (TextView) itemView.findViewById(R.id.item_no_order_confirm);
    }

    @Override
    public void bind(int position) {
        super.bind(position);

        // The handler reads the holder's data and confirmListener only when clicked, so
        // setConfirmListener may be called before or after bind.
        confirmView.setOnClickListener(new NoOrderConfirmClickListener(this));
    }

    @Override
    protected void onSayClick() {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "511");
    }

    @Override
    protected void trackDetailView() {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "512");
    }

    @Override
    public void onItemClick(View v, int position) {
        StatsReporter.getInstance().reportAction(data.getGoodsId(), "510");

        ActivityLauncher.startGoodsByType(context, Integer.parseInt(data.getGoodsType()), Integer.parseInt(data.getGoodsId()), data.getShelfGoodsId(), data.getCrowdGoodsId(), data.getGoodsName());
    }
}
