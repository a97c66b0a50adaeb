// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): a banner view that keeps its size and unit id and never gets an ad (a load does nothing).
package admob;

import android.content.Context;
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
}
