// Local stand-in for Firebase Authentication (com.google.firebase:firebase-auth), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.auth;

/** Result of creating an account or signing in; the type argument of the returned Task. */
public interface AuthResult {
    /** The user now signed in. */
    FirebaseUser getUser();
}
