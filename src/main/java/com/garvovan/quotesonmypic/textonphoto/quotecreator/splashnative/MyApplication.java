/*
 * Configures the notification service and app setup at process start. Static helpers load a banner
 * ad into a caller-supplied FrameLayout from one of three sources: an admob banner, a Facebook
 * banner or a Facebook native banner. The only state the helpers keep is the last native banner,
 * held in a static field.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.splashnative;

import listeners.FacebookBannerListener;
import listeners.NativeBannerListener;

import admob.BannerSize;
import admob.BannerView;
import admob.LoadRequest;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import notifications.NotificationService;

import setup.AppSetup;

public class MyApplication extends Application {
    /**
     * Replaced on every loadNativeBanner call; being static, it outlives any single screen.
     */
    public static NativeBannerAd nativeBannerAd;


    @Override
    public void onCreate() {
        super.onCreate();
        NotificationService.Builder builder = NotificationService.startInit(this);
        builder.setPromptEnabled(false);
        builder.setDisplayOption(NotificationService.DisplayOption.Notification);
        builder.setUnsubscribeWhenDisabled(true);
        builder.setFilterOtherReceivers(true);
        builder.init();
        AppSetup.init(this);

    }

    public static void loadAdMobBanner(final Context con, int type, FrameLayout adContainer, String bannerAdId)
    {
        BannerView mAdView = new BannerView(con);
        // Type 2 selects BANNER, 3 selects LARGE_BANNER, and any other value, such as 0 or 1,
        // selects SMART_BANNER.
        if (type == 2)
            mAdView.setAdSize(BannerSize.BANNER);
        else if (type == 3)
            mAdView.setAdSize(BannerSize.LARGE_BANNER);
        else
            mAdView.setAdSize(BannerSize.SMART_BANNER);

        mAdView.setAdUnitId(bannerAdId);

        // The request is built with one test device id added.
        final LoadRequest.Builder builder = new LoadRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        // The view is attached to the container before the request goes out.
        adContainer.addView(mAdView);
        mAdView.loadAd(builder.build());
    }
    public static void loadFacebookBanner(Context mContext, final FrameLayout adPlaceholder, String banner) {

        final AdView mAdView = new AdView(mContext, banner, AdSize.BANNER_HEIGHT_50);
        AdListener mAdViewListener = new FacebookBannerListener(adPlaceholder, mAdView);
        mAdView.setAdListener(mAdViewListener);
        mAdView.loadAd();
        // The placeholder is emptied right after the load starts. The listener is given both the
        // placeholder and the ad view.
        if (adPlaceholder != null) {
            adPlaceholder.removeAllViews();
        }
    }

    public static void loadNativeBanner(Context mContext, FrameLayout adContainer, String nativebanner) {
        nativeBannerAd = new NativeBannerAd(mContext, nativebanner);

        NativeAdListener listener = new NativeBannerListener(mContext, adContainer);
        nativeBannerAd.setAdListener(listener);
        nativeBannerAd.loadAd();

    }



}
