/*
 * Hosts one goods detail fragment, chosen by the status passed in the intent, and can show a
 * purchase result dialog on top. readIntent pulls the goods id, status, pay flag and pay data, and
 * showFragment then swaps the fragment in content_root and shows the dialog when needed. A new
 * intent to a running instance goes through the same path, so the fragment is replaced and the
 * dialog refreshed in place.
 */
package com.fenberix.yykb.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenberix.yykb.R;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.ui.BaseActivity;
import com.fenberix.yykb.ui.goods.detail.EndedGoodsFragment;
import com.fenberix.yykb.ui.goods.detail.GoodsDetailFragment2;
import com.fenberix.yykb.ui.goods.detail.GoodsDetailFragment3;
import com.fenberix.yykb.utils.AdOverlayManager;

public class GoodsDetailActivity2 extends BaseActivity {

    private int goodsId = 0;
    private int status = 0;
    private boolean isPay = false;
    private PayNotEnoughResultItem payData;

    private BuyResultDialog payDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        AdOverlayManager.getInstance().register(this);
    }

    private void readIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            goodsId = intent.getIntExtra("goodsId", 0);
            status = intent.getIntExtra("status", 0);
            isPay = intent.getBooleanExtra("isPay", false);
            payData = intent.getParcelableExtra("payData");

        }

        if (goodsId == 0) {
            finish();
        }
        showFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because readIntent reads getIntent(), which would otherwise
        // still return the first intent.
        setIntent(intent);
        readIntent();
    }

    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Status 1, 2 and 3 map to three fragments; any other value commits an empty transaction
        // and leaves whatever content_root already held.
        switch (status) {
            case 1:
                transaction.replace(R.id.content_root, GoodsDetailFragment3.newInstance(goodsId));
                break;
            case 2:
                transaction.replace(R.id.content_root, GoodsDetailFragment2.newInstance(goodsId));
                break;
            case 3:
                transaction.replace(R.id.content_root, EndedGoodsFragment.newInstance(goodsId));
                break;
        }
        transaction.commit();

        if (isPay && payData != null) {
            // The dialog is created once and reused across new intents, so later results update
            // the same dialog instead of stacking new ones.
            if (payDialog == null) {
                payDialog = new BuyResultDialog(getContext(), R.style.dialog);
            }
            payDialog.setResultItem(payData);
            if (!payDialog.isShowing()) {
                payDialog.show();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_paying;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdOverlayManager.getInstance().dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the window goes away avoids Android's
        // leaked-window error.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }
}
