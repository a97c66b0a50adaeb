// Stand-in for Facebook Audience Network's com.facebook.ads.AdError: the error a failed load reports.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Nothing is ever served here: every load ends in the listener's onError with "No Fill",
     * posted on the main thread as the real network reports it.
     */
    static void postNoFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, new AdError(1001, "No Fill"));
            }
        });
    }
}
