package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.GoalsItemModel;

import com.quaverel.joyapp.activity.GoalModul.HorizontalGoalActvity;

public class HorizontalNoteWatcher implements TextWatcher {

    public final GoalsItemModel item;
    public final int position;

    public HorizontalNoteWatcher(GoalItemAdapter adapterInstance, GoalsItemModel itemInstance, int pos) {
        item = itemInstance;
        position = pos;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        GoalsItemModel data = new GoalsItemModel();
        data.textCheckedStatus = item.textCheckedStatus;
        data.userId = item.userId;
        data.position = item.position;
        data.name = item.name = s.toString();
        data.basePosition = item.basePosition;
        data.status = item.status;
        HorizontalGoalActvity.notes.add(data);

    }


}
