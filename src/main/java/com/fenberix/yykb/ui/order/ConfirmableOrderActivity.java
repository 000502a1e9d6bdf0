/*
 * Drives an order confirmation screen: it reads goods, balance, a delivery address and an optional
 * existing transaction id from the launching intent, computes goods and delivery totals, and shows
 * an address row, a collapsible goods group and a payment summary in a RecyclerView. Network work
 * goes through a TaskQueue keyed by request codes 1000 to 1005, where process picks the handler
 * and onSuccess or onError route each response back. Confirming either creates a transaction
 * (1001) or updates the pending one (1003), then pays from balance (1002) or through an external
 * pay manager whose outcome comes back via onPayResultCallback. Red packet and address choices
 * return through onActivityResult, and each such change re-evaluates whether the confirm button is
 * enabled.
 */
package com.fenberix.yykb.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import com.github.pridevik.Logger;
import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.order.AddNewMultiGoodsTranReq;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.bean.order.UpdateUserPendingGoodsTranReq;
import com.fenberix.yykb.bean.pay.MultiPayGoodsResult;
import com.fenberix.yykb.bean.pay.PayMultiTranGoodsForBalanceReq;
import com.fenberix.yykb.bean.redpacket.QueryUseTranRedPacketReq;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.http.Response.order.AddNewMultiGoodsTranResp;
import com.fenberix.yykb.http.Response.order.QueryTranAttainMoneyResp;
import com.fenberix.yykb.http.Response.order.UpdateUserPendingGoodsTranResp;
import com.fenberix.yykb.http.Response.pay.PayMultiTranGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.pay.QueryMultiPayGoodsResultResp;
import com.fenberix.yykb.http.Response.redpacket.QueryUseTranRedPacketResp;
import com.fenberix.yykb.http.Response.user.DeliveryResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.http.handler.RedPacketHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartHelper.PayCartResultData;
import com.fenberix.yykb.ui.order.confirm.AddressItem;
import com.fenberix.yykb.ui.order.confirm.ExpandableGoodsGroup;
import com.fenberix.yykb.ui.order.confirm.GoodsItem;
import com.fenberix.yykb.ui.order.confirm.OnAddressClickListener;
import com.fenberix.yykb.ui.order.confirm.OnPayTypeChangeListener;
import com.fenberix.yykb.ui.order.confirm.OnRedPacketClickListener;
import com.fenberix.yykb.ui.order.confirm.OrderAdapter;
import com.fenberix.yykb.ui.order.confirm.OrderSummary;
import com.fenberix.yykb.ui.order.confirm.TitleItem;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.pay.PayResultCallback;
import com.fenberix.yykb.ui.redpacket.RpSelectActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the TaskCallback for its own queue, as the adapter's pay type and red packet listener,
 * and as a PayManager result callback; the confirm button's click reaches the onClick override
 * because setOnClickListener(this) relies on the superclass being a click listener.
 */
public class ConfirmableOrderActivity extends ToolbarActivity implements TaskCallback, OnPayTypeChangeListener, OnRedPacketClickListener, PayResultCallback {
    /**
     * Request codes are matched in onActivityResult to tell the address picker's result from the
     * red packet picker's.
     */
    private static final int ADDRESS_SELECT_REQUEST_CODE = 12;
    private static final int REDPACKET_SELECT_REQUEST_CODE = 11;
    /**
     * User balance taken from the intent; a positive value preselects balance payment and is
     * required for a balance-only confirm.
     */
    private int balance;
    Button confirmButton;
    private TaskQueue httpClient;
    OrderAdapter orderAdapter;
    private List<Object> orderItems;
    /**
     * True only while an external payment has been launched and no OrderModel result has come
     * back; onResume uses it to show the checking progress when the user returns from the payment
     * app.
     */
    private boolean payPending;
    private UserDelivery delivery;
    private RecyclerView recyclerView;
    /**
     * Red packets usable for this order, in server order; the first one is selected automatically
     * when the list arrives.
     */
    private List<UserRedPacket> redPackets;
    private ArrayList<MultiOrderDetail> goodsDetails;
    /**
     * Sum of buy count times goods price over all goods, without any delivery fee; sent as the red
     * packet query amount and used as the threshold in canSubmitOrder.
     */
    private int goodsTotalPrice;
    /**
     * Delivery charges accumulated in initGoodsData from delivery types 2 and 3.
     */
    private int deliveryFee;
    /**
     * Goods price plus per-unit delivery for type 2 items only; it is the figure compared against
     * each type 3 item's free-delivery threshold.
     */
    private int totalPrice;
    /**
     * Entry point code from the intent (default 1); it decides the shopping cart flag, whether
     * property ids are sent, and which stats ids are reported.
     */
    private int entryType;
    private boolean extraFlag;
    /**
     * Posts to the main thread so the delayed payment step runs on the UI thread; its queue is
     * cleared in onDestroy.
     */
    private final Handler handler;
    private OnAddressClickListener itemListener;
    /**
     * When non-empty, confirming updates this pending transaction instead of creating a new one.
     */
    private String transactionId;
    private String cartId;

