// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize: the banner size the app asks for.
package com.facebook.ads;

public enum AdSize {
    /**
     * The real AdSize has more sizes, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}
