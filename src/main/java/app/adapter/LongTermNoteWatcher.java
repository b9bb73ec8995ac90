/*
 * Saves a long-term row's note as the user types. Each edit copies the text onto the row's model,
 * then updates or inserts it in storage, keyed by the row's position and basePosition.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.data.helper.AppUtils;

public class LongTermNoteWatcher implements TextWatcher {
    public final LongTermAdapter adapter;
    public final int position;

    public LongTermNoteWatcher(LongTermAdapter adapterInstance, int pos) {
        adapter = adapterInstance;
        position = pos;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The model is updated before any storage call, so it keeps the text even when a call
            // below throws and is swallowed.
            adapter.items.get(position).name = s.toString();
            // Exactly one stored row for this position and basePosition means update it in place;
            // a count of 0 inserts, and so does any count above 1. Example: the first keystroke on
            // a fresh row sees 0 and inserts, and the next sees 1 and updates.
            if (AppUtils.countSortTermGoalItem2(
                    adapter.context,
                    position + "",
                    adapter.items.get(position).basePosition
            ) == 1) {
                Log.e("UPDAETEEE", " == " + AppUtils.countSortTermGoalItem2(
                        adapter.context,
                        position + "",
                        adapter.items.get(position).basePosition
                ));
                AppUtils.updateSortTermNoteText2(
                        adapter.context,
                        position + "",
                        s.toString(),
                        "false",
                        adapter.items.get(position).basePosition
                );
            } else {
                Log.e("UPDAETEEE", " ==else " + AppUtils.countSortTermGoalItem2(
                        adapter.context,
                        position + "",
                        adapter.items.get(position).basePosition
                ));
                AppUtils.insertSortTermItem2(
                        adapter.context,
                        position + "",
                        s.toString(),
                        "1",
                        "false",
                        adapter.items.get(position).basePosition,
                        "false",
                        "false"
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
