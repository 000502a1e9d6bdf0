/*
 * Supplies the production server URLs, a storage directory named yykb, and a test flag of false,
 * which leaves logging and Bugly debug mode off at startup.
 */
package com.fenberix.yykb.config;

import android.os.Environment;

import com.fenberix.yykb.YykbApplication;

import java.io.File;

/**
 * 正式环境配置
 */
class ReleaseConfig extends ServerConfig {

    @Override
    public String getStoragePath() {
        // External storage is used only when mounted; otherwise the app's internal files directory
        // is used, read through YykbApplication.getInstance, which must be non-null here. Either
        // way the path ends in the separator plus yykb.
        String rootPath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory().toString() + File.separator + this.getAppDirName()
                : YykbApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + this.getAppDirName();
        return rootPath;
    }

    public String getAppDirName() {
        return "yykb";
    }

    @Override
    public String getBuyUrl() {
        return "http://buy.shop.example";
    }

    @Override
    public String getFileUrl() {
        return "http://f.shop.example/";
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public String getCoreUrl() {
        return "http://203.0.113.10/";
    }

    @Override
    public String getCommUrl() {
        return "http://comm.shop.example";
    }

    @Override
    public String getAboutUrl() {
        return "http://203.0.113.10/hltActivity/views/about/regard.html";
    }
    
}
