/*
 * Abstract set of environment settings, a storage path, several URLs and a test-mode flag, each
 * supplied by a subclass.
 */
package com.fenberix.yykb.config;

/**
 * 服务器环境配置：测试环境 TestConfig，正式环境 ReleaseConfig
 */
abstract class ServerConfig {

    public abstract String getStoragePath();

    public abstract String getBuyUrl();

    public abstract String getFileUrl();

    public abstract boolean isTestMode();

    public abstract String getCoreUrl();

    public abstract String getCommUrl();

    public abstract String getAboutUrl();
}
