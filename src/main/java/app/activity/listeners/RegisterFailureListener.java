package app.activity.listeners;

import com.quaverel.joyapp.activity.RegisterCallback;

/**
 * The callback argument is not kept. A failure changes no state or view.
 */
public class RegisterFailureListener implements c.c.a.b.k.e_2 {
    public RegisterFailureListener(RegisterCallback registerCallback) {

    }

    @Override
    public void a(Exception e) {
        // Failures are ignored.
    }

}
