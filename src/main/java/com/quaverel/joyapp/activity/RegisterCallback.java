/*
 * Holds the registration screen and the FirebaseAuth in two final fields, set once by the
 * constructor, so one object carries both to every listener.
 */
package com.quaverel.joyapp.activity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * What the profile-photo download listeners need: the registration screen and the auth whose
 * current user the record is saved under.
 */
public class RegisterCallback {
    public final RegisterActivity activity;
    public final FirebaseAuth uidSource;

    public RegisterCallback(RegisterActivity activity, FirebaseAuth uidSource) {
        this.activity = activity;
        this.uidSource = uidSource;
    }
}
