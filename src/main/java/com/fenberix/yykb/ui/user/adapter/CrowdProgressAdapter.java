/*
 * Lists process entries under a header row. Row 0 binds title and subtitle through
 * CrowdHeaderHolder, and each later row binds one CrowdProgramProcess through CrowdProgressHolder,
 * with the connecting lines trimmed at both ends.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenberix.yykb.bean.crowd.CrowdProgramProcess;
import com.fenberix.yykb.ui.user.order2.CrowdHeaderHolder;
import com.fenberix.yykb.ui.user.order2.CrowdProgressHolder;

import java.util.List;

public class CrowdProgressAdapter extends RecyclerView.Adapter {

    private List<CrowdProgramProcess> processes;
    private String title;
    private String subtitle;

    public CrowdProgressAdapter(List<CrowdProgramProcess> processes, String title, String subtitle) {
        this.processes = processes;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 marks the header at position 0 and type 1 every other row, matching the
        // holder choice in onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return CrowdHeaderHolder.create(parent.getContext(), parent);
        } else {
            return CrowdProgressHolder.create(parent.getContext(), parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CrowdHeaderHolder) {
            CrowdHeaderHolder headerHolder = (CrowdHeaderHolder) viewHolder;
            headerHolder.bind(title, subtitle);
        } else if (viewHolder instanceof CrowdProgressHolder) {
            CrowdProgressHolder progressHolder = (CrowdProgressHolder) viewHolder;
            // Positions are shifted by one for the header, so row 1 shows processes index 0.
            progressHolder.bind(this.processes.get(position - 1));

            // With 3 entries the count is 4, so row 1 hides its top line and row 3 its bottom
            // line; a single entry hides both.
            boolean hideTopLine = position == 1;
            boolean hideBottomLine = position == this.getItemCount() - 1;
            progressHolder.setTopLineVisible(!hideTopLine);
            progressHolder.setBottomLineVisible(!hideBottomLine);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header row alone.
        if (processes == null) {
            return 1;
        } else {
            return 1 + processes.size();
        }
    }
}
