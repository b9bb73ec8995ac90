/*
 * Runs a sign-in through three asynchronous steps: the auth call, a single read of the user's
 * record handled by LoginSuccessListener, and a single read of the whole inAppPurchase node. The
 * progress bar is shown from the auth call until showError or openFront hides it, so every failure
 * path should end in showError. The language buttons hand off to DialogueActivity. onResume then
 * compares the saved language with the one read in onCreate and rebuilds the screen when they
 * differ.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.activity.listeners.LoginSuccessListener;
import app.data.helper.r;
import app.joy.core.data.model.PurchaseInfo;
import app.preferences.AppPrefs;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ValueMapper;
import com.quaverel.joyapp.R;

import java.util.Date;
import java.util.Map;

/**
 * Sign-in screen. It checks the form and signs in with email and password; the user record at
 * users/<uid> is then read by LoginSuccessListener, which stores it in prefs and calls
 * loadPurchaseThenOpenFront. "come_from" is "logout" (nobody signed in) or "password_to_enter"
 * (still signed in, the password is asked again before the app opens).
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText emailInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView registerLink, esLanguageButton, enLanguageButton;
    public ProgressBar progressBar;
    public FirebaseAuth firebaseAuth;
    /**
     * Read once in onCreate; only "password_to_enter" changes the form here.
     */
    public String comeFrom;
    /** Language the screen was built in; a change made through DialogueActivity rebuilds it. */
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        firebaseAuth = FirebaseAuth.getInstance();
        comeFrom = getIntent().getStringExtra("come_from");
        language = AppPrefs.getInstance(this).getLanguage();

        emailInput = findViewById(R.id.edtemail_login);
        passwordInput = findViewById(R.id.edtpass_login);
        loginButton = findViewById(R.id.btn_login);
        registerLink = findViewById(R.id.tv_register_login);
        esLanguageButton = findViewById(R.id.btn_eslang_login);
        enLanguageButton = findViewById(R.id.btn_enlang_login);
        progressBar = findViewById(R.id.progressBar);

        // Still signed in: the stored email is filled in, so only the password is asked for.
        if ("password_to_enter".equals(comeFrom)) {
            emailInput.setText(AppPrefs.getInstance(this).getString("email_id_temp"));
            passwordInput.requestFocus();
        }
        // The button of the current language is the highlighted one, as in SettingsActivity.
        esLanguageButton.setBackgroundResource(language.equals("es") ? R.drawable.rectangle_fill : R.drawable.transparent_btn);
        // Any language other than "es" highlights the English button.
        enLanguageButton.setBackgroundResource(language.equals("es") ? R.drawable.transparent_btn : R.drawable.rectangle_fill);

        loginButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        esLanguageButton.setOnClickListener(this);
        enLanguageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                signIn();
                break;
            case R.id.tv_register_login:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_eslang_login:
            case R.id.btn_enlang_login:
                // "0" is Spanish and "1" English; DialogueActivity closes itself when it comes
                // from login, and onResume then rebuilds this screen in the new language.
                Intent intent = new Intent(LoginActivity.this, DialogueActivity.class);
                intent.putExtra("status", v.getId() == R.id.btn_eslang_login ? "0" : "1");
                intent.putExtra("come_from", "login");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, when both values match, so the screen is only
        // recreated after a real change.
        if (!language.equals(AppPrefs.getInstance(this).getLanguage())) {
            recreate();
        }
    }

    /** Checks the form, then signs in. Email and password are trimmed as RegisterActivity does. */
    public void signIn() {
        final String email = emailInput.getText().toString().trim();
        // The password is trimmed like the email, so leading or trailing spaces are never sent.
        String password = passwordInput.getText().toString().trim();
        // The checks stop at the first empty field, and the progress bar appears only after both
        // pass.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(getApplicationContext(), R.string.enter_email_address, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getApplicationContext(), R.string.login_enter_password, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Passing this activity scopes the listener to it, so the callback is dropped if the
        // activity stops first.
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (!task.isSuccessful()) {
                    // The auth error's message is appended to the localized prefix, separated by a
                    // space.
                    showError(getString(R.string.login_failed) + " " + task.getException().getMessage());
                    return;
                }
                // getUid is read only after a successful sign-in, so it names the account just
                // signed in. The record is read once, not watched.
                FirebaseDatabase.getInstance().getReference("users").child(firebaseAuth.getUid()).addListenerForSingleValueEvent(new LoginSuccessListener(LoginActivity.this, email) {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The listener ignores a missing record, so the form is unlocked here.
                        if (snapshot.getValue() == null || snapshot.getValue().toString().length() == 0) {
                            showError(getString(R.string.login_no_record));
                        }
                        // super is still called for a missing record; everything beyond unlocking
                        // the form is left to LoginSuccessListener.
                        super.onDataChange(snapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        super.onCancelled(error);
                        // The error is appended through its toString.
                        showError(getString(R.string.login_failed) + " " + error);
                    }
                });
            }
        });
    }

    public void showError(String message) {
        // Hiding the progress bar is the only unlock step, since nothing in this class disables
        // the fields.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by LoginSuccessListener once the user's prefs are stored. Seeds the usage dates that
     * a sign-out cleared, copies the user's purchase expiry from "inAppPurchase" into
     * "purchaseexpdate" as SplashScreen does (empty when the user has none, so another account's
     * expiry never stays), then opens FrontActivity.
     */
    public void loadPurchaseThenOpenFront() {
        final AppPrefs prefs = AppPrefs.getInstance(this);
        // An empty install_date means none is stored. Only then are all three usage values set,
        // with the day count starting again at "1".
        if (prefs.getString("install_date").isEmpty()) {
            // DateFormat.format returns a CharSequence; prefixing the empty string turns it into a
            // dd/MM/yyyy String.
            String date = "" + DateFormat.format("dd/MM/yyyy", new Date().getTime());
            prefs.setString("install_date", date);
            prefs.setString("prev_date", date);
            prefs.setString("no_of_days", "1");
        }
        prefs.setString("purchaseexpdate", "");
        FirebaseDatabase.getInstance().getReference().child("inAppPurchase").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only the first entry whose a equals the stored "user_id" is used.
                if (dataSnapshot.getValue() instanceof Map) {
                    // The whole inAppPurchase node is downloaded and scanned in order. A value
                    // that is not a Map, such as an absent node, skips the loop and leaves
                    // purchaseexpdate empty.
                    for (Object value : ((Map) dataSnapshot.getValue()).values()) {
                        PurchaseInfo purchase = ValueMapper.mapToClass(value, PurchaseInfo.class);
                        // equals is called on the stored "user_id", so an entry whose a is null
                        // simply does not match.
                        if (prefs.getString("user_id").equals(purchase.a)) {
                            prefs.setString("purchaseexpdate", purchase.b);
                            break;
                        }
                    }
                }
                openFront();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Exceptiondata", ">>>databaseError  " + databaseError);
                // FrontActivity opens even when the read fails; purchaseexpdate then stays empty,
                // as set before the read.
                openFront();
            }
        });
    }

    public void openFront() {
        progressBar.setVisibility(View.GONE);
        startActivity(new Intent(LoginActivity.this, FrontActivity.class));
        // finish removes the login screen from the back stack, so Back from FrontActivity does not
        // return here.
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context returned by r.getLocalizedContext becomes this activity's base, so every
        // resource lookup goes through it.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        Log.e("Joy", "language " + newBase);
    }
}
