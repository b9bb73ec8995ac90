/*
 * Copies a long-term row's checkbox state into its GoalItem and stores it through
 * AppUtils.updateGoalItemLongStatus as "true" or "false", keyed by the item's id.
 */
package app.goal.list;

import android.widget.CompoundButton;

import app.data.helper.AppUtils;

public class LongGoalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LongGoalAdapter adapter;
    public final int position;

    public LongGoalCheckListener(LongGoalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the index captured when the row was bound, so it updates the item currently at that
        // index in adapter.goals.
        adapter.goals.get(position).itemStatus = isChecked;
        if (isChecked)
            AppUtils.updateGoalItemLongStatus(adapter.context, adapter.goals.get(position).itemId, isChecked + "");
        else
            AppUtils.updateGoalItemLongStatus(adapter.context, adapter.goals.get(position).itemId, isChecked + "");
    }
}
