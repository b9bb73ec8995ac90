/*
 * Binds each long-term GoalItem of one section to an editable row with a checkbox and a cancel
 * button, using the same row layout as the short-term list. Each bind wires LongGoalCheckListener,
 * LongGoalTextWatcher and LongGoalDeleteListener, which hold this adapter and the bound position.
 * The constructor empties the shared GoalActivity.pendingLongTermItems list, and every bind
 * appends the bound item to it.
 */
package app.goal.list;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.goalModule.GoalActivity;

import java.util.List;

public class LongGoalAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference, so removals and replacements made by the delete handler change the
     * caller's list too.
     */
    public List<GoalItem> goals;

    public LongGoalAdapter(Context context, List<GoalItem> goals) {
        this.context = context;
        this.goals = goals;
        // Each new LongGoalAdapter restarts the shared list. ParentGoalAdapter creates one per
        // section bind, so entries from sections bound earlier are lost.
        GoalActivity.pendingLongTermItems.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_layout_long_item_goals, parent, false);
        return new LongGoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LongGoalViewHolder viewHolder = (LongGoalViewHolder) holder;
        // A recycled row keeps its previous bind's watcher and listener: drop them before setting.
        viewHolder.noteEditText.removeTextChangedListener(viewHolder.watcher);
        viewHolder.noteEditText.setText(goals.get(position).itemText);
        // Added on every bind, so a row rebound after scrolling or a refresh adds its item again.
        GoalActivity.pendingLongTermItems.add(goals.get(position));
        if (goals.get(position).isViewDeleteStatus()) {
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            viewHolder.cancelButton.setVisibility(View.INVISIBLE);
        }
        // Without removing the old listener, setChecked would call the previous bind's handler and
        // store this value under a stale position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(goals.get(position).itemStatus);
        viewHolder.checkBox.setOnCheckedChangeListener(new LongGoalCheckListener(this, position));
        // Saved on the holder so the next bind can detach it before setText. The captured position
        // stays fixed until the row is rebound.
        viewHolder.noteEditText.addTextChangedListener(viewHolder.watcher = new LongGoalTextWatcher(this, position));
        viewHolder.cancelButton.setOnClickListener(new LongGoalDeleteListener(this, position));
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    public class LongGoalViewHolder extends RecyclerView.ViewHolder {
        public EditText noteEditText;
        public View cancelButton;
        public CheckBox checkBox;
        public TextWatcher watcher;

        public LongGoalViewHolder(View itemView) {
            super(itemView);
            noteEditText = itemView.findViewById(R.id.et_write_note_1);
            cancelButton = itemView.findViewById(R.id.img_cancel_1);
            checkBox = itemView.findViewById(R.id.idchecked);

        }
    }
}
