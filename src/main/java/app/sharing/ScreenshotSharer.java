/*
 * Shares a JPEG screenshot of the inspiration screen once storage permissions are granted. It
 * first collects the permissions that are still missing. If any are missing it asks for them and
 * stops without a screenshot. Otherwise it hides the control and info layouts, renders the main
 * layout to a bitmap, writes it to external storage and opens a share chooser with the file. Then
 * it shows the layouts again.
 */
package app.sharing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import app.activity.listeners.InspirationCallback;

import com.quaverel.joyapp.activity.InspirationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotSharer {

    /**
     * Has no members; shareScreenshot casts it to InspirationCallback, so any other implementation
     * fails there with ClassCastException.
     */
    public interface ShareCallback {
    }

    public void shareScreenshot(Activity context, String[] PERMISSIONS, ShareCallback callback) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = androidx.core.content.ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        String[] permissionsToGrant = new String[listPermissionsNeeded.size()];
        permissionsToGrant = listPermissionsNeeded.toArray(permissionsToGrant);
        // Asking for permissions ends the call, so the caller has to call again after the grant to
        // get the screenshot taken.
        if (permissionsToGrant.length > 0) {
            androidx.core.app.ActivityCompat.requestPermissions(context, permissionsToGrant, 100);
        } else if (callback != null) {
            // A null callback skips everything, so nothing is captured or shared.
            InspirationCallback inspirationCallback = (InspirationCallback) callback;

            // Hide the layouts for control panel before taking screenshot
            inspirationCallback.activity.controlLayout.setVisibility(View.GONE);
            inspirationCallback.activity.infoLayout.setVisibility(View.GONE);
            InspirationActivity inspirationActivity = inspirationCallback.activity;
            // Taken after both layouts are hidden, so the controls do not show in the image.
            Bitmap bitmap = inspirationActivity.getViewBitmap(inspirationActivity.mainLayout);
            // One fixed file name, so each share overwrites the screenshot before it.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/screenshot.jpg";
            Log.v("TRACE", "screenshot path >>" + mPath);
            try {
                File imageFile = new File(mPath);
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                // Quality 100 is the highest JPEG quality on the 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                fileOutputStream.close();
                bitmap.recycle();
            } catch (Exception e) {
                // No image was written: nothing is shared, and the controls come back.
                e.printStackTrace();
                inspirationCallback.activity.controlLayout.setVisibility(View.VISIBLE);
                inspirationCallback.activity.infoLayout.setVisibility(View.VISIBLE);
                return;
            }
            final Intent intent = new Intent();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

            // An empty VM policy lets the file:// URI be shared
            StrictMode.setVmPolicy(builder.build());
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mPath));
            intent.setType("image/jpg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inspirationCallback.activity.startActivity(Intent.createChooser(intent, "Share"));
            // Restored right after the chooser is launched, without waiting for the share to
            // finish.
            inspirationCallback.activity.controlLayout.setVisibility(View.VISIBLE);
            inspirationCallback.activity.infoLayout.setVisibility(View.VISIBLE);
        }
    }
}
