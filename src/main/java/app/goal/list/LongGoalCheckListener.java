package app.goal.list;

import android.widget.CompoundButton;

import app.data.helper.AppUtils;

public class LongGoalCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LongGoalAdapter holder;
    public final int position;

    public LongGoalCheckListener(LongGoalAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.goals.get(position).itemStatus = isChecked;
        // Status is stored as the string "true" or "false", for the item found at the position
        // captured at bind time.
        if (isChecked)
            AppUtils.updateGoalItemLongStatus(holder.context, holder.goals.get(position).itemId, isChecked + "");
        else
            AppUtils.updateGoalItemLongStatus(holder.context, holder.goals.get(position).itemId, isChecked + "");
    }
}
