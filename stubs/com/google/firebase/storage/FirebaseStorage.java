// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

/** Storage for one bucket; its objects are files under the app's files dir. */
public class FirebaseStorage {
    public final FirebaseApp app;
    /** Bucket name; empty when no bucket was given. */
    public String bucketName;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucketName = bucket;
    }

    /** Storage for the bucket named by the authority of gs://bucket (null: no bucket). */
    public static FirebaseStorage getInstance(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(app, bucketUri == null ? "" : bucketUri.getAuthority());
    }
}
