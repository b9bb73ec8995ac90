/*
 * Binds long-term goal rows to RecyclerView items, each with a note field, a cancel control and a
 * checkbox. Each bind attaches new LongTermCancelListener, LongTermCheckListener and
 * LongTermNoteWatcher instances. They hold the bound position and reach back into this adapter's
 * public fields: items, checkedStates, context and the two counters. Edits, checks and deletions
 * are written to storage through AppUtils as they happen, and deleteItem uses the list size to
 * decide whether to remove a row or blank it.
 */
package app.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.helper.AppUtils;
import app.model.GoalsItemModel2;

import com.quaverel.joyapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over long-term goal rows. checkedStates runs parallel to items and is filled once with
 * false, sized from the initial list; deleteItem removes a deleted row's entry.
 */
public class LongTermAdapter extends RecyclerView.Adapter {

    public List<GoalsItemModel2> items;
    public Context context;
    public List<Boolean> checkedStates;
    /**
     * Set once from the initial list size and not changed by deleteItem; LongTermCheckListener
     * subtracts checkedCount from it.
     */
    public int totalCount = 0;
    /**
     * Raised and lowered only by LongTermCheckListener, and only for rows whose textCheckedStatus
     * is "true".
     */
    public int checkedCount = 0;

    public class LongTermViewHolder extends RecyclerView.ViewHolder {

        public EditText noteText;
        public View cancelButton;
        public CheckBox checkBox;
        public TextWatcher watcher;

        public LongTermViewHolder(View itemView) {
            super(itemView);
            noteText = itemView.findViewById(R.id.et_write_note_1);
            cancelButton = itemView.findViewById(R.id.img_cancel_1);
            checkBox = itemView.findViewById(R.id.idchecked);

        }
    }


    public LongTermAdapter(Context context, List<GoalsItemModel2> items) {
        this.context = context;
        this.items = items;
        this.totalCount = items.size();
        checkedStates = new ArrayList<>();
        for (int i = 0; i < totalCount; i++) {
            checkedStates.add(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_long_term, parent, false);
        return new LongTermViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LongTermViewHolder viewHolder = (LongTermViewHolder) holder;
        Log.e("SDSDSDSDS", ">>>>" + items.get(position).getName());

        // A recycled row keeps its previous bind's watcher and listener: drop them before setting.
        viewHolder.noteText.removeTextChangedListener(viewHolder.watcher);
        // Clearing the listener first keeps the setChecked calls below from firing the previous
        // listener, which would update counters and storage for a row the user never touched.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The watcher was removed above, so this setText does not trigger a database write.
        viewHolder.noteText.setText(items.get(position).getName());
        // A status of "true" shows the cancel control; any other value hides it but keeps its
        // space in the layout.
        if (items.get(position).status.equals("true")) {
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cancelButton.setVisibility(View.INVISIBLE);
        }

        try {
            if (items.get(position).checkedStatus.equals("true")) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.checkBox.setChecked(false);
        }

        viewHolder.cancelButton.setOnClickListener(new LongTermCancelListener(this, position, viewHolder));
        viewHolder.checkBox.setOnCheckedChangeListener(new LongTermCheckListener(this, position));
        viewHolder.noteText.addTextChangedListener(viewHolder.watcher = new LongTermNoteWatcher(this, position));
    }

    /**
     * Rows are removed only while more than five remain. Example: with 6 rows, a delete leaves 5.
     * From then on each delete blanks the row in storage and replaces it with an empty model that
     * keeps position and basePosition, so the list length stays the same.
     */
    public void deleteItem(final int position) {
        Log.e("CHECKEDLISRRRR", ">>" + items.size());
        if (items.size() > 5) {
            // The checkedStates entry decides how the change is announced to the RecyclerView.
            // Both branches delete the stored row by itemId and remove the entry from items and
            // checkedStates together, so the two lists stay parallel.
            if (checkedStates.get(position)) {
                AppUtils.deleteSortTermGoalItem2(context, items.get(position).itemId);
                items.remove(position);
                checkedStates.remove(position);
                notifyItemRangeRemoved(position, 1);
                // The rows after it moved up one: bind them again with their new positions.
                notifyItemRangeChanged(position, items.size() - position);
            } else {
                AppUtils.deleteSortTermGoalItem2(context, items.get(position).itemId);
                notifyDataSetChanged();
                items.remove(position);
                checkedStates.remove(position);
                notifyItemRangeChanged(position, 1);
            }
        } else {
            // Both branches write an empty note with status "false" for this row's position and
            // basePosition, then swap in a new model that carries over only position and
            // basePosition.
            if (checkedStates.get(position)) {
                AppUtils.updateSortTermNoteText2(context, "" + position, "", "false", items.get(position).basePosition);
                GoalsItemModel2 data = new GoalsItemModel2();
                data.name = "";
                data.status = "false";
                data.userId = "1";
                data.position = items.get(position).position;
                data.basePosition = items.get(position).basePosition;
                items.set(position, data);
                notifyItemRangeChanged(position, 1);
                notifyDataSetChanged();
            } else {
                AppUtils.updateSortTermNoteText2(context, "" + position, "", "false", items.get(position).basePosition);
                GoalsItemModel2 data = new GoalsItemModel2();
                data.name = "";
                data.status = "false";
                data.userId = "1";
                data.position = items.get(position).position;
                data.basePosition = items.get(position).basePosition;
                items.set(position, data);
                notifyItemRangeChanged(position, 1);
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
