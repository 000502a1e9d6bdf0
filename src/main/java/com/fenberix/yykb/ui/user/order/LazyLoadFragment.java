/*
 * Holds back a fragment's first data load, when lazy loading is enabled, until the fragment is
 * both visible and has a view. Visibility hints and onViewCreated both lead to
 * onVisibilityChanged, which runs loadInitialData once. Otherwise it calls loadData when
 * readyToLoad is also set. With lazy loading off, each created view calls loadInitialData at once.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.ui.cartpage.BaseNetFragment;

public abstract class LazyLoadFragment extends BaseNetFragment {
    private boolean lazyEnabled;
    private boolean readyToLoad;
    private boolean visibleToUser;
    private boolean viewCreated;
    /**
     * Set once the initial load has run and never cleared, so later view recreations call
     * reloadData instead of loadInitialData.
     */
    private boolean dataLoaded;

    public void setLazyEnabled(boolean lazyEnabled) {
        this.lazyEnabled = lazyEnabled;
    }

    public void setReadyToLoad(boolean readyToLoad) {
        this.readyToLoad = readyToLoad;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        onVisibilityChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        if (!lazyEnabled) {
            loadInitialData();
        } else {
            this.viewCreated = true;
            // Example: after the first load the view is destroyed and recreated, so reloadData
            // reattaches the adapter, then loadData refreshes it if the fragment is visible and
            // readyToLoad is set.
            if (dataLoaded) {
                reloadData();
                loadWhenReady();
            } else {
                onVisibilityChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
    }

    private void loadWhenReady() {
        // readyToLoad starts false, so unless setReadyToLoad(true) is called, only the initial
        // load ever runs.
        if (visibleToUser && viewCreated && readyToLoad) {
            loadData();
        }
    }

    private void onVisibilityChanged() {
        if (visibleToUser && viewCreated && !dataLoaded) {
            dataLoaded = true;
            loadInitialData();
        } else {
            loadWhenReady();
        }
    }

    public abstract void initView(View view);

    public abstract void loadInitialData();

    public abstract void reloadData();

    protected abstract void loadData();
}
