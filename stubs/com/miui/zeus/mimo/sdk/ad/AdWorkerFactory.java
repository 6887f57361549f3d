// Stand-in for the Xiaomi ad SDK's worker factory: no ad is served. A worker logs the ad
// type, position id and container it was asked for, then tells its listener the ad failed.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(final Context context, final ViewGroup container,
            final MimoAdListener listener, final AdType adType) throws Exception {
        return new IAdWorker() {
            @Override
            public void loadAndShow(String positionId) {
                Log.i("AdWorker", adType + " " + positionId + " in " + container.getClass().getSimpleName()
                        + "@" + Integer.toHexString(System.identityHashCode(container)));
                listener.onAdFailed("no ad served");
            }
        };
    }
}
