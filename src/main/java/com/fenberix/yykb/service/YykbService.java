/*
 * Ties TokenManager to this service's life: it is initialised on create and released on destroy;
 * binding is not offered, since onBind returns null.
 */
package com.fenberix.yykb.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 应用启动时由 YykbApplication 启动、退出时停止：负责 token 的获取和定时刷新
 */
public class YykbService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Given the application context, not the service itself.
        TokenManager.getInstance().init(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        TokenManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
