/*
 * Shows short-term and long-term goals as two horizontal lists of goal cards, each card holding
 * the goal items read from the database. onCreate makes sure each list has a goal stored at
 * position "0", seeds it with five blank items when it has none, then loads both lists. onClick
 * adds items to the first visible card, adds new goals, switches delete mode on or off, or goes
 * home, and tapping a card opens a dialog that renames, recolours or deletes that goal. Item text
 * edits wait in two static pending lists until savePendingUpdates writes them, and most actions
 * call it first because every load method rebuilds the lists from the database. Two static
 * positions hold the first visible card of each list and pick the goal that item and goal buttons
 * act on.
 */
package com.quaverel.joyapp.activity.goalModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.database.AutoDbOpenHelper;
import app.goal.list.GoalItem;
import app.goal.list.GoalModel;
import app.goal.list.ParentGoalAdapter;
import app.goal.list.ParentGoalListAdapter;
import app.activity.listeners.GoalActionListener;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  CONTAINS LIST FOR SHORT AND LONG TERM GOALS
 */

public class GoalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; every database helper call, adapter and Toast in this
     * class uses it.
     */
    public Context context;
    /**
     * Buttons that add a new short-term or long-term goal card.
     */
    public Button shortTermButton, longTermButton;
    public RecyclerView shortTermRecycler, longTermRecycler;
    /**
     * Delete and delete-deactivate share the same toggle branch in onClick, so either one switches
     * delete mode.
     */
    public ImageView addShortTermButton, addLongTermButton,deleteNoteButton, homeButton,
            infoButton, deleteNoteDeactivateButton;
    /**
     * Shown or hidden with a fade by the info button listener set up in onCreate.
     */
    public LinearLayout infoMessageLayout;
    /**
     * True means the lists are in normal mode and the next delete-button tap switches both lists
     * into delete mode; each tap flips it.
     */
    public boolean deleteMode=true;
    /**
     * Rebuilt from scratch by each load method; index i matches card i of the adapter, and the
     * listeners and dialogs use that index to find a goalId.
     */
    public List<GoalModel> shortTermItems, longTermItems;
    /**
     * Exactly one of these two is visible, chosen once in onCreate.
     */
    public LinearLayout premiumLayout, normalLayout;
    /**
     * Static, so the values outlive one activity instance; reset to 0 in onCreate and by every
     * load, and updated by the scroll listeners.
     */
    public static int longTermPosition, shortTermPosition;

    //Item edits waiting to be written to the database
    public static List<GoalItem> pendingShortTermItems, pendingLongTermItems;

    /**
     * Flushes pending item text before leaving so edits made just before pressing back reach the
     * database.
     */
    @Override
    public void onBackPressed() {
        savePendingUpdates();
        super.onBackPressed();
    }

    /**
     * Dispatches on the clicked view's id; every branch except default flushes pending edits
     * first, so a reload below does not drop typed text.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add_short_term_item:
                //Keep in mind limit of short term items per goal set to 10
                savePendingUpdates();
                // The goal is the one at shortTermPosition, which is the first visible card as of
                // the last scroll state change or reload.
                Cursor cursor = r.queryGoalItems(context,
                        shortTermItems.get(shortTermPosition).goalId);
                Log.e("DADADADA",">>>"+cursor.getCount());
                // Counts of 10 and above both end in the toast, so only a goal with 0 to 9 items
                // gets a new one; for example a goal with 9 items gets its 10th, and the next tap
                // is refused.
                if(cursor.getCount()>10) {
                    Toast.makeText(context,"You have reached maximum limits",
                            Toast.LENGTH_SHORT).show();
                }
                else if (cursor.getCount() == 10) {
                    Toast.makeText(context,"You have reached maximum limits",
                            Toast.LENGTH_SHORT).show();


                } else {
                    // The new item has empty text and status "false"; the reload then shows it,
                    // but also resets shortTermPosition to 0 and scrolls back to the first card.
                    r.insertGoalItem(context, shortTermItems.get(shortTermPosition).goalId,
                            "1", "",
                            Boolean.toString(false));
                    loadShortTermItems();
                }
                break;
            // Same limit check as the short-term branch, against the long-term item query for the
            // first visible long-term card.
            case R.id.id_add_long_term_item:
                savePendingUpdates();
                Cursor longTermCursor = r.queryGoalItemsLong(context,
                        longTermItems.get(longTermPosition).goalId);
                Log.e("DADADADA",">>>"+longTermCursor.getCount());
                if(longTermCursor.getCount()>10){
                    Toast.makeText(context,"You have reached maximum limits",
                            Toast.LENGTH_SHORT).show();
                }
                //Keep in mind limit of long term items per goal set to 10
                else if (longTermCursor.getCount() == 10) {
                    Toast.makeText(context,"You have reached maximum limits",
                            Toast.LENGTH_SHORT).show();


                } else {
                    // The long-term reload afterwards resets longTermPosition to 0 and scrolls the
                    // long-term list back to its first card.
                    r.insertGoalItemLong(context, longTermItems.get(longTermPosition).goalId,
                            "1", "",
                            Boolean.toString(false));
                    loadLongTermItems();
                }
                break;
            // Starts the dashboard without finishing this activity.
            case R.id.imv_home:
                savePendingUpdates();
                startActivity(new Intent(context, DashBoard.class));
                break;

            // One toggle for both lists; the delete-mode loaders mark items that have text as
            // deletable, and the normal loaders clear that mark on every item.
            case  R.id.img_delete_note:
                Log.e("DELETEFLAGE",">>>>flagedelete  "+deleteMode);

                // The mode is read into a local before flushing, and the flag is flipped only
                // after both lists are reloaded in the chosen mode.
                boolean enterDeleteMode=deleteMode;
                savePendingUpdates();
                if(enterDeleteMode){
                    loadShortTermItemsInDeleteMode();
                    loadLongTermItemsInDeleteMode();
                    deleteMode=false;

                }
                else {
                    loadShortTermItems();
                    loadLongTermItems();
                    deleteMode=true;

                }


                break;
            // Adds a new short-term goal card and seeds it with blank items.
            case R.id.btn_short_term:
                savePendingUpdates();
                // The position argument is string concatenation, not addition: with
                // shortTermPosition 0 it is "01", with 2 it is "21".
                r.insertShortTermGoal(context, getString(R.string.short_term),
                        shortTermPosition + "1",
                        "" + getResources().getColor(R.color.colorPrimary), "1");




                //create default 5 short term items while inserting new term
                try {
                    // Queries with the same "1" and position string just used for the insert, so
                    // the new goal is among the rows returned.
                    Cursor cursor_data = r.queryShortTermGoalAt(context, "1", shortTermPosition + "1");
                    if (cursor_data.moveToFirst()) {
                        // Loops over every returned row, so if several goals share the position
                        // string, each one that still has no items gets seeded, and goals that
                        // already have items are left alone.
                        do {
                            // Column 0 of the goal row is used as the goal id for the item query
                            // and inserts.
                            String goalId = cursor_data.getString(0);

                            Cursor cursor_items = r.queryGoalItems(context, goalId);
                            Log.e("CURCERCOUNTIDD",">>>"+goalId);

                            if (cursor_items.getCount() < 1) {
                                // Five blank items with status "false" per seeded goal, well under
                                // the 10-item limit enforced by the add-item branch.
                                for (int i = 0; i < 5; i++) {
                                    r.insertGoalItem(context, goalId, "1", "",
                                            Boolean.toString(false));
                                }

                            }
                        } while (cursor_data.moveToNext());
                    }

                } catch (Exception e) {
                    // Any failure while seeding is only printed, and the list is still reloaded
                    // below, so the new goal can appear with fewer than five items.
                    e.printStackTrace();
                }

                // Reloading also resets shortTermPosition to 0, so the next new goal's position
                // string is built from 0 unless the user scrolls first.
                loadShortTermItems();

                break;
            // Long-term twin of the branch above, using the long-term goal and item calls and
            // longTermPosition.
            case R.id.btn_long_term:
                savePendingUpdates();
                // As above, longTermPosition 0 gives the position string "01".
                r.insertLongTermGoal(context, getString(R.string.long_term),
                        longTermPosition + "1",
                        "" + getResources().getColor(R.color.colorPrimary), "1");




                //create default 5 long term items while inserting new long term goal
                try {
                    // Same lookup by the "1" and position string that the insert just used.
                    Cursor cursor_data = r.queryLongTermGoalAt(context, "1", longTermPosition + "1");
                    if (cursor_data.moveToFirst()) {
                        do {
                            String goalId = cursor_data.getString(0);

                            Cursor cursor_items = r.queryGoalItemsLong(context, goalId);
                            Log.e("CURCERCOUNTIDD",">>>"+goalId);

                            // Seeds only goals that have no items yet, with five blank items each.
                            if (cursor_items.getCount() < 1) {
                                for (int i = 0; i < 5; i++) {
                                    r.insertGoalItemLong(context, goalId, "1", "",
                                            Boolean.toString(false));
                                }

                            }
                        } while (cursor_data.moveToNext());
                    }

                } catch (Exception e) {
                    // Seeding failures are printed and the long-term list still reloads.
                    e.printStackTrace();
                }

                loadLongTermItems();

                break;
                default:
                    break;
        }
    }

    /**
     * Passed to ParentGoalListAdapter by both short-term loaders; position is the tapped card's
     * index in shortTermItems, and childPosition is not read here.
     */
    public GoalActionListener shortTermListener = new GoalActionListener() {
        @Override
        public void onGoalAction(int position, int childPosition) {
            // The goal text is read from the in-memory list before the flush; the flush writes
            // only item text, and the dialog gets this text as its starting value.
            String goalText = shortTermItems.get(position).goalText;
            savePendingUpdates();
            showShortTermColorDialog(position,goalText);

        }
    };

    /**
     * Passed to ParentGoalAdapter by both long-term loaders; position is the tapped card's index
     * in longTermItems.
     */
    public GoalActionListener longTermListener = new GoalActionListener() {
        @Override
        public void onGoalAction(int position, int childPosition) {
            // Flushes pending item text before the dialog opens, because any choice in the dialog
            // reloads the list.
            savePendingUpdates();
            String goalText = longTermItems.get(position).goalText;
            Log.e("POSITIONTEXTTT", ">>>" + goalText);
            showLongTermColorDialog(position,goalText);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The positions are static and may still hold values from an earlier instance, so they
        // start at 0 before the goal lookups below use them.
        shortTermPosition = longTermPosition = 0;
        // Window features must be requested before setContentView adds content, so these two calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_horizontal_goal_actvity);
        context = this;
        // Creating fresh pending lists drops any entries left in the static fields by an earlier
        // instance.
        pendingShortTermItems = new ArrayList<>();
        pendingLongTermItems = new ArrayList<>();

        shortTermItems = new ArrayList<>();
        longTermItems = new ArrayList<>();
        shortTermRecycler = findViewById(R.id.horizontal_recycle_1);
        longTermRecycler = findViewById(R.id.horizontal_recycle_2);
        deleteNoteButton = findViewById(R.id.img_delete_note);
        deleteNoteDeactivateButton=findViewById(R.id.img_delete_note_deactivate);
        shortTermButton = findViewById(R.id.btn_short_term);
        longTermButton = findViewById(R.id.btn_long_term);
        homeButton = findViewById(R.id.imv_home);
        infoButton = findViewById(R.id.imv_info);
        infoMessageLayout = findViewById(R.id.info_mgs_layout);
        // The info button listener set here is replaced further down, so onClick never receives
        // the info button.
        homeButton.setOnClickListener(this);

        infoButton.setOnClickListener(this);


        addShortTermButton = findViewById(R.id.id_add_short_term_item);
        addLongTermButton = findViewById(R.id.id_add_long_term_item);




        deleteNoteButton.setOnClickListener(this);
        deleteNoteDeactivateButton.setOnClickListener(this);
        shortTermButton.setOnClickListener(this);
        longTermButton.setOnClickListener(this);
        addShortTermButton.setOnClickListener(this);
        addLongTermButton.setOnClickListener(this);

        // Which of these two layouts shows depends only on the r.a(context) result below.
        normalLayout = (LinearLayout) findViewById(R.id.id_layout_normal);
        premiumLayout = (LinearLayout) findViewById(R.id.id_layout_purchase_premium);
        // When r.a(context) returns true the normal content shows and the premium banner is
        // hidden; otherwise only the banner shows.
        if (r.a(context)) {
            premiumLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        }
        final Boolean mPremiumLayoutClick = true;
        // Tapping the banner opens UnlockPremiumActivity and finishes this activity, so back does
        // not return here.
        premiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnlockPremiumActivity.class);
                startActivity(intent);
                finish();
            }
        });



        // Replaces the listener set earlier, so the info message is toggled here and not in
        // onClick.
        infoButton.setOnClickListener(new View.OnClickListener() {
            // Starts false, so the first tap shows the message and the next hides it, each time
            // with an 800 ms fade.
            boolean visible;

            @Override
            public void onClick(View v) {
                Transition transition = new Fade();
                transition.setDuration(800);
                visible = !visible;
                TransitionManager.beginDelayedTransition(infoMessageLayout, transition);
                infoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });


        // Both positions were reset to 0 above, so the lookup uses "0". A goal is created only
        // when none has that string, so recreating the activity does not add duplicates.
        if (r.queryShortTermGoalAt(context, "1", "" + shortTermPosition).getCount() == 0) {
            r.insertShortTermGoal(context, getString(R.string.short_term),
                    "" + shortTermPosition,
                    "" + getResources().getColor(R.color.colorPrimary), "1");
        }
        if (r.queryLongTermGoalAt(context, "1", "" + longTermPosition).getCount() == 0) {
            r.insertLongTermGoal(context, getString(R.string.long_term),
                    "" + longTermPosition,
                    "" + getResources().getColor(R.color.colorPrimary), "1");
        }


        //create default 5 long term items while inserting new long term goal
        try {
            // After the checks above, a long-term goal stored at "0" exists, so this lookup finds
            // it; column 0 is its id.
            Cursor cursor_data = r.queryLongTermGoalAt(context, "1", longTermPosition + "");
            if (cursor_data.moveToFirst()) {
                do {
                    String goalId = cursor_data.getString(0);

                    Cursor cursor_items = r.queryGoalItemsLong(context, goalId);
                    Log.e("CURCERCOUNT",">>>"+cursor_items.getCount());

                    // Seeds only when the goal has no items, so recreating the activity does not
                    // add five more each time.
                    if (cursor_items.getCount() <1) {
                        for (int i = 0; i < 5; i++) {
                            r.insertGoalItemLong(context, goalId, "1", "",
                                    Boolean.toString(false));
                        }

                    }
                } while (cursor_data.moveToNext());
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        //create default 5 short term items while inserting new term
        try {
            // Same seeding for the short-term goal stored at "0".
            Cursor cursor_data = r.queryShortTermGoalAt(context, "1", shortTermPosition + "");
            if (cursor_data.moveToFirst()) {
                do {
                    String goalId = cursor_data.getString(0);

                    Cursor cursor_items = r.queryGoalItems(context, goalId);
                    Log.e("CURCERCOUNT",">>>"+cursor_items.getCount());

                    if (cursor_items.getCount() < 1) {
                        for (int i = 0; i < 5; i++) {
                            r.insertGoalItem(context, goalId, "1", "",
                                    Boolean.toString(false));
                        }

                    }
                } while (cursor_data.moveToNext());
            }

        }catch (Exception e){e.printStackTrace();}

        // Runs on every scroll state change (drag start, settling, idle) and stores the index of
        // the first card at least partly visible, which the add-item and add-goal branches then
        // use.
        shortTermRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                shortTermPosition = ((LinearLayoutManager)shortTermRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                Log.e("CURRENTPOSITIONADAPTOR", ">>>" + shortTermPosition);
                //now here you can get current position

            }

        });

        // Same tracking for the long-term list into longTermPosition.
        longTermRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                longTermPosition = ((LinearLayoutManager)longTermRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                Log.e("CURRENTPOSITIONADAPTOR", ">>>" + longTermPosition);
                //now here you can get current position

            }

        });
        // Loads run after the goals and seed items are written, so both lists open with at least
        // one card.
        loadShortTermItems();
        loadLongTermItems();

    }


    /**
     * Builds the short-term list in two passes: first one GoalModel per goal row (columns 0 to 3
     * as id, text, position string and colour int), then the items of each goal.
     */
    public void loadShortTermItemsInDeleteMode(){
        Cursor cursor = r.queryShortTermGoals(context);
        shortTermItems = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                GoalModel goalModel;
                String goalId= cursor.getString(0);
                String goalText= cursor.getString(1);
                String goalPosition= cursor.getString(2);
                int goalColor= cursor.getInt(3);
                goalModel = new GoalModel();
                goalModel.goalId = goalId;
                goalModel.goalText = goalText;
                goalModel.goalPosition = goalPosition;
                goalModel.goalColor = goalColor;
                shortTermItems.add(goalModel);
            } while (cursor.moveToNext());
        }
        // From here each goal is replaced with a copy that carries its item list.
        Log.e("ITEMLISTSIZE",">>> " + shortTermItems);
        for(int i = 0; i < shortTermItems.size(); i++){
            // Item rows are read by columns 0, 1, 3 and 4; column 2 is not read.
            Cursor cursor_items = r.queryGoalItems(context, shortTermItems.get(i).goalId);
            List<GoalItem> itemList = new ArrayList<>();
            if (cursor_items.moveToFirst()) {
                do {
                    GoalItem goalItem;
                    String itemId= cursor_items.getString(0);
                    String shortId= cursor_items.getString(1);
                    String itemText= cursor_items.getString(3);
                    String itemStatus = cursor_items.getString(4);
                    goalItem = new GoalItem();
                    goalItem.itemId = itemId;
                    goalItem.shortTermId = shortId;
                    goalItem.itemText = itemText;

                    // Delete mode marks only items with text as deletable; blank items, such as
                    // the five seeded ones, stay unmarked.
                    if(itemText.equals("")){
                        goalItem.viewDeleteStatus=false;
                    }

                    else{
                        goalItem.viewDeleteStatus=true;
                    }

                    // Boolean.parseBoolean gives true only for "true" in any case, so the seeded
                    // "false" and any other value read as not done.
                    goalItem.itemStatus = Boolean.parseBoolean(itemStatus);
                    itemList.add(goalItem);
                } while (cursor_items.moveToNext());
                Log.e("CURCERCOUNT",">>>>d>> " + itemList.size());
                // A goal whose item query is empty is not replaced and gets no item list assigned
                // here.
                GoalModel goal = new GoalModel();
                goal.goalId = shortTermItems.get(i).goalId;
                goal.goalText = shortTermItems.get(i).goalText;
                goal.goalPosition = shortTermItems.get(i).goalPosition;
                goal.goalColor = shortTermItems.get(i).goalColor;
                goal.goalItemList = itemList;
                shortTermItems.set(i, goal);
            }
        }
        Log.e("GOALLISTTT",">>>>" + shortTermItems);

        // A fresh layout manager starts at the first card, so each reload scrolls the list back to
        // the start, and the static position is reset to that card.
        shortTermPosition = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        shortTermRecycler.setLayoutManager(layoutManager);
        // Short-term cards use ParentGoalListAdapter in both modes, while the long-term lists use
        // ParentGoalAdapter.
        ParentGoalListAdapter adapter = new ParentGoalListAdapter(context, shortTermItems, shortTermListener);
        shortTermRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same two-pass load as the delete-mode version, except every item is marked not deletable.
     */
    public void loadShortTermItems(){
        Cursor cursor = r.queryShortTermGoals(context);
        shortTermItems = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                GoalModel goalModel;
                String goalId= cursor.getString(0);
                String goalText= cursor.getString(1);
                String goalPosition= cursor.getString(2);
                int goalColor= cursor.getInt(3);
                goalModel = new GoalModel();
                goalModel.goalId = goalId;
                goalModel.goalText = goalText;
                goalModel.goalPosition = goalPosition;
                goalModel.goalColor = goalColor;
                shortTermItems.add(goalModel);
            } while (cursor.moveToNext());
        }
        Log.e("ITEMLISTSIZE",">>> " + shortTermItems);
        for(int i = 0; i < shortTermItems.size(); i++){
            Cursor cursor_items = r.queryGoalItems(context, shortTermItems.get(i).goalId);
            List<GoalItem> itemList = new ArrayList<>();
            if (cursor_items.moveToFirst()) {
                do {
                    GoalItem goalItem;
                    String itemId= cursor_items.getString(0);
                    String shortId= cursor_items.getString(1);
                    String itemText= cursor_items.getString(3);
                    String itemStatus = cursor_items.getString(4);
                    goalItem = new GoalItem();
                    goalItem.itemId = itemId;
                    goalItem.shortTermId = shortId;
                    goalItem.itemText = itemText;

                    // Normal mode clears the delete mark on every item, which is how leaving
                    // delete mode hides it.
                    goalItem.viewDeleteStatus=false;

                    goalItem.itemStatus = Boolean.parseBoolean(itemStatus);
                    itemList.add(goalItem);
                } while (cursor_items.moveToNext());
                Log.e("CURCERCOUNT",">>>>d>> " + itemList.size());
                GoalModel goal = new GoalModel();
                goal.goalId = shortTermItems.get(i).goalId;
                goal.goalText = shortTermItems.get(i).goalText;
                goal.goalPosition = shortTermItems.get(i).goalPosition;
                goal.goalColor = shortTermItems.get(i).goalColor;
                goal.goalItemList = itemList;
                shortTermItems.set(i, goal);
            }
        }
        Log.e("GOALLISTTT",">>>>" + shortTermItems);

        // Same reset and scroll-to-start as the delete-mode loader.
        shortTermPosition = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        shortTermRecycler.setLayoutManager(layoutManager);
        ParentGoalListAdapter adapter = new ParentGoalListAdapter(context, shortTermItems, shortTermListener);
        shortTermRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Long-term twin of loadShortTermItemsInDeleteMode, reading goals and items from the long-term
     * queries.
     */
    public void loadLongTermItemsInDeleteMode(){
        Cursor cursor = r.queryLongTermGoals(context);
        longTermItems = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                GoalModel goalModel;
                String goalId= cursor.getString(0);
                String goalText= cursor.getString(1);
                String goalPosition= cursor.getString(2);
                int goalColor= cursor.getInt(3);
                goalModel = new GoalModel();
                goalModel.goalId = goalId;
                goalModel.goalText = goalText;
                goalModel.goalPosition = goalPosition;
                goalModel.goalColor = goalColor;
                longTermItems.add(goalModel);
            } while (cursor.moveToNext());
        }
        Log.e("ITEMLISTSIZE",">>> " + longTermItems);
        for(int i = 0; i < longTermItems.size(); i++){
            Cursor cursor_items = r.queryGoalItemsLong(context, longTermItems.get(i).goalId);
            List<GoalItem> itemList = new ArrayList<>();
            if (cursor_items.moveToFirst()) {
                do {
                    GoalItem goalItem;
                    String itemId= cursor_items.getString(0);
                    // Column 1 of a long-term item row goes into the shortTermId field, the same
                    // field the short-term loaders fill.
                    String shortId= cursor_items.getString(1);
                    String itemText= cursor_items.getString(3);
                    String itemStatus = cursor_items.getString(4);
                    goalItem = new GoalItem();
                    goalItem.itemId = itemId;
                    goalItem.shortTermId = shortId;
                    goalItem.itemText = itemText;

                    // As in the short-term loader, only items with text are marked deletable.
                    if(itemText.equals("")){
                        goalItem.viewDeleteStatus=false;
                    }

                    else{
                        goalItem.viewDeleteStatus=true;
                    }
                    goalItem.itemStatus = Boolean.parseBoolean(itemStatus);
                    itemList.add(goalItem);
                } while (cursor_items.moveToNext());
                Log.e("CURCERCOUNT",">>>>d>> " + itemList.size());
                GoalModel goal = new GoalModel();
                goal.goalId = longTermItems.get(i).goalId;
                goal.goalText = longTermItems.get(i).goalText;
                goal.goalPosition = longTermItems.get(i).goalPosition;
                goal.goalColor = longTermItems.get(i).goalColor;
                goal.goalItemList = itemList;
                // Goals with no item rows keep the model from the first pass.
                longTermItems.set(i, goal);
            }
        }
        Log.e("GOALLISTTT",">>>>" + longTermItems);

        // A fresh layout manager returns the list to its first card, so the position is set to
        // match.
        longTermPosition = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        longTermRecycler.setLayoutManager(layoutManager);
        ParentGoalAdapter adapter = new ParentGoalAdapter(context, longTermItems, longTermListener);
        longTermRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Normal-mode long-term load; like loadLongTermItemsInDeleteMode but with every item marked
     * not deletable.
     */
    public void loadLongTermItems(){
        Cursor cursor = r.queryLongTermGoals(context);
        longTermItems = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                GoalModel goalModel;
                String goalId= cursor.getString(0);
                String goalText= cursor.getString(1);
                String goalPosition= cursor.getString(2);
                int goalColor= cursor.getInt(3);
                goalModel = new GoalModel();
                goalModel.goalId = goalId;
                goalModel.goalText = goalText;
                goalModel.goalPosition = goalPosition;
                goalModel.goalColor = goalColor;
                longTermItems.add(goalModel);
            } while (cursor.moveToNext());
        }
        Log.e("ITEMLISTSIZE",">>> " + longTermItems);
        for(int i = 0; i < longTermItems.size(); i++){
            Cursor cursor_items = r.queryGoalItemsLong(context, longTermItems.get(i).goalId);
            List<GoalItem> itemList = new ArrayList<>();
            if (cursor_items.moveToFirst()) {
                do {
                    GoalItem goalItem;
                    String itemId= cursor_items.getString(0);
                    String shortId= cursor_items.getString(1);
                    String itemText= cursor_items.getString(3);
                    String itemStatus = cursor_items.getString(4);
                    goalItem = new GoalItem();
                    goalItem.itemId = itemId;
                    goalItem.shortTermId = shortId;
                    goalItem.itemText = itemText;
                    goalItem.viewDeleteStatus=false;
                    goalItem.itemStatus = Boolean.parseBoolean(itemStatus);
                    itemList.add(goalItem);
                } while (cursor_items.moveToNext());
                Log.e("CURCERCOUNT",">>>>d>> " + itemList.size());
                GoalModel goal = new GoalModel();
                goal.goalId = longTermItems.get(i).goalId;
                goal.goalText = longTermItems.get(i).goalText;
                goal.goalPosition = longTermItems.get(i).goalPosition;
                goal.goalColor = longTermItems.get(i).goalColor;
                goal.goalItemList = itemList;
                longTermItems.set(i, goal);
            }
        }
        Log.e("GOALLISTTT",">>>>" + longTermItems);

        // Resetting here keeps longTermPosition equal to the card the new layout manager shows
        // first.
        longTermPosition = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        longTermRecycler.setLayoutManager(layoutManager);
        ParentGoalAdapter adapter = new ParentGoalAdapter(context, longTermItems, longTermListener);
        longTermRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes each pending item's text by its itemId, short-term first, then empties both lists;
     * with empty lists it does nothing, and if an item is queued twice the later entry is written
     * last.
     */
    public void savePendingUpdates(){
        Log.e("UPDATEDATAAAAAAA",">>>>" + pendingShortTermItems);
        for(int i = 0; i < pendingShortTermItems.size(); i++){
            r.updateGoalItemText(context, pendingShortTermItems.get(i).itemId,
                    pendingShortTermItems.get(i).itemText);
        }
        for(int i = 0; i < pendingLongTermItems.size(); i++){
            r.updateGoalItemLongText(context, pendingLongTermItems.get(i).itemId,
                    pendingLongTermItems.get(i).itemText);
        }
        // Clearing after the writes means an entry is written once per flush, and the next flush
        // starts empty.
        pendingShortTermItems.clear();
        pendingLongTermItems.clear();
    }

    /**
     * position is the card index in shortTermItems when the dialog opened; each of the nine
     * swatches saves the edited text together with that swatch's colour and the goal's existing
     * position string, then reloads and closes.
     */
    public void showShortTermColorDialog(final int position,String text) {


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cml_pick_color_codes);

        final ImageView image1 = dialog.findViewById(R.id.id_imbge_color_1);
        final ImageView image2 = dialog.findViewById(R.id.id_imbge_color_2);
        final ImageView image3 = dialog.findViewById(R.id.id_imbge_color_3);
        final ImageView image4 = dialog.findViewById(R.id.id_imbge_color_4);
        final ImageView image5 = dialog.findViewById(R.id.id_imbge_color_5);
        final ImageView image6 = dialog.findViewById(R.id.id_imbge_color_6);
        final ImageView image7 = dialog.findViewById(R.id.id_imbge_color_7);
        final ImageView image8 = dialog.findViewById(R.id.id_imbge_color_8);
        final ImageView image9 = dialog.findViewById(R.id.id_imbge_color_9);




        // Delete and close do not save the edited text; only a swatch tap writes it.
        ImageView delete=dialog.findViewById(R.id.idsell_delete);

        ImageView close=dialog.findViewById(R.id.idclose);

        final EditText mdialogtext =dialog.findViewById(R.id.idtextname);
        // The field starts with the goal's current text, and a swatch tap saves whatever it holds
        // then, even if unchanged.
        mdialogtext.setText(text);
        mdialogtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The colour is stored as the decimal string of the ARGB int, so opaque white 0xFFFFFFFF
        // would become "-1"; the loaders read it back with getInt on column 3.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // shortTermItems is read when the swatch is tapped, and the goalPosition passed is
                // the stored one, so recolouring does not move the card.
                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_1),
                        shortTermItems.get(position).goalPosition);
                // Reloading rebuilds the cards with the new colour and text and scrolls the list
                // back to its first card.
                loadShortTermItems();
                dialog.dismiss();
            }
        });


        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_2),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_3),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_4),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });


        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_5),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_6),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });


        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_7),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();

            }
        });

        image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_8),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                r.updateShortTermGoal(context, shortTermItems.get(position).goalId,
                        mdialogtext.getText().toString(),"" + getResources().getColor(R.color.goal_color_9),
                        shortTermItems.get(position).goalPosition);
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        // Deletes the whole goal this dialog was opened for.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one short term goal must remain
                if (shortTermItems.size() == 1) {
                    // Returns without dismissing, so the dialog stays open when only one goal is
                    // left.
                    return;
                }
                String goalId = shortTermItems.get(position).goalId;
                SQLiteOpenHelper dbHelper = new AutoDbOpenHelper(context);
                // The goal id is added straight into the SQL text, and only the goal row is
                // removed here; nothing in this handler touches its items.
                dbHelper.getWritableDatabase().execSQL("delete from Shortierm_data WHERE auto_shortterm_id = " + goalId);
                // The helper is made for this one statement and closed right after it runs.
                dbHelper.close();
                // The reload drops the deleted card and resets shortTermPosition to 0.
                loadShortTermItems();
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling discards any text typed into the dialog, since only swatch taps write
                // it.
                dialog.cancel();
            }
        });


        dialog.show();

    }

    /**
     * Long-term twin of showShortTermColorDialog, using the same layout but writing through the
     * long-term update call and reloading the long-term list.
     */
    public void showLongTermColorDialog(final int position,String text) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cml_pick_color_codes);




        final ImageView image1 = dialog.findViewById(R.id.id_imbge_color_1);
        final ImageView image2 = dialog.findViewById(R.id.id_imbge_color_2);
        final ImageView image3 = dialog.findViewById(R.id.id_imbge_color_3);
        final ImageView image4 = dialog.findViewById(R.id.id_imbge_color_4);
        final ImageView image5 = dialog.findViewById(R.id.id_imbge_color_5);
        final ImageView image6 = dialog.findViewById(R.id.id_imbge_color_6);
        final ImageView image7 = dialog.findViewById(R.id.id_imbge_color_7);
        final ImageView image8 = dialog.findViewById(R.id.id_imbge_color_8);
        final ImageView image9 = dialog.findViewById(R.id.id_imbge_color_9);



        ImageView delete=dialog.findViewById(R.id.idsell_delete);
        ImageView close=dialog.findViewById(R.id.idclose);

        final EditText mdialogtext =dialog.findViewById(R.id.idtextname);
        // As in the short-term dialog, the starting text is saved again on a swatch tap if left
        // unchanged.
        mdialogtext.setText(text);


        mdialogtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Stores the decimal ARGB string of the swatch colour together with the edited text and
        // the goal's existing position string.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The goal is found by the dialog's index into longTermItems as it is when the
                // swatch is tapped.
                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_1),
                        longTermItems.get(position).goalPosition);
                // The reload shows the new colour and text and resets longTermPosition to 0.
                loadLongTermItems();
                dialog.dismiss();
            }
        });


        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_2),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_3),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_4),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });


        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_5),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_6),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });


        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_7),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_8),
                        longTermItems.get(position).goalPosition);

                loadLongTermItems();
                dialog.dismiss();
            }
        });

        image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                r.updateLongTermGoal(context, longTermItems.get(position).goalId, mdialogtext.getText().toString(),
                        "" + getResources().getColor(R.color.goal_color_9),
                        longTermItems.get(position).goalPosition);
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        // Deletes the long-term goal this dialog was opened for.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At least one long term goal must remain
                if (longTermItems.size() == 1) {
                    // With one long-term goal left the tap does nothing and the dialog stays open.
                    return;
                }
                String goalId = longTermItems.get(position).goalId;
                SQLiteOpenHelper dbHelper = new AutoDbOpenHelper(context);
                // The goal id is appended to this SQL text to delete that one goal row from the
                // long-term table.
                String deleteSingleShortTermlong = "delete from Shortierm_data_long WHERE auto_shortterm_id_long = ";
                dbHelper.getWritableDatabase().execSQL(deleteSingleShortTermlong + goalId);
                // Closed right after the single delete, as in the short-term dialog.
                dbHelper.close();
                // The reload removes the deleted card and scrolls the long-term list back to its
                // start.
                loadLongTermItems();
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling leaves the goal's text and colour as they were.
                dialog.cancel();
            }
        });


        // Every handler above is attached before the dialog is shown.
        dialog.show();

    }



}
