/*
 * A plain bean with private fields, the implicit no-argument constructor, and a getter and setter
 * for each field. No setter checks its value.
 */
package config;

/**
 * The app's remote config (the "user" node of the database): which ad networks are on (1) or off
 * (0), their ad unit ids, and the "more apps" link. Strings are empty until set.
 */
public class AppConfig {
    /**
     * Int fields start at 0, so both networks read as off until a value is set.
     */
    private int isAdmobEnable;
    private int isfbEnable;
    /**
     * Accessor names repeat the field spelling exactly, for example isfbEnable with getIsfbEnable
     * and moreapps with getMoreapps.
     */
    private String adMobInter = "";
    private String adMobBanner = "";
    private String fbInter = "";
    private String fbBanner = "";
    private String fbNative = "";
    private String fbNativeBanner = "";
    private String moreapps = "";

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    /**
     * Any int is stored as given; nothing limits the value to 0 or 1.
     */
    public void setIsAdmobEnable(int isAdmobEnable) {
        this.isAdmobEnable = isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public void setIsfbEnable(int isfbEnable) {
        this.isfbEnable = isfbEnable;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    /**
     * A null is stored as given and replaces the empty default.
     */
    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getMoreapps() {
        return moreapps;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }
}
