/*
 * Handles the database read of a user record after login. The snapshot value becomes a User
 * through a JSON round trip, then name, id, picture and the email in two forms go to AppPrefs
 * before the activity's loadPurchaseThenOpenFront runs. A cancelled read is only logged.
 */
package app.activity.listeners;

import android.util.Log;

import app.util.DebugLog;
import app.model.User;
import app.preferences.AppPrefs;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import com.quaverel.joyapp.activity.LoginActivity;

public class LoginSuccessListener implements ValueEventListener {
    public final LoginActivity activity;
    public final String email;

    public LoginSuccessListener(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.e("ERRORRRR", ">>> " + error);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Nothing is stored unless snapshot.getValue() is non-null and its string form is non-empty.
        if (snapshot.getValue() != null && snapshot.getValue().toString().length() > 0) {
            // Mapper with the default configuration and no extra type adapter factories
            Gson mapper = new Gson();
            // The value is converted twice, once for this log line and once below; each time it is
            // serialized to JSON and parsed back as a User.
            Log.i("Info", DebugLog.builder("POJO ").append(mapper.fromJson(mapper.toJson(snapshot.getValue()), User.class)).toString());

            final User user = mapper.fromJson(mapper.toJson(snapshot.getValue()), User.class);
            // Marks the flow as LOGIN; RegisterSuccessListener writes REGISTER under the same key.
            AppPrefs.getInstance(activity).setString("loginusernameflow", "LOGIN");
            AppPrefs.getInstance(activity).setString("username", user.name);
            AppPrefs.getInstance(activity).setString("user_id", user.uid);
            AppPrefs.getInstance(activity).setString("user_image", user.picture);

            Log.v("NOVA", "PROFILE_PICTURE>>" + user.uid);
            Log.v("NOVA", "stremail>>" + email);

            String inputString = email.replace("@", "*").replace(".", "+");
            AppPrefs.getInstance(activity).setString("user_email", inputString);
            AppPrefs.getInstance(activity).setString("email_id_temp", email);
            // Called only after every preference above is written.
            activity.loadPurchaseThenOpenFront();
        }
    }
}
