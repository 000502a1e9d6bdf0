/*
 * Cart list page for a non-empty cart: it shows the goods in a pull-to-refresh list with a
 * select-all box, a total price and one button that either checks out or deletes, depending on
 * editMode. Requests go out through requester.submit with a command code. process maps each code
 * to a handler call, and onSuccess or onError then handles the result under the same code. A
 * successful cart query feeds an Rx chain of CartLoadOnSubscribe, CartFilterFunc and
 * CartBalanceSubscriber that refills the adapter. The listener classes in this package keep a
 * reference to the fragment and read or change its package-visible fields directly.
 */
package com.fenberix.yykb.ui.cartpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.cart.DeleteShoppingCartReq;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.cart.DeleteShoppingCartResp;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.CartAdapter;
import com.fenberix.yykb.ui.adapter.CartItemViewHolder;
import com.fenberix.yykb.ui.cart.CartGoodsItem;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.order.OrderItemCache;
import com.fenberix.yykb.ui.widget.SoftKeyboardLinearLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Cart page shown when the cart has items.
 */
public class CartFragment2 extends ShelfFragment {

	// Bottom area
	CheckBox selectAllCb;
	private Button opButton;
	private TextView priceTotalText;
	private View bottomRoot;
	PullToRefreshRecyclerView recyclerView;

	/**
	 * Built in initAdapter during onActivityCreated; the listeners and updateButtonState read it,
	 * so they rely on that call having run.
	 */
	CartAdapter adapter;
	/**
	 * Raw goods of the last successful cart query, copied in by CartLoadOnSubscribe.
	 */
	List<CartGoods> cartItems;

	/**
	 * Mirror of the adapter's selection count: updateButtonState, removeItems and onResume reload
	 * it from the adapter, while the select-all and check listeners change it directly.
	 */
	int selectedCount = 0;

	/**
	 * True while the list is in delete mode; it decides the op button's action and is passed to
	 * CartItemCache when items are built.
	 */
	boolean editMode = false;
	/**
	 * Set by CartKeyboardListener, so that its second callback acts only after its first.
	 */
	boolean keyboardShown = false;

	/**
	 * Last balance from a successful balance query, 0 until one arrives; goToOrder passes it on.
	 */
	private int balance = 0;

