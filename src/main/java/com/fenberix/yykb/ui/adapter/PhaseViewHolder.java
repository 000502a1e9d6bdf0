/*
 * Holds the single phase text view of a row built by PhaseListAdapter.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 期数列表的ViewHolder
 * 
 */
class PhaseViewHolder extends RecyclerView.ViewHolder {
	TextView phaseText;

	public PhaseViewHolder(View v) {
		super(v);
		phaseText = (TextView) v.findViewById(R.id.phase_tv);
	}
}
