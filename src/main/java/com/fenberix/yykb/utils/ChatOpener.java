/*
 * Opens a chat for a role id. It picks the test or production chat server from ConfigManager's
 * test mode, then passes that address through ServerSetting.apply and hands it, with the app and
 * channel ids, to com.google.server calls.
 */
package com.fenberix.yykb.utils;

import android.content.Context;

import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.config.ServerSetting;

public class ChatOpener {
    public static void openChat(String roleid, Context context) {
        String chatServerAddr = "http://chat-server.example:9785";
        if (!ConfigManager.getInstance().isTestMode()) {
            chatServerAddr = "http://comm-server.example";
        }
        com.google.server.f.b(context, com.google.server.i.a(context, DeviceInfo.getAppId(), DeviceInfo.getChannelId(context), roleid, ServerSetting.apply(chatServerAddr)));

    }
}
