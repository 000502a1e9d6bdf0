/*
 * Supplies a list with ten rows. Each row is inflated from the join-record item layout and filled
 * with the same fixed id list through LuckyNumberTableFiller. A holder stored as the row's tag
 * lets recycled rows skip the view lookups.
 */
package com.fenberix.yykb.ui.mine.joinrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.user.LuckyNumberTableFiller;

import java.util.Arrays;
import java.util.List;

/**
 * 夺宝记录Adapter
 */
public class JoinRecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Nineteen entries, with repeats. Every row receives this same list, so all rows render alike.
     */
    private final List<String> itemIds = Arrays.asList(new String[]{"100012", "100023", "100024", "100025", "100026", "100028","100012", "100023", "100024", "100025", "100026", "100028","100012", "100023", "100024", "100025", "100026", "100028","190002"});

    public JoinRecordAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The row count is fixed at ten and does not depend on itemIds, so the list shows ten
        // identical rows.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position because rows carry no data object.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JoinRecordHolder joinRecordHolder = null;
        // On first use a row is inflated and its views are cached in a holder. A recycled row gets
        // its holder back from the view tag.
        if(convertView == null){
            joinRecordHolder = new JoinRecordHolder();
            convertView = inflater.inflate(R.layout.widget_join_record_item_layout, parent, false);
            joinRecordHolder.timeText = (TextView) convertView.findViewById(R.id.join_item_time_tv);
            joinRecordHolder.countText = (TextView) convertView.findViewById(R.id.join_item_count_tv);
            joinRecordHolder.tableLayout = (TableLayout) convertView.findViewById(R.id.join_item_table_layout);
            convertView.setTag(joinRecordHolder);
        }else{
            joinRecordHolder = (JoinRecordHolder) convertView.getTag();
        }
        // The table is refilled on every bind, including recycled rows, with the same id list and
        // the argument 5.
        LuckyNumberTableFiller.fillTable(joinRecordHolder.tableLayout, itemIds, 5);
        return convertView;
    }
}
