// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError: why a node could not be read.
package database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
