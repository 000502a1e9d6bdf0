/*
 * Opens goods detail from a RevealFragment list item, taking the id and a status value from the
 * item's type.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.ui.adapter.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class ShelfItemClickListener2 implements OnItemClickListener {
    final RevealFragment owner;

    ShelfItemClickListener2(RevealFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(View view, Object item) {
        // A ShelfGoodsInfo gives its id with status 2 and a UserPrize its shelf goods id with
        // status 3; any other type keeps id 0, so the default status 1 never reaches the launch.
        int id = 0;
        int status = 1;

        if (item instanceof ShelfGoodsInfo) {
            id = ((ShelfGoodsInfo) item).getId();
            status = 2;
        } else if (item instanceof UserPrize) {
            id = ((UserPrize) item).getShelfGoodsId();
            status = 3;
        }

        // An id of 0, from an unhandled type or from either item, skips the launch.
        if (id != 0) {
            ActivityLauncher.startGoodsDetail(owner.getContext(), id, status);
        }
    }
}
