/*
 * Shows goal groups as a list of rows, each with a coloured header above a nested vertical list of
 * that group's items. onBindViewHolder colours and names the header, builds a LongTermAdapter over
 * the group's goalsItemList, and gives every nested list the one RecycledViewPool held by this
 * adapter, so item views can move between group rows. A click on a row's colour button goes to
 * LongTermClickListener, which reaches the activity through the listener passed to the
 * constructor. Group 0 is treated as fixed: it has no colour button and its header depends on the
 * language setting.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.listeners.LongTermListener;
import app.model.ColorWithTextModel;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.GoalModul.HorizontalGoalActvity;

import java.util.List;

public class LongTermAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list of groups, kept by reference; there is one outer row per entry, indexed by
     * adapter position.
     */
    public List<ColorWithTextModel> goalGroups;
    public Context context;
    /**
     * Created once per adapter and handed to each nested list at bind, so all group rows draw item
     * views from one pool.
     */
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * Read by LongTermClickListener, which casts it to HorizontalGoalActvity.LongTermHandler, so
     * it must be of that type for the colour button to work.
     */
    public LongTermListener listener;
    /**
     * Only getLanguage is read from it, to choose group 0's header text.
     */
    public AppPrefs languageHelper;
    /**
     * Takes the activity itself and keeps it as the Context used to inflate rows and build nested
     * adapters.
     */
    public LongTermAdapter2(HorizontalGoalActvity context, List<ColorWithTextModel> goalGroups, LongTermListener listener) {
        this.context = context;
        this.goalGroups = goalGroups;
        this.listener = listener;
        languageHelper=new AppPrefs(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parent_longterm, parent, false);
        return new LongTermViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LongTermViewHolder parentHolder = (LongTermViewHolder) holder;
        // textColor is applied as a colour int to the header background; the text set next is the
        // default, which group 0 may replace below.
        parentHolder.headerText.setBackgroundColor(goalGroups.get(position).textColor);
        parentHolder.headerText.setText(goalGroups.get(position).textName);
        // Group 0 is the fixed first group. It has no colour button (the others show it, also on a
        // row recycled from group 0). Its header uses the model's name only when the language is
        // "en", and the fixed label otherwise.
        parentHolder.colorButton.setVisibility(View.VISIBLE);
        if (position == 0) {
            parentHolder.colorButton.setVisibility(View.GONE);
            // String.equals is case-sensitive, so a value such as "EN" gets the fixed label.
            if(languageHelper.getLanguage().equals("en")){
                parentHolder.headerText.setText(goalGroups.get(position).textName);
            }else {
                parentHolder.headerText.setText("Largo Plazo");
            }
        }

        // Setup Nested RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentHolder.nestedList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        // This call has no try around it, so every group's goalsItemList must be non-null here;
        // the prefetch count equals the group's item count, e.g. a group of 4 items prefetches 4
        // rows.
        layoutManager.setInitialPrefetchItemCount(goalGroups.get(position).goalsItemList.size());
        // A fresh nested adapter is built on every bind, so the nested rows are rebuilt from
        // goalsItemList each time this group row is bound again.
        LongTermAdapter  goalItemAdapter=new LongTermAdapter(context,goalGroups.get(position).goalsItemList);
        parentHolder.nestedList.setLayoutManager(layoutManager);
        parentHolder.nestedList.setAdapter(goalItemAdapter);
        // Applied on every bind, so a recycled group row's nested list also joins the shared pool.
        parentHolder.nestedList.setRecycledViewPool(viewPool);

        // The listener keeps the position from bind time; after groups are added or removed, rows
        // must be rebound for a click to reach the right group.
        parentHolder.colorButton.setOnClickListener(new LongTermClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // One outer row per group; an empty list shows no rows.
        return goalGroups.size();
    }
    /**
     * Holds the three views that onBindViewHolder sets on each bind; they are looked up once for
     * each inflated row.
     */
    public static class LongTermViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView nestedList;
        public TextView headerText;
        public View colorButton;
        public LongTermViewHolder(View itemView) {
            super(itemView);
            nestedList = itemView.findViewById(R.id.idverticalrecycleview_short_term);
            colorButton = itemView.findViewById(R.id.idchangeshadocolor);
            LinearLayout mainLayout = itemView.findViewById(R.id.main_layout);
            headerText = itemView.findViewById(R.id.idviewheader);
            ImageView cancelButton1 = itemView.findViewById(R.id.img_cancel_1);
            ImageView cancelButton2 = itemView.findViewById(R.id.img_cancel_2);
            ImageView cancelButton3 = itemView.findViewById(R.id.img_cancel_3);
            ImageView cancelButton4 = itemView.findViewById(R.id.img_cancel_4);
            ImageView cancelButton5 = itemView.findViewById(R.id.img_cancel_5);
            ImageView cancelButton6 = itemView.findViewById(R.id.img_cancel_6);
            ImageView cancelButton7 = itemView.findViewById(R.id.img_cancel_7);
            ImageView cancelButton8 = itemView.findViewById(R.id.img_cancel_8);
            ImageView cancelButton9 = itemView.findViewById(R.id.img_cancel_9);
            ImageView cancelButton10 = itemView.findViewById(R.id.img_cancel_10);
            ImageView checkBoxButton2 = itemView.findViewById(R.id.img_uncheck_box_2);
            ImageView checkBoxButton3 = itemView.findViewById(R.id.img_uncheck_box_3);
            ImageView checkBoxButton4 = itemView.findViewById(R.id.img_uncheck_box_4);
            ImageView checkBoxButton5 = itemView.findViewById(R.id.img_uncheck_box_5);
            ImageView checkBoxButton6 = itemView.findViewById(R.id.img_uncheck_box_6);
            ImageView checkBoxButton7 = itemView.findViewById(R.id.img_uncheck_box_7);
            ImageView checkBoxButton8 = itemView.findViewById(R.id.img_uncheck_box_8);
            ImageView checkBoxButton9 = itemView.findViewById(R.id.img_uncheck_box_9);
            ImageView checkBoxButton10 = itemView.findViewById(R.id.img_uncheck_box_10);
            ImageView tickButton1 = itemView.findViewById(R.id.img_check_box_1);
            ImageView tickButton2 = itemView.findViewById(R.id.img_check_box_2);
            ImageView tickButton3 = itemView.findViewById(R.id.img_check_box_3);
            ImageView tickButton4 = itemView.findViewById(R.id.img_check_box_4);
            ImageView tickButton5 = itemView.findViewById(R.id.img_check_box_5);
            ImageView tickButton6 = itemView.findViewById(R.id.img_check_box_6);
            ImageView tickButton7 = itemView.findViewById(R.id.img_check_box_7);
            ImageView tickButton8 = itemView.findViewById(R.id.img_check_box_8);
            ImageView tickButton9 = itemView.findViewById(R.id.img_check_box_9);
            ImageView tickButton10 = itemView.findViewById(R.id.img_check_box_10);
            EditText noteField1 = itemView.findViewById(R.id.et_write_note_1);
            EditText noteField2 = itemView.findViewById(R.id.et_write_note_2);
            EditText noteField3 = itemView.findViewById(R.id.et_write_note_3);
            EditText noteField4 = itemView.findViewById(R.id.et_write_note_4);
            EditText noteField5 = itemView.findViewById(R.id.et_write_note_5);
            EditText noteField6 = itemView.findViewById(R.id.et_write_note_6);
            EditText noteField7 = itemView.findViewById(R.id.et_write_note_7);
            EditText noteField8 = itemView.findViewById(R.id.et_write_note_8);
            EditText noteField9 = itemView.findViewById(R.id.et_write_note_9);
            EditText noteField10 = itemView.findViewById(R.id.et_write_note_10);

        }
    }
}
