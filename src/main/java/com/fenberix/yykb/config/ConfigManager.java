/*
 * Chooses the server configuration for the current environment and serves paths, URLs and the test
 * flag from it. setEnvironment must run first: until then config is null and every getter throws
 * NullPointerException.
 */
package com.fenberix.yykb.config;

import com.fenberix.yykb.YykbApplication;

/**
 * 参数配置管理类
 */
public class ConfigManager {

    private static ConfigManager instance;

    private ServerConfig config;

    private ConfigManager() {
    }

    /**
     * Lazily created singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null)
            instance = new ConfigManager();
        return instance;
    }

    public void setEnvironment(String env) {
        // Only "test", in any case (for example "TEST"), selects TestConfig and envType 0; null,
        // "product" or any other value falls back to ReleaseConfig and envType 7.
        if (env == null) {
            getInstance().config = new ReleaseConfig();
            YykbApplication.envType = 7;
        }else if ("test".equalsIgnoreCase(env)) {
            getInstance().config = new TestConfig();
            YykbApplication.envType = 0;
        } else if ("product".equalsIgnoreCase(env)) {
            getInstance().config = new ReleaseConfig();
            YykbApplication.envType = 7;
        } else {
            getInstance().config = new ReleaseConfig();
            YykbApplication.envType = 7;
        }
    }

    public String getStoragePath() {
        return config.getStoragePath();
    }

    public String getBuyUrl() {
        // URL getters pass the config value through ServerSetting.apply; the storage path and test
        // flag are returned unchanged.
        return ServerSetting.apply(config.getBuyUrl());
    }

    public String getFileUrl() {
        return ServerSetting.apply(config.getFileUrl());
    }

    public boolean isTestMode() {
        return config.isTestMode();
    }

    public String getCommUrl() {
        return ServerSetting.apply(config.getCommUrl());
    }

    public String getCoreUrl() {
        return ServerSetting.apply(config.getCoreUrl());
    }

    public String getAboutUrl() {
        return ServerSetting.apply(config.getAboutUrl());
    }
    
}
