// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener: hears a node's value, or why it could not be read.
package database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
