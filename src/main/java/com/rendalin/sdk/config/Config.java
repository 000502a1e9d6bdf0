/*
 * Abstract source of the cache path and server URL that ConfigManager delegates to.
 */
package com.rendalin.sdk.config;

abstract class Config {
    public abstract String getCachePath();

    public abstract String getServerUrl();
}
