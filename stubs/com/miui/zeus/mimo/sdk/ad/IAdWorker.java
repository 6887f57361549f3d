// Stand-in for the Xiaomi ad SDK's ad worker (see AdWorkerFactory).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void loadAndShow(String positionId) throws Exception;
}
