package com.rendalin.sdk.gson;

/**
 * Stand-in: Gson under the package that the stats SDK relocated it to; hands on to the served
 * library.
 */
public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
