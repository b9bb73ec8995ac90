/*
 * Handles drags over a trash view. A drop whose first clip item's text equals "remove_paper" hides
 * the activity's editTextLayout, and a drag that ends without a successful drop shows it again.
 * Every event returns true, so the listener keeps getting the whole drag.
 */
package app.activity.listeners;

import android.content.ClipData;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.quaverel.joyapp.activity.GratitudeLetgoActivity;

public class DropTrashListener implements View.OnDragListener {
    public final GratitudeLetgoActivity activity;

    public DropTrashListener(GratitudeLetgoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {

        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:

                Log.d("trash view", "ACTION_DROP event");

                ClipData.Item item = event.getClipData().getItemAt(0);
                final CharSequence dragData = item.getText();
                // DragStartListener puts the view tag in this first item, so the tag decides
                // whether the paper is removed.
                if (dragData.equals("remove_paper")) {
                    activity.editTextLayout.setVisibility(View.GONE);
                }


                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // getResult is true only when a listener returned true for ACTION_DROP; this one
                // always does, so a drop here succeeds even when the text does not match.
                if (event.getResult()) {
                    Log.v("NOVA", "Dropped Successfully");
                } else {
                    Log.v("NOVA", "Drop not Successful");
                    activity.editTextLayout.setVisibility(View.VISIBLE);
                }

            // ACTION_DRAG_ENDED falls through into default, which only breaks.
            default:
                break;
        }
        return true;
    }
}
