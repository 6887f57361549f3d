// Stand-in for the Xiaomi game SDK (sign-in and billing), which is not rebuilt here.
// Login always fails with no account. Billing logs the order it was given and answers
// unpaid (PAY_FAILED) unless a test's own call to setPayAnswer sets another code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    public static final int LOGIN_FAILED = -1;
    public static final int PAY_FAILED = -18003;

    private static MiCommplatform sInstance;

    private int payAnswer = PAY_FAILED;

    public static void Init(Context context, MiAppInfo appInfo) {
        sInstance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(LOGIN_FAILED, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "miUniPay " + buyInfo);
        listener.finishPayProcess(payAnswer);
    }

    public void setPayAnswer(int code) {
        payAnswer = code;
    }
}
