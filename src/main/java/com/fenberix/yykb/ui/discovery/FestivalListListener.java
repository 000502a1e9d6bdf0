/*
 * Receives the discovery list load result. Festivals and announced goods may be null, as on error.
 */
package com.fenberix.yykb.ui.discovery;

import android.support.annotation.Nullable;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

/**
 * 发现页列表接收数据回调接口
 */
public interface FestivalListListener {
      void onResult(boolean success, List<DiscoveryActivity> festivals, @Nullable ShelfGoodsInfo revealGoods);
}
