/*
 * Callback run after a bottom bar item becomes selected, receiving the bar and the item's id.
 */
package com.github.weldalio.bottomnav;

public interface OnCheckChangedListener {

    void onCheckChanged(BottomNavigation navigation, int checkedId);
}
