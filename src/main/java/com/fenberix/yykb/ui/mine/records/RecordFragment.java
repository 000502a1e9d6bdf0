/*
 * Shows the records that a query returns for a target user in a pull-to-refresh list, loading page
 * 0 on refresh and further pages on load-more. loadRecords builds a request and submits it to a
 * TaskQueue as request type 1000; process answers that type through RecordHandler, and onSuccess
 * or onError update the shared records list, the adapter and the list's empty view. The refreshing
 * flag, set when a request is sent, tells onSuccess whether to replace the rows or append to them.
 * The empty view uses state 1 for loading, 2 for empty and 3 for a network error.
 */
package com.fenberix.yykb.ui.mine.records;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.record.QueryMultiUserRecordReq;
import com.fenberix.yykb.bean.record.BuyRecord;
import com.fenberix.yykb.http.Response.record.QueryMultiUserRecordResp;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.ui.goods.buyhistory.BuyHistoryAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.ToastUtils;
import com.fenberix.yykb.service.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends Fragment implements TaskCallback
{

    private PullToRefreshRecyclerView recyclerView;

    /**
     * Shared with the adapter and read by RecordItemClickListener and RecordRefreshListener.
     * initRecords replaces it each time the view is built; otherwise it is only cleared or
     * appended to in onSuccess.
     */
    List<BuyRecord> records;

    private BuyHistoryAdapter recordAdapter;

    private TaskQueue httpClient;

    private AppPrefs session;

    /**
     * Read from the arguments in validateArguments and sent as the query's to-user id, next to the
     * logged-in user id from session.
     */
    private String targetUserId;

    /**
     * Last page counted as loaded; RecordRefreshListener asks for page + 1 on load-more, and
     * onSuccess sets it to 0 on a refresh or adds one otherwise.
     */
    int page = 0;

    /**
     * Whether the request in flight asks for page 0, so that its response replaces the list.
     */
    private boolean refreshing = false;

    /**
     * @param targetUserId 目标用户ID。
     */
    public static RecordFragment newInstance(String targetUserId)
    {
        Bundle args = new Bundle();
        RecordFragment recordFragment = new RecordFragment();
        // This key must match the one validateArguments reads back.
        args.putString("extra_user_id", targetUserId);
        recordFragment.setArguments(args);
        return recordFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        session = new AppPrefs(getActivity());
        // An empty target id finishes the host activity, but the queue setup below still runs.
        validateArguments();

        httpClient = new TaskQueue();
        // Hands the queue this fragment as its TaskCallback, which is where process, onSuccess and
        // onError come in.
        httpClient.init(getActivity(), this);
    }

    private void validateArguments()
    {
        if (getArguments() != null)
        {
            targetUserId = getArguments().getString("extra_user_id");
        }

        // Finishing is skipped when the fragment has no activity, so the empty id then stays in
        // targetUserId.
        if (StringUtils.isEmpty(targetUserId)
                && getActivity() != null)
        {
            getActivity().finish();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_snatchgoldrecord_layout, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View rootView)
    {
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pull_to_refresh_recycler_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 12f));
        recyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));
        //设置背景色
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));

        //初始化数据列表
        initRecords();

        //设置刷新时动作
        recyclerView.setOnRefreshListener(new RecordRefreshListener(this));

        //recycler view item点击动作
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecordItemClickListener(this)));
        // The adapter holds the list just made by initRecords, so later clear and addAll calls in
        // onSuccess show once notifyDataSetChanged runs.
        recordAdapter = new BuyHistoryAdapter(getActivity(), records);
        recyclerView.setAdapter(recordAdapter);
        // Keying by class and target id keeps one stored refresh time per user, e.g.
        // com.fenberix.yykb.ui.mine.records.RecordFragment_42 for id 42.
        recyclerView.setUpdateTimeKey(getClass().getName() + "_" + targetUserId);
    }

    private void initRecords()
    {
        records = new ArrayList<BuyRecord>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView exists when loadRecords updates its empty view;
        // page 0 also marks the request as a refresh.
        page = 0;
        loadRecords(0);
    }

    /**
     * The page parameter is sent to the server; the field page only changes with its response.
     */
    void loadRecords(int page)
    {
        // Without a network no request is sent and refreshing keeps its old value.
        if (NetworkUtils.isNetworkAvailable(getActivity()))
        {
            // A newer request overwrites this, so onSuccess handles a response by the kind of the
            // last request sent.
            refreshing = page == 0;
            QueryMultiUserRecordReq req = new QueryMultiUserRecordReq();
            req.setUserId(session.getUserId());
            req.setToUserId(targetUserId);
            req.setPage(page);
            req.setTokenId(TokenManager.token);

            httpClient.submit(1000, req);
            //设置正在加载
            recyclerView.getEmptyView().setState(1);
        } else
        {
            ToastUtils.showToast(getActivity(), R.string.network_error);
            recyclerView.finishAllFailed();
            //设置网络出错
            recyclerView.getEmptyView().setState(3);
        }
    }

    @Override
    public Object process(int requestType, Object... params)
            throws Exception
    {
        // Type 1000 is the one loadRecords submits; params go on unchanged, and any other type
        // yields null.
        switch (requestType)
        {
            case 1000:
                return new RecordHandler().queryMultiUserRecord(params);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result)
    {
        switch (requestType)
        {
            case 1000:
                if (result instanceof QueryMultiUserRecordResp)
                {
                    QueryMultiUserRecordResp resp = (QueryMultiUserRecordResp) result;
                    //请求成功
                    if (ResultCodes.SUCCESS.equals(resp.getResult()))
                    {
                        //刷新
                        if (refreshing)
                        {
                            // The answer to page 0 clears the list before new rows are added.
                            // Otherwise the field page is advanced by one.
                            page = 0;
                            records.clear();
                            // On a refresh with no rows the empty message is shown, and the branch
                            // below ends load-more instead of adding anything.
                            if (!ListUtils.isNotEmpty(resp.getRecordList()))
                            {
                                //设置空消息
                                recyclerView.getEmptyView().setState(2);
                            }
                        } else
                        {
                            // 上滑
                            page++;
                        }

                        //列表非空，设置加载完成
                        if (ListUtils.isNotEmpty(resp.getRecordList()))
                        {
                            // Rows are appended after page was updated above; e.g. with page 2,
                            // load-more sends 3 and page becomes 3 whether or not page 3 has rows,
                            // so the next load-more asks for 4.
                            recyclerView.finishAll();
                            records.addAll(resp.getRecordList());
                            recordAdapter.notifyDataSetChanged();
                        } else
                        {
                            //没数据了
                            recyclerView.finishLoadMore();
                            //隐藏加载更多状态
                            recyclerView.finishRefresh();
                        }
                    } else
                    {
                        //failed
                        if (!ListUtils.isNotEmpty(records))
                        {
                            //设置空消息
                            recyclerView.getEmptyView().setState(2);
                        }
                        //停止刷新
                        recyclerView.finishAllFailed();

                        // A failed result code leaves page and records untouched, so a retried
                        // load-more asks for the same page.
                        ToastUtils.showToast(getActivity(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, Exception e)
    {
        switch (requestType)
        {
            case 1000:
                // recyclerView is assigned only in initViews, so an error that arrives before the
                // view exists changes no UI.
                if (recyclerView != null)
                {
                    //停止刷新
                    recyclerView.finishAllFailed();

                    //设置网络出错
                    recyclerView.getEmptyView().setState(3);
                    ToastUtils.showToast(getActivity(), R.string.network_error);
                    break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (httpClient != null)
        {
            // The queue is reset when the view is torn down; only onCreate creates a new one.
            httpClient.reset();
            httpClient = null;
        }
    }
}
