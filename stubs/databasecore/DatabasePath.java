// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.Path: a node's path below the root, its names joined by "/".
package databasecore;

public class DatabasePath {
    public static final DatabasePath EMPTY = new DatabasePath("");

    private final String path;

    public DatabasePath(String path) {
        this.path = path;
    }

    public DatabasePath child(String name) {
        return new DatabasePath(path.isEmpty() ? name : path + "/" + name);
    }

    @Override
    public String toString() {
        return path;
    }
}
