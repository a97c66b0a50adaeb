// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener): the callbacks of an ad's life, each empty until overridden.
package admob;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
