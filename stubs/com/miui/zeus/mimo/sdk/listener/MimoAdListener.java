// Stand-in for the Xiaomi ad SDK's ad callbacks (see AdWorkerFactory).
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded();
}
