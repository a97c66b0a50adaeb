// Stand-in for Firebase's app object (com.google.firebase.FirebaseApp) and its options: the one app instance, holding the realtime database's base URL.
package appcore;

public class AppInstance {
    private static AppInstance instance;

    public final Options options;

    public AppInstance(Options options) {
        this.options = options;
    }

    /** The instance set up by initialize, or null before that. */
    public static AppInstance getInstance() {
        // FirebaseApp.getInstance throws IllegalStateException instead when the default app has
        // not been initialized.
        return instance;
    }

    public static AppInstance initialize(Options options) {
        instance = new AppInstance(options);
        return instance;
    }

    /** An instance is never deleted here, so it is always active. */
    public void ensureActive() {
    }

    public static class Options {
        /** A file: URL (relative to the working directory, or absolute) or an http: URL. */
        public final String databaseUrl;

        public Options(String databaseUrl) {
            this.databaseUrl = databaseUrl;
        }
    }
}
