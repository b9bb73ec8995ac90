/*
 * Text watcher for a goal row's note field: after each edit it copies the text into the row's own
 * model and queues that model once in HorizontalGoalActvity's static notes collection.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.GoalsItemModel;

import com.quaverel.joyapp.activity.GoalModul.HorizontalGoalActvity;

public class HorizontalNoteWatcher implements TextWatcher {

    public final GoalsItemModel item;
    public final int position;

    public HorizontalNoteWatcher(GoalItemAdapter adapterInstance, GoalsItemModel itemInstance, int pos) {
        item = itemInstance;
        position = pos;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text goes on the row's own item, which waits in notes (once) for the save dialog.
        item.name = s.toString();
        // The contains check keeps repeated edits of the same row from queuing it again.
        if (!HorizontalGoalActvity.notes.contains(item)) HorizontalGoalActvity.notes.add(item);

    }


}
