/*
 * Lists short-term goal sections. Each row is a colored header above a nested vertical
 * RecyclerView, whose items come from a new GoalAdapter built on each bind. Every inner list
 * shares one RecycledViewPool, so item holders move between sections instead of being inflated per
 * section. Color-button taps go to the GoalActionListener via ParentGoalListClickListener. The
 * first section is drawn without a color button and with a label chosen by language.
 */
package app.goal.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.joyapp.R;

import app.activity.listeners.GoalActionListener;
import app.preferences.AppPrefs;

import java.util.List;

public class ParentGoalListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GoalModel> goals;
    /**
     * Shared by all inner lists; they all use GoalAdapter with one row layout, so a reused holder
     * always matches the GoalViewHolder cast.
     */
    public RecyclerView.RecycledViewPool recycledViewPool  =new RecyclerView.RecycledViewPool();
    public GoalActionListener listener;
    /**
     * Set again from context on each bind rather than kept from construction.
     */
    public AppPrefs language;

    public ParentGoalListAdapter(Context context, List<GoalModel> goals, GoalActionListener listener) {
        this.context = context;
        this.goals = goals;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_parentrv_goals, parent, false);
        return new ParentGoalListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ParentGoalListViewHolder viewHolder = (ParentGoalListViewHolder) holder;
        language = new AppPrefs(context);
        viewHolder.header.setText(goals.get(position).goalText);
        viewHolder.colorButton.setVisibility(View.VISIBLE);
        // The first section never shows the color button (a recycled row may come from it), and
        // its label is Spanish unless the language is "en".
        if (position == 0) {
            viewHolder. colorButton.setVisibility(View.GONE);
            if (language.getLanguage().equals("en"))
                viewHolder.header.setText(goals.get(position).goalText);
            else
                viewHolder.header.setText("Corto Plazo");
        }
        // Set after the label logic so every section, including the first, takes its model's
        // color.
        viewHolder.header.setBackgroundColor(goals.get(position).goalColor);

        // A new layout manager per bind, so each inner list has its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.innerRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
        try {
            // The prefetch count equals the section's item count. A null item list throws here,
            // and the exception is printed, leaving the default count.
            layoutManager.setInitialPrefetchItemCount(goals.get(position).goalItemList.size());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The new GoalAdapter empties GoalActivity.pendingShortTermItems, so binding a section
        // restarts that shared list before its rows are added.
        GoalAdapter itemAdapter = new GoalAdapter(context, goals.get(position).goalItemList);
        viewHolder.innerRecycler.setLayoutManager(layoutManager);
        viewHolder.innerRecycler.setAdapter(itemAdapter);
        viewHolder.innerRecycler.setRecycledViewPool(recycledViewPool);
        // The section index is fixed into the listener here and is what the click reports until
        // the next bind.
        viewHolder.colorButton.setOnClickListener(new ParentGoalListClickListener(this, position));
    }


    public class ParentGoalListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView innerRecycler;
        public View colorButton;

        public TextView header;

        public ParentGoalListViewHolder(View itemView) {
            super(itemView);
            innerRecycler = itemView.findViewById(R.id.idverticalrecycleview_short_term);
            colorButton = itemView.findViewById(R.id.idchangeshadocolor);
            final LinearLayout linearlayoutResize = itemView.findViewById(R.id.main_layout);
            header = itemView.findViewById(R.id.idviewheader);

        }
    }
}
