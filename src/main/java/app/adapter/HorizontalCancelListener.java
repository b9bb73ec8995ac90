/*
 * Click handler for a goal row's cancel control: it unchecks the row's box, then asks
 * GoalItemAdapter to remove the row at the position captured when the listener was built.
 */
package app.adapter;

import android.view.View;

public class HorizontalCancelListener implements View.OnClickListener {

    public final GoalItemAdapter adapter;
    public final int position;
    public final GoalItemAdapter.GoalItemViewHolder holder;

    public HorizontalCancelListener(GoalItemAdapter adapterInstance, int pos, GoalItemAdapter.GoalItemViewHolder holderInstance) {
        adapter = adapterInstance;
        position = pos;
        holder = holderInstance;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(false);
        // Unchecking first lets any check listener on the box react before the row leaves the
        // list.
        adapter.removeItem(position);
    }
}
