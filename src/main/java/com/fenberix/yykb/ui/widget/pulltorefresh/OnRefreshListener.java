package com.fenberix.yykb.ui.widget.pulltorefresh;

//刷新监听接口
public interface OnRefreshListener {
    //上拉加载（上滑触发）
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    //下拉刷新（下滑触发）
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout);
}
