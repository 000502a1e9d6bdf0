/*
 * Shows the prizes that a query returns for a target user in a pull-to-refresh list, loading page
 * 0 on refresh and the next page on load-more. loadPrizes submits a request of type 1000 to a
 * TaskQueue, process answers it through RecordHandler, and onSuccess or onError update the shared
 * prizeList, its adapter and the empty view. The field page is taken from each successful
 * response, so the page number the server sends decides both whether the list is cleared and what
 * load-more asks for next. Empty view state 1 means loading, 2 empty and 3 network error.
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
import com.fenberix.yykb.bean.record.QueryUserPrizeReq;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.Response.record.QueryUserPrizeResp;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.user.adapter.OnPrizeClickListener;
import com.fenberix.yykb.ui.user.adapter.PrizeAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.ToastUtils;
import com.fenberix.yykb.utils.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class UserPrizeFragment extends Fragment implements TaskCallback
{
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Shared with prizeAdapter; created once by ensurePrizeList and then only cleared or appended
     * to, so the adapter's reference stays valid across view rebuilds.
     */
    List<UserPrize> prizeList;

    private PrizeAdapter prizeAdapter;


    private TaskQueue httpClient;

    private AppPrefs session;

    private String targetUserId;

    /**
     * Page number from the last successful response; load-more asks for page + 1.
     */
    int page = 0;

    /**
     * @param targetUserId 目标用户ID。
     */
    public static UserPrizeFragment newInstance(String targetUserId)
    {
        UserPrizeFragment userPrizeFragment = new UserPrizeFragment();
        Bundle args = new Bundle();
        // This key must match the one validateArguments reads back.
        args.putString("extra_user_id", targetUserId);
        userPrizeFragment.setArguments(args);
        return userPrizeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        session = new AppPrefs(getActivity());
        validateArguments();
        // The list is made here, before any view or response can touch it; the later call in
        // initViews then keeps it.
        ensurePrizeList();
        httpClient = new TaskQueue();
        // Registers this fragment so the queue's results reach process, onSuccess and onError.
        httpClient.setCallback(this);
    }

    private void validateArguments()
    {
        if (getArguments() != null)
        {
            targetUserId = getArguments().getString("extra_user_id");
        }

        // An empty target id finishes the host activity when there is one; setup in onCreate
        // continues either way.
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
        View view = inflater.inflate(R.layout.fragment_getgoods_layout, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View rootView)
    {
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.pull_to_refresh_recycler_view);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 0.5f));
        //设置刷新时动作
        recyclerView.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(PullToRefreshLayout view)
            {
                loadPrizes(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view)
            {
                // page is not reset here, because onSuccess takes it from the response.
                if (prizeList.isEmpty())
                {
                    //如果没有内容，则加载初次
                    loadPrizes(0);
                } else
                {
                    // E.g. after a response for page 2, this asks for page 3.
                    loadPrizes(page + 1);
                }
            }
        });

        // Replaces only a null list, so any rows already loaded survive a rebuilt view.
        ensurePrizeList();
        prizeAdapter = new PrizeAdapter(getActivity(), prizeList);
        prizeAdapter.setShowOperation(false);
        prizeAdapter.setItemClickListener(new OnPrizeClickListener()
        {
            @Override
            public void onItemClick(UserPrize prize)
            {
                // A prize's status is its claim state; its phase is revealed, so the detail opens
                // with status 3.
                ActivityLauncher.startGoodsDetail(getActivity(), prize.getShelfGoodsId(), 3);
            }
        });

        recyclerView.setAdapter(prizeAdapter);
        // Keying by class and target id keeps one stored refresh time per user.
        recyclerView.setUpdateTimeKey(getClass().getName() + "_" + targetUserId);
    }

    private void ensurePrizeList()
    {
        if (prizeList == null)
        {
            prizeList = new ArrayList<>();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView exists for the empty view update in loadPrizes.
        loadPrizes(0);
    }

    /**
     * The parameter shadows the field page, which only onSuccess changes.
     */
    private void loadPrizes(int page)
    {
        if (NetworkUtils.isNetworkAvailable(getActivity()))
        {
            QueryUserPrizeReq req = new QueryUserPrizeReq();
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
        switch (requestType)
        {
            case 1000:
                // Type 1000 is the one loadPrizes submits; params go on unchanged, and any other
                // type yields null.
                return new RecordHandler().queryUserPrize(params);
        }

        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result)
    {
        switch (requestType)
        {
            case 1000:
                if (result instanceof QueryUserPrizeResp)
                {
                    QueryUserPrizeResp resp = (QueryUserPrizeResp) result;
                    //请求成功
                    if (ResultCodes.SUCCESS.equals(resp.getResult()))
                    {
                        // The response's page number, not the one requested, drives what follows:
                        // e.g. a response carrying page 0 clears the list even if load-more asked
                        // for page 3.
                        page = resp.getPage();
                        //刷新
                        if (page == 0)
                        {
                            prizeList.clear();
                            if (!ListUtils.isNotEmpty(resp.getPrizeList()))
                            {
                                //设置空消息
                                recyclerView.getEmptyView().setState(2);
                            }
                        }
                        //无论加载还是刷新，添加数据
                        prizeList.addAll(resp.getPrizeList());
                        // The adapter is notified even for an empty page, so a refresh that
                        // cleared the list also redraws as empty.
                        prizeAdapter.notifyDataSetChanged();

                        //列表非空，设置加载完成
                        if (ListUtils.isNotEmpty(resp.getPrizeList()))
                        {
                            recyclerView.finishAll();
                        } else
                        {
                            //没数据了
                            // An empty page ends paging: "no more data" is shown and load-more is
                            // hidden.
                            recyclerView.finishLoadMore();
                            //隐藏加载更多状态
                            recyclerView.finishRefresh();
                        }
                    } else
                    {
                        //failed
                        if (!ListUtils.isNotEmpty(prizeList))
                        {
                            //设置空消息
                            recyclerView.getEmptyView().setState(2);
                        }

                        //停止刷新
                        recyclerView.finishAllFailed();

                        // A failed result code leaves page and prizeList untouched, so a retried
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
    public void onDestroy()
    {
        super.onDestroy();
        // The queue is reset when the fragment itself is destroyed, not when only its view is.
        if (httpClient != null)
        {
            httpClient.reset();
            httpClient = null;
        }
    }

}
