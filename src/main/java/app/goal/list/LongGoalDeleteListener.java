package app.goal.list;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import app.data.helper.AppUtils;
import app.database.AutoDbOpenHelper;

import com.quaverel.joyapp.activity.goalModule.GoalActivity;

public class LongGoalDeleteListener implements View.OnClickListener {
    public final LongGoalAdapter adapter;
    public final int position;

    public LongGoalDeleteListener(LongGoalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Rows beyond the first five are deleted; otherwise the row is only cleared
        if (adapter.goals.size() > 5) {
            // Deletes the stored row by item id, then drops the same index from the pending list
            // (which may hold another card's rows, so only when in range) and the adapter list.
            SQLiteOpenHelper dbHelper = new AutoDbOpenHelper(adapter.context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String sql = "delete from goalitemlong WHERE item_auto_id_long = ?";
            db.execSQL(sql, new Object[]{adapter.goals.get(position).itemId});
            dbHelper.close();
            if (position < GoalActivity.pendingLongTermItems.size()) GoalActivity.pendingLongTermItems.remove(position);
            adapter.goals.remove(position);
        } else {
            // Clearing keeps itemId and shortTermId but resets text and status. viewDeleteStatus
            // falls back to false, so the cancel button hides on rebind.
            AppUtils.updateGoalItemLongText(adapter.context, adapter.goals.get(position).itemId, "");
            AppUtils.updateGoalItemLongStatus(adapter.context, adapter.goals.get(position).itemId, "false");
            GoalItem clearedItem = new GoalItem();
            clearedItem.itemText = "";
            clearedItem.itemStatus = false;
            clearedItem.shortTermId = adapter.goals.get(position).shortTermId;
            clearedItem.itemId = adapter.goals.get(position).itemId;
            if (position < GoalActivity.pendingLongTermItems.size()) GoalActivity.pendingLongTermItems.set(position, clearedItem);
            adapter.goals.set(position, clearedItem);
        }
        // Notify observers: one item removed at this position, then a full refresh
        adapter.notifyItemRangeRemoved(position, 1);
        adapter.notifyDataSetChanged();
    }
}
