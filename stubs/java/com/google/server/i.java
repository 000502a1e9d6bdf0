package com.google.server;

import android.content.Context;

/**
 * Stand-in for the chat SDK's session settings (app, channel, role and chat server address).
 */
public class i {

    final String appId;
    final String channelId;
    final String roleId;
    final String serverAddr;

    private i(String appId, String channelId, String roleId, String serverAddr) {
        this.appId = appId;
        this.channelId = channelId;
        this.roleId = roleId;
        this.serverAddr = serverAddr;
    }

    public static i a(Context context, String appId, String channelId, String roleId, String serverAddr) {
        return new i(appId, channelId, roleId, serverAddr);
    }
}
