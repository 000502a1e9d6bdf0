/*
 * Handles the confirm button of the settings screen's clear-cache dialog.
 */
package com.fenberix.yykb.ui.user;

import android.content.DialogInterface;

import com.fenberix.yykb.utils.CacheUtils;

/**
 * 清除缓存点击确认
 */
class ClearCacheClickListener implements DialogInterface.OnClickListener {

    final ClearCacheConfirmRunnable parent;

    ClearCacheClickListener(ClearCacheConfirmRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The size is read after clearing, so the cache row shows the new value.
        // notifyDataSetChanged then redraws the list that holds that row.
        CacheUtils.clearCache(parent.activity.getContext());
        parent.activity.cacheItem.setText(
                CacheUtils.getCacheSize(parent.activity.getContext()));
        parent.activity.adapter.notifyDataSetChanged();
    }
}
