/*
 * Security settings menu: a RecyclerView lists action items for the login password, phone binding
 * and payment password. Each tap goes to SettingItemClickListener, which posts the item's Runnable
 * on the main-looper handler. Each time the screen resumes, it runs the safe query (code 1000). A
 * SUCCESS reply sets phoneBound, relabels the phone item and refreshes the adapter, and any other
 * result closes the screen. The Runnables read phoneBound and menuItems from this activity, so
 * those fields are package-visible.
 */
package com.fenberix.yykb.ui.security;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.SafeReq;
import com.fenberix.yykb.http.Response.user.SafeResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.user.ItemClickTouchListener;
import com.fenberix.yykb.ui.user.actionitem.ActionItem;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;
import com.fenberix.yykb.ui.user.adapter.UserInfoAdapter;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全设置
 */
public class SecuritySettingActivity extends ToolbarActivity implements TaskCallback {

    private RecyclerView recyclerView;
    private UserInfoAdapter adapter;
    /**
     * The same list instance is given to UserInfoAdapter and indexed by SettingItemClickListener,
     * so its order is the on-screen order.
     */
    List<ActionItem> menuItems;

    /**
     * Kept so that the safe reply can change its text in place before notifyDataSetChanged.
     */
    private LabelActionItem phoneMenuItem;

    private TaskQueue taskQueue;
    final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * False until a SUCCESS reply has phoneBind 1; BindPhoneRunnable acts only while it is false,
     * so before the first reply the phone item opens the bind flow.
     */
    boolean phoneBound = false;


    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskQueue = new TaskQueue();
        taskQueue.setCallback(this);

        // initMenuItems must run first, since initViews builds the adapter from menuItems, which
        // is null until then.
        initMenuItems();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume, not just in onCreate, refreshes the phone label after the user
        // returns from the bind or password screens.
        requestSafeInfo();
    }

    private void initViews() {

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(getContext(), new SettingItemClickListener(this)));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 0.5f));

        adapter = new UserInfoAdapter(menuItems);
        recyclerView.setAdapter(adapter);
    }


    private void initMenuItems() {
        // An existing list is reused, so a second call appends another set of items.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        // Each item gets its display text, a title resource and the Runnable run on tap; the phone
        // item's text set here is replaced once the safe reply arrives.
        LabelActionItem loginPwdMenuItem = new LabelActionItem(getString(R.string.security_setting_modify), R.string.security_setting_login_pwd_title, new ModifyLoginPwdRunnable(this));
        LabelActionItem mPayPwdMenuItem = new LabelActionItem(getString(R.string.security_setting_pay_pwd_off), R.string.security_setting_pay_pwd_title, new PayPwdSwitchRunnable(this));
        LabelActionItem sPayPwdMenuItem = new LabelActionItem(getString(R.string.security_setting_small_pay_pwd_off), R.string.security_setting_small_pay_pwd_title, new ReportPayPwdStatRunnable(this));
        phoneMenuItem = new LabelActionItem(getString(R.string.security_setting_unbind_phone), R.string.security_setting_bind_phone_title, new BindPhoneRunnable(this));
        menuItems.add(loginPwdMenuItem);
        // List order fixes the click positions: 0 is login password, 1 is phone, 2 is pay password.
        menuItems.add(phoneMenuItem);
        menuItems.add(mPayPwdMenuItem);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskQueue != null) {
            taskQueue.reset();
            taskQueue = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_setting_layout;
    }


    private void requestSafeInfo() {
        // Without a network only the toast is shown, and the current phone label and phoneBound
        // stay as they were.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
            return;
        }

        SafeReq req = new SafeReq();
        req.setUserId(activityHelper.getUserId());
        req.setTokenId(TokenManager.token);
        taskQueue.submit(1000, req);
    }


    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object result = null;
        switch (requestCode) {
            case 1000:
                result = new UserHandler().safe(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1000:
                if (data instanceof SafeResp) {
                    SafeResp resp = (SafeResp) data;

                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // Only a phoneBind of 1 counts as bound; e.g. 0 or 2 leaves phoneBound
                        // false.
                        phoneBound = resp.getPhoneBind().intValue() == 1 ? true : false;
                        phone = resp.getPhone();
                        // A non-empty phone is shown masked by StringUtils.maskPhone; an empty one
                        // shows the unbound text again.
                        if (!StringUtils.isEmpty(phone)) {

                            phoneMenuItem.setText(StringUtils.maskPhone(phone));
                        } else {
                            phoneMenuItem.setText(getString(R.string.security_setting_unbind_phone));
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-SUCCESS reply closes the screen without showing a message.
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
        // Errors only show the network toast, and the menu keeps its last values.
        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
    }

}
