/*
 * Shows a user's incomplete orders by placing either an empty-state fragment or an order-list
 * fragment in one container. When the launching intent's extra_cnt is zero or more, it decides
 * which fragment to show. Otherwise a count query goes to a TaskQueue, which is given this
 * activity as its TaskCallback: process builds the result, and onSuccess or onError consumes it.
 * Every path ends in showOrderState. The options menu has an edit item that is visible only with
 * the list fragment and toggles that fragment's edit mode through setEditMode.
 */
package com.fenberix.yykb.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranCountReq;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranCountResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class IncompleteOrderActivity extends ToolbarActivity implements TaskCallback {
    /**
     * -1 means no fragment is shown yet, 0 means the empty fragment and 1 means the order list,
     * matching switchFragment's type argument.
     */
    private int currentState = -1;
    private OrderListFragment notEmptyFragment;
    private EmptyOrderFragment emptyFragment;
    private MenuItem editMenuItem;
    /**
     * This flag is inverted relative to the list. True means the menu offers Edit and the list is
     * not editing; false means the menu offers Finish and the list is editing.
     */
    private boolean editMode = true;
    private TaskQueue requestManager;
    /**
     * Order count taken from the intent. It stays -1 when the extra is absent, which makes
     * onCreate query the server instead.
     */
    private int extraCount = -1;
    private ProgressBar progressBar;
    private View contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new TaskQueue();
        requestManager.init(getContext(), this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        contentContainer = findViewById(R.id.incomplete_order_container);
        if (getIntent() != null) {
            extraCount = getIntent().getIntExtra("extra_cnt", -1);
        }
        // A positive count shows the list and zero shows the empty state. A missing or negative
        // count falls through to the network query, and the progress bar stays visible until that
        // path calls showOrderState.
        if (extraCount > 0) {
            showOrderState(false);
        } else if (extraCount == 0) {
            showOrderState(true);
        } else {
            queryTranCount();
        }
    }

    /**
     * Shared end of every path: it hides the spinner, reveals the container and maps empty to
     * fragment type 0, anything else to 1.
     */
    private void showOrderState(boolean empty){
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        switchFragment(empty ? 0 : 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomplete_order_activity;
    }

    /**
     * Replaces the container's fragment with the empty fragment (0) or the list fragment (1). Each
     * fragment is created on first need and reused afterwards; any other type throws
     * IllegalArgumentException.
     */
    public void switchFragment(int type) {
        // A call with the type already shown makes no transaction, so the current fragment is not
        // replaced.
        if (currentState != type) {
            currentState = type;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (type) {
                case 0:
                    if (emptyFragment == null) {
                        emptyFragment = new EmptyOrderFragment();
                    }
                    fragmentTransaction.replace(R.id.incomplete_order_container, emptyFragment, "tag_empty");
                    // The menu may not exist yet. In that case onCreateOptionsMenu later sets the
                    // item's visibility from currentState.
                    if (editMenuItem != null) {
                        editMenuItem.setVisible(false);
                    }
                    break;
                case 1:
                    if (notEmptyFragment == null) {
                        notEmptyFragment = new OrderListFragment();
                    }
                    // setEditMode finds the list fragment by this tag, so the two strings must
                    // stay identical.
                    fragmentTransaction.replace(R.id.incomplete_order_container, notEmptyFragment, "tag_not_empty");
                    if (editMenuItem != null) {
                        editMenuItem.setVisible(true);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Invalid type");
            }
            // commitAllowingStateLoss lets the switch run after the activity has saved its state,
            // as when the count reply arrives late. Such a change can be lost if the activity is
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        com.github.pridevik.Logger.verbose("IncompleteOrderActivity", "onCreateOptionsMenu() called with: " + "menu = [" + menu + "]");
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        boolean b = super.onCreateOptionsMenu(menu);
        // Keeps the edit item so switchFragment and setEditMode can update it. Its visibility
        // follows currentState because a fragment may already have been chosen before the menu was
        // built.
        editMenuItem = menu.findItem(R.id.cart_edit_menu);
        if (editMenuItem != null) {
            if (currentState == 1) {
                editMenuItem.setVisible(true);
            } else {
                editMenuItem.setVisible(false);
            }
        }
        return b;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        com.github.pridevik.Logger.verbose("IncompleteOrderActivity", "onPrepareOptionsMenu() called with: " + "menu = [" + menu + "]");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.cart_edit_menu:
                // Flips the inverted flag and applies it. From the initial true, the first tap
                // gives false, which titles the item Finish and puts the list into edit mode; a
                // second tap returns to Edit.
                editMenuItem = item;
                editMode = !editMode;
                setEditMode(editMode);
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    /**
     * Sets the menu title and the list fragment's edit mode from the inverted flag. While the menu
     * item is null it does nothing, and it does not even store the flag.
     */
    public void setEditMode(boolean mode) {
        if (editMenuItem != null) {
            this.editMode = mode;
            if (editMode) {
                editMenuItem.setTitle(R.string.yykb_menu_edit);
                // The fragment is looked up by tag rather than through the notEmptyFragment field,
                // so only a list fragment currently added under tag_not_empty is changed.
                Fragment notEmptyFragment = getSupportFragmentManager().findFragmentByTag("tag_not_empty");
                if (notEmptyFragment != null && notEmptyFragment instanceof OrderListFragment) {
                    ((OrderListFragment) notEmptyFragment).setEditMode(false);
                }
            } else {
                editMenuItem.setTitle(R.string.yykb_menu_finish);
                Fragment notEmptyFragment = getSupportFragmentManager().findFragmentByTag("tag_not_empty");
                if (notEmptyFragment != null && notEmptyFragment instanceof OrderListFragment) {
                    ((OrderListFragment) notEmptyFragment).setEditMode(true);
                }
                // Stats action 506 is reported only on entering edit mode.
                StatsReporter.getInstance().reportAction(null, "506");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Fragment state is reset before teardown. The request queue is then reset and nulled so
        // the activity no longer holds it.
        currentState = -1;
        super.onDestroy();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    /**
     * 查询未完成订单数量
     */
    private void queryTranCount() {
        // When offline, the empty state appears at once with a network error toast, so the spinner
        // does not stay up.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            QueryUserGoodsTranCountReq req = new QueryUserGoodsTranCountReq();
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            // Task code 120 ties this request to its case in process, onSuccess and onError.
            requestManager.submit(120, req);
        } else {
            showOrderState(true);
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    public Object process(int taskCode, Object... args) throws Exception {
        Object result = null;
        // Only task 120 runs a request; any other code returns null.
        switch (taskCode) {
            case 120:
                OrderHandler handler = new OrderHandler();
                result = handler.queryUserGoodsTranCount(args);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int taskCode, Object result) {
        switch (taskCode) {
            case 120:
                if (result instanceof QueryUserGoodsTranCountResp) {
                    QueryUserGoodsTranCountResp searchResp = (QueryUserGoodsTranCountResp) result;
                    // The list appears only if the result is SUCCESS and the count is non-null and
                    // above zero. For example, a count of 3 shows the list, while 0, null or
                    // another result code shows the empty state. A result of another type leaves
                    // the spinner as it is.
                    if (ResultCodes.SUCCESS.equals(searchResp.getResult()) && searchResp.getTranCount() != null && searchResp.getTranCount() > 0) {
                        showOrderState(false);
                    } else {
                        showOrderState(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int taskCode, Exception error) {
        switch (taskCode) {
            case 120:
                // A failed count query falls back to the empty state.
                showOrderState(true);
                break;
            default:
                break;
        }
    }
}
