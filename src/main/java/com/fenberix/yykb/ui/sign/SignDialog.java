/*
 * Dialog showing the seven-day sign table. onCreate inflates the layout, finds the tip, the close
 * button and seven SignItem cells, then binds one SignRule to each cell. Cell taps are forwarded
 * by index to the ItemClickCallback set through setListener. The list must hold at least seven
 * rules, because indices 0 to 6 are read.
 */
package com.fenberix.yykb.ui.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;

import java.util.List;

/**
 * 签到dialog
 */
public class SignDialog extends Dialog {

    private List<SignRule> signList;
    private TextView tipText;           // 签到TIP
    private ImageButton closeButton;    // 关闭按钮
    /**
     * Fixed at seven cells, matching the item0 to item6 views.
     */
    private SignItem[] items = new SignItem[7];

    ItemClickCallback listener;

    public SignDialog(Context context, @NonNull List<SignRule> signList) {
        super(context, R.style.dialog);
        this.signList = signList;
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        initViews();
        bindData();
    }

    private void initViews() {
        tipText = (TextView) findViewById(R.id.tv_tip);
        closeButton = (ImageButton) findViewById(R.id.ib_close);

        items[0] = (SignItem) findViewById(R.id.item0);
        items[1] = (SignItem) findViewById(R.id.item1);
        items[2] = (SignItem) findViewById(R.id.item2);
        items[3] = (SignItem) findViewById(R.id.item3);
        items[4] = (SignItem) findViewById(R.id.item4);
        items[5] = (SignItem) findViewById(R.id.item5);
        items[6] = (SignItem) findViewById(R.id.item6);
    }

    private void bindData() {
        tipText.setText(SignUtils2.getSignTip(getContext(), signList));

        for (int i = 0; i < 7; i++) {
            // A cell is marked as today when the rule's shouldDayType (1 when null) equals i+1;
            // for example, shouldDayType 3 marks items[2].
            items[i].bind(signList.get(i), (signList.get(i).getShouldDayType() == null ? 1 : signList.get(i).getShouldDayType()) == i+1);
            // Each listener keeps its own index, so the callback learns which cell was tapped.
            items[i].setOnClickListener(new SignItemClickListener(this, i));
        }

        closeButton.setOnClickListener(new SignDismissListener(this));
    }
}
