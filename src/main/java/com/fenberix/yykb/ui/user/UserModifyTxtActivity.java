/*
 * Edits one piece of text for the caller, either a nickname (type 1) or a signature (type 2), and
 * returns it under the content extra. onCreate finds the views first, because reading the intent
 * writes the given content into the edit field. applyTypeSettings then sets the title and length
 * filter, and for type 2 also the hint and a taller field. The save menu item checks the trimmed
 * text against the rule for its type. Valid text is put back into the launching intent, the
 * keyboard is hidden and the screen finishes with RESULT_OK, while invalid text only shows a
 * toast.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 修改文本
 */
public class UserModifyTxtActivity extends ToolbarActivity {

    private EditText contentEdit;
    private TextView hintView;

    /**
     * Defaults to 1 and is replaced by the type extra. saveContent checks any value other than 1
     * as a signature, while applyTypeSettings only configures 1 and 2.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        onRedPacketClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_txt_layout;
    }

    private void onRedPacketClick() {
        if (getIntent() != null) {
            String content = getIntent().getStringExtra("content");
            if (!StringUtils.isEmpty(content)) {
                contentEdit.setText(content);
                // Places the caret after the prefilled text.
                contentEdit.setSelection(content.length());
            }
            type = getIntent().getIntExtra("type", 1);
        }

        applyTypeSettings();
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.content_et);
        hintView = (TextView) findViewById(R.id.hint_tv);
    }

    /**
     * 应用类型配置
     */
    private void applyTypeSettings() {
        if (type == 1) {
            setTitle(R.string.nickname_label);
            // The filter caps typing at 20 characters, matching the upper bound that saveContent
            // checks.
            InputFilter[] filters = {new InputFilter.LengthFilter(20)};
            contentEdit.setFilters(filters);
        } else if (type == 2) {
            setTitle(R.string.note_label);
            contentEdit.setHint(R.string.note_label_hint);
            hintView.setVisibility(View.GONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(40)};
            contentEdit.setFilters(filters);
            // The taller field height is given in dp and converted to pixels through DensityUtils.
            contentEdit.setHeight(DensityUtils.dpToPx(getContext(), 160F));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //使用自定义的菜单Res
        getMenuInflater().inflate(R.menu.user_modify_txt_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            case R.id.menu_save:
                saveContent();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        KeyboardUtils.hideKeyboard(getContext(), contentEdit);
        super.onBackPressed();
    }

    private void saveContent() {
        if (type == 1) {
            String content = contentEdit.getText().toString().trim();
            // Nickname rule: 2 to 20 characters after trimming, and accepted by isValidNickname.
            // For example, a single letter shows the hint toast.
            if (StringUtils.isEmpty(content) || content.length() < 2 || content.length() > 20 || !StringUtils.isValidNickname(content)) {
                ToastUtils.showToast(getContext(), R.string.nickname_modify_hint);
            } else {
                Intent intent = getIntent();
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                KeyboardUtils.hideKeyboard(getContext(), contentEdit);
                finish();
            }

        } else {
            String content = contentEdit.getText().toString().trim();
            // Signature rule: 10 to 40 characters after trimming. For example, 9 characters is
            // rejected, and the 40-character filter already stops longer input.
            if (StringUtils.isEmpty(content) || content.length() < 10 || content.length() > 40) {
                ToastUtils.showToast(getContext(), R.string.note_label_hint);
            } else {
                Intent intent = getIntent();
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                KeyboardUtils.hideKeyboard(getContext(), contentEdit);
                finish();
            }
        }
    }

}
