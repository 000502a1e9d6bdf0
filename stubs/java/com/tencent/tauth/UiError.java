package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's error (the SDK is not served): the field that the app reads.
 */
public class UiError {

    public String errorMessage;
}
