/*
 * Pull-to-refresh listener for the cart list: a pull reloads the cart through requestCartList, and
 * load-more does nothing, matching setEnableLoadmore(false) in the fragment.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class CartRefreshListener implements OnRefreshListener {

    final CartFragment2 outer;

    CartRefreshListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        outer.requestCartList();
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

    }
}
