// Stand-in for Firebase Realtime Database's add-event-listener task (run on the repo): reads the node <databaseUrl>/<path>.json and hands its value, or the read failure, to the registration.
package database;

import databasecore.ValueListenerRegistration;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AddListenerTask implements Runnable {
    public final DatabaseQuery query;
    public final ValueListenerRegistration registration;

    public AddListenerTask(DatabaseQuery query, ValueListenerRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        String address = query.repo.url + "/" + query.path + ".json";
        try (InputStream in = new URL(address).openStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The node is read only once, so later changes never reach the listener, whereas
            // Firebase calls onDataChange again on each change.
            registration.fireValue(new DataSnapshot(new JSONTokener(text).nextValue()));
        } catch (IOException | JSONException e) {
            registration.fireCancel(new DatabaseError("Cannot read " + address + ": " + e));
        }
    }
}
