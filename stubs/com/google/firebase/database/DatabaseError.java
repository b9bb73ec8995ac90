// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.database;

/** A failed read or write. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
