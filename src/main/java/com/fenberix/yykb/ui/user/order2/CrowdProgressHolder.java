/*
 * Row in a timeline of progress entries: bind shows an entry's description and passes its month
 * and day to a TimeIndicator. The two setters switch the indicator's top and bottom connector
 * lines, so the caller can hide them on the first and last rows.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdProgramProcess;
import com.fenberix.yykb.ui.user.widget.TimeIndicator;

public class CrowdProgressHolder extends RecyclerView.ViewHolder {
    private TimeIndicator timeIndicator;
    private TextView desc;

    public static CrowdProgressHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crd_progress, parent, false);
        return new CrowdProgressHolder(view);
    }

    private CrowdProgressHolder(View itemView) {
        super(itemView);
        timeIndicator = (TimeIndicator) itemView.findViewById(R.id.time_indicator);
        desc = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    public void bind(CrowdProgramProcess item) {
        desc.setText(item.getProgramDesc());
        // month and day are read from a yyyy-MM-dd date
        String programDate = item.getProgramDate();
        // A missing date falls back to month 1, day 1.
        if (programDate == null) {
            timeIndicator.setDate(1, 1);
        } else {
            // Characters 5–6 and 8–9 are read, so the string needs at least ten characters;
            // Integer.valueOf drops a leading zero, turning 03 into 3.
            String month = programDate.substring(5, 7);
            String day = programDate.substring(8, 10);
            timeIndicator.setDate(Integer.valueOf(month), Integer.valueOf(day));
        }
    }

    public void setBottomLineVisible(boolean visible) {
        timeIndicator.setLineBottomShow(visible);
    }

    public void setTopLineVisible(boolean visible) {
        timeIndicator.setLineTopShow(visible);
    }

}
