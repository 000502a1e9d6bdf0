/*
 * Consumption record screen: on top of the paged record base it adds a header with a total amount
 * and column titles, and it lists records of type 2 through ConsumeRecordAdapter. Two requests
 * share the TaskQueue: 1000 fetches pages of records through UserHandler.payInfo, and 1001 fetches
 * the total through UserHandler.consumption. process picks the handler by type and onSuccess
 * routes each reply. The adapter is built in onViewCreated over payInfos, before the base's
 * onActivityCreated hands it to the ListView, and the total is requested right after the first
 * page.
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
import com.fenberix.yykb.bean.user.ConsumptionReq;
import com.fenberix.yykb.bean.user.RechargeRecord;
import com.fenberix.yykb.http.Response.user.ConsumptionResp;
import com.fenberix.yykb.http.Response.user.PayInfoResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.adapter.ConsumeRecordAdapter;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PayRecordFragment extends BaseRecordFragment {
    private ConsumeRecordAdapter adapter;
    private List<RechargeRecord> payInfos;
    private TextView totalView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after initView, which is called inside onCreateView, and before onActivityCreated,
        // so the adapter exists when createAdapter is asked for it. The null checks keep the list
        // and the adapter when the view is recreated.
        super.onViewCreated(view, savedInstanceState);
        ensureList();
        if (adapter == null) {
            adapter = new ConsumeRecordAdapter(getActivity(), payInfos);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout headerContainer = (LinearLayout) view.findViewById(R.id.record_header_container);
        // Inflated without a parent, so the XML root's layout attributes are ignored and the
        // container's default layout params apply.
        View total = LayoutInflater.from(getActivity()).inflate(R.layout.activity_money_record_total_layout, null);
        TextView totalTitleTv = (TextView) total.findViewById(R.id.total_title_tv);
        totalTitleTv.setText(getString(R.string.money_record_consume_total_title));
        totalView = (TextView) total.findViewById(R.id.total_content_tv);
        headerContainer.addView(total);
        addDivider(headerContainer);

        // Reuses the record row layout as a column header, with title text and hint color in place
        // of data.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.activity_money_record_consume_item_layout, null);
        TextView time = (TextView) header.findViewById(R.id.item_time_tv);
        time.setText(getString(R.string.money_record_consume_time_title));
        time.setTextColor(getResources().getColor(R.color.user_login_hint_color));
        TextView amount = (TextView) header.findViewById(R.id.item_amount_tv);
        amount.setText(getString(R.string.money_record_consume_amount_title));
        amount.setTextColor(getResources().getColor(R.color.user_login_hint_color));
        headerContainer.addView(header);
        addDivider(headerContainer);

        // The total shows zero until the 1001 reply arrives.
        showTotal(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadConsumption();
    }

    private void showTotal(int total) {
        // The amount is divided by 100 as a double before formatting, so 12345 is passed to the
        // format string as 123.45.
        totalView.setText(getString(R.string.money_record_total_format, (double) total / 100));
    }

    private void ensureList() {
        if (this.payInfos == null) {
            payInfos = new ArrayList<>();
        }
    }

    @Override
    protected ListAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected int getRecordType() {
        return 2;
    }

    private void loadConsumption() {
        ConsumptionReq request = new ConsumptionReq();
        request.setUserId(helper.getUserId());
        request.setTokenId(TokenManager.token);
        httpClient.submit(1001, request);
    }

    @Override
    public Object process(int requestType, Object... params) throws Exception {
        Object result = null;
        switch (requestType) {
            case 1000: {
                // Each call creates a new UserHandler and passes along the params submitted with
                // the request.
                result = new UserHandler().payInfo(params);
                break;
            }
            case 1001: {
                result = new UserHandler().consumption(params);
                break;
            }
        }
        return result;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 1000: {
                if (result instanceof PayInfoResp) {
                    PayInfoResp response = (PayInfoResp) result;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        // Uses the page the server reports, so the next load-more asks for the
                        // page after that one.
                        page = response.getPage();
                        // A page-0 reply replaces the list; later pages append to it.
                        if (page == 0) {
                            payInfos.clear();
                        }
                        payInfos.addAll(response.getPayInfos());
                        adapter.notifyDataSetChanged();
                        // An empty page ends load-more with code 2 instead of 0; the failure paths
                        // below use 1 for both refresh and load-more.
                        if (ListUtils.isNotEmpty(response.getPayInfos())) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        } else {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(2);
                        }

                        // The no-data state is shown only when nothing has been loaded at all.
                        if (!ListUtils.isNotEmpty(payInfos)) {
                            emptyView.setState(2);
                        }


                    } else {
                        refreshLayout.finishRefresh(1);
                        refreshLayout.finishLoadMore(1);
                        if (!ListUtils.isNotEmpty(payInfos)) {
                            emptyView.setState(2);
                        }
                        ToastUtils.showToast(getActivity(), response.getMsg());

                    }
                }
                break;
            }
            case 1001: {
                if (result instanceof ConsumptionResp) {
                    ConsumptionResp response = (ConsumptionResp) result;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        // A missing count leaves the displayed total as it was; a failed 1001
                        // reply is ignored silently.
                        if (response.getCount() != null) {
                            showTotal(response.getCount().intValue());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestType, Exception e) {
        // Only the record request reports errors; an error on the total request (1001) has no
        // visible effect.
        switch (requestType) {
            case 1000: {
                // Skipped when refreshLayout is null, which is the case before initView has run.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                    emptyView.setState(3);

                    ToastUtils.showToastResId(getActivity(), R.string.network_error);
                }
                break;
            }
        }
    }
}
