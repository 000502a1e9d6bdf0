/*
 * Callback that reports an operation's outcome as an integer code and a message.
 */
package com.fenberix.yykb.utils;

public interface ResultCallback {
    void onResult(int resultCode, String resultMsg);
}
