/*
 * Dialog click listener that, for any button, asks for read access to external storage through the
 * context it was given. Request code 123 is passed along to that activity's permission result
 * callback.
 */
package app.sharing;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public final class PermissionClickListener
        implements DialogInterface.OnClickListener {
    public final Context context;

    public PermissionClickListener(Context context) {
        this.context = context;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(DialogInterface dialog, int which) {
        // The cast throws ClassCastException unless the stored context is an Activity.
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                123);
    }
}
