// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An upload: copies the bytes of a file or content Uri to the reference's object file. */
public class UploadTask extends StorageTask {
    private final StorageReference reference;
    private final Uri file;

    /**
     * metadata and sessionUri are ignored in this stub; Firebase sends the metadata and can resume
     * the session given by sessionUri.
     */
    public UploadTask(StorageReference reference, Object metadata, Uri file, Uri sessionUri) {
        this.reference = reference;
        this.file = file;
    }

    @Override
    protected Object run() throws IOException {
        File target = reference.file();
        target.getParentFile().mkdirs();
        try (InputStream in = reference.storage.app.getApplicationContext().getContentResolver().openInputStream(file);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new TaskSnapshot();
    }

    /** What a finished upload reports. */
    public class TaskSnapshot {
    }
}
