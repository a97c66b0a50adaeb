// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.Repo: the connection to the database at one base URL, running its tasks.
package databasecore;

public class Repo {
    public final String url;

    public Repo(String url) {
        this.url = url;
    }

    /** Runs the task at once on the calling thread; its results reach listeners through the main looper. */
    public void scheduleNow(Runnable task) {
        task.run();
    }
}
