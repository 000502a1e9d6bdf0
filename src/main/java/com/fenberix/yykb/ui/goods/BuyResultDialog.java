/*
 * Shows the outcome of a purchase in a dialog with up to two HTML-styled lines. The first line is
 * about the number of goods bought and the second about the remaining count, and each is hidden
 * when its number is not positive. The caller sets the result item and then shows the dialog.
 * onCreate binds the views and onStart renders the lines again, so an item set before a later show
 * is also displayed. The positive button closes the dialog through a separate listener.
 */
package com.fenberix.yykb.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.model.PayNotEnoughResultItem;

/**
 * 购买结果对话框
 *
 */
public class BuyResultDialog extends Dialog {

    private TextView descOneView, descTwoView;

    /**
     * Null until setResultItem is called; while it is null, refreshTips leaves both lines as the
     * layout defines them.
     */
    private PayNotEnoughResultItem resultItem;

    public BuyResultDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_result_layout);

        descOneView = (TextView) findViewById(R.id.goods_desc_01_tv);
        descTwoView = (TextView) findViewById(R.id.goods_desc_02_tv);

        findViewById(R.id.positive_btn).setOnClickListener(new BuyResultDismissListener(this));

        refreshTips();
    }

    public void setResultItem(PayNotEnoughResultItem item) {
        this.resultItem = item;
    }

    private void refreshTips() {
        if (null != resultItem) {
            int buyGoodsCount = resultItem.getBuyCount();
            int remainBalance = resultItem.getRemainCount();

            if (buyGoodsCount > 0) {
                // Example: a buy count of 3 is formatted into both tip_01 and tip_02. The break
                // tag puts the plain tip_01 part on its own line, followed by tip_05 and the
                // highlighted tip_02.
                String statusDesc1 = "<font>" + getContext().getString(R.string.yykb_buy_result_tip_01, buyGoodsCount) + "</font>"
                        + " <br></br>" + getContext().getString(R.string.yykb_buy_result_tip_05)
                        + " <font color='#f03147'>" + getContext().getString(R.string.yykb_buy_result_tip_02, buyGoodsCount) + "</font>";

                descOneView.setVisibility(View.VISIBLE);
                descOneView.setText(Html.fromHtml(statusDesc1), TextView.BufferType.SPANNABLE);
            } else {
                descOneView.setVisibility(View.GONE);
            }

            if (remainBalance > 0) {
                String statusDesc2 = "<font>" + getContext().getString(R.string.yykb_buy_result_tip_03) + "</font>"
                        + " <font color='#f03147'>" + getContext().getString(R.string.yykb_buy_result_tip_04, remainBalance) + "</font>";

                descTwoView.setVisibility(View.VISIBLE);
                descTwoView.setText(Html.fromHtml(statusDesc2), TextView.BufferType.SPANNABLE);
            } else {
                descTwoView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Renders again on each show, because onCreate runs only for the first one.
        refreshTips();
    }
}
