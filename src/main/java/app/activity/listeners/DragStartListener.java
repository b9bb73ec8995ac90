/*
 * Starts a drag on a long click. The pressed view's tag travels as plain text, and the drag shadow
 * is drawn from the activity's editTextLayout rather than the pressed view.
 */
package app.activity.listeners;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;

import com.quaverel.joyapp.activity.GratitudeLetgoActivity;

public class DragStartListener implements View.OnLongClickListener {
    public final GratitudeLetgoActivity activity;

    public DragStartListener(GratitudeLetgoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The tag must be a non-null CharSequence: it is cast here, and its toString also becomes
        // the clip label.
        ClipData.Item item = new ClipData.Item((CharSequence) view.getTag());
        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        ClipData dragData = new ClipData(view.getTag().toString(), clipDescription, item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(activity.editTextLayout);
        view.startDrag(dragData, myShadow, null, 0);
        // Hides the pressed view while dragging; DropTrashListener later makes editTextLayout, not
        // this view, visible again on a failed drop.
        view.setVisibility(View.INVISIBLE);

        return true;
    }
}
