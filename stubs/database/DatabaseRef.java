// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference: a node of the database with no query parameters, from which child nodes are reached.
package database;

import databasecore.DatabasePath;
import databasecore.Repo;

import java.util.Collections;

public class DatabaseRef extends DatabaseQuery {
    public DatabaseRef(Repo repo, DatabasePath path) {
        super(repo, path, Collections.emptyMap());
    }

    public DatabaseRef child(String name) {
        return new DatabaseRef(repo, path.child(name));
    }
}
