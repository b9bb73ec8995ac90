/*
 * Cancel click handler for a long-term row: it unchecks the box, then deletes through
 * LongTermAdapter.deleteItem at the bound position.
 */
package app.adapter;

import android.view.View;

public class LongTermCancelListener implements View.OnClickListener {
    public final LongTermAdapter adapter;
    public final int position;
    public final LongTermAdapter.LongTermViewHolder holder;

    public LongTermCancelListener(LongTermAdapter adapterInstance, int pos, LongTermAdapter.LongTermViewHolder holderInstance) {
        adapter = adapterInstance;
        position = pos;
        holder = holderInstance;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(false); // Uncheck checkbox
        // If the box was checked and the row's textCheckedStatus is "true", the uncheck above
        // fires the row's check listener, which clears its checkedStates entry before deleteItem
        // reads it.
        adapter.deleteItem(position);
    }
}
