/*
 * Shows red packets passed in the launching intent as the parcelable list extra "rp_data". They go
 * straight into an RpAdapter whose taps are handled by RpSelectItemClickListener. The
 * menu_select_rp_none item returns RESULT_OK with the launching intent and closes the screen.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;

import java.util.ArrayList;

/**
 * 选择红包
 */
public class RpSelectActivity extends ToolbarActivity {

    private RpAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rp_select_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1,
                getResources().getColor(R.color.pay_item_head_bg), 12.0F));
        // Both a divider and a top-spacing decoration are added; RecyclerView applies decorations
        // in the order they were added.
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));
        adapter = new RpAdapter(getContext());
        adapter.setOnRpItemClickListener(new RpSelectItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // Loads the intent's packets into the adapter, now that the adapter is attached to the
        // list.
        onRedPacketClick();
    }


    /**
     * Reads the packet list extra and replaces the adapter's contents; setPackets clears first, so
     * calling this again never duplicates rows.
     */
    private void onRedPacketClick() {
        if (getIntent() != null) {
            ArrayList<UserRedPacket> packets = getIntent().getParcelableArrayListExtra("rp_data");
            adapter.setPackets(packets);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_red_packet_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_select_rp_none:
                // The launching intent is returned unchanged, so the caller receives exactly the
                // extras it sent.
                setResult(RESULT_OK, getIntent());
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
