/*
 * Wraps a PullableRecyclerView inside a PullToRefreshLayout taken from an inflated layout, and
 * forwards list setup and refresh results to them. The constructor inflates the layout, finds the
 * refresh layout, the list and an empty-view container, and installs a default empty view. Callers
 * set an OnRefreshListener and end each refresh or load through the finish methods, which map onto
 * the status codes of PullToRefreshLayout.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;

/**
 * 使用PullToRefreshRecyclerView
 *    1.在xml中添加PullToRefreshRecyclerView布局
 *    2.实现OnRefreshListener
 *    3.设置界面状态finishRefresh或者finishLoadMore
 *    <pre>
 *      <com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView
 *      android:id="@+id/rv_room_task"
 *      android:layout_width="match_parent"
 *      android:layout_height="match_parent"/>
 *    </pre>
 *
 */
public class PullToRefreshRecyclerView extends FrameLayout {
    private PullableRecyclerView recyclerView;
    private PullToRefreshLayout refreshLayout;

    private EmptyView emptyView;

    private FrameLayout emptyRoot;

    public PullToRefreshRecyclerView(Context context) {
        super(context );
        initView();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The inflated layout must contain refresh_view, pull_recycler_view and pull_empty_view_root
     * with the types these casts expect, or construction fails.
     */
    private void initView(){
        inflate(getContext(), R.layout.widget_pull_to_refresh_recycler_view_layout,this);
        refreshLayout =(PullToRefreshLayout) findViewById(R.id.refresh_view);
        recyclerView = (PullableRecyclerView) findViewById(R.id.pull_recycler_view);
        emptyRoot = (FrameLayout) findViewById(R.id.pull_empty_view_root);
        setEmptyView(new com.github.weldalio.lrv.EmptyViewBuilder(getContext())
                .build(1));
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        recyclerView.setBackgroundColor(color);
    }

    public void setOnRefreshListener(final OnRefreshListener refreshListener) {
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration (RecyclerView.ItemDecoration decor){
        recyclerView.removeItemDecoration(decor);
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        recyclerView.setEnablePullDown(enableRefresh);
    }

    public void setEnableLoadmore(boolean enableLoadMore) {
        recyclerView.setEnablePullUp(enableLoadMore);
    }

    /**
     * 刷新和加载均成功完成
     */
    public void finishAll(){
        // Both calls run, so the header and the footer both show success; each returns early if
        // its views are not bound yet.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore( 0);
    }


    /**
     * 刷新和加载均失败
     */
    public void finishAllFailed(){
        // The value 1 falls into the failure branch of both finish methods.
        refreshLayout.finishRefresh(1);
        refreshLayout.finishLoadMore( 1);
    }


    /**
     * 刷新数据成功完成
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh(0);
    }


    /**
     * 加载数据完成，已全部加载
     * */
    public void finishLoadMore(){
        // Passes 2, the all-loaded code; a plain load success is reported only through finishAll.
        refreshLayout.finishLoadMore( 2);
    }


    public void setEmptyView(EmptyView emptyView){
        // The container is cleared first, so it holds at most one empty view; passing null leaves
        // it empty without changing what the list was given earlier.
        emptyRoot.removeAllViews();
        this.emptyView = emptyView;
        if (emptyView != null){
            addEmptyView(emptyView);
        }
    }

    public EmptyView getEmptyView(){
        return emptyView;
    }

    private void addEmptyView(final View view){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        emptyRoot.addView(view,params);
        // The list is given the container, not the EmptyView, so a later setEmptyView only changes
        // the container's contents.
        recyclerView.setEmptyView(emptyRoot);
    }


    /**
     *
     * 设定最近更新时间的KEY，格式如"tab1"或"tab2", "tab3",需要唯一
     * 传null则不显示最近更新时间
     *
     * @param key 最近更新时间的key
     */
    public void setUpdateTimeKey(String key){
        refreshLayout.setUpdateTimeKey(key);
    }

    public PullableRecyclerView getRecyclerView(){
        return recyclerView;
    }

}
