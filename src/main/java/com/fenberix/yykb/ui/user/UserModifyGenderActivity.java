/*
 * Lets the user pick a gender with two radio buttons and returns it to the caller. The starting
 * value comes from the gender extra, and the check listeners each hold this activity. The save
 * menu item puts the gender field back into the launching intent and finishes with RESULT_OK.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;

/**
 * 修改性别
 */
public class UserModifyGenderActivity extends ToolbarActivity {

    /**
     * Defaults to 2, which checks the male button. Any other value checks the female button.
     */
    int gender = 2;

    RadioButton maleButton;
    RadioButton femaleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onRedPacketClick();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_gender_layout;
    }

    private void onRedPacketClick() {
        if (getIntent() != null) {
            gender = getIntent().getIntExtra("gender", 2);
        }
    }

    private void initViews() {
        maleButton = (RadioButton) findViewById(R.id.male_rb);
        femaleButton = (RadioButton) findViewById(R.id.female_rb);

        // The listeners are attached before the initial setChecked, so they are also called for
        // the preselected button.
        maleButton.setOnCheckedChangeListener(new GenderMaleCheckListener(this));
        femaleButton.setOnCheckedChangeListener(new GenderFemaleCheckListener(this));

        if (gender == 2) {
            maleButton.setChecked(true);
        } else {
            femaleButton.setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_modify_txt_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            case R.id.menu_save:
                returnGenderResult();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    private void returnGenderResult() {

        // The original intent is reused as the result data, so its other extras travel back to the
        // caller as well.
        Intent intent = getIntent();
        intent.putExtra("gender", gender);
        setResult(RESULT_OK, intent);
        finish();
    }

}
