/*
 * Handles taps on bottom bar item views. It moves the selection from the previously selected view
 * to the tapped one, records the tapped view on the navigation and reports the item id stored in
 * the view's tag. Tapping the view that is already selected does nothing, so the listener fires
 * only when the selection actually changes.
 */
package com.github.weldalio.bottomnav;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final BottomNavigation navigation;
	
	ItemClickListener(BottomNavigation navigation) {
		this.navigation = navigation;
	}
	
	@Override
	public void onClick(View v) {
		if (v == navigation.selectedView) {
			return;
		}

        // The tag is set by addItemView from the item's id.
        int checkId = (Integer) v.getTag(IdRes.fbn_item_id_key);

        if (navigation.selectedView != null) {
			navigation.deselectViews(navigation.selectedView);
		}

        navigation.selectViews(v);
		navigation.selectedView = v;

        if (navigation.checkChangedListener != null) {
            navigation.checkChangedListener.onCheckChanged(navigation, checkId);
		}
	}

}
