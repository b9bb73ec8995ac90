// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

/** Runs storage work. It runs each command at once on the calling thread, so its outcome is known when the call returns. */
public class StorageTaskScheduler {
    public static final StorageTaskScheduler INSTANCE = new StorageTaskScheduler();

    /** Runs a command such as a download-URL lookup. */
    public void scheduleCommand(Runnable command) {
        // Firebase queues the command on a background executor instead.
        command.run();
    }

    /** Runs an upload. */
    public void scheduleUpload(Runnable upload) {
        upload.run();
    }
}
