// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.ZombieEventManager: keeps the listener registrations it is given until they are removed.
package databasecore;

import java.util.ArrayList;
import java.util.List;

public enum ListenerTracker {
    INSTANCE;

    public final List<ValueListenerRegistration> registrations = new ArrayList<>();

    public void record(ValueListenerRegistration registration) {
        registrations.add(registration);
    }

    public void remove(ValueListenerRegistration registration) {
        registrations.remove(registration);
    }
}
