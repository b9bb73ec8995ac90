/*
 * Builds two horizontally scrolling card lists, short-term and long-term, where each card is a
 * goal with a name, a color and a row of item slots. Each load method takes the goal models r
 * returns, fills every slot index from its own cursor or with a blank placeholder, and hands the
 * result to a new adapter. Buttons add goals or slots and then reload; a short-term goal click
 * opens a dialog that renames, recolors or deletes the goal through SQL. Static fields keep the
 * first visible card for the add buttons, and the unsaved short-term text for the back-press save
 * dialog.
 */
package com.quaverel.joyapp.activity.GoalModul;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.AppUtils;
import app.data.helper.r;
import app.adapter.LongTermAdapter2;
import app.adapter.ShortTermAdapter;
import app.database.AutoDbOpenHelper;
import app.activity.listeners.GoalActionListener;
import app.activity.listeners.LongTermListener;
import app.model.ColorWithTextGoalsModel;
import app.model.ColorWithTextModel;
import app.model.GoalsItemModel;
import app.model.GoalsItemModel2;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the add, goal-button, home and delete-note views, and onClick
 * tells them apart by view id.
 */
public class HorizontalGoalActvity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shown and hidden with a fade by the info icon's own listener set in onCreate.
     */
    public LinearLayout infoMsgLayout;
    public RecyclerView shortTermRecycler;
    public RecyclerView longTermRecycler;
    public ImageView deleteNoteView, deleteNoteDeactivateView, addShortTermView, addLongTermView, homeView, infoView;

    public Button shortTermButton, longTermButton;

    /**
     * Static, so the value is shared by all instances of this activity. Every load resets it to
     * the first card, which the new layout manager shows.
     */
    public static int shortTermPosition = 0;
    /**
     * Index of the first visible long-term card, written by the long-term scroll listener and read
     * by the add-long-term-item button as the goal that gets the new slot; loadLongTerm and
     * reloadLongTerm set it back to 0.
     */
    public static int longTermPosition = 0;

    public ShortTermAdapter shortTermAdapter;
    public LongTermAdapter2 longTermAdapter;
    Boolean visible = false;
    Boolean deletNotes = false;
    /**
     * Short-term item models whose on-screen text differs from the text just read back;
     * keepPendingNotes rebuilds it on every short-term load and the save dialog's OK writes it
     * out. Being static, one list is shared by every instance.
     */
    public static List<GoalsItemModel> notes;
    private List<GoalsItemModel2> goalsItemListLong = new ArrayList<>();

    private List<GoalsItemModel> goalsItemList = new ArrayList<>();

    /**
     * Slot count used when building a goal's items, shared by all goals of its list. It starts at
     * 5, a load sets it to any value above 4 that r reports for a goal, and the add-item buttons
     * raise it by one.
     */
    public int shortTermCount = 5, longTermCount = 5;
    /**
     * Replaced on every load by a list of freshly built models, and that same list object is
     * handed to the new adapter.
     */
    public List<ColorWithTextGoalsModel> shortTermGoals = new ArrayList<>();
    public List<ColorWithTextModel> longTermGoals = new ArrayList<>();



    /**
     * Selects which pair of rebuild methods the next tap on the delete-note view runs, and is
     * flipped after each tap.
     */
    public boolean deleteMode = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this request
        // and the fullscreen flag come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_horizontal_goal_actvity);

        // notes is static, so each new instance starts from an empty list here instead of the
        // previous instance's pending edits.
        notes = new ArrayList<>();
        goalsItemList = new ArrayList<>();

        // Views from the activity layout; every one found here gets a click listener below, except
        // the two recyclers and infoMsgLayout.
        shortTermRecycler = findViewById(R.id.horizontal_recycle_1);
        longTermRecycler = findViewById(R.id.horizontal_recycle_2);
        deleteNoteView = findViewById(R.id.img_delete_note);
        deleteNoteDeactivateView = findViewById(R.id.img_delete_note_deactivate);

        shortTermButton = findViewById(R.id.btn_short_term);
        longTermButton = findViewById(R.id.btn_long_term);
        homeView = findViewById(R.id.imv_home);
        infoView = findViewById(R.id.imv_info);

        infoMsgLayout = findViewById(R.id.info_mgs_layout);

        homeView.setOnClickListener(this);
        // A view keeps only its last click listener, so this registration is replaced by the
        // anonymous fade listener set on infoView a few lines down.
        infoView.setOnClickListener(this);


        addShortTermView = findViewById(R.id.id_add_short_term_item);
        addLongTermView = findViewById(R.id.id_add_long_term_item);

        deleteNoteView.setOnClickListener(this);
        deleteNoteDeactivateView.setOnClickListener(this);

        shortTermButton.setOnClickListener(this);
        longTermButton.setOnClickListener(this);

        addShortTermView.setOnClickListener(this);
        addLongTermView.setOnClickListener(this);


        infoView.setOnClickListener(new View.OnClickListener() {
            // This listener's own flag, starting false, shadows the activity field of the same
            // name; the first tap shows the message and each later tap flips it.
            boolean visible;

            @Override
            public void onClick(View v) {
                Transition transition = new Fade();
                transition.setDuration(800L);
                visible = !visible;
                // beginDelayedTransition has to run before the visibility change so that change is
                // captured and animated with the 800 ms fade.
                TransitionManager.beginDelayedTransition(infoMsgLayout, transition);
                infoMsgLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });



        // When the list r.queryColorGoals returns for "1" is empty, one goal is inserted with the
        // default short-term name and colorPrimary; loadShortTerm then asks r again, so that goal
        // shows as the first card.
        shortTermGoals = r.queryColorGoals(this,  "1");
        if (shortTermGoals.size() <= 0) {
            r.insertColorGoal(this,  "1",
                    getString(R.string.short_term),
                    getResources().getColor(R.color.colorPrimary));
        }
        loadShortTerm();

        // Each scroll-state change records which short-term card is first on screen, and the
        // add-short-term-item button later uses it as the target goal.
        shortTermRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // findFirstVisibleItemPosition returns the adapter index of the first card at
                // least partly on screen, or RecyclerView.NO_POSITION (-1) when none is.
                shortTermPosition = ((LinearLayoutManager) shortTermRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                Log.e("CURRENTPOSITIONADAPTOR", ">>>" + shortTermPosition);
            }


        });


        // Same first-run step for the long-term list, with the default long-term name and the
        // purple color.
        longTermGoals = r.queryLongColorGoals(this, "1");
        if (longTermGoals.size() <= 0) {
            r.insertLongColorGoal(this,  "1",
                    getString(R.string.long_term),
                    getResources().getColor(R.color.purple));
        }
        loadLongTerm();

        // Mirrors the short-term scroll listener for the long-term list and longTermPosition.
        longTermRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                longTermPosition = ((LinearLayoutManager) longTermRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                Log.e("CURRENTPOSITION", ">>>" + longTermPosition);
            }


        });


    }



    /**
     * Rebuilds shortTermGoals and replaces the adapter. For each goal index k it settles the slot
     * count, inserts rows for missing slots, then reads slots 0 to shortTermCount-1 one cursor at
     * a time, so items are looked up by the goal's list index, not its colorId. It ends by
     * carrying pending text over from the previous models.
     */
    public void loadShortTerm(){
        // A shallow copy that keeps the previous goal models, whose item lists may hold text typed
        // into the cards; keepPendingNotes compares them with the rows read below.
        List<ColorWithTextGoalsModel> before = new ArrayList<>(shortTermGoals);
        // The list from r replaces the field; each element is copied into a new model below, and
        // only those new models reach the adapter.
        shortTermGoals = r.queryColorGoals(this,  "1");
    int slot = 0;
        for (int k = 0; k < shortTermGoals.size(); k++) {
        final ColorWithTextGoalsModel colorWithTextGoalsModel = new ColorWithTextGoalsModel();
        colorWithTextGoalsModel.textColor = shortTermGoals.get(k).textColor;
        colorWithTextGoalsModel.colorId = shortTermGoals.get(k).colorId;
        colorWithTextGoalsModel.textName = shortTermGoals.get(k).textName;
        colorWithTextGoalsModel.userId = shortTermGoals.get(k).userId;
        int COUNTER = r.countSortTermSlots(this, "" + k);
        Log.e("RINKU", ">>COUNTER " + COUNTER);
        // Above 4 the value becomes the slot count; otherwise the field keeps its current value,
        // carried over from earlier goals in this loop or from earlier loads. Example: goal 0
        // gives 7, so shortTermCount becomes 7, and goal 1 giving 3 is then filled and read over
        // slots 0 to 6.
        if (COUNTER > 4) {
            Log.e("RINKU", ">>COUNTER  if " + COUNTER);
            shortTermCount = COUNTER;
        } else {
            Log.e("RINKU", ">>COUNTER else " + shortTermCount);
            // make sure every slot of this goal has a row in the database
            for (int i = 0; i < shortTermCount; i++) {

                int rowCount = r.countSortTermGoalItem(this, "" + i, "" + k);
                // Any result other than 1, 0 or a count of 2 alike, leads to an insert for slot i
                // with an empty name, "false" flags and base position k.
                if (rowCount == 1) {
                    Log.e("RINKU", ">>DATA AlreadyAdded ");
                } else {
                    r.insertSortTermItem(this, "" + i,
                            "",
                            "1",
                            "false",
                            "" + k,
                            "false",
                            "false");
                }
            }


        }
        // A new list for each goal, so no two goals share an item list.
        List<GoalsItemModel> goalsItemModels = new ArrayList<>();

        // Each slot index from 0 to shortTermCount-1 is visited once, so the loop length comes
        // from the slot count, not from how many rows exist.
        for ( slot = 0; slot < shortTermCount; slot++) {
            Log.e("SIZEEEE", ">>iffff" + slot);
            // The arguments are "1", the goal index k and the slot, all as strings, in the same
            // text form insertSortTermItem is given.
            Cursor cursor = r.querySortTermItem(this, "1", "" + k, "" + slot);
            Log.e("SIZEEEE", ">>elseCOUNT" + cursor.getCount());
            GoalsItemModel goalsItemModel = new GoalsItemModel();
            // Columns are read by index, so the cursor's column order has to be item id, position,
            // name, user id, base position, status, date, checked status.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String itemId = cursor.getString(0);
                        String position = cursor.getString(1);
                        String name = cursor.getString(2);
                        String userId = cursor.getString(3);
                        String basePosition = cursor.getString(4);
                        String status = cursor.getString(5);
                        String date = cursor.getString(6);
                        String checkedStatus = cursor.getString(7);

                        goalsItemModel.itemId = itemId;
                        goalsItemModel.name = name;
                        goalsItemModel.position = position;
                        goalsItemModel.userId = userId;
                        goalsItemModel.status = status;
                        // An empty stored checked status is normalized to "false", so the model
                        // holds either a non-empty stored value or "false".
                        if (checkedStatus.equals("")) {
                            goalsItemModel.checkedStatus = "false";
                        } else {
                            goalsItemModel.checkedStatus = checkedStatus;
                        }
                        Log.e("SLOOOOOO", ">>> IFF " + checkedStatus);

                        // textCheckedStatus records whether the slot has text: "false" for an
                        // empty name, "true" for any other.
                        if (name.equals("")) {
                            goalsItemModel.textCheckedStatus = "false";
                        } else {
                            goalsItemModel.textCheckedStatus = "true";

                        }


                        goalsItemModel.basePosition = basePosition;

                        goalsItemModels.add(goalsItemModel);
                    } while (cursor.moveToNext());
                }
            } else {
                // With no row for this slot, a placeholder with the slot as id and position and k
                // as base position keeps the card at its full slot count; nothing is written to
                // the database for it.
                goalsItemModel.itemId = "" + slot;
                goalsItemModel.name = "";
                goalsItemModel.position = "" + slot;
                goalsItemModel.userId = "1";
                goalsItemModel.basePosition = "" + k;
                goalsItemModel.status = "false";
                goalsItemModel.textCheckedStatus = "false";

                goalsItemModel.checkedStatus = "false";
                goalsItemModels.add(goalsItemModel);
            }
            // Closed after every slot, so no cursor stays open across the loop.
            cursor.close();


        }
        colorWithTextGoalsModel.goalsItemList = goalsItemModels;
        // Replacing element k while looping by index is sound because the list's size does not
        // change.
        shortTermGoals.set(k, colorWithTextGoalsModel);
    }



        Log.e("ADADAD", ">>>" + shortTermGoals);


        shortTermPosition = 0;
        // Runs after every goal is rebuilt and before the adapter is made, so the text carried
        // over lands in the models the adapter receives.
        keepPendingNotes(before);
        // A new layout manager and adapter are built on every load rather than updating the old
        // ones, so views rebind from the new models; the old models survive only in before.
        shortTermRecycler.setLayoutManager(new LinearLayoutManager(HorizontalGoalActvity.this, LinearLayoutManager.HORIZONTAL, false));
        shortTermRecycler.setNestedScrollingEnabled(false);
    // The adapter gets shortTermGoals itself and shortTermListener, which is how a goal click
    // comes back to showShortTermColorPicker.
    shortTermAdapter = new ShortTermAdapter(HorizontalGoalActvity.this, shortTermGoals, shortTermListener);
    shortTermRecycler.setAdapter(shortTermAdapter);
    shortTermAdapter.notifyDataSetChanged();


}

    /**
     * Notes typed and not yet saved survive a reload: a row of the same goal (same colorId) and
     * slot whose text differs from the stored one takes the typed text and waits in notes again
     * for the save dialog.
     */
    public void keepPendingNotes(List<ColorWithTextGoalsModel> before) {
        // Cleared first, so notes holds only the differences found in this call; an edit typed
        // back to its stored text drops out.
        notes.clear();
        for (ColorWithTextGoalsModel goal : shortTermGoals) {
            for (ColorWithTextGoalsModel old : before) {
                // Goals are matched by colorId, not by index, so a goal deleted ahead of this one
                // does not move typed text onto the wrong card. Old entries whose item list is
                // null are skipped.
                if (old.colorId != goal.colorId || old.goalsItemList == null) continue;
                // Slots are paired by index up to the shorter list. Example: 6 old items and 5 new
                // ones, so slots 0-4 are compared and slot 5's text is not carried.
                for (int i = 0; i < Math.min(old.goalsItemList.size(), goal.goalsItemList.size()); i++) {
                    GoalsItemModel item = goal.goalsItemList.get(i);
                    // Example: slot 2 reads back with an empty name while the old model holds
                    // "read", so the new model takes "read" and joins notes; equal names leave the
                    // model as it was read.
                    if (!old.goalsItemList.get(i).name.equals(item.name)) {
                        item.name = old.goalsItemList.get(i).name;
                        notes.add(item);
                    }
                }
            }
        }
    }

    /**
     * Same rebuild for longTermGoals using the long-term calls on r, except that it inserts no
     * rows for missing slots, carries no pending text, and takes status from the stored column.
     */
    public void loadLongTerm(){


        longTermGoals = r.queryLongColorGoals(this, "1");
        int slot = 0;
        for (int k = 0; k < longTermGoals.size(); k++) {
            final ColorWithTextModel colorWithTextModel = new ColorWithTextModel();
            colorWithTextModel.textColor = longTermGoals.get(k).textColor;
            colorWithTextModel.colorId = longTermGoals.get(k).colorId;
            colorWithTextModel.textName = longTermGoals.get(k).textName;
            colorWithTextModel.userId = longTermGoals.get(k).userId;
            // Same slot-count rule as the short-term loads: a value above 4 becomes longTermCount,
            // otherwise the field keeps its value from earlier goals or loads.
            int COUNTER = r.countSortTermSlots2(this, "" + k);
            Log.e("SIZEEEE", ">>COUNTER " + COUNTER);
            // At 4 or below nothing is inserted; slots without a row are covered only by
            // placeholders in the loop below.
            if (COUNTER > 4) {
                Log.e("SIZEEEE", ">>COUNTER  if " + COUNTER);
                longTermCount = COUNTER;
            } else {
                Log.e("SIZEEEE", ">>COUNTER else " + longTermCount);
            }
            List<GoalsItemModel2> goalsItemModels = new ArrayList<>();

            for ( slot = 0; slot < longTermCount; slot++) {
                Log.e("SIZEEEE", ">>iffff" + slot);
                // Goal index k and slot are passed as strings, and the cursor columns are read in
                // the same order as the short-term cursor.
                Cursor cursor = r.querySortTermItem2(this, "1", "" + k, "" + slot);
                Log.e("SIZEEEE", ">>elseCOUNT" + cursor.getCount());
                GoalsItemModel2 goalsItemModel = new GoalsItemModel2();
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String itemId = cursor.getString(0);
                            String position = cursor.getString(1);
                            String name = cursor.getString(2);
                            String userId = cursor.getString(3);
                            String basePosition = cursor.getString(4);
                            String status = cursor.getString(5);
                            String date = cursor.getString(6);
                            String checkedStatus = cursor.getString(7);
                            // status comes straight from the stored column here; reloadLongTerm
                            // derives it from whether the name is empty.
                            goalsItemModel.status = status;
                            if (checkedStatus.equals("")) {
                                goalsItemModel.checkedStatus = "false";
                            } else {
                                goalsItemModel.checkedStatus = checkedStatus;
                            }

                            if (name.equals("")) {
                                goalsItemModel.textCheckedStatus = "false";
                            } else {
                                goalsItemModel.textCheckedStatus = "true";
                            }

                            goalsItemModel.itemId = itemId;
                            goalsItemModel.name = name;
                            goalsItemModel.position = position;
                            goalsItemModel.userId = userId;
                            goalsItemModel.basePosition = basePosition;


                            goalsItemModels.add(goalsItemModel);
                            Log.e("SLOOOOOO", ">>> IFF " + name);

                        } while (cursor.moveToNext());
                    }
                } else {
                    // Placeholder for a slot with no row, built in memory only, with k as base
                    // position.
                    goalsItemModel.itemId = "" + slot;
                    goalsItemModel.name = "";
                    goalsItemModel.position = "" + slot;
                    goalsItemModel.userId = "1";
                    goalsItemModel.basePosition = "" + k;
                    goalsItemModel.status = "false";
                    goalsItemModel.textCheckedStatus = "false";
                    goalsItemModel.checkedStatus = "false";
                    goalsItemModels.add(goalsItemModel);
                }
                cursor.close();


            }
            colorWithTextModel.goalsItemList = goalsItemModels;
            // longTermGoals is reassigned by each load, so the adapter built below holds this new
            // list and any earlier adapter kept the previous one.
            longTermGoals.set(k, colorWithTextModel);
        }


        // The new adapter starts at the first card, so the stored position is set back to match.
        longTermPosition = 0;
        longTermRecycler.setLayoutManager(new LinearLayoutManager(HorizontalGoalActvity.this, LinearLayoutManager.HORIZONTAL, false));
        longTermRecycler.setNestedScrollingEnabled(false);
        longTermAdapter = new LongTermAdapter2(HorizontalGoalActvity.this, longTermGoals, longTermListener);
        longTermRecycler.setAdapter(longTermAdapter);
        longTermAdapter.notifyDataSetChanged();


    }

    /**
     * Every case that changes data reloads the affected list, which also moves that list back to
     * its first card and resets its stored position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap inserts another goal with the default name and color; no limit on the
            // number of goals is checked here.
            case R.id.btn_short_term:
                r.insertColorGoal(this,   "1",
                        getResources().getString(R.string.short_term),
                        getResources().getColor(R.color.colorPrimary));

                // loadShortTerm asks r for the goal list again, so the inserted goal becomes a new
                // card.
                loadShortTerm();
                break;
            case R.id.btn_long_term:
                r.insertLongColorGoal(this,   "1",
                        getResources().getString(R.string.long_term),
                        getResources().getColor(R.color.purple));

                loadLongTerm();
                break;
            case R.id.id_add_short_term_item:

                // The target goal is the first visible card as last recorded by the scroll
                // listener, which need not be the card the user is looking at after a partial
                // scroll.
                int position = shortTermGoals.get(shortTermPosition).goalsItemList.size();
                Log.e("DADADADA", ">>>" + position);
                // Ten items in the target goal ends the add silently; a shared slot count of ten
                // ends it with a toast. Both checks run before shortTermCount is raised.
                if (position == 10) {
                    return;

                } else if (shortTermCount == 10) {
                    Toast.makeText(HorizontalGoalActvity.this, "You have reached maximum limits", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The goal's item count is the next free slot, and the goal at shortTermPosition
                    // is the base position. Example: 5 items (slots 0-4), so the row below is
                    // written with slot "5".
                    shortTermCount = shortTermCount + 1;

                    r.insertSortTermItem(this, "" + position,
                            "",
                            "1",
                            "false",
                            "" + shortTermPosition,
                            "false",
                            "false");
                    Log.e("DADADADA", ">>>curent" + shortTermCount + " " + shortTermPosition);
                    // shortTermCount was raised first, so the slot loop reaches the new index;
                    // since the field is shared, other goals whose r.countSortTermSlots value is 4
                    // or less are filled to the same length on this load.
                    loadShortTerm();
                }
                break;
            case R.id.id_add_long_term_item:
                // The only stop for long-term adds is ten items in the target goal; there is no
                // toast and no check on longTermCount.
                int positionNew = longTermGoals.get(longTermPosition).goalsItemList.size();
                if (positionNew == 10) {
                    return;
                } else {
                    // Raised before the reload so the slot loop in loadLongTerm reaches the new
                    // index.
                    longTermCount = longTermCount + 1;
                    r.insertSortTermItem2(this,  "" + positionNew, "",
                            "1",
                            "false",
                            "" + longTermPosition,
                            "false",
                            "false");
                    Log.e("DADADADA", ">>>curent" + longTermCount);
                    loadLongTerm();
                }

                break;
            case R.id.imv_home:
                // This activity is not finished, so it stays on the back stack under the
                // dashboard.
                Intent intent = new Intent(HorizontalGoalActvity.this, DashBoard.class);
                startActivity(intent);
                break;
            case R.id.img_delete_note:

                Log.e("RINKU", ">>>>flagedelete  " + deleteMode);
                // deleteMode starts true, so the first tap runs the reload pair, which set each
                // item's status from whether its text is empty, and the next tap runs the load
                // pair, which take status from the stored column; taps keep alternating.
                if (deleteMode) {
                    reloadShortTerm();
                    reloadLongTerm();
                    deleteMode = false;
                } else {
                    loadShortTerm();
                    loadLongTerm();
                    deleteMode = true;
                }
                break;
        }
    }

    public GoalActionListener shortTermListener = new GoalActionListener() {

        @Override
        public void onGoalClick(int groupElementPosition, int childElementPosition) {
            // groupElementPosition is an index into shortTermGoals as it stands when the click
            // arrives; the item index is not used.
            String textName = shortTermGoals.get(groupElementPosition).textName;
            showShortTermColorPicker(groupElementPosition, textName);
        }
    };


    /**
     * Opens a dialog for the goal at list index position: typing renames it, each of the nine
     * color views recolors it, the delete view removes it with its items, and the close view
     * cancels. Handlers read shortTermGoals.get(position) at tap time, so they act on whatever
     * goal sits at that index then.
     */
    public void showShortTermColorPicker(final int position, String name) {

        final Dialog dialog = new Dialog(this);
        // Both pickers inflate this one layout, so the view ids looked up below are the same in
        // each.
        dialog.setContentView(R.layout.cml_pick_color_codes);
        ImageView color1 = dialog.findViewById(R.id.id_imbge_color_1);
        ImageView color2 = dialog.findViewById(R.id.id_imbge_color_2);
        ImageView color3 = dialog.findViewById(R.id.id_imbge_color_3);
        ImageView color4 = dialog.findViewById(R.id.id_imbge_color_4);
        ImageView color5 = dialog.findViewById(R.id.id_imbge_color_5);
        ImageView color6 = dialog.findViewById(R.id.id_imbge_color_6);
        ImageView color7 = dialog.findViewById(R.id.id_imbge_color_7);
        ImageView color8 = dialog.findViewById(R.id.id_imbge_color_8);
        ImageView color9 = dialog.findViewById(R.id.id_imbge_color_9);

        ImageView delete = dialog.findViewById(R.id.idsell_delete);
        ImageView close = dialog.findViewById(R.id.idclose);

        EditText editText = dialog.findViewById(R.id.idtextname);
        // The text is set before the watcher is attached, so filling the field does not trigger a
        // write.
        editText.setText(name);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change, every keystroke included, opens a helper and writes the whole text
                // to the goal's row in table_text_color matched by auto_sid; the models are not
                // rebuilt here, so the list keeps the old name until the next loadShortTerm.
                int colorId = shortTermGoals.get(position).colorId;
                String et_name = s.toString();
                AutoDbOpenHelper db = new AutoDbOpenHelper(HorizontalGoalActvity.this);
                ContentValues values = new ContentValues();
                values.put("shotttermtext", et_name);
                // update returns the number of rows changed, 0 when no row has this auto_sid, and
                // that count is only logged.
                long i = db.getWritableDatabase().update("table_text_color", values,
                        "auto_sid = " + colorId, null);
                Log.e("UPDATEVALUEEE", "" + i);
                db.close();
            }
        });


        // Each color view writes its own color resource to the goal by colorId, reloads so the
        // card is rebuilt from r, then closes the dialog; the nine handlers differ only in the
        // resource.
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_1));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_2));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_3));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_4));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_5));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_6));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_7));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_8));
                loadShortTerm();
                dialog.dismiss();
            }

        });

        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateColorGoalColor(HorizontalGoalActvity.this,
                        shortTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_9));
                loadShortTerm();
                dialog.dismiss();
            }

        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last remaining goal cannot be deleted
                if(shortTermGoals.size() == 1){
                    return;
                }
                // Items are keyed by the goal's list index: the goal's own items go with it, and
                // the goals after it move down an index together with their items.
                int colorId = shortTermGoals.get(position).colorId;
                // The goal's own items are deleted before the shift; in the other order the items
                // of goal position+1 would first move onto position and then be deleted with it.
                AutoDbOpenHelper db1 = new AutoDbOpenHelper(HorizontalGoalActvity.this);
                db1.getWritableDatabase().execSQL("delete from table_text_color WHERE auto_sid = " + colorId);
                // baseposition is matched as text, the same "" + k form the load methods write.
                db1.getWritableDatabase().execSQL("delete from table_sort_term_goal_item WHERE baseposition = ?", new Object[]{"" + position});
                // CAST makes the comparison numeric, so "10" counts as greater than "2", which a
                // text comparison would not give. Example: deleting goal 1 of goals 0-3 removes
                // rows with base 1, then rows with 2 and 3 become 1 and 2.
                db1.getWritableDatabase().execSQL("update table_sort_term_goal_item set baseposition = baseposition - 1 WHERE CAST(baseposition AS INTEGER) > ?", new Object[]{position});
                db1.close();
                // The reload rebuilds every card, so later goals find their items at their shifted
                // indexes.
                loadShortTerm();
                dialog.dismiss();

            }

        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is set for cancel, so this only closes the dialog; any rename was
                // already written by the watcher as it was typed.
                dialog.cancel();
            }

        });


        // show returns at once; the handlers above run later, when their views are tapped.
        dialog.show();
    }

    /**
     * Created while the instance is constructed, before onCreate, so it already exists when
     * loadLongTerm passes it to the adapter.
     */
    public LongTermListener longTermListener = new LongTermHandler(this);

    /**
     * The long-term adapter's listener; a header tap reaches this activity through it.
     */
    public static class LongTermHandler implements LongTermListener {
        /**
         * The activity the handler was built with, fixed at construction.
         */
        public final HorizontalGoalActvity activity;

        public LongTermHandler(HorizontalGoalActvity activity) {
            this.activity = activity;
        }
    }


    /**
     * Same dialog as the short-term picker for the long-term goal at index position, using
     * table_text_color2, the long-term color call and loadLongTerm instead.
     */
    public void showLongTermColorPicker(final int position, String name) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cml_pick_color_codes);
        ImageView color1 = dialog.findViewById(R.id.id_imbge_color_1);
        ImageView color2 = dialog.findViewById(R.id.id_imbge_color_2);
        ImageView color3 = dialog.findViewById(R.id.id_imbge_color_3);
        ImageView color4 = dialog.findViewById(R.id.id_imbge_color_4);
        ImageView color5 = dialog.findViewById(R.id.id_imbge_color_5);
        ImageView color6 = dialog.findViewById(R.id.id_imbge_color_6);
        ImageView color7 = dialog.findViewById(R.id.id_imbge_color_7);
        ImageView color8 = dialog.findViewById(R.id.id_imbge_color_8);
        ImageView color9 = dialog.findViewById(R.id.id_imbge_color_9);
        ImageView delete = dialog.findViewById(R.id.idsell_delete);
        ImageView close = dialog.findViewById(R.id.idclose);

        EditText editText = dialog.findViewById(R.id.idtextname);
        // Set before the watcher is attached, as in the short-term picker, so no write happens on
        // open.
        editText.setText(name);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Renames the row in table_text_color2 matched by auto_sid2 on each change, with
                // no reload, as in the short-term watcher.
                int colorId = longTermGoals.get(position).colorId;
                String et_name = s.toString();
                AutoDbOpenHelper db = new AutoDbOpenHelper(HorizontalGoalActvity.this);
                ContentValues values = new ContentValues();
                values.put("shotttermtext2", et_name);
                long i = db.getWritableDatabase().update("table_text_color2", values,
                        "auto_sid2 = " + colorId, null);
                Log.e("UPDATEVALUEEE", "" + i);
                db.close();
            }
        });

        // Each color view writes one color resource for the goal by colorId, reloads the long-term
        // list and closes the dialog.
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_1));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_2));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_3));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_4));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_5));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_6));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_7));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_8));
                loadLongTerm();
                dialog.dismiss();
            }

        });

        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                r.updateLongColorGoalColor(HorizontalGoalActvity.this,
                        longTermGoals.get(position).colorId,
                        getResources().getColor(R.color.goal_color_9));
                loadLongTerm();
                dialog.dismiss();
            }

        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last remaining goal cannot be deleted
                if(longTermGoals.size() == 1){
                    return;
                }
                // The same for table_text_color2 and the long-term items.
                int colorId = longTermGoals.get(position).colorId;
                AutoDbOpenHelper db1 = new AutoDbOpenHelper(HorizontalGoalActvity.this);
                db1.getWritableDatabase().execSQL("delete from table_text_color2 WHERE auto_sid2 = " + colorId);
                // Items are deleted before the shift for the same reason as in the short-term
                // delete, matched against the text form "" + position.
                db1.getWritableDatabase().execSQL("delete from table_sort_term_goal_item2 WHERE baseposition2 = ?", new Object[]{"" + position});
                // Example: deleting goal 0 of three moves the items of goals 1 and 2 to base
                // positions 0 and 1.
                db1.getWritableDatabase().execSQL("update table_sort_term_goal_item2 set baseposition2 = baseposition2 - 1 WHERE CAST(baseposition2 AS INTEGER) > ?", new Object[]{position});
                db1.close();
                loadLongTerm();
                dialog.dismiss();

            }

        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });

        dialog.show();

    }




    /**
     * Differs from loadLongTerm only in setting each item's status from its text: "true" when the
     * stored name is non-empty, "false" otherwise, the same as textCheckedStatus.
     */
    public void reloadLongTerm(){


        // Asked for afresh, so goals added or deleted since the last load appear.
        longTermGoals = r.queryLongColorGoals(this, "1");
        int slot = 0;
        for (int k = 0; k < longTermGoals.size(); k++) {
            final ColorWithTextModel colorWithTextModel = new ColorWithTextModel();
            colorWithTextModel.textColor = longTermGoals.get(k).textColor;
            colorWithTextModel.colorId = longTermGoals.get(k).colorId;
            colorWithTextModel.textName = longTermGoals.get(k).textName;
            colorWithTextModel.userId = longTermGoals.get(k).userId;
            int COUNTER = r.countSortTermSlots2(this, "" + k);
            Log.e("SIZEEEE", ">>COUNTER " + COUNTER);
            if (COUNTER > 4) {
                Log.e("SIZEEEE", ">>COUNTER  if " + COUNTER);
                longTermCount = COUNTER;
            } else {
                Log.e("SIZEEEE", ">>COUNTER else " + longTermCount);
            }
            List<GoalsItemModel2> goalsItemModels = new ArrayList<>();

            // Visits slots 0 to longTermCount-1 once each, with a placeholder where no row exists.
            for ( slot = 0; slot < longTermCount; slot++) {
                Log.e("SIZEEEE", ">>iffff" + slot);
                Cursor cursor = r.querySortTermItem2(this, "1", "" + k, "" + slot);
                Log.e("SIZEEEE", ">>elseCOUNT" + cursor.getCount());
                GoalsItemModel2 goalsItemModel = new GoalsItemModel2();
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String itemId = cursor.getString(0);
                            String position = cursor.getString(1);
                            String name = cursor.getString(2);
                            String userId = cursor.getString(3);
                            String basePosition = cursor.getString(4);
                            String status = cursor.getString(5);
                            String date = cursor.getString(6);
                            String checkedStatus = cursor.getString(7);
                            goalsItemModel.itemId = itemId;
                            goalsItemModel.name = name;
                            goalsItemModel.position = position;
                            goalsItemModel.userId = userId;
                            if (checkedStatus.equals("")) {
                                goalsItemModel.checkedStatus = "false";
                            } else {
                                goalsItemModel.checkedStatus = checkedStatus;
                            }

                            if (name.equals("")) {
                                goalsItemModel.status = "false";
                                goalsItemModel.textCheckedStatus = "false";
                            } else {
                                goalsItemModel.status = "true";
                                goalsItemModel.textCheckedStatus = "true";
                            }

                            goalsItemModel.basePosition = basePosition;


                            goalsItemModels.add(goalsItemModel);
                            Log.e("SLOOOOOO", ">>> IFF " + name);

                        } while (cursor.moveToNext());
                    }
                } else {
                    goalsItemModel.itemId = "" + slot;
                    goalsItemModel.name = "";
                    goalsItemModel.position = "" + slot;
                    goalsItemModel.userId = "1";
                    goalsItemModel.basePosition = "" + k;
                    goalsItemModel.status = "false";
                    goalsItemModel.textCheckedStatus = "false";
                    goalsItemModel.checkedStatus = "false";
                    goalsItemModels.add(goalsItemModel);
                }
                cursor.close();


            }
            colorWithTextModel.goalsItemList = goalsItemModels;
            longTermGoals.set(k, colorWithTextModel);
        }


        // Set back to 0 to match the new adapter, which starts at the first card.
        longTermPosition = 0;
        longTermRecycler.setLayoutManager(new LinearLayoutManager(HorizontalGoalActvity.this, LinearLayoutManager.HORIZONTAL, false));
        longTermRecycler.setNestedScrollingEnabled(false);
        longTermAdapter = new LongTermAdapter2(HorizontalGoalActvity.this, longTermGoals, longTermListener);
        longTermRecycler.setAdapter(longTermAdapter);
        longTermAdapter.notifyDataSetChanged();


    }
    /**
     * Like loadShortTerm, including the slot fill-in and the carry-over of pending text, except
     * that status is set from whether the stored name is empty instead of from the status column.
     */
    public void reloadShortTerm(){
        List<ColorWithTextGoalsModel> before = new ArrayList<>(shortTermGoals);
        // before was copied first; clear empties the current list object, which the copy does not
        // rely on, and the field then points at the new list from r.
        shortTermGoals.clear();
        shortTermGoals = r.queryColorGoals(this,  "1");
        int slot = 0;
        for (int k = 0; k < shortTermGoals.size(); k++) {
            final ColorWithTextGoalsModel colorWithTextGoalsModel = new ColorWithTextGoalsModel();
            colorWithTextGoalsModel.textColor = shortTermGoals.get(k).textColor;
            colorWithTextGoalsModel.colorId = shortTermGoals.get(k).colorId;
            colorWithTextGoalsModel.textName = shortTermGoals.get(k).textName;
            colorWithTextGoalsModel.userId = shortTermGoals.get(k).userId;
            int COUNTER = r.countSortTermSlots(this, "" + k);
            Log.e("SIZEEEE", ">>COUNTER " + COUNTER);
            if (COUNTER > 4) {
                Log.e("SIZEEEE", ">>COUNTER  if " + COUNTER);
                shortTermCount = COUNTER;
            } else {
                // make sure every slot of this goal has a row in the database
                for (int i = 0; i < shortTermCount; i++) {

                    // Same check and insert as in loadShortTerm: any count other than 1 inserts a
                    // blank row for slot i of goal k.
                    int rowCount = r.countSortTermGoalItem(this, "" + i, "" + k);
                    if (rowCount == 1) {
                        Log.e("RINKU", ">>DATA AlreadyAdded ");
                    } else {
                        r.insertSortTermItem(this, "" + i,
                                "",
                                "1",
                                "false",
                                "" + k,
                                "false",
                                "false");
                    }
                }
                Log.e("SIZEEEE", ">>COUNTER else " + shortTermCount);
            }
            List<GoalsItemModel> goalsItemModels = new ArrayList<>();

            for ( slot = 0; slot < shortTermCount; slot++) {
                Log.e("SIZEEEE", ">>iffff" + slot);
                Cursor cursor = r.querySortTermItem(this, "1", "" + k, "" + slot);
                Log.e("SIZEEEE", ">>elseCOUNT" + cursor.getCount());
                GoalsItemModel goalsItemModel = new GoalsItemModel();
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String itemId = cursor.getString(0);
                            String position = cursor.getString(1);
                            String name = cursor.getString(2);
                            String userId = cursor.getString(3);
                            String basePosition = cursor.getString(4);
                            String status = cursor.getString(5);
                            String date = cursor.getString(6);
                            String checkedStatus = cursor.getString(7);

                            goalsItemModel.itemId = itemId;
                            goalsItemModel.name = name;
                            goalsItemModel.position = position;
                            goalsItemModel.userId = userId;
                            goalsItemModel.checkedStatus = checkedStatus;
                            if (checkedStatus.equals("")) {
                                goalsItemModel.checkedStatus = "false";
                            } else {
                                goalsItemModel.checkedStatus = checkedStatus;
                            }


                            // Both status and textCheckedStatus follow the text here, "true" only
                            // for a non-empty name.
                            if (name.equals("")) {
                                goalsItemModel.status = "false";
                                goalsItemModel.textCheckedStatus = "false";
                            } else {
                                goalsItemModel.status = "true";
                                goalsItemModel.textCheckedStatus = "true";

                            }


                            goalsItemModel.basePosition = basePosition;

                            goalsItemModels.add(goalsItemModel);
                            Log.e("SLOOOOOO", ">>> IFF " + name);

                        } while (cursor.moveToNext());
                    }
                } else {
                    goalsItemModel.itemId = "" + slot;
                    goalsItemModel.name = "";
                    goalsItemModel.position = "" + slot;
                    goalsItemModel.userId = "1";
                    goalsItemModel.basePosition = "" + k;
                    goalsItemModel.status = "false";
                    goalsItemModel.textCheckedStatus = "false";
                    goalsItemModel.checkedStatus = "false";
                    goalsItemModels.add(goalsItemModel);
                }
                cursor.close();


            }
            colorWithTextGoalsModel.goalsItemList = goalsItemModels;
            shortTermGoals.set(k, colorWithTextGoalsModel);
        }


        shortTermPosition = 0;
        // As in loadShortTerm, pending text is restored after the rebuild and before the adapter
        // is created.
        keepPendingNotes(before);
        shortTermRecycler.setLayoutManager(new LinearLayoutManager(HorizontalGoalActvity.this, LinearLayoutManager.HORIZONTAL, false));
        shortTermRecycler.setNestedScrollingEnabled(false);
        shortTermAdapter = new ShortTermAdapter(HorizontalGoalActvity.this, shortTermGoals, shortTermListener);
        shortTermRecycler.setAdapter(shortTermAdapter);
        shortTermAdapter.notifyDataSetChanged();


    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is whatever r.getLocalizedContext returns for newBase, so every resource
        // and string this activity loads comes through it. It has to be set here, before onCreate
        // runs.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        // Logs the incoming context, not the one passed to super.
        Log.e("Joy", "language " + newBase);
    }


    /**
     * super is not called, so back alone never closes the activity; only the dialog's OK and
     * Cancel call finish, and dismissing the dialog leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    /**
     * Asks which goal kinds to save, with short-term and long-term boxes; the ticks are read only
     * when OK is pressed.
     */
    public void showSaveDialog() {

        // Holds the two ticks in a final list so the anonymous listeners can change them; index 0
        // is short-term and 1 long-term, in the order of labels.
        final List<Boolean> chosen = new ArrayList<>(2);
        chosen.add(false);
        chosen.add(false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HorizontalGoalActvity.this);
        // Setting Dialog Title
        alertDialog.setTitle(R.string.save_goal_meassage);


        // Back or a tap outside closes the dialog without finishing the activity.
        alertDialog.setCancelable(true);

        final String[] labels = {getString(R.string.short_term_goal), getString(R.string.long_term_goal)};
        // Both boxes start unticked, matching the initial false values in chosen.
        boolean[] selectedItems = {false, false};
        alertDialog.setMultiChoiceItems(labels, selectedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // which is the index of the box tapped, so chosen follows every tick and untick.
                chosen.set(which, isChecked);
            }
        });

        alertDialog.setPositiveButton(R.string._ok,
                new DialogInterface.OnClickListener() {
                    // OK saves the short-term edits waiting in notes when that box is ticked
                    // (long-term edits are written as typed); Cancel leaves without saving.
                    public void onClick(DialogInterface dialog, int which) {
                        // With the short-term box ticked, each note is written with its base
                        // position, text, "false" and slot position; unticked, notes is not
                        // written here.
                        if (chosen.get(0)) for (GoalsItemModel note : notes)
                            AppUtils.updateSortTermNoteText(HorizontalGoalActvity.this, note.basePosition, note.name, "false", note.position);
                        // finish runs whether or not anything was ticked.
                        finish();

                    }
                });
        alertDialog.setNegativeButton(R.string._cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Finishes without writing notes; the static list is replaced on the next
                        // onCreate.
                        finish();
                        //  Close Activity
                    }
                });


        // Showing Alert Message
        AlertDialog dialog = alertDialog.create();
        // The dialog is modal on screen but show returns immediately; the activity only ends
        // inside the button handlers.
        dialog.show();
    }
}
