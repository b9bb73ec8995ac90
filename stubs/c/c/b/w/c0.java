// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.w;

/** Runs storage work. It runs each command at once on the calling thread, so its outcome is known when the call returns. */
public class c0 {
    public static final c0 a = new c0();

    /** Runs a command such as a download-URL lookup. */
    public void b(Runnable command) {
        command.run();
    }

    /** Runs an upload. */
    public void c(Runnable upload) {
        upload.run();
    }
}
