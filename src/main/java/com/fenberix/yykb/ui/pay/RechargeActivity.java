/*
 * Recharge screen that lists preset amounts plus a custom amount field, lists the pay ways the pay
 * configuration allows, and shows the user's balance. Tapping a pay way row calls startRecharge,
 * which checks the network, settles the amount and hands the order to the library PayManager.
 * Results come back through onPayResultCallback and are moved to the UI thread. A successful order
 * triggers a result query and a balance refresh, and the query reply chooses between the
 * first-recharge dialog and PayResultDialog2. The balance is fetched through a TaskQueue with
 * action id 1000, handled in process and onSuccess.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.pay.QueryRechargeResultResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.pay.PayConfig;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.pay.PayItem;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * 充值
 */
public class RechargeActivity extends ToolbarActivity implements TaskCallback,PayResultCallback {

    /**
     * Runs the balance request; it is created in onCreate and reset and nulled in onDestroy.
     */
    private TaskQueue balanceRequester;
    private TextView balanceText;
    /**
     * Supplies the user id for balance and pay requests; it is created in onCreate, which runs
     * before onResume first calls queryBalance.
     */
    private AppPrefs userInfoHelper;

    private PayWaitingDialog waitingDialog;
    /**
     * At most one result dialog is kept, because showResultDialog dismisses the previous one
     * before creating another.
     */
    private PayResultDialog2 resultDialog;

    LinearLayout amountLayout;
    LinearLayout payWayLayout;

    /**
     * Five presets laid out three per row give two rows, and the one spare cell becomes the custom
     * amount field.
     */
    final float[] amounts = {10, 20, 50, 100, 500};
    int[] payWayIcons = {R.drawable.recharge_alipay, R.drawable.recharge_wechat, R.drawable.recharge_unionp, R.drawable.recharge_mobile, R.drawable.ic_pay_card_game};

    /**
     * Starts at 10 to match amounts[0], which initAmountViews checks first.
     */
    float selectedAmount = 10;
    private final Handler handler = new Handler();

