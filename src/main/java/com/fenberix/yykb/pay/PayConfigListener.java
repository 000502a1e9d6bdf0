/*
 * Callback interface: receives the success flag, plus the PayConfig when loading succeeded.
 */
package com.fenberix.yykb.pay;

/** 
 * 充值信息加载完成的接口回调监听器
 */
public interface PayConfigListener {
    
    void onPayConfigLoaded(boolean success, PayConfig payConfig);
}
