// Stand-in for Firebase Realtime Database's com.google.firebase.database.Query: a node of the database (repo and path) and its query parameters.
package database;

import databasecore.DatabasePath;
import databasecore.Repo;

import java.util.Map;

public class DatabaseQuery {
    public final Repo repo;
    public final DatabasePath path;
    public final Map<String, String> params;

    public DatabaseQuery(Repo repo, DatabasePath path, Map<String, String> params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }
}
