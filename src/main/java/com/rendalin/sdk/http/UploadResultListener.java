/*
 * Callback that receives an upload's result code and message.
 */
package com.rendalin.sdk.http;

/**
 * 上报结果回调
 */
public interface UploadResultListener {

    void notify(int code, String msg);
}
