/*
 * Watches layout passes of the owner's root container to tell whether the soft keyboard is shown.
 * When the height difference between the window root and that container is at or below the owner's
 * threshold, the keyboard is treated as hidden and the typed count is normalised through setCount.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.view.ViewTreeObserver;

import com.github.pridevik.Logger;
import com.fenberix.yykb.http.core.StringUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GoodsDetailFragment3 owner;

	KeyboardLayoutListener(GoodsDetailFragment3 owner) {
		this.owner = owner;
	}

	@SuppressWarnings("deprecation")
    @Override
	public void onGlobalLayout() {
		int heightDiff = owner.rootView.getRootView().getHeight() - owner.rootView.getHeight();
		if (heightDiff <= owner.keyboardThreshold) { // keyboard hidden: clamp the entered count
			Logger.verbose("Keyboard", "hide");
			String countStr = owner.countEdit.getText().toString().trim();
			if (StringUtils.isEmpty(countStr)) {
				owner.setCount("1");
			} else {
                // Empty text or a count of zero or less becomes 1, and a count above maxCount is
                // lowered to it; e.g. 7 with maxCount 3 becomes 3.
                int cnt = Integer.parseInt(countStr);
                if (cnt > owner.maxCount) {
                    owner.setCount("" + owner.maxCount);
                } else if (cnt <= 0) {
                    owner.setCount("1");
                } else {
                    owner.setCount("" + cnt);
                }
			}
		} else {
			Logger.verbose("Keyboard", "show");
		}
	}
}
