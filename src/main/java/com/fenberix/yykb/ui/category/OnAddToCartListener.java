/*
 * Receives add-to-cart clicks with the row icon, tagged with its goods item.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

public interface OnAddToCartListener {

	void onAddToCart(View view);

}
