// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase: the database at one base URL, with its repo made on first use.
package database;

import appcore.AppInstance;

import databasecore.Repo;

public class DatabaseInstance {
    public final AppInstance app;
    public final String url;
    public Repo repo;

    public DatabaseInstance(AppInstance app, String url) {
        this.app = app;
        this.url = url;
    }

    public static DatabaseInstance getInstance(AppInstance app, String url) {
        // Each call makes a new instance, unlike Firebase, which caches them.
        return new DatabaseInstance(app, url);
    }

    public void ensureRepo() {
        if (repo == null) {
            repo = new Repo(url);
        }
    }
}
