/*
 * Fills each RecyclerView row with a month name and seven mood bars whose widths follow that
 * month's mood values. onCreateViewHolder inflates raw_mood_status, and MoodViewHolder caches the
 * row's views. onBindViewHolder parses the seven values of the MonthItem at that position and
 * resets each bar's background. A bar gets rounded ends when it is the only nonzero one, and each
 * bar's layout weight is set to its value. The month text is English or Spanish, depending on the
 * language stored in AppPrefs.
 */
package app.mood.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MonthItem;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.R;

import java.util.List;

public class MoodStatusAdapter extends RecyclerView.Adapter {

    /**
     * Rows are read straight from this list by position, so its order is the display order and
     * getItemCount follows its size.
     */
    public List<MonthItem> items;
    /**
     * Used only to reach AppPrefs for the language check while binding.
     */
    public Context context;

    public MoodStatusAdapter(List<MonthItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. viewType
        // is ignored, so there is a single row layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_mood_status, parent, false);
        return new MoodViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoodViewHolder moodViewHolder = (MoodViewHolder) holder;
        MonthItem monthItem = items.get(position);

        // Each mood value arrives as a string. Float.parseFloat throws NumberFormatException for
        // text that is not a number, and that ends the binding of this row.
        float peace = Float.parseFloat(items.get(position).peace);
        float happy = Float.parseFloat(items.get(position).happy);
        float tired = Float.parseFloat(items.get(position).tired);
        float productive = Float.parseFloat(items.get(position).productive);
        float sad = Float.parseFloat(items.get(position).sad);
        float angry = Float.parseFloat(items.get(position).angry);
        float anxious = Float.parseFloat(items.get(position).anxious);

        Log.v("JANEROE", ">>" + peace);
        Log.v("JANEROE", ">>" + happy);
        Log.v("JANEROE", ">>" + tired);
        Log.v("JANEROE", ">>" + productive);
        Log.v("JANEROE", ">>" + sad);
        Log.v("JANEROE", ">>" + angry);
        Log.v("JANEROE", ">>" + anxious);

        // A recycled row first gets back the plain backgrounds of raw_mood_status.
        moodViewHolder.peaceText.setBackgroundResource(R.color.color_for_peaceful_relaxed);
        moodViewHolder.happyText.setBackgroundResource(R.color.color_for_happy_loving);
        moodViewHolder.tiredText.setBackgroundResource(R.color.color_for_tired_sick);
        moodViewHolder.productiveText.setBackgroundResource(R.color.color_for_productive_motivated);
        moodViewHolder.sadText.setBackgroundResource(R.color.color_for_sad_gloomy);
        moodViewHolder.angryText.setBackgroundResource(R.color.color_for_angry_grumy);
        moodViewHolder.anxiousText.setBackgroundResource(R.color.color_for_anxious);

        // Here only peace can be nonzero, so the peace bar fills the row alone and gets rounded
        // ends. For example, peace 3 with all others 0 gives one rounded bar. This branch is also
        // taken when all seven values are zero.
        if (happy == 0.0f && tired == 0.0f && productive == 0.0f && sad == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.peaceText.setBackgroundResource(R.drawable.progress_bar_round);
        } else if (happy == 0.0f && productive == 0.0f && sad == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.peaceText.setBackgroundResource(R.drawable.mood_status_progress_bar);
            moodViewHolder.tiredText.setBackgroundResource(R.drawable.mood_status_progress_bar_right);
        }

        // A width of 0 with weight peace lets the LinearLayout divide its space by weight among
        // the seven bars. For example, peace 2, happy 1 and the rest 0 gives peace two thirds,
        // happy one third, and zero width to the others.
        LinearLayout.LayoutParams peaceTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, peace);
        Log.e("WEIGHTVALUEEE", ">>" + peace + (float) 0);
        moodViewHolder.peaceText.setLayoutParams(peaceTextParam);

        // Same rule as for peace: when happy is the only bar that can be nonzero, it gets rounded
        // ends. When all seven values are zero, this check and each one after it also match, so
        // every bar gets the rounded drawable while every weight is 0.
        if (peace == 0.0f && tired == 0.0f && productive == 0.0f && sad == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.happyText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams happyTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, happy);
        moodViewHolder.happyText.setLayoutParams(happyTextParam);

