/*
 * Finishes registration once the profile photo's download URL arrives. The URL goes into the
 * activity's userInfo, that record is written under its uid in usersReference, and name, email, id
 * and picture are saved to AppPrefs. The install date and day count are then reset when no install
 * date is saved or it is today, and FrontActivity opens.
 */
package app.activity.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import app.preferences.AppPrefs;

import com.quaverel.joyapp.activity.FrontActivity;
import com.quaverel.joyapp.activity.RegisterActivity;
import com.quaverel.joyapp.activity.RegisterCallback;

import java.util.Date;

public class RegisterSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final RegisterCallback registerCallback;

    public RegisterSuccessListener(RegisterCallback registerCallback) {

        this.registerCallback = registerCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Uri; anything else fails this cast.
        Uri downloadUri = (Uri) result;
        Log.e("LOGINEMAILLL", ">>>>downloadUri " + downloadUri);

        // Set before setValue below, so the stored record includes the photo URL.
        registerCallback.activity.userInfo.picture = downloadUri + "";
        RegisterActivity.getProgressBar(registerCallback.activity).setVisibility(View.GONE);
        // The uid from uidSource becomes the child key of the stored user record.
        String userId = registerCallback.uidSource.getUid();
        registerCallback.activity.usersReference.child(userId).setValue(registerCallback.activity.userInfo);
        AppPrefs.getInstance(registerCallback.activity).setString("loginusernameflow", "REGISTER");
        AppPrefs.getInstance(registerCallback.activity).setString("username", registerCallback.activity.userInfo.getName());
        // Unlike the login path, user_email holds mail unchanged here, with no '@' or '.'
        // replacement.
        AppPrefs.getInstance(registerCallback.activity).setString("user_email", registerCallback.activity.userInfo.mail);
        AppPrefs.getInstance(registerCallback.activity).setString("user_id", registerCallback.activity.userInfo.getUid());
        AppPrefs.getInstance(registerCallback.activity).setString("user_image", downloadUri + "");
        AppPrefs.getInstance(registerCallback.activity).setString("email_id_temp", registerCallback.activity.userInfo.mail);
        // A new AppPrefs built with no context, unlike the getInstance calls above; the date keys
        // below go through it.
        AppPrefs appPrefs = new AppPrefs();
        // Today as a day/month/four-digit-year string.
        CharSequence date = DateFormat.format("dd/MM/yyyy", new Date().getTime());
        String firstDate = appPrefs.getString("install_date");
        String lastDate = appPrefs.getString("prev_date");
        // An empty install_date counts as today, so the check below passes on a first run.
        if (firstDate.isEmpty())
            firstDate = (String) date;
        if (lastDate.isEmpty())
            lastDate = (String) date;
        // True when install_date was empty or already today; then install and previous dates
        // become today and the day count restarts at 1.
        if(firstDate.equals(date)) {
            appPrefs.setString("install_date",date+"");
            appPrefs.setString("prev_date",date+"");
            appPrefs.setString("no_of_days",1 + "");
            Log.v("NOVA_SPLASH", "total_no_of_days 1 >>" + 1);
        }
        // Opens FrontActivity without finishing the registration screen.
        registerCallback.activity.startActivity(new Intent(registerCallback.activity, FrontActivity.class));
    }

}
