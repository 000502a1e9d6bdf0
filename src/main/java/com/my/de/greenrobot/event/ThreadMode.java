/*
 * Lists four thread modes as plain enum constants with no behaviour attached.
 */
package com.my.de.greenrobot.event;

/**
 * 线程模式
 */
public enum ThreadMode {
    PostThread,
    MainThread,
    BackgroundThread,
    Async
}
