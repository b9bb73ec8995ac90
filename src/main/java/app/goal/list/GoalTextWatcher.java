package app.goal.list;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaverel.joyapp.activity.goalModule.GoalActivity;

public class GoalTextWatcher implements TextWatcher {
    public final GoalAdapter adapter;
    public final int position;

    public GoalTextWatcher(GoalAdapter adapter, int position) {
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
     * Builds a fresh GoalItem, so adapter.goals keeps its old text and only the pending list gets
     * the edit. viewDeleteStatus stays false.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            GoalItem modelclass = new GoalItem();
            modelclass.itemId = adapter.goals.get(position).itemId;
            modelclass.itemStatus = adapter.goals.get(position).itemStatus;
            modelclass.shortTermId = adapter.goals.get(position).shortTermId;
            modelclass.itemText = s.toString();
            // Needs an existing entry at this index; an out-of-range index is caught and only
            // logged.
            GoalActivity.pendingShortTermItems.set(position, modelclass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
