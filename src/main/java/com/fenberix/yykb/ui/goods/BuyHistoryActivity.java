/*
 * Shows a vertically stacked pull-to-refresh list with a set background colour, a transparent
 * divider and top spacing, backed by a BuyHistoryAdapter created with no data. No request is made
 * here, so the list holds whatever the adapter supplies by itself.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.goods.buyhistory.BuyHistoryAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

public class BuyHistoryActivity extends ToolbarActivity {

    private PullToRefreshRecyclerView recyclerView;
    private BuyHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the list once per creation; nothing in this class reloads it later.
        onRedPacketClick();
    }

    private void onRedPacketClick() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, getResources().getColor(R.color.transparent), 12.0f));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));
        // The adapter starts with null in place of data, and notifyDataSetChanged then asks the
        // list to draw whatever the adapter reports.
        adapter = new BuyHistoryAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_history_layout;
    }
}
