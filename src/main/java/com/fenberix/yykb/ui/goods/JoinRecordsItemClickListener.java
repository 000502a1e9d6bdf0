/*
 * Receives taps on rows of the join records list for its activity; the handler takes no action, so
 * a tap changes nothing.
 */
package com.fenberix.yykb.ui.goods;

import android.view.View;
import android.widget.AdapterView;

class JoinRecordsItemClickListener implements AdapterView.OnItemClickListener {

	final JoinRecordsActivity activity;

	JoinRecordsItemClickListener(JoinRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
