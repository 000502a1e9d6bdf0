/*
 * Interface for objects that create an OkHttp Call and expose their UpdateConfig.
 */
package com.obritor.update;

import okhttp3.Call;

public interface UpdateRequester {

    Call createCall();

    UpdateConfig getConfig();
}
