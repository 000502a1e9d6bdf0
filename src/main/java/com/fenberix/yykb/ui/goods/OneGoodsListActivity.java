/*
 * Shows the goods list by placing a GoodsFragment in the root_container of its layout.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.BaseActivity;
import com.fenberix.yykb.ui.cartpage.GoodsFragment;

/**
 * 商品列表页面
 *
 */
public class OneGoodsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container, so a recreated activity also ends
        // up with one new fragment. commitAllowingStateLoss commits even after state saving,
        // accepting that the change may be lost on restore.
        ft.replace(R.id.root_container, new GoodsFragment());
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_goods_list_layout;
    }
}
