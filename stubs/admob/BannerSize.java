// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize): the banner sizes the app asks for.
package admob;

public enum BannerSize {
    BANNER, LARGE_BANNER, SMART_BANNER
}
