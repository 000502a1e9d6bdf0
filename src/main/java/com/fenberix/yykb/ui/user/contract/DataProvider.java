/*
 * Gives implementers access to a TaskQueue and an AppPrefs instance.
 */
package com.fenberix.yykb.ui.user.contract;

import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.utils.AppPrefs;

public interface DataProvider {
    TaskQueue getDataSource();
    AppPrefs getHelper();
}
