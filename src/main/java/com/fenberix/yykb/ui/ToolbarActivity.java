/*
 * Base for screens with a toolbar. On create it installs the layout's toolbar as the support
 * action bar with a back arrow, shows the title in a separate text view, and prepares a shared
 * progress dialog. Subclasses call showProgress and hideProgress around their work, and the home
 * button acts as back.
 */
package com.fenberix.yykb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.fenberix.yykb.R;

public abstract class ToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;

    private TextView titleView;

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initToolbar();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.default_progress_msg));
    }


    private void initToolbar() {
        setupToolbar();
    }

    /**
     * initialize toolbar
     */
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (toolbar != null) {
            // The built-in title is blanked because tool_bar_title_tv shows the title instead.
            toolbar.setTitle("");
            toolbar.setBackgroundDrawable(getToolbarBackground());
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            setSupportActionBar(toolbar);
        }
        // Up is enabled even without a tool_bar view, as long as some action bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Without this view, titles go only to the activity title.
        titleView = (TextView) findViewById(R.id.tool_bar_title_tv);
        updateTitleText(getTitle());
    }

    private void updateTitleText(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Keeps the toolbar text view in step with every setTitle call, including calls that
     * subclasses make after creation.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        updateTitleText(title);
    }

    /**
     * Updates the message even while the dialog is showing, and calls show only when it is not
     * already showing.
     */
    public void showProgress(@StringRes int resId) {
        if (progressDialog != null) {
            progressDialog.setMessage(getString(resId));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * After dismissing, it restores the default message that onCreate set.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.setMessage(getString(R.string.default_progress_msg));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Subclasses can override this to change the toolbar background; setupToolbar reads it once.
     */
    protected Drawable getToolbarBackground() {
        return this.getResources().getDrawable(R.drawable.tool_bar_shadow_bg);
    }
}
