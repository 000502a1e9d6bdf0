/*
 * Declares only a getter and setter for an Object-typed execution scope.
 */
package com.my.de.greenrobot.event.util;

public interface HasExecutionScope {
	Object getExecutionScope();

	void setExecutionScope(Object executionScope);
}
