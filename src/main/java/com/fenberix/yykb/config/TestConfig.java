/*
 * Supplies the test server URLs and a storage directory named yykb-test, kept apart from the
 * release one. Its test flag of true is what YykbApplication uses to enable logging and Bugly
 * debug mode.
 */
package com.fenberix.yykb.config;

import android.os.Environment;

import com.github.pridevik.Logger;
import com.fenberix.yykb.YykbApplication;

import java.io.File;

/**
 * 测试环境配置
 */
class TestConfig extends ServerConfig {

    private static final String TAG = TestConfig.class.getSimpleName();

    @Override
    public String getStoragePath() {
        String rootPath;
        // Same choice as the release config: external storage when mounted, else the internal
        // files directory through YykbApplication.getInstance. Each branch logs a path before
        // assigning it.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Logger.info(TAG, "sdk:" + Environment.getExternalStorageDirectory().toString() + File.separator
                    + this.getAppDirName());
            rootPath = Environment.getExternalStorageDirectory().toString() + File.separator + this.getAppDirName();
        } else {
            Logger.info(TAG, "内存:" + Environment.getExternalStorageDirectory().toString() + File.separator
                    + this.getAppDirName());
            rootPath = YykbApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator
                    + this.getAppDirName();
        }
        return rootPath;
    }

    public String getAppDirName() {
        return "yykb-test";
    }

    @Override
    public String getBuyUrl() {
        // The buy, core and comm URLs share one host and differ only by port; YykbApplication also
        // builds the payment notify URL from the buy URL.
        return "http://chat.studio.example:9782";
    }

    @Override
    public String getFileUrl() {
        return "http://plugin.studio.example/";
    }

    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public String getCoreUrl() {
        return "http://chat.studio.example";
    }

    @Override
    public String getCommUrl() {
        return "http://chat.studio.example:9785";
    }

    @Override
    public String getAboutUrl() {
        return "http://chat.studio.example/hailitaoJT/regard/regard.html";
    }
    
}
