// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A reference to one path of the tree; it also reads the value there. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        String trimmed = path.replaceAll("^/+|/+$", "");
        this.path = trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** Reference to a child path, joined with "/". */
    public DatabaseReference child(String child) {
        return new DatabaseReference(database, TextUtils.join("/", path) + "/" + child);
    }

    /**
     * Replaces the value here: an object is stored by its public non-null fields, a Map by its
     * entries, a String, Number or Boolean as it is; null removes the value.
     */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            database.write(path, value);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Reads the value once; the listener gets it on the main thread after this call returns. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        try {
            snapshot = new DataSnapshot(this, database.read(path));
        } catch (Exception e) {
            error = new DatabaseError(e.toString());
        }
        final DataSnapshot data = snapshot;
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onDataChange(data);
                } else {
                    listener.onCancelled(failure);
                }
            }
        });
    }
}
