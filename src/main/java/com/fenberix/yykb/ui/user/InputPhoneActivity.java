package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * First phone step. Extra "extra_auth_type" says what the code is for: 1 register, 2 bind the
 * phone, 3 forgotten password. A valid phone goes on to AuthCodeActivity with the same type.
 */
public class InputPhoneActivity extends ToolbarActivity {

    /**
     * Enabled only while the agreement box is checked (AgreementCheckListener).
     */
    View nextButton;
    private EditText phoneEdit;
    private int authType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authType = getIntent().getIntExtra("extra_auth_type", 1);
        setTitle(authType == 2 ? R.string.bind_phone_title
                : authType == 3 ? R.string.forgot_pwd_title : R.string.register_title);

        phoneEdit = (EditText) findViewById(R.id.phone_et);
        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        CheckBox agreementBox = (CheckBox) findViewById(R.id.agreement_cb);
        agreementBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
        nextButton.setEnabled(agreementBox.isChecked());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_phone_layout;
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString().trim();
        if (!StringUtils.isValidPhone(phone)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_phone_error);
            return;
        }
        ActivityLauncher.startAuthCode(getContext(), phone, authType);
        finish();
    }
}
