/*
 * Turns the pull-to-refresh gestures of a RecordFragment into page requests on that fragment.
 */
package com.fenberix.yykb.ui.mine.records;

import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;

class RecordRefreshListener implements OnRefreshListener
{
    final RecordFragment _this;

    RecordRefreshListener(RecordFragment fragment)
    {
        this._this = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view)
    {
        _this.loadRecords(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view)
    {
        // 列表为空，加载初始化内容
        if (_this.records.isEmpty())
        {
            _this.page = 0;
            _this.loadRecords(0);
        } else
        {
            _this.loadRecords(_this.page + 1);
        }
    }
}
