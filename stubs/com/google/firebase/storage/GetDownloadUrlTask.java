// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

/** Looks up the download URL of an object: the Uri of its file, or a failure when there is no such object. */
public class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> result;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> result) {
        this.reference = reference;
        this.result = result;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file.exists()) {
            result.setResult(Uri.fromFile(file));
        } else {
            result.setException(new FileNotFoundException("Object does not exist at location: " + reference.uri));
        }
    }
}
