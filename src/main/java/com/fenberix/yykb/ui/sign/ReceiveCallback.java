/*
 * Reports whether a reward claim succeeded: false for a server result other than 0 or for a
 * request error.
 */
package com.fenberix.yykb.ui.sign;

public interface ReceiveCallback {
    void onResult(boolean success);
}
