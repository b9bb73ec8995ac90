package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import com.quaverel.joyapp.activity.RegisterActivity;
import com.quaverel.joyapp.activity.RegisterCallback;

/**
 * A failed lookup of the photo's download URL hides the progress bar and shows the error, so the
 * registration screen does not sit waiting.
 */
public class RegisterFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final RegisterCallback registerCallback;

    public RegisterFailureListener(RegisterCallback registerCallback) {

        this.registerCallback = registerCallback;
    }

    @Override
    public void onFailure(Exception e) {
        RegisterActivity.getProgressBar(registerCallback.activity).setVisibility(View.GONE);
        Toast.makeText(registerCallback.activity, "" + e, Toast.LENGTH_SHORT).show();
    }

}
