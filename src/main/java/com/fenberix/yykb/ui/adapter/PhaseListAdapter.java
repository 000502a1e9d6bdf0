/*
 * Shows a list of PhaseInfo entries in a RecyclerView, with one text view per row. The text and
 * color selector are chosen from the entry's status. createHolder and bindHolder hold the work and
 * are public, while the adapter overrides only delegate to them.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.PhaseInfo;

import java.util.List;

/**
 * 期数列表的Adapter
 * 
 */
public class PhaseListAdapter extends RecyclerView.Adapter<PhaseViewHolder> {

	private List<PhaseInfo> phases;

	/**
	 * The list is kept by reference, not copied, so callers who change it must notify the adapter
	 * themselves.
	 */
	public PhaseListAdapter(List<PhaseInfo> phases) {
		this.phases = phases;
	}

	@Override
	public PhaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public PhaseViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.activity_phase_list_item_layout, parent, false);
		return new PhaseViewHolder(view);
	}

	@Override
	public void onBindViewHolder(PhaseViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	public void bindHolder(PhaseViewHolder holder, int position) {
		PhaseInfo item = phases.get(position);
		// Status 1 uses the "doing" format and the current-item color selector. Statuses 2 and 3
		// share the plain format and selector. Any other status sets nothing, so a recycled holder
		// keeps its previous text and color.
		switch (item.getStatus()) {
		case 1:
			/* 当前期 */
			holder.phaseText.setTextColor(holder.itemView.getResources()
					.getColorStateList(R.color.phase_cur_item_txt_selector));

			holder.phaseText.setText(holder.itemView.getResources().getString(
					R.string.phase_format_doing, item.getGoodsNumber()));

			break;
		case 2:
		case 3:
			holder.phaseText.setTextColor(holder.itemView.getResources()
					.getColorStateList(R.color.phase_item_txt_selector));

			holder.phaseText.setText(holder.itemView.getResources().getString(
					R.string.phase_format, item.getGoodsNumber()));

			break;
		}
	}

	@Override
	public int getItemCount() {
		return phases.size();
	}

}
