package com.fenberix.yykb.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class FirstLoginHintDialog extends Dialog  {
    private TextView idView, pwdView, bandPhoneView;
    TextView seeView;
    ActionListener listener;
    /**
     * Starts at 4 and the first tick runs at once, so the button shows 3, 2 and 1 and is enabled
     * on the fourth tick, about three seconds after onStart.
     */
    int countdown = 4;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable countdownTask = new FirstLoginCountdownTask(this);

    private String userId;
    private String password;

    public FirstLoginHintDialog(Context context, int theme, String userId, String password) {
        super(context, theme);
        this.userId = userId;
        this.password = password;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_firstlogin_hit);
        // The back key and outside touches do not close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        idView = (TextView) findViewById(R.id.tv_id);
        idView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        idView.getPaint().setAntiAlias(true);
        pwdView = (TextView) findViewById(R.id.tv_pwd);
        pwdView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pwdView.getPaint().setAntiAlias(true);
        seeView = (TextView) findViewById(R.id.tv_i_see);
        bandPhoneView = (TextView) findViewById(R.id.tv_band_phone);
        idView.setText(getContext().getString(R.string.person_user_id, userId));
        pwdView.setText(getContext().getString(R.string.person_user_pwd, password));
        seeView.setOnClickListener(new FirstLoginSeeClickListener(this));
        bandPhoneView.setOnClickListener(new DialogButtonClickListener(this));
        // Disabled here so it cannot be pressed before the first tick runs.
        seeView.setEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.post(countdownTask);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // countdown is not reset, so a later onStart continues from the remaining value.
        handler.removeCallbacks(countdownTask);
    }
}
