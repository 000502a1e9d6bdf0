/*
 * Base for screens that provide their layout through getLayoutId. onCreate runs the pre-content
 * hook, inflates the layout, creates an AppPrefs helper and registers the activity with
 * YykbApplication, which onDestroy undoes. It then makes the root content view fit system windows
 * and tints the status bar with getStatusBarColor, which subclasses may override and which
 * defaults to black.
 */
package com.fenberix.yykb.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.utils.AppPrefs;

/**
 * 所有Activity的父类，提供通用方法，设置系统栏
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

  public AppPrefs activityHelper;

  protected abstract int getLayoutId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBeforeContent();
    setContentView(getLayoutId());
    activityHelper = new AppPrefs(this);
    YykbApplication.addActivity(this);
    ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
    View child = content.getChildAt(0);
    // setFitsSystemWindows only exists from API 14, so older versions keep the default.
    if (child != null && Build.VERSION.SDK_INT >= 14) {
      child.setFitsSystemWindows(true);
    }

    StatusBarUtils.setColor(this, getStatusBarColor());
  }

  /** 初始化变量，不能操作View */
  protected void initBeforeContent() {

  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    YykbApplication.removeActivity(this);
  }

  @Override
  protected void onResume() {

    super.onResume();
  }

  protected Context getContext() {
    return this;
  }

  @ColorInt
  protected int getStatusBarColor() {
    return this.getResources().getColor(R.color.black);
  }
}
