/*
 * Handles a long-term row's checkbox: it stores the new state on the row model and persists it
 * through AppUtils. For rows whose textCheckedStatus is "true", it also moves LongTermAdapter's
 * checkedCount and sets the row's checkedStates flag, which deleteItem later reads.
 */
package app.adapter;

import android.util.Log;
import android.widget.CompoundButton;

import app.data.helper.AppUtils;

public class LongTermCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LongTermAdapter adapter;
    public final int position;

    public LongTermCheckListener(LongTermAdapter adapterInstance, int pos) {
        adapter = adapterInstance;
        position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.e("positionnn", ">>" + adapter.totalCount);
        try {
            adapter.items.get(position).checkedStatus = "" + isChecked;
            // A row whose textCheckedStatus is not "true" is always stored as unchecked, whatever
            // the box shows; a null textCheckedStatus throws here and is swallowed below.
            if (adapter.items.get(position).textCheckedStatus.equals("true")) {
                if (isChecked) {
                    AppUtils.updateSortTermStatus2(adapter.context, position + "", "true", adapter.items.get(position).basePosition);
                    adapter.checkedCount++;
                    // Example: totalCount 9 with checkedCount rising to 4 gives 5, which is not
                    // above 5, so the flag is false; at checkedCount 3 it would be 6 and true.
                    if (adapter.totalCount - adapter.checkedCount > 5) {
                        adapter.checkedStates.set(position, true);
                    } else {
                        adapter.checkedStates.set(position, false);
                    }
                } else {
                    adapter.checkedCount--;
                    adapter.checkedStates.set(position, false);
                    AppUtils.updateSortTermStatus2(adapter.context, position + "", "false", adapter.items.get(position).basePosition);
                }
            } else {
                Log.e("UUUUUUU", ">>>UPDATE");
                AppUtils.updateSortTermStatus2(adapter.context, position + "", "false", adapter.items.get(position).basePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
