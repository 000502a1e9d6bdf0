package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share API (the SDK is not served): the members that the app calls.
 */
public interface IWeiboShareAPI {

    boolean isWeiboAppSupportAPI();

    boolean registerApp();
}
