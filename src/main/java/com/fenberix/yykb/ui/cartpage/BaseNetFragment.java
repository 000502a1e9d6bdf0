/*
 * Base fragment wiring for network work. onCreate builds a TaskQueue bound to this fragment as its
 * callback, a prefs helper and a progress dialog, then sets initialized; onDestroy dismisses the
 * dialog and resets and drops the queue. Subclasses submit tasks on requester, do the work for
 * their task codes in process, and handle results in onSuccess or onError, sending unknown codes
 * to super. The loading helpers share one dialog, so showLoading and showLoadingMessage may only
 * run between onCreate and onDestroy.
 */
package com.fenberix.yykb.ui.cartpage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.utils.AppPrefs;

/**
 * Base fragment that owns a TaskQueue, a prefs helper and one loading dialog per instance.
 * Subclasses override process, onSuccess and onError for their own task codes.
 */
public class BaseNetFragment extends Fragment implements View.OnClickListener ,TaskCallback {

	/**
	 * 网络请求
	 */
	protected TaskQueue requester = null;
	/**
	 * 本地数据缓存器
	 */
	protected AppPrefs dataHelper;
	private ProgressDialog loadingDialog;
	/**
	 * 为true时，onAttach中会调用onReattach
	 */
	private boolean needsReattach = false;

	/**
	 * Set true at the end of onCreate and never cleared in this class; CartFragment reads it when
	 * it sets up its loading bar.
	 */
	protected boolean initialized = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requester = new TaskQueue();
		// The queue gets this fragment as its TaskCallback, so work and results come back through
		// process, onSuccess and onError.
		requester.init(getActivity(), this);

		dataHelper = new AppPrefs(getActivity());

		// Built with getContext, which this class overrides to return the host activity.
		loadingDialog = new ProgressDialog(getContext());
		loadingDialog.setMessage(getString(R.string.loading));
		initialized = true;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 说明：onActivityCreated是fragment自带的方法，其执行顺序为：onActivityCreated-->onViewStateRestored--->
	 * onStart--->onResume。onActivityCreated是在activity中的onCreate执行完成后再执行 的。
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * needsReattach为true时调用onReattach
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (needsReattach) {
			onReattach();
		}

	}

	/**
	 * 匹配后台Activity生命周期离开
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		markDetached();
	}

	/**
	 * 在onAttach中needsReattach为true时调用，子类根据需要进行重写
	 */
	public void onReattach() {
	}

	/**
	 * 在onDetach中调用，清除needsReattach标记
	 */
	public void markDetached() {
		needsReattach = false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed before its reference is dropped, and reset is called on the
		// queue before the field is nulled; the null check keeps a second pass from failing.
		dismissLoading();
		loadingDialog = null;
		if (requester != null) {
			requester.reset();
			requester = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// The toolbar home item finishes the whole host activity instead of popping this fragment;
		// other items go to the framework's handling.
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			default:
				ret = super.onOptionsItemSelected(item);
				break;
		}
		return ret;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public Object process(int taskCode, Object... params) throws Exception {
		// No codes are handled here, so the base returns null for any task code; subclasses fall
		// back to this in their default branch.
		Object ret = null;
		switch (taskCode) {
			default:
				break;
		}
		return ret;
	}

	@Override
	public void onSuccess(int taskCode, Object result) {

	}

	@Override
	public void onError(int taskCode, Exception e) {

	}

	/**
	 * 子类根据需要进行重写
	 */
	@Override
	public void onClick(View v) {

	}

	protected void showLoading() {
		// The message is reset to the standard loading text only when the dialog is hidden, so a
		// custom message already shown by showLoadingMessage stays in place.
		if (!loadingDialog.isShowing()) {
			loadingDialog.setMessage(getString(R.string.loading));
			loadingDialog.show();
		}
	}

	protected void showLoadingMessage(String msg) {
		// The dialog is dismissed and shown again even when already visible, so the new message
		// replaces whatever is on screen.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog.setMessage(msg);
		loadingDialog.show();
	}

	protected void dismissLoading() {
		// The null check lets this run from onDestroy and after it, when loadingDialog has been
		// cleared.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Returns the host activity, so every getContext call here and in subclasses gives null once
	 * the fragment is detached.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}
}