    /**
     * The address listener is built here so it already exists when onCreate hands it to the
     * adapter.
     */
    public ConfirmableOrderActivity() {
        this.payPending = false;
        this.goodsTotalPrice = 0;
        this.entryType = 1;
        this.balance = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.transactionId = null;
        this.delivery = null;
        this.extraFlag = false;
        this.deliveryFee = 0;
        this.totalPrice = 0;
        this.cartId = null;
        this.itemListener = new AddressSelectListener(this);
    }

    /**
     * Order matters: the confirm button must be looked up before initGoodsData enables it, the
     * adapter is built from the orderItems that initGoodsData fills, and the two requests go out
     * last because their responses write into the adapter's summary.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (this.httpClient = new TaskQueue()).init(this.getContext(), this);
        // Registered here and removed in onDestroy, so payment results reach this screen only
        // while it exists.
        PayManager.getInstance().addPayResultCallback(this);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.confirmButton = (Button)this.findViewById(R.id.confirm_btn);
        assert this.confirmButton != null;
        this.confirmButton.setOnClickListener(this);
        this.initGoodsData();
        (this.orderAdapter = new OrderAdapter(this.getContext(), this.orderItems)).setRedPacketListener(this);
        this.orderAdapter.setBalanceListener(new OrderCheckedListener(this));
        this.orderAdapter.setSelectedCount(Integer.valueOf(this.totalPrice));
        this.orderAdapter.setPayTypeListener(this);
        this.orderAdapter.setAddressListener(this.itemListener);
        this.recyclerView.setAdapter(this.orderAdapter);
        this.requestRedPackets();
        this.requestDeliveryList();
    }

    /**
     * Decides if the confirm button may be enabled. With an external pay type selected (anything
     * but -1) it always passes; with -1 the chosen red packet's value plus the balance, when
     * balance is selected, must cover goodsTotalPrice. Example: red packet 200, selected balance
     * 1000, goods 1500 gives 1200 < 1500, so false.
     */
    boolean canSubmitOrder(final OrderSummary orderSummary) {
        boolean b = false;
        final UserRedPacket redPacket = orderSummary.getRedPacket();
        int n;
        if (redPacket != null) {
            n = redPacket.getTotalPrice();
        }
        else {
            n = 0;
        }
        final int balance = orderSummary.getBalance();
        int n2;
        if (orderSummary.isBalanceSelected()) {
            n2 = n + balance;
        }
        else {
            n2 = n;
        }
        if ((orderSummary.getSelectedPayType() == -1 && n2 >= this.goodsTotalPrice) || orderSummary.getSelectedPayType() != -1) {
            b = true;
        }
        return b;
    }

