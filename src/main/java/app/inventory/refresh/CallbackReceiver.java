/*
 * Adapts an Android broadcast to a plain callback: every intent this receiver gets calls
 * ReceiverCallback.onEvent, and the intent and context are ignored.
 */
package app.inventory.refresh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {
    /** Callback to invoke on events */
    public final ReceiverCallback callback;


    public CallbackReceiver(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null callback turns the receiver into a no-op.
        if(callback != null)
            callback.onEvent();
    }


    public interface ReceiverCallback {
        public void onEvent();
    }

}
