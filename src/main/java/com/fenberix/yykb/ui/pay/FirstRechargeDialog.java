/*
 * Reuses the card pay success layout, swapping in the first-recharge title, text and button label.
 * A click on that button goes to ActivityLauncher.startInputPhone without dismissing the dialog.
 */
package com.fenberix.yykb.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 首次充值且未绑定手机时的提示框，按钮去绑定手机。
 * It stays open meanwhile: RechargeActivity closes it on return and opens the delivery addresses.
 */
public class FirstRechargeDialog extends Dialog implements View.OnClickListener {

    public FirstRechargeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title, content and positive button are changed, so any other view in that
        // layout keeps its own text.
        setContentView(R.layout.dialog_card_pay_result_succ_layout);
        ((TextView) findViewById(R.id.card_pay_result_title_tv)).setText(R.string.yykb_first_recharge_title);
        ((TextView) findViewById(R.id.card_pay_result_content_tv)).setText(R.string.yykb_first_recharge_content);
        Button bindButton = (Button) findViewById(R.id.positive_btn);
        bindButton.setText(R.string.yykb_first_recharge_bind_btn);
        // The dialog itself handles the click; no other view gets a listener here.
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 2: bind the phone, as every other bind entry passes
        ActivityLauncher.startInputPhone(getContext(), 2);
    }
}
