package com.google.server;

import android.content.Context;

/**
 * Stand-in for the chat SDK's entry point: no chat server can be had here, so opening a chat
 * session connects to nothing.
 */
public class f {

    public static void b(Context context, i settings) {
    }
}
