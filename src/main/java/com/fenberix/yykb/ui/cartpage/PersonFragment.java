/*
 * Profile tab screen that shows the session user's nickname, avatar, id, balance and an
 * order-count badge, and opens other user screens from its rows. Its data comes from three
 * requests submitted through requester at activity creation, on resume and on reattach. process
 * maps each action id to a handler call, and onSuccess writes each typed response into the views.
 * The view tree is built once and cached in rootView, so returning to the tab reuses the same
 * views and listeners. UserSession and TokenManager supply the user id and token set on each of
 * the three requests.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranCountReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.user.IndexReq;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranCountResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.Response.user.IndexResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.redpacket.RpActivity;
import com.fenberix.yykb.ui.score.ScoreActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.ui.user.UserGoldRecordActivity;
import com.fenberix.yykb.ui.user.UserMoneyRecordActivity;
import com.fenberix.yykb.ui.user.activity.UserCrowdActivity;
import com.fenberix.yykb.ui.user.activity.UserOrderActivity;
import com.fenberix.yykb.ui.widget.PersonItemView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Profile tab. Action 2000 loads user info, 2001 the balance and 2002 the goods transaction count.
 * Each id is run in process and answered in onSuccess or onError under the same id.
 */
public class PersonFragment extends BaseNetFragment {
    // views
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView idView;
    private TextView experienceView;
    private ImageView experienceIconView;
    private TextView balanceView;

    private PersonItemView historyItem;
    private PersonItemView goodsItem;
    private PersonItemView accountDetailItem;
    private PersonItemView addressItem;
    private PersonItemView scoreItem;
    private PersonItemView redPacketItem;
    private PersonItemView crowdItem;
    // data
    private int tranCount = -1;

    /**
     * Holds the inflated layout across onCreateView calls so that inflation and listener wiring
     * happen only once; onDestroy is not overridden here, so it lives as long as the fragment
     * instance.
     */
    private View rootView = null;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay.
     */
    public PersonFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation and initViews run only on the first call; later calls return the cached tree
        // with its texts and listeners intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.person_activity_layout, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    /**
     * initialize views
     */
    private void initViews(View root) {
        // Every clickable view here routes to this fragment's onClick, which tells them apart by
        // view id.
        avatarView = (ImageView) root.findViewById(R.id.avatar_iv);
        avatarView.setOnClickListener(this);
        nicknameView = (TextView) root.findViewById(R.id.nickname_tv);
        idView = (TextView) root.findViewById(R.id.id_tv);
        // Called right after idView is looked up, since showUserId does nothing while idView is
        // still null.
        showUserId();
        experienceView = (TextView) root.findViewById(R.id.experience_tv);
        experienceIconView = (ImageView) root.findViewById(R.id.experience_icon_iv);

        balanceView = (TextView) root.findViewById(R.id.balance_tv);
        // Shows zero until the balance response arrives and replaces it.
        balanceView.setText(getString(R.string.person_balance_format, 0.0f));

        historyItem = (PersonItemView) root.findViewById(R.id.person_history_item);
        historyItem.setOnClickListener(this);
        goodsItem = (PersonItemView) root.findViewById(R.id.person_goods_item);
        goodsItem.setOnClickListener(this);
        accountDetailItem = (PersonItemView) root.findViewById(R.id.person_account_detail_item);
        accountDetailItem.setOnClickListener(this);
        addressItem = (PersonItemView) root.findViewById(R.id.person_address_item);
        addressItem.setOnClickListener(this);
        scoreItem = (PersonItemView) root.findViewById(R.id.person_score_item);
        scoreItem.setOnClickListener(this);
        redPacketItem = (PersonItemView) root.findViewById(R.id.person_red_packet_item);
        redPacketItem.setOnClickListener(this);
        crowdItem = (PersonItemView) root.findViewById(R.id.person_crowd_item);
        crowdItem.setOnClickListener(this);
        // The recharge row has no field; its clicks are matched in onClick through
        // R.id.recharge_rl.
        root.findViewById(R.id.recharge_rl).setOnClickListener(this);
    }