    Map<Float, RadioButton> amountButtons = new HashMap<Float, RadioButton>();
    Map<Integer,ImageView> payWayImageViews=new HashMap<Integer,ImageView>();
    /**
     * Built by initAmountViews for spare grid cells; it stays null when amounts fills whole rows,
     * which applyCustomAmount allows for.
     */
    EditText customAmountEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_recharge_activity;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.base_red_bg);
    }

    @Override
    protected Drawable getToolbarBackground() {
        return new ColorDrawable(getResources().getColor(R.color.base_red_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for pay results before anything can start a payment; onResume registers again
        // and onDestroy removes the registration.
        onRedPacketClick();

        balanceRequester = new TaskQueue();
        balanceRequester.setCallback(this);

        initAmountViews();
        initPayWays();

        balanceText = (TextView) findViewById(R.id.balance_tv);
        balanceText.setText(getString(R.string.money_record_total_format, 0f));
        userInfoHelper = new AppPrefs(this);

        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Every saved state carries this flag as true, so any restore rebuilds both lists. The
            // builders clear their layouts first and the map keys are overwritten, so rows are not
            // doubled.
            boolean isDestroy = savedInstanceState.getBoolean("isRechargeDestroy", false);
            if (isDestroy) {
                initAmountViews();
                initPayWays();
            }
        }
    }

    private void onRedPacketClick() {
        PayManager.getInstance().addPayResultCallback(RechargeActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRedPacketClick();
        queryBalance();

        // Debug-only path: if the first-recharge dialog is still up when the screen resumes, it is
        // closed and the delivery address screen is opened.
        if (AppConfig.isDebugMode) {
            if (PayWaitingDialogManager.getInstance().isShowing()) {
                PayWaitingDialogManager.getInstance().dismiss();
                startActivity(new Intent(getContext(), UserDeliveryAddrMngrActivity.class));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isRechargeDestroy", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initAmountViews() {
        amountLayout = (LinearLayout) findViewById(R.id.recharge_amount_ll);
        amountLayout.removeAllViews();

        // Row count is the ceiling of amounts.length / 3: 5 presets give 1 full row plus 1, so n =
        // 2.
        int n = amounts.length / 3;
        if (amounts.length % 3 != 0) {
            n++;
        }

        // a walks every cell of the grid, 3 per row, so with 5 presets it runs from 0 to 5 and
        // index 5 is the spare cell.
        int a = 0;
        for (int j = 0; j < n; j++) {
            LinearLayout linearLayout = new LinearLayout(this);
            if (j > 0) {
                // A 12dp gap goes above every row except the first.
                linearLayout.setPadding(0, DensityUtils.dp2px(this, 12), 0, 0);
            }
            for (int i = 0; i < 3; i++) {
                if (a < amounts.length) {
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pay_radiobutton, null);
                    RadioButton button = (RadioButton) itemView.findViewById(R.id.pay_amount_RadioButton);
                    final float amount = amounts[a];
                    button.setText("￥" + amount);
                    // Each button is kept by its amount for later lookups, and it also carries the
                    // amount as its tag for its click listener.
                    amountButtons.put(amount, button);
                    // Only the first preset starts checked.
                    if (a == 0) {
                        button.setChecked(true);
                    }
                    button.setTag(amounts[a]);
                    button.setOnClickListener(new RechargeOptionClickListener(this));

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = (int) LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.weight = 1.0f;
                    linearLayout.addView(itemView, layoutParams);
                } else {
                    // Each spare cell builds a field and overwrites customAmountEdit, so with
                    // several spare cells only the last one is read.
                    customAmountEdit = new EditText(getContext());
                    customAmountEdit.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.pay_radiobuttom_btn_bg));
                    customAmountEdit.setSingleLine();
                    customAmountEdit
                            .setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    customAmountEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    customAmountEdit.setTextColor(getResources().getColor(R.color.gold_history_end_lucky_number_txt));
                    customAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    customAmountEdit.setPadding(
                            DensityUtils.dp2px(getContext(), 8),
                            DensityUtils.dp2px(getContext(), 10),
                            DensityUtils.dp2px(getContext(), 8),
                            DensityUtils.dp2px(getContext(), 10));
                    customAmountEdit.setHint(R.string.yykb_recharge_input_amount_hint);

                    // Tapping the field selects it and unchecks the preset buttons;
                    // applyCustomAmount checks that selected state.
                    customAmountEdit.setOnClickListener(new AmountClickListener(this));

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.width = (int) LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.weight = 1.0f;
                    layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 12);
                    linearLayout.addView(customAmountEdit, layoutParams);
                }
                a++;
            }
            amountLayout.addView(linearLayout);
        }
    }

    /**
     * Called from AmountClickListener when the custom field is tapped; it only unchecks the radio
     * buttons and leaves selectedAmount as it is.
     */
    final void clearAmountSelection() {
        for (Map.Entry<Float, RadioButton> entry : amountButtons.entrySet()) {
            entry.getValue().setChecked(false);
        }
    }

    private void initPayWays() {
        payWayLayout = (LinearLayout) findViewById(R.id.recharge_way_ll);
        assert payWayLayout != null;

        payWayLayout.removeAllViews();
        LinkedList<PayItem> payWays = PayConfigManager.getDisplayItems();
        // payConfig is dereferenced for each item, so it must be non-null whenever the display
        // list has entries.
        PayConfig payConfig = PayConfigManager.getInstance().getPayConfig();
        //添加可用的支付方式
        if (ListUtils.isNotEmpty(payWays)) {
            for (int i = 0; i < payWays.size(); i++) {
                PayItem payWay = payWays.get(i);
                // Way 30 is skipped when the config reports WeChat unavailable and way 22 when it
                // reports Alipay unavailable; every other way is always shown.
                if (payWay.getPayWay() == 30 && !payConfig.isWechatAvailable()) {
                    continue;
                }
                if (payWay.getPayWay() == 22 && !payConfig.isAlipayAvailable()) {
                    continue;
                }
                View itemView = LayoutInflater.from(this).inflate(R.layout.pay_way_item, null);
                ImageView iconView = (ImageView) itemView.findViewById(R.id.pay_way_item_iv);
                iconView.setImageResource(payWay.getIconResId());
                final ImageView checkedView = (ImageView) itemView.findViewById(R.id.pay_way_item_checked);
                // PayWayClickListener reads the PayItem back from this tag.
                itemView.setTag(payWay);
                itemView.setOnClickListener(new PayWayClickListener(this));
                payWayLayout.addView(itemView);

                TextView split = new TextView(this);
                split.setHeight(1);
                split.setBackgroundColor(getResources().getColor(R.color.pay_item_line_color));
                // Index -1 appends, so a 1-pixel divider follows each row, including the last.
                payWayLayout.addView(split, -1);
            }
        }
    }

    public void onRechargeClick(View view) {
    }

    /**
     * 开始充值
     */
    void startRecharge(int payWay) {
        // The network check comes first, so with no connection the amount is left untouched and
        // nothing is sent.
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            return;
        }
        // Settles selectedAmount from the custom field before the next line reads it.
        applyCustomAmount();
        // The fully qualified PayManager is the library class; the unqualified PayManager
        // elsewhere in this class belongs to this package and delivers results. The amount is
        // truncated to int, e.g. 50.0f becomes 50, and each call sends a new random UUID string.
        com.github.dortelio.tpl.PayManager.getInstance().pay(this, userInfoHelper.getUserId(), DeviceInfo.getChannelId(this), UUID.randomUUID().toString(), payWay, (int) selectedAmount, getString(R.string.app_name), 1, 0, "2");
    }

    private void applyCustomAmount() {
        // Acts only when the custom field is selected; otherwise selectedAmount keeps its value.
        if (customAmountEdit != null && customAmountEdit.isSelected()) {
            String amountDesc = customAmountEdit.getText().toString().trim();
            if (StringUtils.isEmpty(amountDesc)) {
                // An empty field falls back to 10 and clicks the 10 button so the checked state
                // matches; get(10f) finds a button only while 10 is one of the amounts.
                selectedAmount = 10f;
                RadioButton button = amountButtons.get(selectedAmount);
                button.performClick();
            } else {
                // For example, "250" gives 250f, while "0" or "00" gives 0 and takes the fallback
                // to 10 below.
                selectedAmount = Integer.parseInt(amountDesc);
                if (selectedAmount <= 0f) {
                    selectedAmount = 10f;
                    RadioButton button = amountButtons.get(selectedAmount);
                    button.performClick();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(null);
        if (balanceRequester != null) {
            balanceRequester.reset();
            balanceRequester = null;
        }
        // Undoes the registration made in onCreate and onResume.
        PayManager.getInstance().removePayResultCallback(RechargeActivity.this);
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // closed here.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    private void queryBalance() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.showToastResId(getContext(),R.string.network_error);
            return;
        }
        // The request carries the stored user id and the current token; action 1000 is then
        // dispatched to process, and its reply goes to onSuccess.
        BalanceReq balanceReq = new BalanceReq();
        balanceReq.setUserId(userInfoHelper.getUserId());
        balanceReq.setTokenId(TokenManager.token);
        balanceRequester.submit(1000, balanceReq);
    }

    @Override
    public Object process(int actionId, Object... params) throws Exception {
        // Only action 1000 is handled; any other id yields null.
        switch (actionId) {
            case 1000: {
                UserHandler userHandler = new UserHandler();
                Object result = userHandler.balance(params);
                return result;
            }
        }
        return null;
    }

    @Override
    public void onSuccess(int actionId, Object result) {
        switch (actionId) {
            case 1000: {
                // Replies of any other type are ignored without a message.
                if (result instanceof BalanceResp) {
                    BalanceResp balanceResp = (BalanceResp) result;

                    if (ResultCodes.SUCCESS.equals(balanceResp.getResult())) {
                        int balance = 0;
                        // A null balance shows 0 and leaves AppConfig.balance as it was.
                        if (balanceResp.getBalance() != null) {
                            balance = balanceResp.getBalance();
                            AppConfig.balance = balance;
                        }
                        // The balance is divided by 100 for display, e.g. 1234 becomes 12.34.
                        double b = balance / 100.0;
                        balanceText.setText(getString(R.string.money_record_total_format, b));
                    } else {
                        ToastUtils.showToast(getContext(), balanceResp.getMsg());
                    }
                }
                break;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onError(int actionId, Exception exp) {
    }

    /**
     * 充值结果
     */
    public void onPayResultMainThread(OrderModel orderModel) {
        // On code 0 the recharge result is queried by merchant id and the balance is refreshed;
        // any other code only shows the server message as a toast.
        if (orderModel.getCode() == 0) {
            PayManager.getInstance().queryRechargeResult(orderModel.getMerchantId());
            queryBalance();
        } else {
            ToastUtils.showToast(RechargeActivity.this, orderModel.getMsg());
        }
    }

    /**
     * 充值查询结果
     */
    public void onQueryRechargeResultMainThread(QueryRechargeResultResp queryRechargeResultResp) {
        // A successful first recharge with isBindPhone equal to 2 shows the first-recharge dialog
        // instead of a result dialog; every other reply goes to handleQueryResult.
        if (ResultCodes.SUCCESS.equals(queryRechargeResultResp.getResult()) && queryRechargeResultResp.getIsFirstRecharge() == 1
                && queryRechargeResultResp.getIsBindPhone() == 2) {
            dismissWaitingDialog();
            PayWaitingDialogManager.getInstance().show(getContext());
        } else {
            handleQueryResult(queryRechargeResultResp);
        }
    }

    /**
     * Chooses the result dialog: success gives type 0 with RechargeSuccessRunnable, a result of
     * Long.MIN_VALUE gives the timeout type 2, and any other failure gives type 1 with the server
     * message.
     */
    private void handleQueryResult(QueryRechargeResultResp resp) {
        dismissWaitingDialog();
        //查询充值结果
        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            //充值成功
            showResultDialog(0, new RechargeSuccessRunnable(this), null);
        } else {
            //查询超时
            if (Long.MIN_VALUE == resp.getResult()) {
                showResultDialog(2, null, null);
            } else {
                showResultDialog(1, null, resp.getMsg());
            }
        }
    }

    @Override
    public void onPayResultCallback(final Object result) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; result types other than these two are dropped.
        if (result instanceof OrderModel) {
            runOnUiThread(new PayResultRunnable(this,result));
        }else if(result instanceof QueryRechargeResultResp){
            runOnUiThread(new QueryResultRunnable(this,result));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }

    private void showResultDialog(int resultType, Runnable callback, String errorMsg) {
        // The old dialog is closed before a new one is built, so a fresh result replaces any that
        // is still on screen.
        if (resultDialog != null) {
            if (resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            resultDialog = null;
        }
        resultDialog = new PayResultDialog2(getContext(), resultType, callback, errorMsg);
        resultDialog.show();
    }

}
