// Stand-in for the Xiaomi ad SDK, which is not rebuilt here: it serves no ad (see AdWorkerFactory).
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    public static void setDebugOn() {
    }

    public static void setStageOn() {
    }

    public static void init(Context context, String appId, String appKey, String appToken) {
    }
}
