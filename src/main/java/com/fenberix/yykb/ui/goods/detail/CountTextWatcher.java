package com.fenberix.yykb.ui.goods.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yykb.http.core.StringUtils;

/**
 * Rechecks the pay button whenever the typed count changes. An empty field is skipped, since
 * checkBuyEnabled cannot parse it; KeyboardLayoutListener writes 1 back once the keyboard hides.
 */
class CountTextWatcher implements TextWatcher {
	final GoodsDetailFragment3 owner;

	CountTextWatcher(GoodsDetailFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!StringUtils.isEmpty(s.toString().trim())) {
			owner.checkBuyEnabled(s, owner.maxCount);
		}
	}
}
