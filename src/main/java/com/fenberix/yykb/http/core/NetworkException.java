/*
 * Declares a checked exception type that HttpException.fromException maps to the unknown-error
 * type.
 */
package com.fenberix.yykb.http.core;

public class NetworkException extends Exception {

	public NetworkException() {
		throw new RuntimeException("Stub!");
	}

}
