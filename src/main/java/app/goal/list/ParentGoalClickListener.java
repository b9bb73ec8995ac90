/*
 * Forwards a tap on a long-term section's color button to the adapter's GoalActionListener. It
 * passes the bound section position as both arguments of onChangeColorClick.
 */
package app.goal.list;

import android.view.View;

public class ParentGoalClickListener implements View.OnClickListener {
    public final ParentGoalAdapter adapter;
    public final int position;

    public ParentGoalClickListener(ParentGoalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onChangeColorClick(position,position);
    }
}