	/**
	 * Kept across view recreation, so onCreateView inflates and wires the views only once per
	 * fragment instance.
	 */
	private View rootView = null;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_cart_not_empty_layout, container, false);
			initViews(rootView);
		}
		return rootView;
	}

	private void initViews(View root) {
		bottomRoot = root.findViewById(R.id.cart_bottom_root);

		((SoftKeyboardLinearLayout) root.findViewById(R.id.cart_root)).setKeyboardListener(new CartKeyboardListener(this));

		selectAllCb = (CheckBox) root.findViewById(R.id.cart_select_all_cb);
		selectAllCb.setChecked(false);
		selectAllCb.setOnClickListener(new CartSelectAllListener(this));

		opButton = (Button) root.findViewById(R.id.cart_op_btn);
		opButton.setOnClickListener(this);
		// No adapter exists yet at this point, so this uses the field's current value, which is 0
		// on a fresh fragment.
		opButton.setEnabled(selectedCount > 0);

		priceTotalText = (TextView) root.findViewById(R.id.cart_price_total_tv);

		recyclerView = (PullToRefreshRecyclerView) root.findViewById(R.id.recycler_view);

		recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));
		recyclerView.setEnableLoadmore(false);
		//列表之间间隔
		recyclerView.addItemDecoration(new com.fenberix.yykb.ui.decor.DividerItemDecoration(getContext(), 1, getContext().getResources().getColor(R.color.transparent), 12.0F));
		recyclerView.setOnRefreshListener(new CartRefreshListener(this));
		recyclerView.setItemAnimator(null);
		// The refresh time key includes the user id, so the key differs for each user.
		recyclerView.setUpdateTimeKey(this.getClass().getSimpleName() + "_" + UserSession.getUserId());
	}

	protected void updateButtonState() {
		selectedCount = adapter.getSelectedCount();
		// With an empty list both counts are 0, so the box stays unchecked; for example, 3 of 3
		// selected checks it and 2 of 3 clears it.
		if (selectedCount == adapter.getItemCount() && selectedCount > 0) {
			selectAllCb.setChecked(true);
		} else {
			selectAllCb.setChecked(false);
		}
		// Edit mode keeps its delete label, so the count label is only written outside it.
		if (!editMode) {
			opButton.setText(getString(R.string.yykb_cart_balance_format, selectedCount));
		}
		opButton.setEnabled(selectedCount > 0);
	}

	/**
	 * Switches between checkout mode and delete mode. Entering delete mode selects every item;
	 * leaving it saves typed quantities, commits counts and deselects all items.
	 */
	public void setEditMode(boolean isEdit) {
		KeyboardUtils.hide(getContext(), recyclerView);
		if (isEdit) {
			editMode = true;
			resetFocus();
			priceTotalText.setVisibility(View.GONE);
			opButton.setText(getString(R.string.yykb_cart_delete));
			adapter.selectAll(true);
			updateButtonState();
		} else {
			editMode = false;
			resetFocus();
			// resetEdits reads quantities from the item views that are currently bound and writes
			// them to their items before the mode is left.
			resetEdits();
			priceTotalText.setVisibility(View.VISIBLE);
			opButton.setText(getString(R.string.yykb_cart_balance_format, selectedCount));
			adapter.selectAll(false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter must exist before updateButtonState, which reads it; the two requests then
		// load the cart and the balance.
		initAdapter();
		updateButtonState();
		requestCartList();
		requestBalance();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			selectedCount = adapter.getSelectedCount();
		}
		// Both requests are sent on every resume; on the first start they go out twice, once in
		// onActivityCreated and once here.
		requestCartList();
		requestBalance();
	}

	private void initAdapter() {
		adapter = new CartAdapter(getContext());
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Cached items, if any, are shown at once, so the list is filled while the query runs.
		List<CartGoodsItem> itemList = CartItemCache.getAllItems();
		if (ListUtils.isNotEmpty(itemList)) {
			adapter.setItems(itemList);

			updateTotalPrice();
		}

		// Each listener keeps a reference to this fragment and works on its fields.
		adapter.setCheckListener(new CartQuantityListener(this));
		adapter.setDeleteListener(new CartItemClickListener(this));
		adapter.setCountListener(new CartItemDeleteListener(this));
	}

	private void requestBalance() {
		BalanceReq req = new BalanceReq();
		req.setUserId(UserSession.getUserId());
		req.setTokenId(TokenManager.token);
		// The command codes 2000, 2001 and 2004 must match the cases in process, onSuccess
		// and onError.
		requester.submit(2004, req);
	}

	final void requestCartList() {
		// Without a network no request is sent; the empty view gets state 3 and a toast is shown.
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			QueryNewShoppingCartReq req = new QueryNewShoppingCartReq();
			req.setUserId(UserSession.getUserId());
			req.setTokenId(TokenManager.token);
			requester.submit(2000, req);
			recyclerView.getEmptyView().setState(1);
		} else {
			recyclerView.getEmptyView().setState(3);
			ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
		}
	}

	/**
	 * ids is a comma-separated cart id string; the loading message stays up until onSuccess or
	 * onError for command 2001 dismisses it.
	 */
	final void deleteItems(String ids) {
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			showLoadingMessage(getString(R.string.yykb_reqeust_delete));
			DeleteShoppingCartReq req = new DeleteShoppingCartReq();
			req.setUserId(UserSession.getUserId());
			req.setTokenId(TokenManager.token);
			req.setIds(ids);
			requester.submit(2001, req);
		} else {
			ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
		}
	}

	@Override
	public Object process(int command, Object... data) throws Exception {
		// Each command code builds a fresh handler and passes the request data on; unknown codes
		// go to the superclass.
		switch (command) {
			case 2000: // query cart
				return new ShoppingCartHandler().queryNewShoppingCart(data);
			case 2001: // delete cart items
				return new ShoppingCartHandler().deleteShoppingCart(data);
			case 2004: // query balance
				return new UserHandler().balance(data);

			default:
				return super.process(command, data);
		}
	}

	@Override
	public void onSuccess(int command, Object result) {
		super.onSuccess(command, result);

		switch (command) {
			case 2000:
				if (!(result instanceof QueryNewShoppingCartResp)) {
					break;
				}
				QueryNewShoppingCartResp resp = (QueryNewShoppingCartResp) result;
				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					// An empty cart clears the list and asks the parent to switchContent(0)
					// instead of running the load chain.
					if (!ListUtils.isNotEmpty(resp.getCartList())) {
						// 购物车为空
						adapter.clear();
						recyclerView.getEmptyView().setState(2);
						recyclerView.finishRefresh();
						notifyParentEmpty();
						CartHelper.getInstance().refreshCartCount();
					} else {
						recyclerView.finishAll();
						// The source runs on the io scheduler; the map and the subscriber come
						// after observeOn, so they run on the main thread where they touch the
						// adapter and views.
						Observable.create(new CartLoadOnSubscribe(this, resp))
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.map(new CartFilterFunc(this, resp))
								.subscribe(new CartBalanceSubscriber(this));
					}
				} else {
					recyclerView.finishAllFailed();
					ToastUtils.showToast(getContext(), resp.getMsg());
				}
				break;
			case 2001:
				if (!(result instanceof DeleteShoppingCartResp)) {
					break;
				}
				DeleteShoppingCartResp deleteResp = (DeleteShoppingCartResp) result;
				// The loading message is dismissed before the result is checked, so it also closes
				// on failure.
				dismissLoading();
				if (ResultCodes.SUCCESS.equals(deleteResp.getResult())) {
					CartHelper.getInstance().refreshCartCount();
					// The ids returned in the response are removed from the list, not the ids that
					// were sent.
					removeItems(deleteResp.getIds());
				} else {
					ToastUtils.showToast(getContext(), deleteResp.getMsg());
				}
				break;
			case 2004:
				if (!(result instanceof BalanceResp)) {
					break;
				}
				BalanceResp balanceResp = (BalanceResp) result;
				// The balance is taken only when the call succeeded and carried a value; otherwise
				// the previous value, 0 at first, stays. The value is also written to
				// AppConfig.balance.
				if (ResultCodes.SUCCESS.equals(balanceResp.getResult()) &&
						null != balanceResp.getBalance()) {
					balance = balanceResp.getBalance();
					AppConfig.balance = balance;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * These spans are built on first use and reused on later calls.
	 */
	private ForegroundColorSpan titleColorSpan = null;
	private ForegroundColorSpan priceColorSpan = null;
	private ForegroundColorSpan grayColorSpan = null;
	private AbsoluteSizeSpan bigSizeSpan = null;
	private AbsoluteSizeSpan smallSizeSpan = null;

	final void updateTotalPrice() {
		if (titleColorSpan == null) {
			titleColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.preson_item_tv));
		}
		if (priceColorSpan == null) {
			priceColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gold_history_end_lucky_number_txt));
		}
		if (grayColorSpan == null) {
			grayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gold_history_end_gray_txt));
		}
		if (bigSizeSpan == null) {
			bigSizeSpan = new AbsoluteSizeSpan(12, true);
		}
		if (smallSizeSpan == null) {
			smallSizeSpan = new AbsoluteSizeSpan(10, true);
		}

		// Sums price times display count over the selected items; prices are integers shown
		// divided by 100, so price 1250 with count 3 adds 3750, displayed from 37.5.
		int total = 0;
		List<CartGoodsItem> selectedItems = adapter.getSelectedItems();
		if (ListUtils.isNotEmpty(selectedItems)) {
			for (CartGoodsItem item : selectedItems) {
				CartGoods cartItem = item.getCartItem();
				// A missing price is written back into the goods as 0, so it adds nothing to the
				// total.
				if (cartItem.getGoodsPrice() == null) {
					cartItem.setGoodsPrice(0);
				}
				int goodsPrice = cartItem.getGoodsPrice();
				total += (goodsPrice * item.getDisplayCount());
			}
		}

		if (priceTotalText != null) {
			SpannableStringBuilder textBuilder = new SpannableStringBuilder();
			String tmp;

			tmp = getString(R.string.yykb_cart_price_total_format_01);
			SpannableString priceTotalText01 = new SpannableString(tmp);
			priceTotalText01.setSpan(titleColorSpan, 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			priceTotalText01.setSpan(bigSizeSpan, 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textBuilder.append(priceTotalText01);

			tmp = getString(R.string.yykb_cart_price_total_format_02, total / 100.0d);
			SpannableString priceTotalText02 = new SpannableString(tmp);
			priceTotalText02.setSpan(priceColorSpan, 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			// A fresh size span is used here because bigSizeSpan is already on the first segment,
			// and attaching the same span object again in one builder would move its single range.
			priceTotalText02.setSpan(new AbsoluteSizeSpan(12, true), 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textBuilder.append(priceTotalText02).append("\n");

			tmp = getString(R.string.yykb_cart_price_total_format_03);
			SpannableString priceTotalText03 = new SpannableString(tmp);
			priceTotalText03.setSpan(grayColorSpan, 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			priceTotalText03.setSpan(smallSizeSpan, 0, tmp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textBuilder.append(priceTotalText03);
			priceTotalText.setText(textBuilder);
		}
	}

	final void resetFocus() {
	}

	@Override
	public void onError(int command, Exception e) {
		// Only cart query and delete failures are handled here; a failed balance query leaves the
		// stored balance unchanged.
		super.onError(command, e);
		switch (command) {
			case 2000:
				if (recyclerView != null) {
					recyclerView.finishAllFailed();
				}
				break;
			case 2001:
				ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
				dismissLoading();
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// Footer
			case R.id.cart_op_btn:
				// The op button deletes the selected items in edit mode and otherwise starts
				// checkout for them.
				if (editMode) {
					// Delete item
					StatsReporter.getInstance().reportAction(null, "102");
					// With nothing selected, a tip is shown instead of the dialog.
					if (selectedCount <= 0) {
						ToastUtils.showToast(getContext(), Integer.valueOf(R.string.yykb_delete_empty_tip));
					} else {
						showDeleteConfirm(adapter.getSelectedIds());
					}
				} else {
					KeyboardUtils.hide(getContext(), recyclerView);
					StatsReporter.getInstance().reportAction(null, "105");
					goToOrder();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The confirm button deletes the given ids through deleteItems; the cancel button only closes
	 * the dialog.
	 */
	protected void showDeleteConfirm(String ids) {
		new AlertDialog.Builder(getContext())
				.setMessage(R.string.yykb_delete_dialog_tip)
				.setPositiveButton(R.string.yykb_confirm, new CartDeleteConfirmListener(this, ids)).setNegativeButton(R.string.yykb_cancel, new CartDeleteCancelListener(this)).create().show();
	}

	private void removeItems(String ids) {
		if (!StringUtils.isEmpty(ids)) {
			// For example, "12,15" becomes [12, 15]; a part that is not an integer makes parseInt
			// throw NumberFormatException.
			String[] arrIds = ids.split(",");
			List<Integer> cartIds = new ArrayList<>();
			for (String id : arrIds) {
				cartIds.add(Integer.parseInt(id));
			}
			adapter.removeItems(cartIds);
		}

		// Selection, total and buttons are recomputed even when ids was empty and nothing was
		// removed.
		selectedCount = adapter.getSelectedCount();
		updateTotalPrice();
		updateButtonState();
		int itemCount = adapter.getItemCount();
		Fragment parentFragment = getParentFragment();
		// The parent is put back in edit mode, and it is switched to content 0 once the last item
		// is gone.
		if (parentFragment != null && parentFragment instanceof CartFragment) {
			((CartFragment) parentFragment).setEditMode(true);
			if (itemCount <= 0) {
				((CartFragment) parentFragment).switchContent(0);
			}
		}
	}

	private void notifyParentEmpty() {
		// Only a CartFragment parent is told; without one, nothing happens.
		Fragment parentFragment = getParentFragment();
		if (parentFragment != null && parentFragment instanceof CartFragment) {
			((CartFragment) parentFragment).switchContent(0);
		}
	}

	private void goToOrder() {
		// objs[0] is the list passed as the order items and objs[1] the cart ids. balance is the
		// last fetched value, 0 if none has arrived yet.
		Object[] objs = OrderItemCache.buildOrderDetails(adapter.getSelectedItems());
		ActivityLauncher.startConfirmableOrderWithCart(getContext(), (ArrayList) objs[0], balance, 5, (String) objs[1]);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	private void resetEdits() {
		// Quantities are read from the fields first, and then commitCount runs on every item, so
		// typed values are set before the commit.
		saveQuantities();
		resetSelectionState();
	}

	private void resetSelectionState() {
		if (adapter != null) {
			for (CartGoodsItem item : adapter.getItems()) {
				item.commitCount();
			}
			adapter.notifyDataSetChanged();
			updateTotalPrice();
		}
	}

	private void saveQuantities() {
		RecyclerView rView = recyclerView.getRecyclerView();
		int itemCount = adapter.getItemCount();
		for (int i = 0; i < itemCount; i++) {
			// This returns null for positions with no bound view, such as rows scrolled off
			// screen; those items keep their current count.
			RecyclerView.ViewHolder viewHolder = rView.findViewHolderForAdapterPosition(i);
			if (null != viewHolder && viewHolder instanceof CartItemViewHolder) {
				CartItemViewHolder cartItemHolder = (CartItemViewHolder) viewHolder;
				EditText quantityEdit = cartItemHolder.quantityEdit;

				// The item comes from the EditText's tag, so binding must set that tag to the
				// row's CartGoodsItem.
				CartGoodsItem item = (CartGoodsItem) quantityEdit.getTag();
				String count = quantityEdit.getText().toString().trim();
				// Empty or non-numeric text falls back to 1; for example, "" gives 1 and " 3 "
				// gives 3 after trim.
				int quantity = 1;
				if (!StringUtils.isEmpty(count) && StringUtils.isNumeric(count)) {
					quantity = Integer.parseInt(count);
				}
				item.setCount(quantity);
			}
		}
	}

	/**
	 * Called by CartKeyboardListener to close the keyboard on the list.
	 */
	final void hideKeyboard() {
		KeyboardUtils.hide(getContext(), recyclerView);
	}
}
