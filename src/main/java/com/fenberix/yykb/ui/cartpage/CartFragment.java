/*
 * Cart tab container that swaps a child fragment between the empty-cart view and CartFragment2 by
 * cart item count, and drives CartFragment2's edit mode from a toolbar menu item. It registers
 * with CartHelper in onCreate and unregisters in onDestroy, so count changes arrive through
 * onCountChanged, which calls switchContent; onResume asks CartHelper for a fresh count.
 * onActivityCreated picks the first child from CartItemCache.totalCount, then hides the loading
 * bar. The options menu exists only while the non-empty child is shown.
 */
package com.fenberix.yykb.ui.cartpage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartCountListener;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;

public class CartFragment extends BaseNetFragment implements CartCountListener {

	/**
	 * Both children are created on first use and reused on later switches for this container's
	 * lifetime.
	 */
	private CartFragment2 notEmptyFragment;

	private CartEmptyFragment emptyFragment;

	private MenuItem editMenuItem;

	private ProgressBar loadingBar;

	/**
	 * True means the menu shows the edit label and CartFragment2 is told to leave edit mode; false
	 * shows the finish label and turns edit mode on in the child.
	 */
	private boolean editMode = true;

	/**
	 * -1 matches neither 0 nor 1, so the first switchContent call always runs a transaction.
	 */
	private int currentState = -1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CartHelper.getInstance().addListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cart_root_layout, container, false);
		initLoadingBar(view);
		return view;
	}

	private void initLoadingBar(View view) {
		loadingBar = (ProgressBar) view.findViewById(R.id.cart_loading_pb);
		// initialized is set at the end of BaseNetFragment.onCreate, which runs before
		// onCreateView, so here the bar starts visible and onActivityCreated hides it.
		if (initialized) {
			loadingBar.setVisibility(View.VISIBLE);
		} else {
			loadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initToolbar(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		CartHelper.getInstance().refreshCartCount();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (CartItemCache.totalCount > 0) {
			switchContent(1);
		} else {
			switchContent(0);
		}

		// The flag is cleared before use so the reset to the edit label happens once per setting;
		// setEditMode does nothing until the menu item exists.
		if (CartItemCache.needsRefresh) {
			CartItemCache.needsRefresh = false;
			setEditMode(true);
		}

		loadingBar.setVisibility(View.GONE);
	}

	private void initToolbar(View view) {
		if (getActivity() != null) {
			AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
			Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
			toolbar.setTitle("");
			toolbar.setNavigationIcon(R.drawable.ic_back);
			TextView toolbarTitle = (TextView) view.findViewById(R.id.tool_bar_title_tv);
			toolbarTitle.setText(titleText());

			toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.base_red_bg)));  // 背景色
			toolbarTitle.setTextColor(getResources().getColor(R.color.white));  // 字体颜色

			appCompatActivity.setSupportActionBar(toolbar);
			ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
			if (supportActionBar != null) {
				supportActionBar.setDisplayHomeAsUpEnabled(false);
			}
		}

	}

	private String titleText() {
		return getString(R.string.yykb_cart_title_label);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CartHelper.getInstance().removeListener(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.cart_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
		editMenuItem = menu.findItem(R.id.cart_edit_menu);
		// Reapplies the stored mode once the menu item exists, since setEditMode ignores calls
		// made before onCreateOptionsMenu.
		setEditMode(editMode);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
			case R.id.cart_edit_menu:
				editMenuItem = item;
				// Each tap flips the mode: from true, a tap sets false, shows the finish label and
				// puts CartFragment2 into edit mode.
				editMode = !editMode;
				if (editMode) {
					//完成按钮按下次数统计
					StatsReporter.getInstance().reportAction(null, "100");
				}
				setEditMode(editMode);
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
		}

		return ret;
	}

	/**
	 * 设置编辑模式
	 */
	public void setEditMode(boolean editMode) {
		if (editMenuItem != null) {
			this.editMode = editMode;
			if (this.editMode) {
				editMenuItem.setTitle(R.string.yykb_menu_edit);
				// The child is found by tag, so it has to be attached under tag_not_empty; while
				// the empty child is shown, only the title changes.
				Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_not_empty");
				if (fragment != null && fragment instanceof CartFragment2) {
					CartFragment2 cartFragment = (CartFragment2) fragment;
					cartFragment.setEditMode(false);
				}
			} else {
				editMenuItem.setTitle(R.string.yykb_menu_finish);
				Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_not_empty");
				if (fragment != null && fragment instanceof CartFragment2) {
					CartFragment2 cartFragment = (CartFragment2) fragment;
					cartFragment.setEditMode(true);
				}
			}
		}
	}

	/**
	 * @param state 0-空购物车 1-非空购物车
	 */
	void switchContent(int state) {
		// Repeated calls with the same state are ignored, so count updates that do not cross zero
		// do not rebuild the child.
		if (currentState != state) {
			currentState = state;
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			switch (state) {
				case 0:
					if (emptyFragment == null) {
						emptyFragment = new CartEmptyFragment();
					}
					transaction.replace(R.id.cart_content_container_fl, emptyFragment, "tag_empty");
					setHasOptionsMenu(false);
					break;
				case 1:
					if (notEmptyFragment == null) {
						notEmptyFragment = new CartFragment2();
					}
					transaction.replace(R.id.cart_content_container_fl, notEmptyFragment, "tag_not_empty");
					setHasOptionsMenu(true);
					break;
			}
			// commitAllowingStateLoss lets the swap run even after the state is saved, at the cost
			// of the transaction being lost if that state is restored.
			transaction.commitAllowingStateLoss();
			// Asks for a fresh count after each real switch; the currentState check above turns a
			// callback with the same state into a no-op.
			CartHelper.getInstance().refreshCartCount();
		}

	}

	@Override
	public void onCountChanged(int totalCount) {
		// Zero or a negative count selects the empty view: a count of 3 gives state 1, a count of
		// 0 gives state 0.
		if (totalCount <= 0) {
			switchContent(0);
		} else {
			switchContent(1);
		}
	}
}
