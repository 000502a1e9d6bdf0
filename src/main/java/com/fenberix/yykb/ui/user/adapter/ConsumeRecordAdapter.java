/*
 * Feeds RechargeRecord entries to a ListView as consume-record rows, each showing a formatted time
 * and amount. getView inflates a row only when no recycled view is passed in, and caches its two
 * TextViews in a ConsumeRecordViewHolder stored as the view's tag. The list given to the
 * constructor is used directly as the adapter's data.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.RechargeRecord;
import com.fenberix.yykb.utils.PriceUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RechargeRecord> records;

    public ConsumeRecordAdapter(Context context, List<RechargeRecord> objects) {
        inflater = LayoutInflater.from(context);
        records = objects;
    }


    /**
     * records must not be null, because size is called on it without a check.
     */
    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    /**
     * The position doubles as the id, so ids follow row order rather than the records themselves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsumeRecordViewHolder holder;
        if (convertView == null) {
            holder = new ConsumeRecordViewHolder();
            convertView = inflater.inflate(R.layout.activity_money_record_consume_item_layout, parent, false);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.amountText = (TextView) convertView.findViewById(R.id.item_amount_tv);
            convertView.setTag(holder);
        } else {
            holder = (ConsumeRecordViewHolder)convertView.getTag();
        }

        // A null entry skips binding, so the row keeps whatever text its recycled view already
        // shows.
        RechargeRecord record = records.get(position);
        if (record != null) {
            holder.timeText.setText(TimeFormatUtils.formatDateTime(record.getCreateTime()));
            holder.amountText.setText(PriceUtils.formatPrice(record.getTranAmount()));
        }
        return convertView;
    }
}
