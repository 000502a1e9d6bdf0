/*
 * Backs the record list with a list of ScoreRecord that may be null, in which case it reports no
 * items. setRecords replaces the list on refresh, and appendRecords extends it on load-more; both
 * redraw every row through notifyDataSetChanged.
 */
package com.fenberix.yykb.ui.score;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.ScoreRecord;

import java.util.List;

public class ScoreRecordAdapter extends RecyclerView.Adapter {

    private List<ScoreRecord> records;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ScoreRecordViewHolder instances.
        bindRecordViewHolder((ScoreRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    public ScoreRecordAdapter(@Nullable List<ScoreRecord> records) {
        this.records = records;
    }

    public void setRecords(List<ScoreRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void appendRecords(List<ScoreRecord> newRecords) {
        // With no list yet, the new page's list itself becomes the backing list; otherwise its
        // items are added to the end.
        if (records == null) {
            records = newRecords;
        } else {
            records.addAll(newRecords);
        }
        notifyDataSetChanged();
    }

    public ScoreRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_record, parent, false);
        return new ScoreRecordViewHolder(itemView);
    }

    public void bindRecordViewHolder(ScoreRecordViewHolder holder, int position) {
        holder.bind(records.get(position));
        // Setting the listener on every bind replaces any listener left on a reused row view.
        holder.itemView.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

}
