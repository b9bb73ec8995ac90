/*
 * Forwards a colour-button click to the adapter's GoalActionListener, passing the group index
 * captured at bind as both arguments.
 */
package app.adapter;

import android.view.View;

public class ShortTermClickListener implements View.OnClickListener {
    public final int position;
    public final ShortTermAdapter adapter;

    public ShortTermClickListener(ShortTermAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onGoalAction(position, position);
    }

}
