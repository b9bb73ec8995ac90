// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.auth;

/** A signed-in user: email, uid and profile. */
public class FirebaseUser {
    private final String uid;
    private final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** Email address, as it was given when the account was created. */
    public String getEmail() {
        return email;
    }

    /** Unique id of the account (letters and digits). */
    public String getUid() {
        return uid;
    }

    /** Profile name; no account here has a display name, so it is null. */
    public String getDisplayName() {
        return null;
    }
}
