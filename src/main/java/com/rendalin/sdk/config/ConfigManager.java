/*
 * Lazily created singleton holding one Config. initConfig must run before getCachePath or
 * getServerUrl, because the config field stays null until then and those calls would throw
 * NullPointerException.
 */
package com.rendalin.sdk.config;

public class ConfigManager {
    private Config config;

    private ConfigManager() {
    }

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void initConfig() {
        getInstance().config = new DefaultConfig();
    }

    public String getCachePath() {
        return config.getCachePath();
    }

    public String getServerUrl() {
        return config.getServerUrl();
    }
}
