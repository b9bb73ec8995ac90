/*
 * Keeps a long-term row's text in its GoalItem and stores each change through
 * AppUtils.updateGoalItemLongText. afterTextChanged is the only callback with a body.
 */
package app.goal.list;

import android.text.Editable;
import android.text.TextWatcher;

import app.data.helper.AppUtils;

public class LongGoalTextWatcher implements TextWatcher {
    public final LongGoalAdapter adapter;
    public final int position;

    public LongGoalTextWatcher(LongGoalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the edit on the row's own item and writes it to the database at once.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Exceptions are printed and swallowed, so a failed write or a captured index past the
        // list's end loses that one edit instead of stopping input.
        try {
            adapter.goals.get(position).itemText = s.toString();
            AppUtils.updateGoalItemLongText(adapter.context, adapter.goals.get(position).itemId, s.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
