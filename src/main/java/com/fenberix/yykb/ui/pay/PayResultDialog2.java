/*
 * Result dialog for a recharge that uses one layout and picks its title, message, icon and button
 * text by resultType: 0 success, 1 failure, 2 timeout. Pressing the button dismisses the dialog
 * and, when a callback was given, posts it to the main looper through mainHandler.
 * PositiveClickListener reads both package-private fields to do this.
 */
package com.fenberix.yykb.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;

public class PayResultDialog2 extends Dialog {

    // 0: success, 1: failure, 2: timeout
    private int resultType;
    /**
     * Optional; when it is null the button only dismisses the dialog.
     */
    Runnable callback;
    /**
     * Server text used only for the failure type.
     */
    private String message;

    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;

    /**
     * Bound to the main looper, so the posted callback runs on the UI thread whichever thread
     * built the dialog.
     */
    final Handler mainHandler=new Handler(Looper.getMainLooper());

    public PayResultDialog2(Context context, int resultType, Runnable callback, String message) {
        super(context, R.style.dialog);
        this.resultType = resultType;
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_pay_result_succ_layout);

        if (resultType == 0) {
            findViewById(R.id.positive_btn).setOnClickListener(new DismissClickListener(this));
        }

        titleText = (TextView) findViewById(R.id.card_pay_result_title_tv);
        contentText = (TextView) findViewById(R.id.card_pay_result_content_tv);

        confirmButton = (Button) findViewById(R.id.positive_btn);
        confirmButton.setOnClickListener(new PositiveClickListener(this));

        // Any resultType other than 0, 1 or 2 leaves the texts and icons from the layout
        // untouched.
        if (resultType == 0) {
            titleText.setText(R.string.yykb_card_pay_result_succ_title_tip);
            contentText.setText(R.string.yykb_card_pay_result_succ_content);
            // Each icon is set as the top compound drawable, so it sits above the message text.
            contentText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pay_succ), null, null);
            confirmButton.setText(R.string.yykb_card_pay_result_succ_op_btn);
        } else if (resultType == 1) {
            titleText.setText(R.string.yykb_card_pay_result_failure_title_tip);
            contentText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pay_failure), null, null);
            confirmButton.setText(R.string.yykb_card_pay_result_timeout_op_btn);
            // When message is empty, the generic failure title string fills the content line.
            if(!StringUtils.isEmpty(message)){
                contentText.setText(message);
            }else{
                contentText.setText(R.string.yykb_card_pay_result_failure_title_tip);
            }
        } else if (resultType == 2) {
            titleText.setText(R.string.yykb_card_pay_result_timeout_title_tip);
            contentText.setText(R.string.yykb_card_pay_result_timeout_content);
            contentText.setCompoundDrawablesWithIntrinsicBounds(null, getContext().getResources().getDrawable(R.drawable.ic_pay_timeout), null, null);
            confirmButton.setText(R.string.yykb_card_pay_result_timeout_op_btn);
        }
    }

}
