/*
 * Lists the user's delivery addresses in a RecyclerView and lets them be added, edited, deleted or
 * updated. When opened with type 1, it can also return the default address to the caller. The list
 * deliveries is shared with the adapter and is kept with a placeholder, defaultEntry, at index 0.
 * Requests go through a TaskQueue: code 1000 loads the list, 1001 deletes and 1002 updates, and a
 * successful delete or update reloads the list. The editor screen is started with request code
 * 100, and a RESULT_OK return from it also triggers a reload.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.user.DeleteDeliveryReq;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.bean.user.UpdateDeliveryReq;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.http.Response.user.DeleteDeliveryResp;
import com.fenberix.yykb.http.Response.user.DeliveryResp;
import com.fenberix.yykb.http.Response.user.UpdateDeliveryResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.user.adapter.DeliveryAddressAdapter;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDeliveryAddrMngrActivity extends ToolbarActivity implements TaskCallback {

    private RecyclerView recyclerView;
    private DeliveryAddressAdapter adapter;
    private TaskQueue requestManager;
    /**
     * Same list object the adapter holds; it is only created when null and is otherwise cleared
     * and refilled in place, so notifyDataSetChanged sees the new rows.
     */
    List<UserDelivery> deliveries;
    /**
     * Placeholder row kept at index 0; being final, the equals check in ensureDefaultEntry always
     * compares against the same instance.
     */
    private final UserDelivery defaultEntry;
    /**
     * 1 means the screen was opened to pick an address: it shows the select menu and returns the
     * default address.
     */
    private int pageType;
    /**
     * Set when a load starts and cleared when its DeliveryResp arrives.
     */
    boolean loading = false;
    /**
     * Filled by findDefaultId with the entry it matched, then put into the result intent.
     */
    private UserDelivery selectedDelivery;

    public UserDeliveryAddrMngrActivity() {
        pageType = 0;
        defaultEntry = new UserDelivery();
        selectedDelivery = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent runs first so pageType is set before the options menu is built.
        readIntent();
        requestManager = new TaskQueue();
        requestManager.init(this, this);
        onRedPacketClick();
        progressDialog.setOnCancelListener(new AddressDialogCancelListener(this));
        // The first load starts only after the adapter exists, since its success path notifies the
        // adapter.
        loadDeliveries();
    }

    private void onRedPacketClick() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The top spacing decoration is inserted at index 0, ahead of the divider added next.
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext()), 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 0, 8.0F));
        // 添加一个默认项首项
        ensureList();
        // The adapter is built over the placeholder-seeded list, so the placeholder row shows even
        // before the first load returns.
        adapter = new DeliveryAddressAdapter(getContext(), deliveries);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new AddressSelectListener(this)));
    }


    /**
     * Passing null opens a blank editor for a new address. A non-null delivery is sent as
     * "extra_data", which the editor reads to switch into edit mode.
     */
    void openEditor(UserDelivery delivery) {
        Intent intent = new Intent(getContext(), UserDeliveryAddrNewActivity.class);
        if (delivery != null)
            intent.putExtra("extra_data", delivery);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);
    }


    private void ensureList() {

        if (deliveries == null) {
            deliveries = new ArrayList<>();
        }

        ensureDefaultEntry();
    }

    private void readIntent() {
        if (getIntent() != null) {
            pageType = getIntent().getIntExtra("type", 0);
        }
    }

    private void loadDeliveries() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            loading = true;
            DeliveryReq req = new DeliveryReq();
            req.setUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            // Code 1000 routes to UserHandler.delivery in process and the DeliveryResp branch in
            // onSuccess.
            requestManager.submit(1000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * Unlike loading, deletion shows no progress dialog. A successful response reloads the whole
     * list rather than removing the row locally.
     */
    void deleteDelivery(int deliveryId) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            DeleteDeliveryReq req = new DeleteDeliveryReq();
            req.setUserId(UserSession.getUserId());
            req.setId(deliveryId);
            req.setTokenId(TokenManager.token);
            requestManager.submit(1001, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * Copies every field of the given delivery into the request, including its isDefault value;
     * the list is reloaded on success.
     */
    final void updateDelivery(UserDelivery delivery) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            UpdateDeliveryReq req = new UpdateDeliveryReq();
            req.setId(delivery.getId());
            req.setUserId(UserSession.getUserId());
            req.setAddress(delivery.getAddress());
            req.setDetailAddress(delivery.getDetailAddress());
            req.setName(delivery.getName());
            req.setPostcode(delivery.getPostcode());
            req.setTel(delivery.getTel());
            req.setIsDefault(delivery.getIsDefault());
            req.setTokenId(TokenManager.token);
            requestManager.submit(1002, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_addr_mngr_layout;
    }


    @Override
    public Object process(int i, Object... objects) throws Exception {
        Object result = null;
        switch (i) {
            case 1000:
                UserHandler handler = new UserHandler();
                result = handler.delivery(objects);
                break;
            case 1001:
                UserHandler deleteHandler = new UserHandler();
                result = deleteHandler.deleteDelivery(objects);
                break;
            case 1002:
                UserHandler updateHandler = new UserHandler();
                result = updateHandler.updateDelivery(objects);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        switch (i) {
            case 1000:
                if (obj instanceof DeliveryResp) {
                    DeliveryResp resp = (DeliveryResp) obj;
                    loading = false;
                    progressDialog.dismiss();
                    if (ResultCodes.success.equals(resp.getResult())) {
                        List<UserDelivery> userDeliverys = resp.getUserDeliverys();
                        // Clearing also drops the placeholder; ensureDefaultEntry puts it back at
                        // index 0 before the adapter is notified.
                        deliveries.clear();
                        deliveries.addAll(userDeliverys);
                        ensureDefaultEntry();
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1001:
                if (obj instanceof DeleteDeliveryResp) {
                    DeleteDeliveryResp resp = (DeleteDeliveryResp) obj;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // Reloading makes the list match the server after the deletion.
                        loadDeliveries();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1002:
                if (obj instanceof UpdateDeliveryResp) {
                    UpdateDeliveryResp resp = (UpdateDeliveryResp) obj;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        loadDeliveries();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }


    @Override
    public void onError(int i, Exception e) {
        ToastUtils.showToastResId(getContext(), R.string.network_error);
        // Dismisses only if the dialog is showing, since delete and update never open it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Inserts the placeholder at index 0 when the list is empty or its first element is not equal
     * to it. For example, after clear and addAll of three addresses, the list holds four with the
     * placeholder first. A list already starting with it is left as is, so repeated calls add no
     * second copy.
     */
    private void ensureDefaultEntry() {
        if (deliveries.isEmpty() || !defaultEntry.equals(deliveries.get(0))) {
            deliveries.add(0, defaultEntry);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only pick mode gets the select menu.
        if (pageType == 1) {
            getMenuInflater().inflate(R.menu.select_delivery_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Other items, and every item outside pick mode, go to the base class.
        if (pageType == 1 && item.getItemId() == R.id.menu_select_delivery) {
            returnSelected();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an editor return of RESULT_OK reloads; a cancelled editor leaves the list
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadDeliveries();
        }
    }

    /**
     * Reuses the launching intent as the result, with the default address id under "deliveryId"
     * and the object under "delivery_data". With no default it toasts and stays open.
     */
    private void returnSelected() {

        int defaultId = findDefaultId();
        if (defaultId != -1) {
            Intent intent = getIntent();
            intent.putExtra("deliveryId", defaultId);
            intent.putExtra("delivery_data", selectedDelivery);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToastResId(getContext(), R.string.yykb_delivery_no_addr);
        }
    }

    /**
     * Scans from index 0, placeholder included, skipping null entries and null flags. It returns
     * the id of the first entry whose isDefault is 1 and records that entry in selectedDelivery;
     * -1 means none was found.
     */
    private int findDefaultId() {
        if (ListUtils.isNotEmpty(deliveries)) {
            for (int i = 0; i < deliveries.size(); i++) {
                UserDelivery userDelivery = deliveries.get(i);
                if (userDelivery != null && userDelivery.getIsDefault() != null && userDelivery.getIsDefault() == 1) {
                    selectedDelivery = userDelivery;
                    return deliveries.get(i).getId();
                }
            }
        }
        return -1;
    }


}