    private void showUserId() {
        // idView is null until initViews has run, so an earlier call is a no-op rather than a
        // crash.
        if (idView != null) {
            idView.setText(getString(R.string.person_id_format, UserSession.getUserId()));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three requests fire once the host activity exists; each answer comes back in
        // onSuccess under its own action id.
        loadUserInfo();
        loadBalance();
        loadGoodsCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balance and order count are refreshed on every resume. User info is reloaded only when
        // AppConfig.isNetworkChecked is set, and the flag is cleared first so one setting causes
        // one reload.
        loadBalance();
        loadGoodsCount();
        if (AppConfig.isNetworkChecked) {
            AppConfig.isNetworkChecked = false;
            loadUserInfo();
            // The id label is re-read from UserSession together with the user info reload.
            showUserId();
        }
    }

    private void setupToolbar(View view) {
        // Skipped while detached; otherwise the host must be an AppCompatActivity for the cast and
        // setSupportActionBar to work.
        if (getActivity() != null) {
            AppCompatActivity mainTab = (AppCompatActivity) getActivity();
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
            // The toolbar's built-in title is blanked; the visible title is the separate TextView
            // set below.
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_back);
            TextView toolbarTitle = (TextView) view.findViewById(R.id.tool_bar_title_tv);
            toolbarTitle.setText(getToolbarTitle());
            toolbarTitle.setTextColor(getResources().getColor(R.color.white));
            mainTab.setSupportActionBar(toolbar);
            ActionBar actionBar = mainTab.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private String getToolbarTitle() {
        // Always empty, so the title TextView shows no text.
        return "";
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, and unlisted ids do nothing. Each list row reports its own stats
        // action before starting its activity, the avatar opens the session user's info screen,
        // and recharge reporting happens inside onRechargeClick.
        switch (v.getId()) {
            case R.id.recharge_rl:
                onRechargeClick(v);
                break;
            case R.id.avatar_iv:
                ActivityLauncher.startUserInfo(getContext(), UserSession.getUserId());
                break;
            case R.id.person_history_item:
                StatsReporter.getInstance().reportAction(null, "25");
                startActivity(new Intent(getContext(), UserGoldRecordActivity.class));
                break;
            case R.id.person_goods_item:
                StatsReporter.getInstance().reportAction(null, "26");
                startActivity(new Intent(getContext(), UserOrderActivity.class));
                break;
            case R.id.person_account_detail_item:
                StatsReporter.getInstance().reportAction(null, "27");
                startActivity(new Intent(getContext(), UserMoneyRecordActivity.class));
                break;
            case R.id.person_address_item:
                StatsReporter.getInstance().reportAction(null, "28");
                startActivity(new Intent(getContext(), UserDeliveryAddrMngrActivity.class));
                break;
            case R.id.person_score_item:
                StatsReporter.getInstance().reportAction(null, "501");
                startActivity(new Intent(getContext(), ScoreActivity.class));
                break;
            case R.id.person_red_packet_item:
                StatsReporter.getInstance().reportAction(null, "502");
                startActivity(new Intent(getContext(), RpActivity.class));
                break;
            case R.id.person_crowd_item:
                StatsReporter.getInstance().reportAction(null, "517");
                startActivity(new Intent(getContext(), UserCrowdActivity.class));
                break;
        }
    }

    @Override
    public void onReattach() {
        // On reattach only user info and balance are reloaded; the order count waits for the next
        // onResume.
        super.onReattach();
        loadUserInfo();
        loadBalance();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The settings entry is handled through a click listener on its action view rather than
        // through onOptionsItemSelected.
        getActivity().getMenuInflater().inflate(R.menu.user_home_menu, menu);
        MenuItemCompat.getActionView(menu.findItem(R.id.user_home_setting)).setOnClickListener(new SettingsClickListener(this));
    }


    @Override
    public Object process(int actionId, Object... objs) throws Exception {
        // Unknown ids return null, and onSuccess ignores anything that is not the expected
        // response type.
        switch (actionId) {
            case 2000:
                return new UserHandler().index(objs);
            case 2001:
                return new UserHandler().balance(objs);
            case 2002:
                return new OrderHandler().queryUserGoodsTranCount(objs);
        }
        return null;
    }

    @Override
    public void onSuccess(int actionId, Object response) {
        switch (actionId) {
            case 2000:
                // The instanceof check also rejects a null response, so nothing is updated in that
                // case.
                if (response instanceof IndexResp) {
                    IndexResp resp = (IndexResp) response;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // An empty nickname is replaced with the session user id before display,
                        // so the label shows the id instead.
                        if (StringUtils.isEmpty(resp.getNickName())) {
                            resp.setNickName(UserSession.getUserId());
                        }
                        nicknameView.setText(resp.getNickName());
                        // The avatar is fitted to avatarView and cropped to a circle, with the
                        // default drawable shown while loading and when loading fails.
                        com.squareup.picasso.Picasso.with(getContext()).load(resp.getIconUrl()).transform(new CropCircleTransformation())
                                .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).fit().into(avatarView);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 2001:
                if (response instanceof BalanceResp) {
                    BalanceResp resp = (BalanceResp) response;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // The balance is in hundredths and is divided by 100 before formatting;
                        // for example 1250 is shown as 12.5. A null balance shows 0 and leaves
                        // AppConfig.balance unchanged.
                        int balance = 0;
                        if (resp.getBalance() != null) {
                            balance = resp.getBalance();
                            AppConfig.balance = balance;
                        }
                        balanceView.setText(getString(R.string.person_balance_format, balance / 100.0));
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 2002:
                if (response instanceof QueryUserGoodsTranCountResp) {
                    QueryUserGoodsTranCountResp resp = (QueryUserGoodsTranCountResp) response;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // When the count is positive and goodsItem exists, the badge shows it and
                        // break leaves the switch. In every other successful case, including a
                        // null or non-positive count, tranCount ends as 0 and any badge shows 0.
                        if (resp.getTranCount() != null && resp.getTranCount() > 0) {
                            tranCount = resp.getTranCount();
                            if (goodsItem != null) {
                                goodsItem.setIndicator(resp.getTranCount());
                                break;
                            }
                        }
                        tranCount = 0;
                        if (goodsItem != null) {
                            goodsItem.setIndicator(0);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int actionId, Exception e) {
        // Failures of all three actions are ignored, so the views keep whatever they showed
        // before.
        switch (actionId) {
            case 2000:
                break;
            case 2001:
                break;
            case 2002:
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        // Without a network connection no request is sent and a network-error toast is shown.
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            IndexReq req = new IndexReq();
            req.setUserId(UserSession.getUserId());
            // Both user id fields carry the session user.
            req.setToUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            requester.submit(2000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    private void loadBalance() {
        // Unlike the other two loaders, this one submits without checking the network first.
        BalanceReq req = new BalanceReq();
        req.setTokenId(TokenManager.token);
        req.setUserId(UserSession.getUserId());
        requester.submit(2001, req);
    }

    private void loadGoodsCount() {
        // Without a network connection this does nothing and leaves the badge as it was.
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            QueryUserGoodsTranCountReq req = new QueryUserGoodsTranCountReq();
            req.setUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            requester.submit(2002, req);
        }
    }

    /**
     * Reached from onClick for the recharge row; it reports the action before opening the recharge
     * screen.
     */
    public void onRechargeClick(View view) {
        StatsReporter.getInstance().reportAction(null, "24");
        ActivityLauncher.startRecharge(getContext());
    }
}
