package app.listeners;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.activity.quoteCreateActivity;

public class AdStateListener extends Oa.b_2 {
    public final quoteCreateActivity activity;

    public AdStateListener(quoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // a() loads an interstitial through the activity.
        quoteCreateActivity.loadInterstitial(activity);
    }

    @Override
    public void a(int errorCode) {
        // The error code is not inspected; any failure sets the same flag to true.
        quoteCreateActivity.setAdmobShown(activity, true);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
