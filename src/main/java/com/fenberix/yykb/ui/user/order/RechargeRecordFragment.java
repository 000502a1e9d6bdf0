/*
 * Recharge history screen: a header shows the total recharged amount and column titles, and a list
 * below shows recharge records page by page. The total comes from request 1001, which this
 * fragment submits once its activity exists. Record pages arrive under code 1000. onSuccess either
 * updates the total or merges a page into the record list behind the adapter, then settles the
 * refresh layout and the empty view.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.RechargeRecord;
import com.fenberix.yykb.bean.user.RechargeReq;
import com.fenberix.yykb.http.Response.user.PayInfoResp;
import com.fenberix.yykb.http.Response.user.RechargeResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.adapter.RechargeRecordAdapter;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 *
 */
public class RechargeRecordFragment extends BaseRecordFragment {

    /**
     * Set in initView; showTotal writes to it, so it must be found before the first showTotal
     * call.
     */
    private TextView totalView;

    private RechargeRecordAdapter rechargeAdapter;

    /**
     * Created lazily and handed to the adapter; the success handler changes it and then notifies
     * the adapter.
     */
    private List<RechargeRecord> records;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before the adapter is built around it; both are kept if the view is
        // recreated.
        ensureRecords();
        if (rechargeAdapter == null) {
            rechargeAdapter = new RechargeRecordAdapter(getActivity(), records);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.record_header_container);

        View headerTotalView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_money_record_total_layout, null);

        TextView title = (TextView) headerTotalView.findViewById(R.id.total_title_tv);
        title.setText(getString(R.string.money_record_recharge_total_title));
        totalView = (TextView) headerTotalView.findViewById(R.id.total_content_tv);

        container.addView(headerTotalView);
        addDivider(container);

        View headerRechargeView = LayoutInflater.from(getActivity()).
                inflate(R.layout.activity_money_record_recharge_item_layout, null);
        TextView tvTime = (TextView) headerRechargeView.findViewById(R.id.item_time_tv);
        tvTime.setText(getString(R.string.money_record_recharge_time_title));
        tvTime.setTextColor(getResources().getColor(R.color.user_login_hint_color));
        TextView tvChannel = (TextView) headerRechargeView.findViewById(R.id.item_channel_tv);
        tvChannel.setText(getString(R.string.money_record_recharge_channel_title));
        tvChannel.setTextColor(getResources().getColor(R.color.user_login_hint_color));
        TextView tvAmount = (TextView) headerRechargeView.findViewById(R.id.item_amount_tv);
        tvAmount.setText(getString(R.string.money_record_recharge_amount_title));
        tvAmount.setTextColor(getResources().getColor(R.color.user_login_hint_color));
        container.addView(headerRechargeView);
        addDivider(container);
        showTotal(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestRecharges();
    }

    /**
     * The total arrives in hundredths and is divided by 100 for display, so 1250 becomes 12.5
     * before formatting.
     */
    private void showTotal(int total) {
        totalView.setText(getString(R.string.money_record_total_format, (total / 100D)));
    }

    private void ensureRecords() {
        if (records == null) {
            records = new ArrayList<RechargeRecord>();
        }
    }

    /**
     * Asks for the recharge total under code 1001 with the stored user id and the shared token.
     */
    private void requestRecharges() {
        RechargeReq req = new RechargeReq();
        req.setUserId(helper.getUserId());
        req.setTokenId(TokenManager.token);
        httpClient.submit(1001, req);
    }

    @Override
    protected ListAdapter createAdapter() {
        return rechargeAdapter;
    }

    @Override
    protected int getRecordType() {
        return 1;
    }

    /**
     * Maps each request code to its user handler call; any other code yields null.
     */
    @Override
    public Object process(int requestId, Object... txtId) throws Exception {
        Object result = null;
        switch (requestId) {
            case 1000:
                UserHandler handler = new UserHandler();
                result = handler.payInfo(txtId);
                break;
            case 1001:
                UserHandler rechargeHandler = new UserHandler();
                result = rechargeHandler.recharge(txtId);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        switch (requestId) {
            case 1001:
                if (response instanceof RechargeResp) {
                    RechargeResp resp = (RechargeResp) response;
                    // The total is shown only on a success result with a count present; anything
                    // else leaves the previous value.
                    if (ResultCodes.SUCCESS.equals(resp.getResult()) && resp.getCount() != null) {
                        showTotal(resp.getCount().intValue());
                    }
                }
                break;
            case 1000:
                if (response instanceof PayInfoResp) {
                    PayInfoResp resp = (PayInfoResp) response;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // When the returned page is 0 the old records are dropped before
                        // appending; any other page is added after them.
                        page = resp.getPage();
                        if (0 == page) {
                            records.clear();
                        }
                        records.addAll(resp.getPayInfos());
                        rechargeAdapter.notifyDataSetChanged();

                        // A page with entries closes both indicators with 0; an empty page passes
                        // 2 to finishLoadMore instead.
                        if (ListUtils.isNotEmpty(resp.getPayInfos())) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        } else {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(2);
                        }


                        // Shows the empty state when nothing is left in the list after merging,
                        // even on success.
                        if (!ListUtils.isNotEmpty(records)) {
                            emptyView.setViewStatus(2);
                        }
                    } else {
                        // On a failure result both indicators get 1, the empty state shows only if
                        // no records are held, and the server's message is toasted.
                        refreshLayout.finishRefresh(1);
                        refreshLayout.finishLoadMore(1);

                        if (!ListUtils.isNotEmpty(records)) {
                            emptyView.setViewStatus(2);
                        }
                        ToastUtils.showToast(getActivity(), resp.getMsg());
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int requestId, Exception e) {
        switch (requestId) {
            // Only errors for the record page request are handled; a failed total request leaves
            // the header at its last value.
            case 1000:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                    emptyView.setViewStatus(3);
                    ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.network_error));
                }
                break;
        }

    }

}
