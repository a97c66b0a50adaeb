// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase.database.DatabaseException): thrown when the database cannot be set up.
package database;

public class DatabaseSetupException extends RuntimeException {
    public DatabaseSetupException(String message) {
        super(message);
    }
}
