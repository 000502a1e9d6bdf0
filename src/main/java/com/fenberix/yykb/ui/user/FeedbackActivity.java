/*
 * Collects feedback text and submits it, with the user id and current token, through a TaskQueue
 * as task 1000; process sends every task to the feedback call. A progress dialog covers the
 * request and is hidden in both onSuccess and onError. Only a success result closes the screen, so
 * a rejected or failed send leaves the text in place for another try.
 */
package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.FeedbackReq;
import com.fenberix.yykb.http.Response.user.FeedbackResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Sends the user's feedback text to the feedback API (task 1000) and closes on success.
 */
public class FeedbackActivity extends ToolbarActivity implements TaskCallback {

    private EditText contentEdit;
    private TaskQueue requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);
        contentEdit = (EditText) findViewById(R.id.content_et);
        findViewById(R.id.feedback_submit_btn).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before the check, so whitespace-only feedback is refused with a hint and no
        // request is sent.
        String content = contentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToastResId(getContext(), R.string.feedback_hint);
            return;
        }
        FeedbackReq req = new FeedbackReq();
        req.setUserId(activityHelper.getUserId());
        req.setTokenId(TokenManager.token);
        req.setContent(content);
        showProgress(R.string.yykb_commit_progress_tip);
        requestManager.submit(1000, req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is reset and the field cleared along with the screen.
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public Object process(int taskId, Object... params) throws Exception {
        return new UserHandler().feedback(params);
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        hideProgress();
        // The dialog is hidden first, so a result of another type is simply ignored.
        if (result instanceof FeedbackResp) {
            FeedbackResp resp = (FeedbackResp) result;
            if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                ToastUtils.showToastResId(getContext(), R.string.feedback_succ);
                finish();
            } else {
                ToastUtils.showToast(getContext(), resp.getMsg());
            }
        }
    }

    @Override
    public void onError(int taskId, Exception e) {
        hideProgress();
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }
}
