// Stand-in for Firebase's start-up initialisation (FirebaseInitProvider / FirebaseApp.initializeApp): sets up the app instance with the database URL from the app's string resource database_url.
package setup;

import android.content.Context;

import appcore.AppInstance;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

public class AppSetup {
    public static void init(Context context) {
        AppInstance.initialize(new AppInstance.Options(context.getString(R.string.database_url)));
    }
}
