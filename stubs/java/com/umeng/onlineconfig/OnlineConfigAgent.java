/*
 * Stand-in for the Umeng online-parameter SDK, written for this project. There is no online
 * parameter service: every parameter reads as an empty string.
 */
package com.umeng.onlineconfig;

import android.content.Context;

public final class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
