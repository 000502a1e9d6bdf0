/*
 * Lazy synchronized singleton that checks a result code; only ResultCodes.SUCCESS counts as
 * success.
 */
package com.fenberix.yykb.http.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 统一检查接口返回码：会话失效时回到登录页
 */
public class ResultHandler {

    /** 会话失效（token 无效），需要重新登录 */
    public static final long SESSION_INVALID = 1001L;

    private static ResultHandler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ResultHandler getInstance() {
        if (instance == null) {
            instance = new ResultHandler();
        }
        return instance;
    }

    /**
     * @return 返回码是否表示成功
     */
    public boolean check(long result) {
        // Posting to the main looper lets check run on any thread; 1001 still returns false.
        if (result == SESSION_INVALID) {
            handler.post(new ActivityRefresher(this));
        }
        return result == ResultCodes.SUCCESS;
    }
}
