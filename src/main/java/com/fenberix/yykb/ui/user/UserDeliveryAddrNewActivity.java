/*
 * Form for creating a delivery address or editing the one passed in as "extra_data"; a missing
 * extra means a new address. Setup reads the intent, binds the fields, fills them from the
 * existing address and sets the default toggle. onSaveClick validates the name, phone, region and
 * detail in that order, then sends an add (code 1000) or an update (code 1001) through the
 * TaskQueue. A successful response sets RESULT_OK and finishes, which the address list uses as its
 * cue to reload.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.user.AddDeliveryReq;
import com.fenberix.yykb.bean.user.UpdateDeliveryReq;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.http.Response.user.AddDeliveryResp;
import com.fenberix.yykb.http.Response.user.UpdateDeliveryResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class UserDeliveryAddrNewActivity extends ToolbarActivity implements TaskCallback {

    /**
     * Visible when the address is to be the default and gone otherwise; onDefaultClick keeps it in
     * step with isDefault.
     */
    private ImageView defaultIcon;
    private EditText nameEdit;
    private EditText phoneEdit;
    TextView provinceText;
    private EditText detailEdit;
    private UserDelivery delivery;
    private boolean isDefault;
    /**
     * True when no address came in the intent; it chooses add or update on save.
     */
    private boolean isNew;
    private TaskQueue requestManager;
    /**
     * Sent as the postcode in both requests; it is package-private, and nothing in this class
     * assigns it.
     */
    String postcode;

    public UserDeliveryAddrNewActivity() {
        // Set during setup: true for a new address, the address's own flag for an edited one.
        isDefault = false;
        isNew = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);
        // readIntent must run before onRedPacketClick, which reads delivery and isNew to fill the
        // form and the toggle.
        readIntent();
        onRedPacketClick();
    }

    private void onRedPacketClick() {
        defaultIcon = (ImageView) findViewById(R.id.addr_default_iv);
        nameEdit = (EditText) findViewById(R.id.addr_name_content_et);
        // Caps typing at 20 characters, the same upper bound onSaveClick checks.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        phoneEdit = (EditText) findViewById(R.id.addr_phone_content_et);
        provinceText = (TextView) findViewById(R.id.addr_province_content_et);
        // Taps on the region field go to AddressPickerClickListener.
        provinceText.setOnClickListener(new AddressPickerClickListener(this));
        detailEdit = (EditText) findViewById(R.id.addr_detail_content_et);

        if (delivery != null) {
            nameEdit.setText(delivery.getName());
            // Puts the cursor at the end of the prefilled name.
            nameEdit.setSelection(delivery.getName().length());
            phoneEdit.setText(delivery.getTel());
            provinceText.setText(delivery.getAddress());
            detailEdit.setText(delivery.getDetailAddress());
        }
        // The toggle flips the opposite, so a new address opens as the default and an edited one
        // with its own default state.
        isDefault = !isNew && !Integer.valueOf(1).equals(delivery.getIsDefault());
        // Example: an edited address with isDefault 2 gives true here, and the call flips it to
        // false and hides the icon. A new address gives false here and flips to true.
        onDefaultClick(defaultIcon);
    }

    private void readIntent() {
        if (getIntent() != null) {
            // getParcelableExtra yields null when the extra is absent, and that null is what marks
            // a new address.
            delivery = getIntent().getParcelableExtra("extra_data");
        }
        isNew = delivery == null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_addr_edit_layout;
    }

    /**
     * Each check stops at the first failure with its own toast. The name must be 2 to 20
     * characters after trimming, so a one-letter name fails even though the field accepts it.
     */
    public void onSaveClick(View v) {
        String name = nameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_name_hint);
            return;
        }
        if (name.length() < 2 || name.length() > 20) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_name_len_hint);
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_phone_hint);
            return;
        }
        // Phone format is decided by StringUtils.isValidPhone.
        if (!StringUtils.isValidPhone(phone)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_phone_error);
            return;
        }
        String province = provinceText.getText().toString().trim();
        if (StringUtils.isEmpty(province)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_province_error);
            return;
        }
        String detail = detailEdit.getText().toString().trim();
        if (StringUtils.isEmpty(detail)) {
            ToastUtils.showToastResId(getContext(), R.string.delivery_addr_detail_hint);
            return;
        }

        if (isNew) {
            submitAdd(name, phone, province, detail);
        } else {
            submitUpdate(name, phone, province, detail);
        }
    }

    private void submitAdd(String name, String phone, String province, String detail) {

        if (NetworkUtils.isNetworkAvailable(getContext())) {

            progressDialog.setMessage(getString(R.string.delivery_addr_progress_tip));
            progressDialog.show();
            AddDeliveryReq req = new AddDeliveryReq();
            req.setUserId(UserSession.getUserId());
            // The default flag is sent as 1 for default and 2 otherwise.
            req.setIsDefault(isDefault ? 1 : 2);
            req.setName(name);
            req.setTel(phone);
            req.setAddress(province);
            req.setDetailAddress(detail);
            req.setTokenId(TokenManager.token);
            req.setPostcode(postcode);
            requestManager.submit(1000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    private void submitUpdate(String name, String phone, String province, String detail) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.setMessage(getString(R.string.delivery_addr_update_progress_tip));
            progressDialog.show();
            UpdateDeliveryReq req = new UpdateDeliveryReq();
            req.setUserId(UserSession.getUserId());
            req.setIsDefault(isDefault ? 1 : 2);
            req.setName(name);
            req.setTel(phone);
            req.setAddress(province);
            req.setDetailAddress(detail);
            req.setPostcode(postcode);
            req.setTokenId(TokenManager.token);
            // An update also needs the id of the edited address, which exists only when isNew is
            // false.
            req.setId(delivery.getId());
            requestManager.submit(1001, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    public void onDefaultClick(View v) {
        // Flips the flag and shows or hides the icon to match. Setup calls it once on a preset
        // value, so each later tap toggles from the state on screen.
        isDefault = !isDefault;
        if (isDefault) {
            defaultIcon.setVisibility(View.VISIBLE);
        } else {
            defaultIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public Object process(int i, Object... objects) throws Exception {
        Object result = null;
        switch (i) {
            case 1000:
                UserHandler handler = new UserHandler();
                result = handler.addDelivery(objects);
                break;
            case 1001:
                UserHandler updateHandler = new UserHandler();
                result = updateHandler.updateDelivery(objects);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        switch (i) {
            case 1000:
                if (obj instanceof AddDeliveryResp) {
                    progressDialog.dismiss();
                    AddDeliveryResp resp = (AddDeliveryResp) obj;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        ToastUtils.showToastResId(getContext(), R.string.delivery_addr_succ);
                        // RESULT_OK tells the list screen, which started this one with request
                        // code 100, to reload.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1001:
                if (obj instanceof UpdateDeliveryResp) {
                    UpdateDeliveryResp resp = (UpdateDeliveryResp) obj;
                    progressDialog.dismiss();
                    if (ResultCodes.success.equals(resp.getResult())) {
                        ToastUtils.showToastResId(getContext(), R.string.yykb_update);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int i, Exception e) {
        progressDialog.dismiss();
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }
}
