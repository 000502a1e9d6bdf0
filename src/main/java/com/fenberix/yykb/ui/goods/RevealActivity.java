/*
 * Hosts a RevealFragment inside the container of the shared base layout. Each onCreate places a
 * fresh one with replace and commits even if state was already saved.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cartpage.RevealFragment;

public class RevealActivity extends ToolbarActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_base;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showRevealFragment();
	}

	private void showRevealFragment() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, new RevealFragment())
				.commitAllowingStateLoss();
	}
}