        // This check runs after the peace-and-tired branch above, so when peace is zero it
        // replaces tired's right-end drawable with the rounded one.
        if (peace == 0.0f && happy == 0.0f && productive == 0.0f && sad == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.tiredText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams tiredTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, tired);
        moodViewHolder.tiredText.setLayoutParams(tiredTextParam);

        // Each remaining bar follows the same rule, checked against the other six values.
        if (peace == 0.0f && happy == 0.0f && tired == 0.0f && sad == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.productiveText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams productiveTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, productive);
        moodViewHolder.productiveText.setLayoutParams(productiveTextParam);

        if (peace == 0.0f && happy == 0.0f && tired == 0.0f && productive == 0.0f && angry == 0.0f && anxious == 0.0f) {
            moodViewHolder.sadText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams sadTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, sad);
        moodViewHolder.sadText.setLayoutParams(sadTextParam);

        if (peace == 0.0f && happy == 0.0f && tired == 0.0f && productive == 0.0f && sad == 0.0f && anxious == 0.0f) {
            moodViewHolder.angryText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams angryTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, angry);
        moodViewHolder.angryText.setLayoutParams(angryTextParam);

        if (peace == 0.0f && happy == 0.0f && tired == 0.0f && productive == 0.0f && sad == 0.0f && angry == 0.0f) {
            moodViewHolder.anxiousText.setBackgroundResource(R.drawable.progress_bar_round);
        }
        LinearLayout.LayoutParams anxiousTextParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, anxious);
        moodViewHolder.anxiousText.setLayoutParams(anxiousTextParam);

        // Any language other than en is treated as Spanish, and the English month names stored in
        // MonthItem are mapped one by one to Spanish text.
        if (AppPrefs.getInstance(context).getLanguage().equals("en")) {
            moodViewHolder.monthName.setText(monthItem.monthName);
        } else {
            // A name that matches none of the twelve leaves the TextView's current text as it is,
            // which on a recycled row may be an earlier month's text.
            if (monthItem.monthName.equals("January")) {
                moodViewHolder.monthName.setText("Enero");
            } else if (monthItem.monthName.equals("February")) {
                moodViewHolder.monthName.setText("Febrero");
            } else if (monthItem.monthName.equals("March")) {
                moodViewHolder.monthName.setText("Marzo");
            } else if (monthItem.monthName.equals("April")) {
                moodViewHolder.monthName.setText("Abril");
            } else if (monthItem.monthName.equals("May")) {
                moodViewHolder.monthName.setText("Mayo");
            } else if (monthItem.monthName.equals("June")) {
                moodViewHolder.monthName.setText("Junio");
            } else if (monthItem.monthName.equals("July")) {
                moodViewHolder.monthName.setText("Julio");
            } else if (monthItem.monthName.equals("August")) {
                moodViewHolder.monthName.setText("Agosto");
            } else if (monthItem.monthName.equals("September")) {
                moodViewHolder.monthName.setText("Septiembre");
            } else if (monthItem.monthName.equals("October")) {
                moodViewHolder.monthName.setText("Octubre");
            } else if (monthItem.monthName.equals("November")) {
                moodViewHolder.monthName.setText("Noviembre");
            } else if (monthItem.monthName.equals("December")) {
                moodViewHolder.monthName.setText("Diciembre");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the eight row views once, when the row is inflated, so each bind reuses them
     * instead of searching the view tree again.
     */
    public class MoodViewHolder extends RecyclerView.ViewHolder {

        public TextView monthName;
        public TextView peaceText;
        public TextView happyText;
        public TextView tiredText;
        public TextView productiveText;
        public TextView sadText;
        public TextView angryText;
        public TextView anxiousText;

        public MoodViewHolder(@NonNull View itemView) {
            super(itemView);
            monthName = itemView.findViewById(R.id.tv_month_name);
            peaceText = itemView.findViewById(R.id.peace_tv);
            happyText = itemView.findViewById(R.id.happy_tv);
            tiredText = itemView.findViewById(R.id.tired_tv);
            productiveText = itemView.findViewById(R.id.productive_tv);
            sadText = itemView.findViewById(R.id.sad_tv);
            angryText = itemView.findViewById(R.id.angry_tv);
            anxiousText = itemView.findViewById(R.id.anxious_tv);
        }
    }
}
