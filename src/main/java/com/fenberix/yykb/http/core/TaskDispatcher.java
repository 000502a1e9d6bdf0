/*
 * Single-method hook through which a Task is handed to a queue.
 */
package com.fenberix.yykb.http.core;

interface TaskDispatcher {

    void dispatch(Task task);

}
