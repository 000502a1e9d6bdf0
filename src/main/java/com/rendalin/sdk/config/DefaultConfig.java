package com.rendalin.sdk.config;

import android.os.Environment;

import com.rendalin.sdk.common.LogConfig;

import java.io.File;

class DefaultConfig extends Config {

    @Override
    public String getCachePath() {
        // Uses external storage when it is mounted, otherwise the app's files dir. That fallback
        // needs LogConfig.context to be set beforehand.
        String sdStatus = Environment.getExternalStorageState();
        String path;
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().toString() + File.separator + getFolderName();
        } else {
            path = LogConfig.context.getFilesDir().getAbsolutePath() + File.separator + getFolderName();
        }
        return path;
    }

    /**
     * The system property yykb.server (a base such as http://127.0.0.1:9782), when set, takes
     * the place of the written address.
     */
    @Override
    public String getServerUrl() {
        return System.getProperty("yykb.server", "http://stat.example");
    }

    public String getFolderName() {
        return "yvcount";
    }
}
