// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.c.b.w;

import android.net.Uri;

import java.io.File;

/** A reference to one object path of a bucket, e.g. gs://bucket/users/abcMyImage.jpg. */
public class i_2 {
    public final Uri uri;
    public final b_2 storage;

    public i_2(Uri uri, b_2 storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** Reference to a path below this one. */
    public i_2 a(String path) {
        return new i_2(uri.buildUpon().appendEncodedPath(path).build(), storage);
    }

    /** The file holding this object: <files dir>/firebase_storage/<bucket>/<path>. */
    public File file() {
        File bucket = new File(new File(storage.app.getApplicationContext().getFilesDir(), "firebase_storage"), storage.c_4);
        return new File(bucket, uri.getPath());
    }
}
