/*
 * Serializable model of an update query reply: a numeric result code, a message and the nested
 * UpdateInfo. Its toString prints all three for logging.
 */
package com.obritor.update.model;

import java.io.Serializable;

public class UpdateQueryResponse implements Serializable {

    private Long resultCode;
    private String message;
    private UpdateInfo info;

    public Long getResultCode() {
        return resultCode;
    }

    public void setResultCode(Long resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UpdateInfo getInfo() {
        return info;
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // The nested info prints through UpdateInfo.toString, or as "null" when it is absent.
        return "QueryUpdateInfoResp:{"
                + "result:" + resultCode
                + "|msg:" + message
                + "|info:" + info + "}";
    }
}
