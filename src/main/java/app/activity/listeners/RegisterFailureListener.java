package app.activity.listeners;

import com.quaverel.joyapp.activity.RegisterCallback;

/**
 * The callback argument is not kept. A failure changes no state or view.
 */
public class RegisterFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public RegisterFailureListener(RegisterCallback registerCallback) {

    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored.
    }

}
