// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd) and the delegate that does its work: nothing is ever loaded, a load reports no fill (error 3).
package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public final Context context;
    public final Delegate delegate = new Delegate();
    private String adUnitId;
    private AdEventListener adListener;

    public FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public final class Delegate {
        /** No load ever fills, so no ad is ever loaded. */
        public boolean isLoaded() {
            return false;
        }

        /** Shows nothing: an ad that is not loaded is not shown. */
        public void show() {
        }

        /** Reports "no fill" (error code 3) to the listener on the main thread. */
        public void loadAd(Object payload) {
            // No check that an ad unit id was set, unlike the real InterstitialAd, which throws
            // IllegalStateException when loading without one.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
            });
        }
    }
}
