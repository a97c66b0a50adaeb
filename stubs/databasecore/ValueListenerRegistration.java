// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.ValueEventRegistration: a value listener on one query, called on the main thread.
package databasecore;

import android.os.Handler;
import android.os.Looper;

import database.DataSnapshot;
import database.DatabaseError;
import database.ValueEventListener;

import databaseview.QueryDescriptor;

public class ValueListenerRegistration {
    public final Repo repo;
    public final ValueEventListener listener;
    public final QueryDescriptor query;

    public ValueListenerRegistration(Repo repo, ValueEventListener listener, QueryDescriptor query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }

    public void fireValue(DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    public void fireCancel(DatabaseError error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(error));
    }
}
