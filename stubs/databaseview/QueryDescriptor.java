// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.view.QuerySpec: the path and parameters a listener is registered on.
package databaseview;

import databasecore.DatabasePath;

import java.util.Map;

public class QueryDescriptor {
    public final DatabasePath path;
    public final Map<String, String> params;

    public QueryDescriptor(DatabasePath path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }
}
