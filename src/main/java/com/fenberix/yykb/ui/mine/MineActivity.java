/*
 * Profile screen for the signed-in user. On each resume it requests the user's index data and
 * balance through one TaskQueue, using task ids 2000 and 2001 to route each reply in process and
 * onSuccess. Replies fill in the nickname, a circle-cropped avatar and a balance divided by 100,
 * and a successful balance is also stored in AppConfig.balance. Clicks on the avatar, the recharge
 * area and four list items report a stats action where coded and open the matching screen. The
 * toolbar setting action goes through SettingsClickListener. The queue is reset and dropped in
 * onDestroy.
 */
package com.fenberix.yykb.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.user.IndexReq;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.Response.user.IndexResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.ui.user.UserGoldRecordActivity;
import com.fenberix.yykb.ui.user.UserGoodsListActivity;
import com.fenberix.yykb.ui.user.UserMoneyRecordActivity;
import com.fenberix.yykb.ui.widget.PersonItemView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * description: 我的
 *
 */
@Deprecated
public class MineActivity extends ToolbarActivity implements TaskCallback {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView idView;
    private TextView experienceView;
    private ImageView experienceIconView;
    private TextView balanceView;
    private PersonItemView historyItem;
    private PersonItemView goodsItem;
    private PersonItemView accountItem;
    private PersonItemView addressItem;

    /**
     * A single queue serves both requests, with this activity as its callback, so replies for
     * either task arrive in onSuccess and are told apart by task id.
     */
    private TaskQueue apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue and its callback are set up before bindViews and before onResume sends the
        // first requests.
        apiRequest = new TaskQueue();
        apiRequest.setCallback(this);
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from recharge or another screen refreshes the
        // nickname, avatar and balance.
        requestIndex();
        requestBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (apiRequest != null) {
            apiRequest.reset();
            apiRequest = null;
        }
    }

    private void requestIndex() {
        // The index request is sent only when the network is available; otherwise a network-error
        // toast is shown and nothing is queued.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            IndexReq req = new IndexReq();
            req.setUserId(activityHelper.getUserId());
            // Both the requesting and the target user are the current user, so this asks for the
            // user's own index data.
            req.setToUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            apiRequest.submit(2000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    private void requestBalance() {
        // Unlike requestIndex, this method makes no network check before submitting.
        BalanceReq req = new BalanceReq();
        req.setTokenId(TokenManager.token);
        req.setUserId(activityHelper.getUserId());
        apiRequest.submit(2001, req);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_home_menu, menu);
        MenuItem item = menu.findItem(R.id.user_home_setting);
        // There is no null check here, so the user_home_menu resource must contain
        // user_home_setting with an action view.
        MenuItemCompat.getActionView(item)
                .setOnClickListener(new SettingsClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        // The activity itself listens for clicks on these views, and onClick tells them apart by
        // view id.
        avatarView.setOnClickListener(this);
        nicknameView = (TextView) findViewById(R.id.nickname_tv);
        idView = (TextView) findViewById(R.id.id_tv);
        // The id line is filled in straight away from the local user id, without waiting for the
        // index reply.
        idView.setText(getString(R.string.person_id_format, activityHelper.getUserId()));
        experienceView = (TextView) findViewById(R.id.experience_tv);
        experienceIconView = (ImageView) findViewById(R.id.experience_icon_iv);
        balanceView = (TextView) findViewById(R.id.balance_tv);
        historyItem = (PersonItemView) findViewById(R.id.person_history_item);
        historyItem.setOnClickListener(this);
        goodsItem = (PersonItemView) findViewById(R.id.person_goods_item);
        goodsItem.setOnClickListener(this);
        accountItem = (PersonItemView) findViewById(R.id.person_account_detail_item);
        accountItem.setOnClickListener(this);
        addressItem = (PersonItemView) findViewById(R.id.person_address_item);
        addressItem.setOnClickListener(this);
        findViewById(R.id.recharge_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each list entry reports its own stats code before starting its screen. The avatar calls
        // ActivityLauncher.startOtherPerson with the current user's id. The recharge area is
        // handled by onRechargeClick.
        switch (v.getId()) {
            case R.id.avatar_iv:
                ActivityLauncher.startOtherPerson(getContext(), activityHelper.getUserId());
                break;
            case R.id.recharge_rl:
                onRechargeClick(v);
                break;
            case R.id.person_history_item:
                StatsReporter.getInstance().reportAction(null, "25");
                Intent history = new Intent(getContext(), UserGoldRecordActivity.class);
                startActivity(history);
                break;
            case R.id.person_goods_item:
                StatsReporter.getInstance().reportAction(null, "26");
                Intent goods = new Intent(getContext(), UserGoodsListActivity.class);
                startActivity(goods);
                break;
            case R.id.person_account_detail_item:
                StatsReporter.getInstance().reportAction(null, "27");
                Intent account = new Intent(getContext(), UserMoneyRecordActivity.class);
                startActivity(account);
                break;
            case R.id.person_address_item:
                StatsReporter.getInstance().reportAction(null, "28");
                Intent address = new Intent(getContext(), UserDeliveryAddrMngrActivity.class);
                startActivity(address);
                break;
        }
    }

    @Override
    public Object process(int taskId, Object... args) throws Exception {
        // Maps each task id to its UserHandler call and passes the submitted request through args.
        // Any other id returns null, which onSuccess ignores because no case matches.
        switch (taskId) {
            case 2000:
                return new UserHandler().index(args);
            case 2001:
                return new UserHandler().balance(args);
        }
        return null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        switch (taskId) {
            case 2000:
                // Results of any other type fall through without an update or a toast.
                if (result instanceof IndexResp) {
                    IndexResp resp = (IndexResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // An empty nickname is replaced by the user id before it is shown.
                        if (StringUtils.isEmpty(resp.getNickName())) {
                            resp.setNickName(activityHelper.getUserId());
                        }
                        nicknameView.setText(resp.getNickName());
                        // Picasso loads the icon URL into the avatar view, cropped to a circle and
                        // fitted to the view, and shows the default avatar while loading or on
                        // error.
                        Picasso.with(getContext())
                                .load(resp.getIconUrl())
                                .transform(new CropCircleTransformation())
                                .placeholder(R.drawable.ic_avatar_default)
                                .error(R.drawable.ic_avatar_default)
                                .fit().into(avatarView);
                    } else {
                        // On a non-success result, the server's message is shown as a toast.
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 2001:
                if (result instanceof BalanceResp) {
                    BalanceResp resp = (BalanceResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // If the balance is null, 0 is shown and AppConfig.balance keeps its
                        // previous value.
                        int balance = 0;
                        if (resp.getBalance() != null) {
                            balance = resp.getBalance();
                            AppConfig.balance = balance;
                        }
                        // The balance is passed as a double divided by 100: a server value of 1234
                        // reaches the format string as 12.34.
                        balanceView.setText(getString(R.string.person_balance_format, balance / 100D));
                    } else {
                        // A failed balance reply shows the server's message and leaves the current
                        // balance text as it is.
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int taskId, Exception ex) {
        // A failure in either task shows the same network-error toast and leaves the views
        // unchanged.
        ToastUtils.showToastResId(getContext(), R.string.network_error);
	}

    /**
     * onClick routes the recharge area here; it reports a stats action and then opens the recharge
     * screen.
     */
    public void onRechargeClick(View v) {
        StatsReporter.getInstance().reportAction(null, "24");
        ActivityLauncher.startRecharge(getContext());
    }
}
