/*
 * Shows the about screen by supplying its layout to ToolbarActivity.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;

/**
 * 介绍页
 */
public class AboutActivity extends ToolbarActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about_layout;
  }

}
