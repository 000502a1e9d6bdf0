/*
 * Receives discovery row clicks with the adapter position and the bound item.
 */
package com.fenberix.yykb.ui.discovery;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;

/**
 * 发现页列表项点击回调接口
 */
public interface OnItemClickListener {
     void onItemClick(int position, DiscoveryActivity item);
}
