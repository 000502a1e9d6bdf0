/*
 * Converts the raw reply body into an UpdateQueryResponse; null means the body was unreadable.
 */
package com.obritor.update;

import com.obritor.update.model.UpdateQueryResponse;

public interface ResponseParser {

    UpdateQueryResponse parseResponse(String selfRespond);
}
