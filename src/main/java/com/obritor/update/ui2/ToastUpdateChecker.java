/*
 * Extends UpdateChecker so that a failed check also shows a short error toast on the main thread.
 * Its exit hook ends the whole process with status zero.
 */
package com.obritor.update.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obritor.update.UpdateChecker;
import com.obritor.update.UpdateRequester;
import com.obritor.update.model.UpdateQueryResponse;

public class ToastUpdateChecker extends UpdateChecker {

    Context context;

    private Handler handler;

    public ToastUpdateChecker(Context context) {
        super(context);
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResult(boolean noError, UpdateQueryResponse response, UpdateRequester requester) {
        // The base handling runs first, and the toast is added only when noError is false.
        super.onResult(noError, response, requester);
        if (!noError) {
            // Posting through the main-looper handler keeps the Toast on the UI thread even if
            // onResult is called on another thread.
            handler.post(new CheckErrorToast(this));
        }
    }

    @Override
    protected void onExit() {
        Runtime.getRuntime().exit(0);
    }


}
