// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdListener: an ad listener that also hears the native ad's media arrive.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
