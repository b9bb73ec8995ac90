// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.w;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

/** Storage for one bucket; its objects are files under the app's files dir. */
public class b_2 {
    public final FirebaseApp app;
    /** Bucket name; empty when no bucket was given. */
    public String c_4;

    private b_2(FirebaseApp app, String bucket) {
        this.app = app;
        this.c_4 = bucket;
    }

    /** Storage for the bucket named by the authority of gs://bucket (null: no bucket). */
    public static b_2 a(FirebaseApp app, Uri bucketUri) {
        return new b_2(app, bucketUri == null ? "" : bucketUri.getAuthority());
    }
}
