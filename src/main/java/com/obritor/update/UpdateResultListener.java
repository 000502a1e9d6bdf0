/*
 * Callback for the query outcome; UpdateResponseCallback passes a null response whenever success
 * is false.
 */
package com.obritor.update;

import com.obritor.update.model.UpdateQueryResponse;

public interface UpdateResultListener {

    void onResult(boolean success, UpdateQueryResponse response, UpdateRequester caller);
}
