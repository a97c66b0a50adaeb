// Stand-in for Facebook Audience Network's com.facebook.ads.Ad: the common type of the ads, each of which can be loaded.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
