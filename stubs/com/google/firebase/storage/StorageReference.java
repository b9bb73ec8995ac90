// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/** A reference to one object path of a bucket, e.g. gs://bucket/users/abcMyImage.jpg. */
public class StorageReference {
    public final Uri uri;
    public final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    /** Reference to a path below this one. */
    public StorageReference child(String path) {
        return new StorageReference(uri.buildUpon().appendEncodedPath(path).build(), storage);
    }

    /** The file holding this object: <files dir>/firebase_storage/<bucket>/<path>. */
    public File file() {
        File bucket = new File(new File(storage.app.getApplicationContext().getFilesDir(), "firebase_storage"), storage.bucketName);
        return new File(bucket, uri.getPath());
    }
}
