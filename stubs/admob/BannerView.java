// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): a banner view that keeps its size and unit id, takes the room of its ad size, and never gets an ad (a load does nothing).
package admob;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class BannerView extends View {
    private BannerSize adSize;
    private String adUnitId;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing is ever served, and no listener is set on a banner here, so nothing happens. */
    public void loadAd(LoadRequest request) {
    }

    /** As tall as the ad size whether or not an ad came: 320 x 50 dp, 320 x 100 dp, or the full width x 50 dp for SMART_BANNER. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = adSize == BannerSize.SMART_BANNER ? metrics.widthPixels : Math.round(320 * metrics.density);
        // SMART_BANNER is always 50 dp tall here, while the real smart banner's height (32, 50 or
        // 90 dp) depends on the screen's height.
        int height = Math.round((adSize == BannerSize.LARGE_BANNER ? 100 : 50) * metrics.density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
