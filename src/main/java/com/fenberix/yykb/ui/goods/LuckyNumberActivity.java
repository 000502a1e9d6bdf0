/*
 * Shows a fixed list of number strings in a four-column grid, taken from the data string-list
 * extra; nothing is fetched, and refresh and load-more are off.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的幸运号码
 */
public class LuckyNumberActivity extends ToolbarActivity {

    private PullToRefreshRecyclerView recyclerView;
    private List<String> numbers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The numbers must be read before the view setup, because the adapter receives them once
        // when it is built and is not updated later.
        readNumbers();
        onRedPacketClick();
    }

    private void onRedPacketClick() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.lucky_num_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setEnableRefresh(false);
        recyclerView.setEnableLoadmore(false);
        LuckyNumberAdapter adapter = new LuckyNumberAdapter(getContext());
        adapter.addItems(numbers);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_number_layout;
    }

    private void readNumbers() {
        if (getIntent() != null) {
            ArrayList<String> data = getIntent().getStringArrayListExtra("data");
            // A null or empty extra leaves numbers empty, and the grid then shows no items.
            if (ListUtils.isNotEmpty(data)) {
                numbers.addAll(data);
            }
        }
    }
}