    /**
     * Reads every order input from the intent extras and builds the three adapter rows in display
     * order: address, goods group, summary. If the intent is null the row list stays empty and
     * only the stats event is sent.
     */
    private void initGoodsData() {
        int i = 0;
        this.orderItems = new ArrayList<Object>();
        final Intent intent = this.getIntent();
        if (intent != null) {
            this.goodsDetails = intent.getParcelableArrayListExtra("extra_goods");
            this.balance = intent.getIntExtra("extra_balance", 0);
            this.transactionId = intent.getStringExtra("extra_transaction_id");
            this.entryType = intent.getIntExtra("extra_entry", 1);
            this.delivery = (UserDelivery)intent.getParcelableExtra("extra_delivery");
            this.cartId = intent.getStringExtra("extra_cart_id");
            final List<GoodsItem> list = new ArrayList<GoodsItem>();
            // The title row is added only when there are goods, so an empty list produces an empty
            // group.
            if (ListUtils.isNotEmpty(this.goodsDetails)) {
                list.add(new TitleItem());
                list.addAll(this.goodsDetails);
            }
            this.goodsTotalPrice = 0;
            // Null goods prices are set to 0 on the detail object itself, so later code reading
            // the same objects sees 0 as well.
            for (final MultiOrderDetail multiOrderDetail : this.goodsDetails) {
                i += multiOrderDetail.getBuyCount();
                if (multiOrderDetail.getGoodsPrice() == null) {
                    multiOrderDetail.setGoodsPrice(0);
                }
                this.goodsTotalPrice += multiOrderDetail.getBuyCount() * multiOrderDetail.getGoodsPrice();
                // Running value of totalPrice before this item's delivery is added; type 2 items
                // add their delivery price per unit bought.
                int goodsTotalPrice = this.totalPrice + multiOrderDetail.getBuyCount() * multiOrderDetail.getGoodsPrice();
                int n;
                if (multiOrderDetail.getDeliveryType() != null && multiOrderDetail.getDeliveryType() == 2) {
                    n = ((multiOrderDetail.getDeliveryPrice() == null) ? 0 : multiOrderDetail.getDeliveryPrice()) * multiOrderDetail.getBuyCount();
                }
                else {
                    n = 0;
                }
                this.totalPrice = goodsTotalPrice + n;
            }
            // Must run after the first loop, because type 3 items compare against the finished
            // totalPrice. Example: A at 500 x2 with type 2 delivery 100, B at 300 x1 with type 3
            // delivery 200 and threshold 2000 give goods 1300, totalPrice 1500, and deliveryFee
            // 200 + 200 = 400.
            for (final MultiOrderDetail multiOrderDetail2 : this.goodsDetails) {
                Integer n2;
                // A missing delivery type counts as 1, which matches no case and adds no fee.
                if ((n2 = multiOrderDetail2.getDeliveryType()) == null) {
                    n2 = 1;
                }
                if (multiOrderDetail2.getNeedFullPrice() == null) {
                    multiOrderDetail2.setNeedFullPrice(0);
                }
                switch (n2) {
                    case 2: {
                        final int deliveryPrice = (multiOrderDetail2.getDeliveryPrice() == null) ? 0 : multiOrderDetail2.getDeliveryPrice();
                        this.deliveryFee += multiOrderDetail2.getBuyCount() * deliveryPrice;
                        continue;
                    }
                    case 3: {
                        // Type 3 charges its delivery price once, not per unit, and only while the
                        // whole order stays below that item's threshold; a null threshold was set
                        // to 0 above, so it never charges.
                        if (this.totalPrice < multiOrderDetail2.getNeedFullPrice()) {
                            this.deliveryFee += ((multiOrderDetail2.getDeliveryPrice() == null) ? 0 : multiOrderDetail2.getDeliveryPrice());
                            continue;
                        }
                        continue;
                    }
                }
            }
            AddressItem addressItem;
            // Without an address the row shows the no-address prompt; a delivery passed in the
            // intent is shown at once without waiting for the address request.
            if (this.delivery == null) {
                addressItem = new AddressItem(this.getString(R.string.yykb_delivery_no_addr));
            }
            else {
                addressItem = new AddressItem(this.buildAddressText(this.delivery), false);
            }
            // Relies on confirmButton already being assigned in onCreate; whether confirming is
            // allowed is checked again in onClick.
            this.enableConfirmButton();
            this.orderItems.add(addressItem);
            final ExpandableGoodsGroup expandableGoodsGroup = new ExpandableGoodsGroup();
            expandableGoodsGroup.setExpanded(false);
            expandableGoodsGroup.setChildren(list);
            this.orderItems.add(expandableGoodsGroup);
            // The summary total includes delivery, while its extra field carries the delivery fee
            // alone; balance is preselected whenever there is any.
            final OrderSummary orderSummary = new OrderSummary();
            orderSummary.setBalance(this.balance);
            orderSummary.setTotalPrice(this.goodsTotalPrice + this.deliveryFee);
            orderSummary.setExtra(Integer.valueOf(this.deliveryFee));
            orderSummary.setRedPacket((UserRedPacket)null);
            orderSummary.setBalanceSelected(this.balance > 0);
            this.orderItems.add(orderSummary);
        }
        // Reports the total number of units bought across all goods, 0 when the intent had none.
        StatsReporter.getInstance().reportAction(String.valueOf(i), "601");
    }

    private void enableConfirmButton() {
        this.confirmButton.setEnabled(true);
    }

    /**
     * Queries red packets usable for goodsTotalPrice, which leaves out delivery; the answer
     * arrives as request 1000 in onSuccess.
     */
    private void requestRedPackets() {
        final QueryUseTranRedPacketReq queryUseTranRedPacketReq = new QueryUseTranRedPacketReq();
        queryUseTranRedPacketReq.setUserId(UserSession.getUserId());
        queryUseTranRedPacketReq.setTokenId(TokenManager.token);
        queryUseTranRedPacketReq.setTranAmount(this.goodsTotalPrice);
        this.httpClient.submit(1000, queryUseTranRedPacketReq);
    }

