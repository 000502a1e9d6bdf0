/*
 * Shows one shelf goods item and lets the user pick a purchase count, then pay directly, open a
 * buy popup, or add the item to the cart. Network work goes through the inherited requester: each
 * load submits a request code, process maps that code to a handler, and onSuccess applies the
 * typed response to fields and views. The count lives both in selectedCount and in countEdit, and
 * setCount keeps the two in step while re-checking the pay button against maxCount, which is
 * computed only once the goods detail arrives. Pay and cart results come back through listeners
 * that are registered in onCreate and removed in onDestroy, and they are handed to the UI thread
 * before being applied.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.cart.AddShoppingCartResp;
import com.fenberix.yykb.http.Response.goods.QueryGoodsDetailResp;
import com.fenberix.yykb.http.Response.goods.QueryGoodsJoinResp;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.goods.ChoosePhaseActivity;
import com.fenberix.yykb.ui.goods.GoodsImageDetailActivity;
import com.fenberix.yykb.ui.goods.JoinRecordRenderer;
import com.fenberix.yykb.ui.order.OrderItemCache;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.pay.PayResultCallback;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment3 extends GoodsDetailFragment implements CartResultListener, PayResultCallback {
	private TextView payButton;
	private TextView addButton;
	private TextView minusButton;
	private TextView goodsNumberView;
	private TextView goodsNameView;
	private TextView totalCountView;
	private TextView remainCountView;
	private TextView goneCountText;
	private ImageView goodsImageView;
	private ProgressBar progressBar;
	private TextView lastUserNameView;
	private TextView userAddressView;
	private TextView lastLuckyNumberView;
	private TextView limitView;
	private TextView joinTimeView;

	/**
	 * Package-private because KeyboardLayoutListener reads it and clamps its text through
	 * setCount.
	 */
	EditText countEdit;
	private ImageView lastAvatarView;
	private View lastPhaseRoot;
	
	private ImageView participateRecordsIcon;
	private FrameLayout imageDetailsLayout;
	private FrameLayout joinRecordsLayout;
	private TextView detailView;

	private List<GoodsJoinRecord> buyRecords;
	private TextView cartCountView;
	private String lastUserId;

	/**
	 * Starts at 1; the minus button never lets it drop below 1, and setCount rewrites it from the
	 * edit text each time.
	 */
	int selectedCount = 1;
	private int userBoughtCount;
	/**
	 * Stays 0 until bindGoodsDetail runs, so the initial check in onCreateView (1 <= 0) leaves the
	 * pay button disabled.
	 */
	int maxCount = 0;
	
	/**
	 * Filled only by a successful 1005 balance response, then passed on to the order and buy-popup
	 * screens.
	 */
	private int balance = 0;
	
	View rootView = null;
	
	private LinearLayout joinRecordPreview = null;

	/**
	 * Set once the layout listener is added in onCreateView, so onDetach removes it only if it was
	 * actually attached.
	 */
	private boolean listenerAttached = false;
	/**
	 * Evaluates to 148 on API 21 and above and to 100 below. KeyboardLayoutListener compares the
	 * height difference between the window root and rootView against this value.
	 */
	final int keyboardThreshold = (Build.VERSION.SDK_INT >= 21 ? 48 : 0) + 100;
	
	private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new KeyboardLayoutListener(this);
	
	private final int baseOffset = 100;

    /**
     * The goods id travels in the fragment arguments under the key "goodsId", so it survives
     * fragment re-creation.
     */
    public final static GoodsDetailFragment3 newInstance(int goodsId) {
		GoodsDetailFragment3 fragment = new GoodsDetailFragment3();
		Bundle args = new Bundle();
        args.putInt("goodsId", goodsId);
		fragment.setArguments(args);
		return fragment;
	}

	public GoodsDetailFragment3() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both singletons keep a reference to this fragment until onDestroy removes it, so the two
		// calls must stay paired.
		PayManager.getInstance().addPayResultCallback(this);
		CartHelper.getInstance().addListener(this);
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.goods_detail_title);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_goods_detail_paying_layout, container, false);

		rootView = contentView.findViewById(R.id.root_container);
		// Every layout pass of the root container now triggers the keyboard check that clamps the
		// typed count.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
		listenerAttached = true;
		payButton = (TextView) contentView.findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		addButton = (TextView) contentView.findViewById(R.id.home_add_btn);
		addButton.setOnClickListener(this);
		countEdit = (EditText) contentView.findViewById(R.id.home_buy_menu_et);
		minusButton = (TextView) contentView.findViewById(R.id.home_minus_btn);
		minusButton.setOnClickListener(this);
		lastLuckyNumberView = (TextView) contentView.findViewById(R.id.tv_last_user_luckyNumber);
		userAddressView = (TextView) contentView.findViewById(R.id.tv_user_address);
		lastUserNameView = (TextView) contentView.findViewById(R.id.tv_last_user_name);
		lastAvatarView = (ImageView) contentView.findViewById(R.id.last_lucky_iv);
		final View luckyView = contentView.findViewById(R.id.lucky_num);
		luckyView.setOnClickListener(this);
		joinTimeView = (TextView) contentView.findViewById(R.id.tv_join_time);
		/**
		 * 参与记录
		 */
		joinRecordsLayout =  (FrameLayout) contentView.findViewById(R.id.fl_join_records);
		joinRecordsLayout.setOnClickListener(this);
		participateRecordsIcon = (ImageView) contentView.findViewById(R.id.tv_participate_records);
		/**
		 * 商品图文详情
		 */
		imageDetailsLayout = (FrameLayout) contentView.findViewById(R.id.fl_image_details);
		imageDetailsLayout.setOnClickListener(this);
		detailView = (TextView) contentView.findViewById(R.id.tv_get_detail);
		remainCountView = (TextView) contentView.findViewById(R.id.goods_remain_cnt_tv);
		totalCountView = (TextView) contentView.findViewById(R.id.goods_total_cnt_tv);
		goneCountText = (TextView) contentView.findViewById(R.id.goods_gone_cnt_tv);
		
		progressBar = (ProgressBar) contentView.findViewById(R.id.goods_progressBar);
		goodsNumberView = (TextView) contentView.findViewById(R.id.tv_number);
		goodsNameView = (TextView) contentView.findViewById(R.id.tv_goods_name);
		goodsImageView = (ImageView) contentView.findViewById(R.id.iv_goods_detail_show);
		lastPhaseRoot = contentView.findViewById(R.id.last_phase_root);
		lastPhaseRoot.setOnClickListener(this);
		contentView.findViewById(R.id.detail_buy_tv).setOnClickListener(this);
		contentView.findViewById(R.id.add_to_cart_tv).setOnClickListener(this);
		contentView.findViewById(R.id.fl_phase).setOnClickListener(this);
		joinRecordPreview = (LinearLayout) contentView.findViewById(R.id.join_record_preview_ll);
		limitView = (TextView) contentView.findViewById(R.id.tv_goods_limit);

		// The watcher is attached before setCount("1"), so it also sees that first write.
		countEdit.addTextChangedListener(new CountTextWatcher(this));
		setCount("1");
		// Here maxCount is still 0, so the pay button starts disabled until the detail response
		// sets a real limit.
		checkBuyEnabled(countEdit.getText(), maxCount);

		return contentView;
	}

	/**
	 * Enables pay only when the typed count fits the limit, e.g. text " 3 " with max 2 gives 3 <=
	 * 2, which is false, so the button is disabled. The text must parse as an int, since
	 * Integer.parseInt throws on empty or non-numeric input.
	 */
	protected void checkBuyEnabled(Editable editable, int max) {
		int i = Integer.parseInt(editable.toString().trim());
		payButton.setEnabled(i <= max);
	}

	/**
	 * selectedCount is parsed first, so it updates even before the view exists. The text write,
	 * cursor move and button check run only once countEdit has been found.
	 */
	void setCount(String suggestCnt) {
		selectedCount = Integer.parseInt(suggestCnt);
        if (countEdit != null) {
        	countEdit.setText(suggestCnt + "");
            // Moves the cursor to the end of the new text so further typing appends to it.
            countEdit.setSelection(countEdit.getText().length());
        	checkBuyEnabled(countEdit.getText(), maxCount);
        }
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // Reapplies the current count to the freshly created views, for example a count that was
        // kept while the view was destroyed.
        setCount(selectedCount + "");
		setHasOptionsMenu(true);
	}
    
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts four independent loads: the goods detail (1003), the join records, the cart count
		// through CartHelper, and the balance (1005).
		loadGoodsDetail();
		requestJoinRecords();
        CartHelper.getInstance().refreshCartCount();
        loadBalance();
	}

    @Override
    protected String getPageId() {
        return "303";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance on every resume, so it is current after returning from a payment or
        // order screen.
        loadBalance();
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		PayManager.getInstance().removePayResultCallback(this);
        CartHelper.getInstance().removeListener(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cart_cnt_menu_black, menu);
        MenuItem cartCntItem = menu.findItem(R.id.menu_cart_cnt);
        if (cartCntItem != null) {
            View cartCntView = MenuItemCompat.getActionView(cartCntItem);
            cartCountView = (TextView) cartCntView.findViewById(R.id.menu_cart_cnt_tv);
            // The badge stays hidden until a positive count arrives through the 1006 response or
            // onCountChanged.
            setCartBadge(0);
            cartCntView.setOnClickListener(new CartTabClickListener(this));
        }
        super.onCreateOptionsMenu(menu, inflater);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_minus_btn:
			if (goodsInfo != null) {
				StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "20");
			}
			// Decrements, then floors at 1, e.g. 1 becomes 0, which is raised back to 1.
			selectedCount = Math.max(1, --selectedCount);
			setCount("" + selectedCount);
			break;
		case R.id.home_add_btn:
			if (goodsInfo != null) {
				int remainCount = goodsInfo.getRemainCount();
				// A remain count of zero or less is treated as 1, so the cap below never drops
				// under 1.
				if (remainCount <= 0) remainCount = 1;
				StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "20");
				// Increments, then caps at the remaining stock, e.g. remain 5 and count 5 gives 6,
				// which is capped back to 5.
				selectedCount = Math.min(remainCount, ++selectedCount);
				setCount("" + selectedCount);
			}
			break;
		case R.id.fl_phase:
		case R.id.tv_phase:
			if (goodsInfo != null && goodsInfo.getId() != null) {
                StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "18");
				Intent intent = new Intent(getActivity(), ChoosePhaseActivity.class);
				Bundle bundle=new Bundle();
				bundle.putInt("id", goodsInfo.getId());
				bundle.putString("num", goodsInfo.getGoodsNumber());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.iv_goods_detail_show:
			if (goodsInfo != null) {
				ActivityLauncher.startImage(getActivity(), goodsInfo.getImageUrl());
			}
			break;

			case R.id.fl_join_records:
				openChoosePhase();
			break;
			
		case R.id.btn_pay:
			if (goodsInfo != null) {
				int remainCount = goodsInfo.getRemainCount();
				// The usable limit is the smaller of maxCount and the remaining stock, e.g.
				// maxCount 3 and remain 10 give 3. A limit of zero or less blocks the purchase
				// with a toast.
				int maxCnt = Math.min(maxCount, remainCount);
				if (maxCnt <= 0) {
					ToastUtils.showToastResId(getActivity(), R.string.yykb_detail_limit_error);
					return;
				}

                String cntStr = countEdit.getText().toString().trim();
                // Empty text is read as 1. A parsed value of zero or less is reset to 1 with a tip
                // instead of going on to the order.
                selectedCount = StringUtils.isEmpty(cntStr) ? 1 : Integer.parseInt(cntStr);
                if (selectedCount <= 0) {
                    selectedCount = 1;
                    ToastUtils.showToastResId(getActivity(), R.string.yykb_buy_cnt_zero_tip);
                    setCount("1");
                    return;
                }
				// Clamps a typed count that is too large, e.g. 5 with a limit of 3 is sent as 3,
				// and writes the clamped value back to the edit text.
				selectedCount = Math.min(maxCnt, selectedCount);
				setCount(selectedCount + "");
                StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "71");
				goToOrder(goodsInfo);
			}
			break;
			case R.id.fl_image_details:
				if (goodsInfo != null && goodsInfo.getId() != null) {
	                StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "15");
					Intent intentImage = new Intent(getActivity(), GoodsImageDetailActivity.class);
					Bundle bundleImage=new Bundle();
					bundleImage.putInt("id", goodsInfo.getId());
					intentImage.putExtras(bundleImage);
					startActivity(intentImage);
				}
				break;
				
			case R.id.lucky_num:
				if (ListUtils.isNotEmpty(buyRecords)) {
					ActivityLauncher.startLuckyNumber(getActivity(), collectBuyNumbers(buyRecords));
				}
			break;

		case R.id.detail_buy_tv:
			if (goodsInfo != null) {
				StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "71");
				openBuyPage(1);
			}
			break;
			case R.id.add_to_cart_tv:
				if (goodsInfo != null) {
					StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "302");
					openBuyPage(2);
				}
			break;
			
		default:
			break;
		}
	}

	/**
	 * Despite its name, it reports the action and opens the join-records screen for this goods id.
	 * The records-frame click and JoinRecordsCallback3's "more" click both land here.
	 */
	protected void openChoosePhase() {
		if (goodsInfo != null && goodsInfo.getId() != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "16");
			ActivityLauncher.startJoinRecords(getActivity(), goodsInfo.getId());
		}
	}

	/**
	 * Opens the confirmable order screen with order details built from the goods and
	 * selectedCount, plus the cached balance. It returns early with a toast when there is no
	 * network, or silently after resetting a non-positive count to 1.
	 */
	private void goToOrder(ShelfGoodsInfo info) {
		if (info != null) {
			if (!NetworkUtils.isNetworkAvailable(getActivity())) {
				ToastUtils.showToastResId(getActivity(), R.string.network_error);
				return;
			} else if (selectedCount <= 0) {
				selectedCount = 1;
				return;
			}
			ActivityLauncher.startConfirmableOrder(getActivity(), OrderItemCache.buildDetails(info, selectedCount), balance, 2);
		}
	}

	private void openCartPage(int buySuccessCnt, int buyFailCnt, boolean hasBuyCart) {
		ActivityLauncher.startPayResult(getActivity(), CartHelper.buildPayCartResultFromGoods(goodsInfo, buySuccessCnt, buyFailCnt, hasBuyCart));
	}

	/**
	 * ensureUserSession runs before userSession is read, and prepareRequest runs before the
	 * submit. The response is applied in onSuccess under code 1005.
	 */
	private void loadBalance() {
		BalanceReq req = new BalanceReq();
		ensureUserSession();
		req.setUserId(userSession.getUserId());
		req.setTokenId(TokenManager.token);
		prepareRequest();
		requester.submit(1005, req);
	}
	
	/**
	 * When offline it only shows a toast and never calls showLoading, so no loading state is left
	 * open. The response comes back under code 1003.
	 */
	private void loadGoodsDetail() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToastResId(getActivity(), R.string.network_error);
            return;
        }
        showLoading();
		QueryGoodsDetailReq req = new QueryGoodsDetailReq();
		req.setAppId(DeviceInfo.getAppId());
        req.setUserId(userSession.getUserId());
        req.setShelfGoodsId(goodsId);
        requester.submit(1003, req);
	}
	
	private void addToCart(Integer buyCnt) {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.showToastResId(getActivity(), R.string.network_error);
			return;
		}
        // Goes through the CartHelper singleton rather than through this fragment's requester.
        CartHelper.getInstance().addToCart(goodsInfo.getStockGoodsId(), 2, buyCnt);
	}
	
	/**
	 * On success it marks the host activity's result as OK and reloads the balance and goods
	 * detail. It then picks between the cart-style result page and the paid-detail page from the
	 * success and fail counts.
	 */
	public void onPayGoodsByBalanceMainThread(PayGoodsForBalanceResp resp) {
		if (ResultCodes.SUCCESS.equals(resp.getResult())) {
			if (getActivity() != null) getActivity().setResult(Activity.RESULT_OK);
			// 支付成功刷新余额
			loadBalance();
			loadGoodsDetail();

			int failCnt = resp.getFailCount();
			int buySuccessCnt = resp.getSuccessCount();
			// A missing fail status counts as 2.
			int failStatus = resp.getFailStatus() != null ? resp.getFailStatus() : 2;

			// The cart result page opens when failCnt is nonzero and either failCnt is negative or
			// failStatus is not 2. For example, failCnt 3 with status 1 goes there, while failCnt
			// 3 with status 2, or failCnt 0, falls to the else branch.
			if (failCnt != 0 && (failCnt <= 0 || failStatus != 2)) {
				StatsReporter.getInstance().reportAction("2", "22");
				openCartPage(buySuccessCnt, failCnt, true);
			} else {
				int remainCount = goodsInfo.getRemainCount();
				int buyResultType;
				// Type 2 is chosen when any purchase failed or when the success count equals the
				// remaining stock with no failures. For example, remain 5 with 5 successes gives
				// 2, and remain 10 with 3 successes gives 1.
				if (failCnt > 0 || (remainCount == buySuccessCnt && failCnt == 0)) {
					buyResultType = 2;
				} else {
					buyResultType = 1;
				}
				StatsReporter.getInstance().reportAction(buyResultType == 2 ? "3" : "1", "22");
				PayNotEnoughResultItem item = new PayNotEnoughResultItem();
				item.setGoodsInfo(goodsInfo);
				item.setTotalCount(selectedCount);
				item.setBuyCount(buySuccessCnt);
				ActivityLauncher.startGoodsDetailPaid(getActivity(), goodsId, buyResultType, item);
			}
		} else {
			ToastUtils.showToast(getActivity(), resp.getMsg());
		}
	}

	@Override
	public Object process(int requestCode, Object... params) throws Exception {
		Object res = null;
		switch (requestCode) {
		case 1003:
            res = new GoodsHandler().queryGoodsDetail(params);
			break;
		case 1005:
			res = new UserHandler().balance(params);
			break;
		case 1006:
			res = new ShoppingCartHandler().addShoppingCart(params);
			break;
			case 3030:
				res = new GoodsHandler().queryGoodsJoin(params);
			break;
		}
		return res;
	}

	@Override
	public void onSuccess(int requestCode, Object resultObj) {
		switch (requestCode) {
		case 1003:
			if (resultObj instanceof QueryGoodsDetailResp) {
				hideLoading();
				QueryGoodsDetailResp resp = (QueryGoodsDetailResp) resultObj;
				// This case checks for a result of 0, while the other cases compare against
				// ResultCodes.SUCCESS. A status other than 1 does not bind the views; it reopens
				// the goods detail screen with that status instead.
				if (resp.getResult() == 0) {
					int status = resp.getGoodsInfo().getStatus();
                    if (status == 1) {
                        bindGoodsDetail(resp);
                    } else {
                        ActivityLauncher.startGoodsDetail(getActivity(), resp.getGoodsInfo().getId(), status);
                    }
				} else {
					ToastUtils.showToast(getActivity(), resp.getMsg());
				}
			}
			break;
		case 1005:
			if (resultObj instanceof BalanceResp) {
				BalanceResp resp = (BalanceResp) resultObj;

				// The balance is kept only on success with a non-null value; otherwise the earlier
				// value stays. It is also copied into the shared AppConfig.balance.
				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					if (resp.getBalance() != null) {
						balance = resp.getBalance();
						AppConfig.balance = balance;
					}
				}
			}
			break;
		case 1006:
			if (resultObj instanceof AddShoppingCartResp) {
				AddShoppingCartResp resp = (AddShoppingCartResp) resultObj;
				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					ToastUtils.showToastResId(getActivity(), R.string.yykb_add_cart_succ);
					// A missing shopping count leaves both the badge and the cached cart total
					// unchanged.
					if (resp.getShoppingCount() != null) {
						setCartBadge(resp.getShoppingCount());
                        CartItemCache.totalCount = resp.getShoppingCount();
					}
				} else {
					ToastUtils.showToast(getActivity(), resp.getMsg());
				}
			}
			break;
		case 3030:
			if (resultObj instanceof QueryGoodsJoinResp) {
				QueryGoodsJoinResp resp = (QueryGoodsJoinResp) resultObj;

				if (ResultCodes.SUCCESS.equals(resp.getResult())) {
					// The preview is rendered into joinRecordPreview, and its "more" action routes
					// back to openChoosePhase.
					JoinRecordRenderer.renderJoinRecords(joinRecordPreview, resp.getRecordList(), new JoinRecordsCallback3(this));
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int requestCode, Exception error) {
		super.onError(requestCode, error);
	}

	/**
	 * Replaces goodsInfo with the fresh response and derives maxCount. The base is the remain
	 * count, or getMaxPrice()/100 when a max price is present; userBoughtCount is subtracted and
	 * the result is floored at 0, then capped at the remain count. Example: max price 500 gives 5,
	 * bought 2 gives 3, and remain 10 leaves maxCount at 3.
	 */
	private void bindGoodsDetail(QueryGoodsDetailResp resp) {
        goodsInfo = resp.getGoodsInfo();
        userBoughtCount = resp.getBuyCount() != null ? resp.getBuyCount() : 0;

        int maxPriceFen = goodsInfo.getRemainCount();
        if (goodsInfo.getMaxPrice() != null) {
            maxPriceFen = goodsInfo.getMaxPrice() / 100;
        }
        maxCount = Math.max(maxPriceFen - userBoughtCount, 0);
        int remainCount = goodsInfo.getRemainCount();
        maxCount = Math.min(maxCount, remainCount);

		// Re-checks the pay button now that maxCount reflects the server data.
		checkBuyEnabled(countEdit.getText(), maxCount);
            // The limit label shows the base value maxPriceFen, not the reduced maxCount.
            limitView.setText(getString(R.string.yykb_detail_limit_format, maxPriceFen));
            limitView.setVisibility(View.VISIBLE);
		goodsNameView.setText(goodsInfo.getGoodsName());
		goodsNumberView.setText(goodsInfo.getGoodsNumber());
		totalCountView.setText(String.valueOf(goodsInfo.getTotalCount()));
		remainCountView.setText(goodsInfo.getRemainCount().toString());
		// The count already taken is total minus remaining, e.g. 100 total and 40 remaining show
		// 60.
		goneCountText.setText(String.valueOf(goodsInfo.getTotalCount() - goodsInfo.getRemainCount()));
		joinTimeView.setText(resp.getJoinCount().toString());
		setBuyRecords(resp.getMyLuckyList());
		lastUserId = resp.getLastUserId();
		if (!StringUtils.isEmpty(resp.getLastNickName())) {
			lastPhaseRoot.setVisibility(View.VISIBLE);
			lastUserNameView.setText(resp.getLastNickName());
		} else {
			lastPhaseRoot.setVisibility(View.GONE);
			lastUserNameView.setText(R.string.yykb_unknow);
		}
		if (!StringUtils.isEmpty(resp.getAddress())){
			userAddressView.setText("（" + resp.getAddress() + "）");
		} else {
			userAddressView.setText("（" + getString(R.string.yykb_unknow) + "）");
		}
		if (StringUtils.isEmpty(resp.getLuckyNumber())) {
			lastLuckyNumberView.setText(R.string.yykb_unknow);
		} else {
			lastLuckyNumberView.setText(resp.getLuckyNumber());
		}
		progressBar.setMax(goodsInfo.getTotalCount());
		progressBar.setProgress(goodsInfo.getJoinCount());
		goodsImageView.setOnClickListener(this);
		// Picasso rejects an empty path but shows the placeholder for null, so an empty URL is
		// converted to null first.
		if (StringUtils.isEmpty(goodsInfo.getImageUrl())) {
			goodsInfo.setImageUrl(null);
		}
		Picasso.with(getActivity())
				.load(goodsInfo.getImageUrl())
				.placeholder(R.mipmap.goods_default_bg)
				.error(R.mipmap.goods_default_bg)
				.fit().into(goodsImageView);
		if (StringUtils.isEmpty(resp.getLastUserImageUrl())) {
			resp.setLastUserImageUrl(null);
		}
		Picasso.with(getActivity())
				.load(resp.getLastUserImageUrl())
				.transform(new CropCircleTransformation())
				.placeholder(R.drawable.ic_avatar_default)
				.error(R.drawable.ic_avatar_default)
				.fit()
				.into(lastAvatarView);
	}
	
	private void setBuyRecords(List<GoodsJoinRecord> buyRecords) {
		this.buyRecords = buyRecords;
	}
	
	/**
	 * Flattens each record's buy number, splitting comma-separated values into single entries. For
	 * example, "10001,10002" adds two entries and "10003" adds one.
	 */
	private List<String> collectBuyNumbers(List<GoodsJoinRecord> buyRecords) {
		List<String> buyNumbers = new ArrayList<String>();
		for (GoodsJoinRecord record : buyRecords) {
			String buyNumber = "";
			buyNumber = record.getBuyNumber();
			if (buyNumber.contains(",")) {
				String[] buyNumberArr = buyNumber.split(",");
				for (int i=0; i<buyNumberArr.length; i++) {
					buyNumbers.add(buyNumberArr[i]);
				}
			} else {
				buyNumbers.add(record.getBuyNumber());
			}
			
		}
		return buyNumbers;
	}

    /**
     * Shows the count only when it is positive; otherwise the badge is made invisible and cleared.
     * It does nothing before the menu has created cartCountView.
     */
    final void setCartBadge(int cartCnt) {
        if (cartCountView != null) {
            if (cartCnt > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                cartCountView.setText(cartCnt + "");
            } else {
                cartCountView.setVisibility(View.INVISIBLE);
                cartCountView.setText("");
            }
        }
    }

	@Override
	public void onDetach() {
		super.onDetach();
		KeyboardUtils.hide(getActivity(), countEdit);
		if (listenerAttached) {
			// removeOnGlobalLayoutListener exists from API 16 onward; older devices need the
			// deprecated removeGlobalOnLayoutListener.
			if (Build.VERSION.SDK_INT >= 16) {
				rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
			} else {
				rootView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
			}
		}
	}

	@Override
	protected void onHomeClicked() {
		KeyboardUtils.hide(getActivity(), countEdit);
		super.onHomeClicked();
	}

	@Override
	public void onCountChanged(int totalCount) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new RefreshRunnable(this, totalCount));
        }
	}

	/**
	 * Type 1 is the buy flow and type 2 is add-to-cart, as chosen in onClick. The popup answers
	 * through onActivityResult with request code 123.
	 */
	private void openBuyPage(int type) {
		Intent intent = new Intent(getActivity(), BuyPopActivity.class);
		intent.putExtra("data", goodsInfo);
		intent.putExtra("cnt", userBoughtCount);
		intent.putExtra("balance", balance);
		intent.putExtra("type", type);
		intent.putExtra("enter", 2);
		startActivityForResult(intent, 123);
		getActivity().overridePendingTransition(R.anim.menu_select_avatar_in, R.anim.menu_select_avatar_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
			// A missing type defaults to 1, the buy path. A buy count of 0 or less does nothing on
			// either path.
			int buyType = data.getIntExtra("type", 1);
			if (buyType == 2) {
				int buyCnt = data.getIntExtra("buy_cnt", 0);
				if (buyCnt > 0) {
					addToCart(buyCnt);
				}
			} else {
				int payMoney = data.getIntExtra("pay_money", 100);
				int buyCnt = data.getIntExtra("buy_cnt", 0);
				if (buyCnt > 0) {
					selectedCount = buyCnt;
					// The order is built from the goods parcel returned by the popup, not from
					// this fragment's goodsInfo.
					ShelfGoodsInfo info = data.getParcelableExtra("data");
					ActivityLauncher.startConfirmableOrder(getActivity(), OrderItemCache.buildDetails(info, selectedCount), balance, 2);
				}
			}
		}
	}

    @Override
    public void onResult(boolean success, String msg, int totalAddCnt) {
        // Posted to the UI thread, and dropped when the fragment is no longer attached to an
        // activity.
        if (getActivity() != null) getActivity().runOnUiThread(new AddCartResultRunnable(this, success, totalAddCnt, msg));
    }

    @Override
    public void onPayResultCallback(Object obj) {
        // Only balance-payment results are handled here; any other result object is ignored.
        if (obj instanceof PayGoodsForBalanceResp) {
            getActivity().runOnUiThread(new PayBalanceRunnable(this, obj));
        }
    }
}
