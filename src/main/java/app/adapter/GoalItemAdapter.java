package app.adapter;

import android.annotation.SuppressLint;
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
import app.model.GoalsItemModel;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.GoalModul.HorizontalGoalActvity;

import java.util.ArrayList;
import java.util.List;

/**
 * Inner adapter for one goal group's items. Each bound row's model is added once to the shared
 * static HorizontalGoalActvity.notes list.
 */
public class GoalItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GoalsItemModel> goals;
    public Context context;
    public int itemCount=0;
    public int lastCheckedIndex = 0;
    // Track checked state for each item
    public List<Boolean> checkedStates;
    public GoalItemAdapter(Context context,List<GoalsItemModel> goals) {
        this.context = context;
        this.goals = goals;
        this.itemCount=goals.size();
        // notes is cleared by the activity's loaders, so another goal's adapter keeps this one's edits.
        // Gets one false per item present at construction; removeItem keeps it in step with goals.
        this.checkedStates = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            checkedStates.add(false); // Initially all are unchecked
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_layout_long_item_goals, parent, false);
        return new GoalItemViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoalItemViewHolder nestedHolder = (GoalItemViewHolder) holder;
        GoalsItemModel goalsItemModel=goals.get(position);
        // A recycled row keeps its previous bind's watcher and listener: drop them before setting.
        nestedHolder.noteField.removeTextChangedListener(nestedHolder.watcher);
        nestedHolder.noteField.setText(goals.get(position).getName());
        // Runs on every bind; a row bound again after scrolling is already in notes.
        if (!HorizontalGoalActvity.notes.contains(goalsItemModel)) HorizontalGoalActvity.notes.add(goalsItemModel);

        // This comparison is outside the try below, so status must not be null here.
        if(goals.get(position).status.equals("true")){
            nestedHolder.cancelButton.setVisibility(View.VISIBLE);
        }
        else {
            nestedHolder.cancelButton.setVisibility(View.INVISIBLE);
        }
        // Restore the checkbox state
        nestedHolder.checkBox.setOnCheckedChangeListener(null);
        try{
            // Only the exact string "true" checks the box. A null checkedStatus throws, and the
            // catch leaves the box unchecked.
            if(goals.get(position).checkedStatus.equals("true")){
                nestedHolder.checkBox.setChecked(true);
            }
            else {
                nestedHolder.checkBox.setChecked(false);
            }
        }catch (Exception e){
            e.printStackTrace();
            nestedHolder.checkBox.setChecked(false);
        }



        // setOnClickListener replaces the listener from the row's previous bind. The position is
        // fixed at bind time.
        nestedHolder.cancelButton.setOnClickListener(new HorizontalCancelListener(this,position,nestedHolder));

        // Attached after setChecked, so restoring the state above reaches no listener.
        nestedHolder.checkBox.setOnCheckedChangeListener(new HorizontalCheckListener(this,position));
        // Kept on the holder, so the next bind of this row can remove it.
        nestedHolder.noteField.addTextChangedListener(nestedHolder.watcher = new HorizontalNoteWatcher(this,goalsItemModel,position));

    }

    /**
     * With more than five items, the item is deleted from storage and removed from the list. With
     * five or fewer, its text is blanked in storage and a fresh model takes its place, so the list
     * keeps its size.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(int position) {
        Log.e("CHECKEDLISRRRR",">>"+goals.size());
        // The row's model leaves notes with it; a blanked row's new model joins at its next bind.
        HorizontalGoalActvity.notes.remove(goals.get(position));
        if (goals.size()>5) {
            Log.e("CHECKEDLISRRRR",">>IF "+goals.size());
            // checkedStates.get throws if position is past its size.
            if(checkedStates.get(position)){
                AppUtils.deleteSortTermGoalItem(context,goals.get(position).basePosition,goals.get(position).position);
                this.goals.remove(position);
            } else {
                AppUtils.deleteSortTermGoalItem(context,goals.get(position).basePosition,goals.get(position).position);
                this.goals.remove(position);
            }
            // The slots after it moved up one (see AppUtils.deleteSortTermGoalItem), and so do
            // their checked states.
            checkedStates.remove(position);
            for (int i = position; i < goals.size(); i++) goals.get(i).position = "" + i;
        } else {
            if(checkedStates.get(position)){
                AppUtils.updateSortTermNoteText(context,goals.get(position).basePosition,"","",goals.get(position).position);
            GoalsItemModel model=new GoalsItemModel();
            model.name="";
            model.checkedStatus="false";
            model.status="1";
            model.basePosition=goals.get(position).basePosition;
            // The new model's position is the adapter position as text, e.g. position 3 gives
            // "3".
            model.position=""+position;
            this.goals.set(position, model);
            }  else {
                AppUtils.updateSortTermNoteText(context,goals.get(position).basePosition,"","",goals.get(position).position);
                GoalsItemModel model=new GoalsItemModel();
                model.name="";
                model.checkedStatus="false";
                model.status="1";
                model.basePosition=goals.get(position).basePosition;
                model.position=""+position;
                this.goals.set(position, model);

            }
        }
        notifyItemRangeChanged(position, 1);
        // Redraws every row, which covers the single-row change above.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goals.size()  ;
    }

    public class GoalItemViewHolder extends RecyclerView.ViewHolder {
        public EditText noteField;
        public View cancelButton;
        public CheckBox checkBox;
        public TextWatcher watcher;
        public GoalItemViewHolder(View view) {
            super(view);
            noteField = view.findViewById(R.id.et_write_note_1);
            cancelButton = view.findViewById(R.id.img_cancel_1);
            checkBox=view.findViewById(R.id.idchecked);
        }
    }

}