    /**
     * Builds the create-transaction request from the goods lists, the selected address and the
     * summary's red packet and balance choices, then submits it as 1001. Callers must ensure
     * delivery is not null, which onClick checks first.
     */
    private void submitNewOrder() {
        if (NetworkUtils.isConnected(this.getContext())) {
            this.showProgress(R.string.yykb_gen_pay_order_tip);
            final AddNewMultiGoodsTranReq addNewMultiGoodsTranReq = new AddNewMultiGoodsTranReq();
            addNewMultiGoodsTranReq.setUserId(UserSession.getUserId());
            // The amount sent includes the delivery fee, unlike the red packet query.
            addNewMultiGoodsTranReq.setGoodsTotalPrice(this.goodsTotalPrice + this.deliveryFee);
            final String[] buildGoodsParams = this.buildGoodsParams();
            addNewMultiGoodsTranReq.setBuyCount(buildGoodsParams[0]);
            addNewMultiGoodsTranReq.setGoodsId(buildGoodsParams[1]);
            addNewMultiGoodsTranReq.setGoodsType(buildGoodsParams[2]);
            addNewMultiGoodsTranReq.setCrowdGoodsId(buildGoodsParams[3]);
            addNewMultiGoodsTranReq.setUserDeliveryId(this.delivery.getId());
            // The cart flag is 1 only for entry type 5 and 2 for every other entry.
            addNewMultiGoodsTranReq.setIsShoppingCart((this.entryType == 5) ? 1 : 2);
            // For entry types 6 and 7 property ids are sent only when exactly one goods item
            // exists; otherwise an error is logged and none are sent.
            if (this.entryType == 6 || this.entryType == 7) {
                if (this.goodsDetails.size() == 1) {
                    addNewMultiGoodsTranReq.setProperTyIds(this.goodsDetails.get(0).getProperTyIds());
                }
                else {
                    Logger.error("requestGenGoodsTran", "err! something got into wrong state");
                }
            }
            final OrderSummary summary = this.orderAdapter.getSummary();
            final UserRedPacket redPacket = summary.getRedPacket();
            // Flags use 1 for yes and 2 for no; without a red packet both ids are sent as null.
            if (redPacket != null) {
                addNewMultiGoodsTranReq.setIsRedPacketBuy(1);
                addNewMultiGoodsTranReq.setRedPacketId(redPacket.getRedPacketId());
                addNewMultiGoodsTranReq.setUserRedPacketId(redPacket.getId());
            }
            else {
                addNewMultiGoodsTranReq.setIsRedPacketBuy(2);
                addNewMultiGoodsTranReq.setRedPacketId(null);
                addNewMultiGoodsTranReq.setUserRedPacketId(null);
            }
            addNewMultiGoodsTranReq.setShoppingCartId(this.cartId);
            int n;
            if (summary.isBalanceSelected()) {
                n = 1;
            }
            else {
                n = 2;
            }
            addNewMultiGoodsTranReq.setIsBalanceBuy(n);
            addNewMultiGoodsTranReq.setTokenId(TokenManager.token);
            this.httpClient.submit(1001, addNewMultiGoodsTranReq);
            return;
        }
        ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.network_error));
    }

    /**
     * Joins buy counts, goods ids and goods types into comma-separated strings in the same item
     * order, plus crowd goods ids for types 3 and 4 that have one. Example: (2, id 10, type 1) and
     * (1, id 11, type 3, crowd 77) give "2,1", "10,11", "1,3" and "77".
     */
    private String[] buildGoodsParams() {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();
        final StringBuilder sb3 = new StringBuilder();
        final StringBuilder sb4 = new StringBuilder();
        for (final MultiOrderDetail multiOrderDetail : this.goodsDetails) {
            sb.append(multiOrderDetail.getBuyCount()).append(",");
            sb2.append(multiOrderDetail.getGoodsId()).append(",");
            sb3.append(multiOrderDetail.getGoodsType()).append(",");
            // Crowd ids are skipped for other types or when null, so the fourth string is not
            // aligned with the other three by position.
            if ((multiOrderDetail.getGoodsType() != 3 && multiOrderDetail.getGoodsType() != 4) || multiOrderDetail.getCrowdGoodsId() == null) {
                continue;
            }
            sb4.append(multiOrderDetail.getCrowdGoodsId()).append(",");
        }
        // Each builder ends with a trailing comma when non-empty; only that last character is
        // removed.
        final int length = sb.length();
        if (length > 0) {
            sb.delete(length - 1, length);
        }
        final int length2 = sb2.length();
        if (length2 > 0) {
            sb2.delete(length2 - 1, length2);
        }
        final int length3 = sb3.length();
        if (length3 > 0) {
            sb3.delete(length3 - 1, length3);
        }
        final int length4 = sb4.length();
        if (length4 > 0) {
            sb4.delete(length4 - 1, length4);
        }
        // The crowd ids entry is null instead of an empty string when no item contributed one.
        return new String[] { sb.toString(), sb2.toString(), sb3.toString(), StringUtils.isEmpty(sb4.toString()) ? null : sb4.toString() };
    }

    /**
     * Pays an already created transaction from balance; the reply arrives as 1002 and leads to
     * showPayResult.
     */
    private void payByBalance(final String s) {
        if (NetworkUtils.isConnected(this.getContext())) {
            this.showProgress(R.string.yykb_pay_tran_by_balance_tip);
            final PayMultiTranGoodsForBalanceReq payMultiTranGoodsForBalanceReq = new PayMultiTranGoodsForBalanceReq();
            payMultiTranGoodsForBalanceReq.setUserId(UserSession.getUserId());
            payMultiTranGoodsForBalanceReq.setTransactionId(s);
            payMultiTranGoodsForBalanceReq.setTokenId(TokenManager.token);
            this.httpClient.submit(1002, payMultiTranGoodsForBalanceReq);
            return;
        }
        ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.network_error));
    }

    /**
     * Used instead of submitNewOrder when the screen was opened for an existing transaction; it
     * sends only the red packet, balance and address choices, not the goods lists, and its reply
     * (1003) continues to payment exactly like a new order.
     */
    private void updatePendingOrder(final String s) {
        if (NetworkUtils.isConnected(this.getContext())) {
            this.showProgress(R.string.yykb_gen_pay_order_tip);
            final UpdateUserPendingGoodsTranReq updateUserPendingGoodsTranReq = new UpdateUserPendingGoodsTranReq();
            updateUserPendingGoodsTranReq.setUserId(UserSession.getUserId());
            final OrderSummary summary = this.orderAdapter.getSummary();
            final UserRedPacket redPacket = summary.getRedPacket();
            if (redPacket != null) {
                updateUserPendingGoodsTranReq.setIsRedPacketBuy(1);
                updateUserPendingGoodsTranReq.setRedPacketId(redPacket.getRedPacketId());
                updateUserPendingGoodsTranReq.setUserRedPacketId(redPacket.getId());
            }
            else {
                updateUserPendingGoodsTranReq.setIsRedPacketBuy(2);
                updateUserPendingGoodsTranReq.setRedPacketId(null);
                updateUserPendingGoodsTranReq.setUserRedPacketId(null);
            }
            int n;
            if (summary.isBalanceSelected()) {
                n = 1;
            }
            else {
                n = 2;
            }
            updateUserPendingGoodsTranReq.setIsBalanceBuy(n);
            updateUserPendingGoodsTranReq.setTransactionId(s);
            updateUserPendingGoodsTranReq.setTokenId(TokenManager.token);
            updateUserPendingGoodsTranReq.setUserDeliveryId(this.delivery.getId());
            this.httpClient.submit(1003, updateUserPendingGoodsTranReq);
            return;
        }
        ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.network_error));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmable_order_layout;
    }

    /**
     * Allows confirming when balance is both positive and selected, or when an external pay type
     * is chosen; otherwise the user is asked to pick a payment way.
     */
    @Override
    public void onClick(final View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm_btn: {
                final OrderSummary summary = this.orderAdapter.getSummary();
                if ((this.balance > 0 && summary.isBalanceSelected()) || summary.getSelectedPayType() != -1) {
                    StatsReporter.getInstance().reportAction(null, "602");
                    // Checked after the stats event, so a confirm attempt is reported even when it
                    // stops for lack of an address.
                    if (this.delivery == null) {
                        ToastUtils.showToastResId(this, Integer.valueOf(R.string.yykb_delivery_no_addr));
                        return;
                    }
                    if (summary.isBalanceSelected()) {
                        StatsReporter.getInstance().reportAction(null, "603");
                    }
                    if (summary.getSelectedPayType() != -1) {
                        StatsReporter.getInstance().reportAction(null, "604");
                    }
                    if (summary.getRedPacket() != null) {
                        StatsReporter.getInstance().reportAction(null, "605");
                    }
                    // An empty transaction id means a new order; either path ends in
                    // submitWithTransaction once the server replies.
                    if (StringUtils.isEmpty(this.transactionId)) {
                        this.submitNewOrder();
                    }
                    else {
                        this.updatePendingOrder(this.transactionId);
                    }
                    return;
                }
                ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.yykb_gen_order_select_pay_way_tip));
            }
        }
    }

    /**
     * Shows the shared progress dialog, which onSuccess or onError for 1005 dismisses; without
     * network only a toast appears and the dialog is never shown.
     */
    private void requestDeliveryList() {
        if (NetworkUtils.isConnected(this.getContext())) {
            this.progressDialog.show();
            final DeliveryReq deliveryReq = new DeliveryReq();
            deliveryReq.setUserId(UserSession.getUserId());
            deliveryReq.setTokenId(TokenManager.token);
            this.httpClient.submit(1005, deliveryReq);
            return;
        }
        ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.network_error));
    }

    /**
     * Redisplays the check progress while an external payment is still unresolved, since the app
     * may be resumed before its result arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.payPending) {
            this.showProgress(R.string.yykb_order_check_tip);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resetting the queue and clearing the handler stop queued replies and the delayed payment
     * runnable from touching the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.httpClient != null) {
            this.httpClient.reset();
            this.httpClient = null;
        }
        PayManager.getInstance().removePayResultCallback(this);
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps each request code submitted by this screen to the handler call that performs it; the
     * request object arrives in array. An unknown code returns null.
     */
    @Override
    public Object process(final int n, final Object... array) throws Exception {
        Object o = null;
        switch (n) {
            case 1000: {
                o = new RedPacketHandler().queryUseTranRedPacket(array);
                break;
            }
            case 1001: {
                o = new OrderHandler().addNewMultiGoodsTran(array);
                break;
            }
            case 1002: {
                o = new PayHandler().payMultiTranGoodsForBalance(array);
                break;
            }
            case 1003: {
                o = new OrderHandler().updateUserPendingGoodsTran(array);
                break;
            }
            case 1004: {
                o = new OrderHandler().queryTranAttainMoney(array);
                break;
            }
            case 1005: {
                o = new UserHandler().delivery(array);
                return o;
            }
            default:
                return o;
        }
        return o;
    }

    /**
     * Each branch checks the reply type before casting, so an unexpected object for a code is
     * ignored.
     */
    @Override
    public void onSuccess(final int n, final Object o) {
        switch (n) {
            case 1000: {
                if (o instanceof QueryUseTranRedPacketResp) {
                    final QueryUseTranRedPacketResp queryUseTranRedPacketResp = (QueryUseTranRedPacketResp)o;
                    // A non-success red packet reply is dropped without a message and no packet is
                    // selected.
                    if (ResultCodes.SUCCESS.equals(queryUseTranRedPacketResp.getResult())) {
                        this.redPackets = queryUseTranRedPacketResp.getUseTranRedPacketList();
                        this.applyRedPacketList();
                        return;
                    }
                    break;
                }
                else {
                    break;
                }
            }
            case 1001: {
                if (o instanceof AddNewMultiGoodsTranResp) {
                    final AddNewMultiGoodsTranResp addNewMultiGoodsTranResp = (AddNewMultiGoodsTranResp)o;
                    // Progress is hidden before any outcome, so it is gone even when the reply
                    // leads straight to payment.
                    this.hideProgress();
                    if (ResultCodes.SUCCESS.equals(addNewMultiGoodsTranResp.getResult())) {
                        final String newTransactionId = addNewMultiGoodsTranResp.getTransactionId();
                        // A success reply without a transaction id is treated as a failure, since
                        // payment needs that id.
                        if (!StringUtils.isEmpty(newTransactionId)) {
                            this.submitWithTransaction(newTransactionId);
                            return;
                        }
                        ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.yykb_gen_order_failure));
                    }
                    else {
                        ToastUtils.showToast(this.getContext(), addNewMultiGoodsTranResp.getMsg());
                    }
                }
                break;
            }
            case 1002: {
                if (o instanceof PayMultiTranGoodsForBalanceResp) {
                    final PayMultiTranGoodsForBalanceResp payMultiTranGoodsForBalanceResp = (PayMultiTranGoodsForBalanceResp)o;
                    this.hideProgress();
                    if (ResultCodes.SUCCESS.equals(payMultiTranGoodsForBalanceResp.getResult())) {
                        // Balance payment ends the same way as an external payment result: the
                        // result screen is shown and this activity finishes.
                        this.showPayResult(payMultiTranGoodsForBalanceResp.getSuccessList(), payMultiTranGoodsForBalanceResp.getFailList(), payMultiTranGoodsForBalanceResp.getSuccessCount(), payMultiTranGoodsForBalanceResp.getFailCount());
                    }
                    else {
                        ToastUtils.showToast(this.getContext(), payMultiTranGoodsForBalanceResp.getMsg());
                    }
                    break;
                }
                break;
            }
            case 1003: {
                if (o instanceof UpdateUserPendingGoodsTranResp) {
                    final UpdateUserPendingGoodsTranResp updateUserPendingGoodsTranResp = (UpdateUserPendingGoodsTranResp)o;
                    this.hideProgress();
                    // The transaction id is taken from the reply rather than the stored
                    // transactionId.
                    if (ResultCodes.SUCCESS.equals(updateUserPendingGoodsTranResp.getResult())) {
                        this.submitWithTransaction(updateUserPendingGoodsTranResp.getTransactionId());
                        return;
                    }
                    ToastUtils.showToast(this.getContext(), updateUserPendingGoodsTranResp.getMsg());
                    break;
                }
                else {
                    break;
                }
            }
            case 1004: {
                if (o instanceof QueryTranAttainMoneyResp) {
                    final QueryTranAttainMoneyResp queryTranAttainMoneyResp = (QueryTranAttainMoneyResp)o;
                    if (ResultCodes.SUCCESS.equals(queryTranAttainMoneyResp.getResult())) {
                        this.onAttainMoney(this.goodsTotalPrice >= queryTranAttainMoneyResp.getAttainMoney());
                        return;
                    }
                    break;
                }
                else {
                    break;
                }
            }
            case 1005: {
                if (o instanceof DeliveryResp) {
                    final DeliveryResp deliveryResp = (DeliveryResp)o;
                    this.progressDialog.dismiss();
                    // Only the first returned address is applied, and only on success with a
                    // non-empty list.
                    if (ResultCodes.SUCCESS.equals(deliveryResp.getResult())) {
                        final List<UserDelivery> userDeliverys = deliveryResp.getUserDeliverys();
                        if (ListUtils.isNotEmpty(userDeliverys)) {
                            this.applyDelivery(userDeliverys.get(0));
                        }
                    }
                    else {
                        ToastUtils.showToast(this.getContext(), deliveryResp.getMsg());
                    }
                }
                break;
            }
        }
    }

    /**
     * Pay type -1 routes to balance payment with no amount; any other type is paid externally for
     * the summary's payable amount.
     */
    private void submitWithTransaction(final String s) {
        final OrderSummary summary = this.orderAdapter.getSummary();
        if (summary.getSelectedPayType() == -1) {
            this.submitPayment(s, null, 0);
        }
        else {
            this.submitPayment(s, summary.getSelectedPayType(), summary.getPayable());
        }
    }

    /**
     * Only the order, payment and address requests react to errors; red packet failures leave the
     * screen unchanged.
     */
    @Override
    public void onError(final int n, final Exception ex) {
        switch (n) {
            case 1001:
            case 1003: {
                this.hideProgress();
                ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.yykb_gen_order_failure));
                break;
            }
            case 1002: {
                this.hideProgress();
                ToastUtils.showToastResId(this.getContext(), Integer.valueOf(R.string.network_error));
                break;
            }
            case 1005: {
                this.progressDialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Selects the first packet by default, clearing any earlier flags first, and stores the number
     * of usable packets in the summary; an empty or null list changes nothing.
     */
    private void applyRedPacketList() {
        if (ListUtils.isNotEmpty(this.redPackets)) {
            final UserRedPacket redPacket = this.redPackets.get(0);
            this.clearRedPacketSelection();
            if (redPacket != null) {
                redPacket.setSelected(true);
            }
            this.orderAdapter.getSummary().setRedPacket(redPacket);
            this.orderAdapter.getSummary().setRedPacketAmount(this.redPackets.size());
            this.orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null packet clears the summary's red packet and deselects every packet in the list.
     */
    private void applyRedPacket(final UserRedPacket redPacket) {
        this.orderAdapter.getSummary().setRedPacket(redPacket);
        this.clearRedPacketSelection();
        if (redPacket != null) {
            redPacket.setSelected(true);
        }
        this.orderAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the instance held in redPackets with the given id, or null if none matches; the
     * picker's returned object comes back through a parcel as a separate copy, so selection must
     * be applied to the list's own object.
     */
    private UserRedPacket findRedPacketById(final int n) {
        for (int i = 0; i < this.redPackets.size(); ++i) {
            if (this.redPackets.get(i).getId() == n) {
                final UserRedPacket userRedPacket = this.redPackets.get(i);
                UserRedPacket userRedPacket2 = userRedPacket;
                return userRedPacket2;
            }
        }
        final UserRedPacket userRedPacket = null;
        UserRedPacket userRedPacket2 = userRedPacket;
        return userRedPacket2;
    }

    private void clearRedPacketSelection() {
        if (ListUtils.isNotEmpty(this.redPackets)) {
            final Iterator<UserRedPacket> iterator = this.redPackets.iterator();
            while (iterator.hasNext()) {
                iterator.next().setSelected(false);
            }
        }
    }

    /**
     * A null pay type means balance payment and clears payPending; otherwise payPending is set
     * before handing control to the external pay manager so onResume shows the checking progress.
     * Example: payable 1250 becomes ceil(12.5) = 13.
     */
    private void submitPayment(final String s, final Integer n, final int n2) {
        if (n == null) {
            this.payPending = false;
            this.payByBalance(s);
            return;
        }
        this.payPending = true;
        // amount is converted from cents and rounded up
        com.github.dortelio.tpl.PayManager.getInstance().pay(this, UserSession.getUserId(), DeviceInfo.getChannelId(this.getContext()), s, n, (int)Math.ceil(n2 / 100.0), this.getString(R.string.app_name), Integer.valueOf(1), Integer.valueOf(0), "5");
    }

    /**
     * Opens the red packet picker with a copy of the current list; nothing happens when there are
     * no packets.
     */
    @Override
    public void onRedPacketClick() {
        if (ListUtils.isNotEmpty(this.redPackets)) {
            final Intent intent = new Intent(this.getContext(), RpSelectActivity.class);
            intent.putExtra("rp_data", new ArrayList<UserRedPacket>(this.redPackets));
            this.startActivityForResult(intent, REDPACKET_SELECT_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n == REDPACKET_SELECT_REQUEST_CODE) {
            if (n2 == -1) {
                // The picker returns no packet when the user chose none, which clears the
                // selection.
                final UserRedPacket userRedPacket = (UserRedPacket)intent.getParcelableExtra("rp_ret_data");
                if (userRedPacket != null) {
                    this.applyRedPacket(this.findRedPacketById(userRedPacket.getId()));
                }
                else {
                    this.applyRedPacket((UserRedPacket)null);
                }
                // The red packet value feeds the balance-only coverage check, so the button state
                // is recomputed after each choice.
                if (this.canSubmitOrder(this.orderAdapter.getSummary())) {
                    this.confirmButton.setEnabled(true);
                }
                else {
                    this.confirmButton.setEnabled(false);
                }
            }
        }
        else if (n == ADDRESS_SELECT_REQUEST_CODE && n2 == -1) {
            // A null address from the picker leaves the current one in place, though the button
            // state is still recomputed.
            this.applyDelivery((UserDelivery)intent.getParcelableExtra("delivery_data"));
        }
    }

    /**
     * Updates the stored address and the address row, which is always adapter position 0 because
     * initGoodsData adds it first, then re-evaluates the confirm button.
     */
    private void applyDelivery(final UserDelivery delivery) {
        if (delivery != null) {
            this.delivery = delivery;
            this.orderAdapter.getAddressItem().setText(this.buildAddressText(this.delivery));
            this.orderAdapter.getAddressItem().setNoSpacing(false);
            this.orderAdapter.notifyItemChanged(0);
        }
        if (this.confirmButton != null) {
            if (this.canSubmitOrder(this.orderAdapter.getSummary())) {
                this.confirmButton.setEnabled(true);
            }
            else {
                this.confirmButton.setEnabled(false);
            }
        }
    }

    private void onAttainMoney(final boolean b) {
    }

    /**
     * Builds two colored parts: name, two spaces and phone on the first line, then address and
     * detail address; a null delivery yields null.
     */
    private CharSequence buildAddressText(final UserDelivery userDelivery) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (userDelivery != null) {
            final String string = userDelivery.getAddress() + userDelivery.getDetailAddress();
            final String string2 = userDelivery.getName() + "  " + userDelivery.getTel() + "\n";
            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.preson_item_tv));
            final ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(this.getResources().getColor(R.color.gold_history_end_gray_txt));
            final SpannableString charSequence = new SpannableString(string2);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, spanning each part's full length.
            charSequence.setSpan(foregroundColorSpan, 0, string2.length(), 18);
            final SpannableString charSequence2 = new SpannableString(string);
            charSequence2.setSpan(foregroundColorSpan2, 0, string.length(), 18);
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append(charSequence2);
        }
        return spannableStringBuilder;
    }

    /**
     * Both branches end the same way: the button is enabled exactly when canSubmitOrder passes for
     * the current summary, whatever the new pay type is.
     */
    @Override
    public void onPayTypeChanged(final int n) {
        if (n == -1) {
            if (!this.canSubmitOrder(this.orderAdapter.getSummary())) {
                this.confirmButton.setEnabled(false);
            }
            else {
                this.confirmButton.setEnabled(true);
            }
        }
        else if (!this.canSubmitOrder(this.orderAdapter.getSummary())) {
            this.confirmButton.setEnabled(false);
        }
        else {
            this.confirmButton.setEnabled(true);
        }
    }

    /**
     * Takes results from the shared PayManager: an OrderModel is the outcome of the external
     * payment and ends the pending state, while a multi-pay query reply carries the final per-item
     * result.
     */
    @Override
    public void onPayResultCallback(final Object o) {
        if (o != null) {
            if (o instanceof OrderModel) {
                this.payPending = false;
                final OrderModel orderModel = (OrderModel)o;
                // Code 0 runs the check tip at once and the follow-up runnable 2000 ms later on
                // the main handler, which onDestroy clears; any other code runs the finish
                // runnable.
                if (orderModel.getCode() == 0) {
                    this.runOnUiThread(new OrderCheckTipRunnable(this));
                    this.handler.postDelayed(new MerchantPayRunnable(this, orderModel), 2000L);
                }
                else {
                    this.runOnUiThread(new OrderFinishRunnable(this, orderModel));
                }
            }
            else if (o instanceof QueryMultiPayGoodsResultResp) {
                this.handleMultiPayResult((QueryMultiPayGoodsResultResp)o);
            }
        }
    }

    /**
     * Sets RESULT_OK for the caller in both outcomes before showing results or, on failure,
     * showing the message and finishing.
     */
    private void handleMultiPayResult(final QueryMultiPayGoodsResultResp queryMultiPayGoodsResultResp) {
        this.hideProgress();
        this.setResult(-1);
        if (ResultCodes.SUCCESS.equals(queryMultiPayGoodsResultResp.getResult())) {
            this.showPayResult(queryMultiPayGoodsResultResp.getSuccessList(), queryMultiPayGoodsResultResp.getFailList(), queryMultiPayGoodsResultResp.getSuccessCount(), queryMultiPayGoodsResultResp.getFailCount());
        }
        else {
            ToastUtils.showToast(this.getContext(), queryMultiPayGoodsResultResp.getMsg());
            this.finish();
        }
    }

    /**
     * Null counts become 0 before building the result data; the activity finishes even when no
     * result could be built and no result screen is launched.
     */
    private void showPayResult(final List<MultiPayGoodsResult> list, final List<MultiPayGoodsResult> list2, Integer value, Integer value2) {
        AppConfig.isGuideShown = true;
        if (value == null) {
            value = 0;
        }
        if (value2 == null) {
            value2 = 0;
        }
        final PayCartResultData buildPayCartResult = CartHelper.buildPayCartResult(list, list2, (int)value, (int)value2);
        if (buildPayCartResult != null) {
            // Outcome codes: "2" when failed items went to the cart, "1" when there are no failure
            // items, "3" when some items failed otherwise.
            if (buildPayCartResult.isFailuresMovedToCart()) {
                this.trackPaymentResult("2");
            }
            else if (!ListUtils.isNotEmpty(buildPayCartResult.getFailureItems())) {
                this.trackPaymentResult("1");
            }
            else {
                this.trackPaymentResult("3");
            }
            ActivityLauncher.startPayResultWithType(this.getContext(), buildPayCartResult, 1);
        }
        this.finish();
    }

    /**
     * Entry types 1, 2 and 3 report the outcome code as a parameter under their own event id;
     * entry type 5 maps each outcome to a separate event; any other entry type reports nothing.
     */
    private void trackPaymentResult(final String s) {
        String s2;
        if (this.entryType == 1) {
            s2 = "714";
        }
        else if (this.entryType == 2) {
            s2 = "22";
        }
        else if (this.entryType == 3) {
            s2 = "214";
        }
        else {
            s2 = null;
        }
        if (null != s2) {
            StatsReporter.getInstance().reportAction(s, s2);
        }
        else if (this.entryType == 5) {
            // Only the three outcome codes produced by showPayResult are handled here.
            if (s.equals("1")) {
                StatsReporter.getInstance().reportAction(null, "107");
            }
            else if (s.equals("2")) {
                StatsReporter.getInstance().reportAction(null, "108");
            }
            else if (s.equals("3")) {
                StatsReporter.getInstance().reportAction(null, "109");
            }
        }
    }
}
