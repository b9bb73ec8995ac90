/*
 * Reacts to a goal row's checkbox by recording the new state on the row's model and persisting it
 * through AppUtils. For rows whose textCheckedStatus is "true", it also moves GoalItemAdapter's
 * lastCheckedIndex counter and sets the row's checkedStates flag.
 */
package app.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import app.data.helper.AppUtils;

public class HorizontalCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GoalItemAdapter adapter;
    public final int position;

    public HorizontalCheckListener(GoalItemAdapter adapterInstance, int pos) {
        adapter = adapterInstance;
        position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // The in-memory checkedStatus is set before anything that can throw, so it sticks even
            // when a later step fails and the catch swallows the error.
            adapter.goals.get(position).checkedStatus = "" + isChecked;
            Log.e("positionnn", ">>" + adapter.itemCount);
            if (adapter.goals.get(position).textCheckedStatus.equals("true")) {
                if (isChecked) {
                    AppUtils.updateSortTermStatus(adapter.context, position + "", "true", adapter.goals.get(position).basePosition);
                    adapter.lastCheckedIndex++;
                    // Example: itemCount 8 with lastCheckedIndex rising to 2 gives 6, which is
                    // above 5, so the flag is true; at 3 it would be 5 and false.
                    if (adapter.itemCount - adapter.lastCheckedIndex > 5) {
                        adapter.checkedStates.set(position, true);
                    } else {
                        adapter.checkedStates.set(position, false);
                    }
                } else {
                    adapter.lastCheckedIndex--;
                    adapter.checkedStates.set(position, false);
                    AppUtils.updateSortTermStatus(adapter.context, position + "", "false", adapter.goals.get(position).basePosition);
                }
            } else {
                // A row whose textCheckedStatus is not "true" is stored as "false" whatever the
                // box shows.
                AppUtils.updateSortTermStatus(adapter.context, position + "", "false", adapter.goals.get(position).basePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
