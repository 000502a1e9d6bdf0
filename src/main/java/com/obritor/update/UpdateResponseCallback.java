/*
 * Turns OkHttp's reply to the update query into one onResult call on the requester's current
 * listener, or into no call when that listener is null. A network error, an unparsable body or a
 * nonzero result code is logged and reported as failure with a null response. Only result code 0
 * reports success with the parsed response.
 */
package com.obritor.update;

import java.io.IOException;

import com.obritor.update.model.UpdateQueryResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UpdateResponseCallback implements Callback {

    final CheckUpdateRequest owner;

    UpdateResponseCallback(CheckUpdateRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        owner.logHelper.error(ex.getMessage());
        if (owner.listener != null) {
            owner.listener.onResult(false, null, owner);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The HTTP status is not checked, so any body, including one from an error status, goes to
        // the parser.
        String body = response.body().string();
        owner.logHelper.info(body);
        ResponseParser parser = owner.settings.getParser();
        UpdateQueryResponse updateInfo = parser.parseResponse(body);
        if (updateInfo == null) {
            owner.logHelper.error("read resp err");
            if (owner.listener != null) {
                owner.listener.onResult(false, null, owner);
            }
        } else {
            // Only 0 counts as success; e.g. a parsed response with code 1 is logged with its
            // message and reported as failure.
            if (updateInfo.getResultCode() != 0) {
                owner.logHelper.error("err resp msg: " + updateInfo.getMessage());
                if (owner.listener != null) {
                    owner.listener.onResult(false, null, owner);
                }
            } else {
                if (owner.listener != null) {
                    owner.listener.onResult(true, updateInfo, owner);
                }
            }
        }
    }
}
