/*
 * Builds the settings screen as a list of rows, each carrying a Runnable object that holds this
 * activity, and shows them through UserInfoAdapter with a touch listener for taps. The cache row's
 * text comes from a loader started in onCreate. UserIdLoader produces a string, onLoadFinished
 * passes it to setCacheSize, and that method writes it into the row and refreshes the adapter.
 * Logging out submits a LogoutReq as task 1000 on a TaskQueue whose callbacks do nothing with the
 * result.
 */
package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.user.LogoutReq;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.user.actionitem.ActionItem;
import com.fenberix.yykb.ui.user.actionitem.IdActionItem;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;
import com.fenberix.yykb.ui.user.actionitem.ResourceActionItem;
import com.fenberix.yykb.ui.user.adapter.UserInfoAdapter;
import com.fenberix.yykb.ui.user.crowd.UserIdLoader;

import java.util.ArrayList;
import java.util.List;

public class UserSettingActivity extends ToolbarActivity
        implements LoaderManager.LoaderCallbacks, TaskCallback {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    private TaskQueue requestHelper;
    private RecyclerView recyclerView;

    UserInfoAdapter adapter;
    List<ActionItem> items;
    /**
     * Kept as a field so the loader result can update this row after the list is built.
     */
    LabelActionItem cacheItem;

    /**
     * Last text delivered by the loader. initItems uses it when it is set, and otherwise the row
     * starts empty.
     */
    private String cacheSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestHelper = new TaskQueue();
        requestHelper.setCallback(this);

        // The rows and the adapter must exist before the loader starts, because setCacheSize
        // writes into cacheItem and refreshes the adapter.
        initItems();
        initRecyclerView();

        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnItemTouchListener(new ItemClickTouchListener(getContext(), new UserSettingItemClickListener(this)));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 0.5f));
        adapter = new UserInfoAdapter(items);

        adapter.setTextSize(10f);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化条目信息
     */
    private void initItems() {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();

        // On screen the order is five help and contact rows, the spacer item, cache, about and
        // license, the same spacer again, then logout.
        LabelActionItem editItem = new LabelActionItem("", R.string.setting_edit_title, new OpenUrlRunnable(this));
        LabelActionItem securityItem = new LabelActionItem("", R.string.setting_security_title, new OpenSecuritySettingRunnable(this));
        LabelActionItem helpItem = new LabelActionItem("", R.string.setting_help_title, new OpenHelpRunnable(this));
        LabelActionItem feedbackItem = new LabelActionItem("", R.string.setting_feedback_title, new OpenFeedbackRunnable(this));
        // The hotline row shows a fixed string, and its runnable is NoOpRunnable.
        LabelActionItem hotlineItem = new LabelActionItem(getString(R.string.setting_hotline_content), R.string.setting_hotline_title, new NoOpRunnable(this));

        IdActionItem spaceItem = new IdActionItem(20);

        cacheItem = new LabelActionItem(StringUtils.isEmpty(cacheSize) ? "" : cacheSize, R.string.setting_clear_cache_title, new ClearCacheConfirmRunnable(this));
        LabelActionItem aboutItem = new LabelActionItem("", R.string.setting_about_title, new OpenAboutRunnable(this));

        LabelActionItem licenseItem = new LabelActionItem("", R.string.setting_license_title, new OpenLicenseRunnable(this));
        ResourceActionItem logoutItem = new ResourceActionItem(R.string.setting_exit_account_title, new LogoutRunnable(this));

        items.add(editItem);
        items.add(securityItem);
        items.add(helpItem);
        items.add(feedbackItem);
        items.add(hotlineItem);
        items.add(spaceItem);
        items.add(cacheItem);
        items.add(aboutItem);
        items.add(licenseItem);

        // The same spaceItem instance is added twice, so the list holds 11 entries made from 10
        // distinct objects.
        items.add(spaceItem);
        items.add(logoutItem);
    }

    /**
     * Sends the session user's id and token as task 1000. Nothing here clears the session or
     * reacts to the reply.
     */
    final void logout() {
        LogoutReq req = new LogoutReq();
        req.setUserId(UserSession.getUserId());
        req.setTokenId(TokenManager.token);

        requestHelper.submit(1000, req);
    }

    /**
     * Called by the queue for task 1000 with the submitted request. Any other id yields null.
     */
    @Override
    public Object process(int taskId, Object... params) throws Exception {
        Object result = null;
        switch (taskId) {
            case 1000:
                UserHandler lotteryHandler = new UserHandler();
                result = lotteryHandler.logout(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
    }

    @Override
    public void onError(int taskId, Exception exception) {
    }

    /**
     * The id and args are ignored. Loader 0 from onCreate is the only one started here.
     */
    @Override
    public Loader<String> onCreateLoader(int id, Bundle args) {
        return new UserIdLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        setCacheSize(loader, (String) data);
    }

    /**
     * Stores the text even before the row exists. When the row exists, it is updated and the whole
     * list is refreshed. The loader argument is not used.
     */
    public void setCacheSize(Loader<String> loader, String size) {
        cacheSize = size;
        if (cacheItem != null) {
            cacheItem.setText(size);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }


}
