/*
 * Handle returned by SignHelper.scheduleDelayed; calling cancel stops the delayed check before it
 * runs.
 */
package com.fenberix.yykb.ui.sign;

public interface Cancelable {
    void cancel();
}
