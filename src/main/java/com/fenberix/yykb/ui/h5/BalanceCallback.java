/*
 * Receives the outcome of a balance query as a success flag and a balance value.
 */
package com.fenberix.yykb.ui.h5;

public interface BalanceCallback {
    void onBalanceResult(boolean success, int balance);
}
