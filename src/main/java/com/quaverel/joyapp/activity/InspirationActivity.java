/*
 * Shows one inspirational quote full screen and lets the user restyle it, share a screenshot of
 * it, open the premium purchase screen or the dashboard, and toggle an info panel. onCreate binds
 * the view fields, requests storage permission, calls loadInspiration and then wires the click
 * listeners. loadInspiration reads a bundled JSON file, picks a random quote and keeps one quote
 * per calendar day through the AppPrefs keys "currentdate" and "inspirationtext". showThemeDialog
 * changes the same view fields that onCreate assigns, so it only works once onCreate has run.
 */
package com.quaverel.joyapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.activity.listeners.InspirationCallback;
import app.preferences.AppPrefs;
import app.sharing.ScreenshotSharer;

import androidx.transition.Fade;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every view the themes restyle in public fields, so the dialog listeners and
 * loadInspiration can reach them directly without looking them up again.
 */
public class InspirationActivity extends AppCompatActivity {

    /**
     * One sharer per activity instance; the upload button hands it this activity, the permissions
     * below and a callback.
     */
    public ScreenshotSharer screenshotSharer = new ScreenshotSharer();
    /**
     * Passed to the screenshot sharer on each upload tap; onCreate separately requests only the
     * write permission.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Five icons that every theme swaps together, so a theme never leaves an icon from a different
     * theme in place.
     */
    public ImageView homeImage, uploadImage, infoImage, foxImage, premiumImage;
    public TextView quoteText;
    public RelativeLayout premiumPurchaseLayout, mainLayout, infoLayout;
    public LinearLayout controlLayout, infoMessageLayout;
    /**
     * Created with the no-argument constructor in onCreate; loadInspiration reads and writes the
     * per-day quote through it.
     */
    public AppPrefs sessionManager;
    /**
     * Filled in loadInspiration from stored prefs: the date string of the last pick and the text
     * that was shown for it.
     */
    public String currentDate, inspirationText;

    @Override
    public void onBackPressed() {
        // The dispatcher runs the default back, so this screen finishes.
        getOnBackPressedDispatcher().onBackPressed();
        Log.v("DEVLOG", "backpress call >>");
        AppPrefs.getInstance(InspirationActivity.this).getString("backgraound_sound_satus").equalsIgnoreCase("on");
    }

    /**
     * Copies the view's drawing cache into a new bitmap before turning the cache off again, so the
     * returned bitmap does not depend on the cache that disabling drops.
     */
    public final Bitmap getViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bm;
    }


    /**
     * Opens a nine-thumbnail theme picker; each thumbnail's listener sets the background, the five
     * icons and the quote's color, size, caps, gravity and font, then dismisses. The theme changes
     * only the current views and nothing here stores it, so a new instance of this screen starts
     * again from the layout and the font set in onCreate.
     */
    public void showThemeDialog(InspirationActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(false);
        // A tap outside closes the dialog without running any listener, so the current look stays.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.custominsp_alert);

        ImageView imvFirst1 = dialog.findViewById(R.id.imv_firstinsp1);
        ImageView imvFirst2 = dialog.findViewById(R.id.imv_firstinsp2);
        ImageView imvFirst3 = dialog.findViewById(R.id.imv_firstinsp3);
        ImageView imvSecond1 = dialog.findViewById(R.id.imv_secondinsp1);
        ImageView imvSecond2 = dialog.findViewById(R.id.imv_secondinsp2);
        ImageView imvSecond3 = dialog.findViewById(R.id.imv_secondinsp3);
        ImageView imvThird1 = dialog.findViewById(R.id.imv_thirdinsp1);
        ImageView imvThird2 = dialog.findViewById(R.id.imv_thirdinsp2);
        ImageView imvThird3 = dialog.findViewById(R.id.imv_thirdinsp3);
        ImageView imvClose = dialog.findViewById(R.id.imv_closeinsp);

        // The close button does more than dismiss: it restores the default look, using the same
        // titania_regular font that onCreate sets, so closing also undoes any theme picked
        // earlier.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.backgroundmain);
                foxImage.setImageResource(R.drawable.newlogo);
                premiumImage.setImageResource(R.drawable.premium);
                uploadImage.setImageResource(R.drawable.upload);
                homeImage.setImageResource(R.drawable.newlogo);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                // setTextSize with a bare float uses scaled pixels, so 24 here is 24sp and follows
                // the user's font scale.
                quoteText.setTextSize(24);
                quoteText.setAllCaps(false);
                quoteText.setGravity(Gravity.LEFT);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.titania_regular);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        // First-row themes: this one uses centered 30sp white text; the next two switch to black
        // 16sp all-caps and to left-aligned 24sp text in a coral color.
        imvFirst1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_0);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.insp_interoga);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(30);
                quoteText.setAllCaps(false);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.broadsheetitalic);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvFirst2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_1);
                foxImage.setImageResource(R.drawable.insp_logo_black);
                premiumImage.setImageResource(R.drawable.prem_logo_0);
                uploadImage.setImageResource(R.drawable.up_logo_0);
                homeImage.setImageResource(R.drawable.insp_home_0);
                infoImage.setImageResource(R.drawable.info);
                // This theme has a light background, so the text and all icons switch to dark
                // variants, while infoImage keeps the default info drawable.
                quoteText.setTextColor(Color.parseColor("#000000"));
                quoteText.setTextSize(16);
                quoteText.setAllCaps(true);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.kismiklos);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvFirst3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_2);
                foxImage.setImageResource(R.drawable.insp_logo_2);
                premiumImage.setImageResource(R.drawable.prem_logo_2);
                uploadImage.setImageResource(R.drawable.up_logo_2);
                homeImage.setImageResource(R.drawable.insp_home_2);
                infoImage.setImageResource(R.drawable.insp_info_2);
                quoteText.setTextColor(Color.parseColor("#F6604C"));
                quoteText.setTextSize(24);
                quoteText.setAllCaps(false);
                quoteText.setGravity(Gravity.LEFT);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.verona_bold);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        // Second and third rows mostly keep the shared inslogo and prem_logo icons and vary the
        // background, font, size and caps; insp_bg_5 changes the logo and uses gold text.
        imvSecond1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_3);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(20);
                quoteText.setAllCaps(true);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.understockrough);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvSecond2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_4);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(20);
                quoteText.setAllCaps(true);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.waywardsans_regular);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvSecond3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_5);
                foxImage.setImageResource(R.drawable.insp_logo_7);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#AE842C"));
                quoteText.setTextSize(16);
                quoteText.setAllCaps(false);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.foerte);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvThird1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_6);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(18);
                quoteText.setAllCaps(true);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.hanson_bold);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        imvThird2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_7);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                // Only theme whose upload icon is up_logo8; the rest of its icons match the shared
                // set.
                uploadImage.setImageResource(R.drawable.up_logo8);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(30);
                quoteText.setAllCaps(false);
                quoteText.setGravity(Gravity.LEFT);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.londoner);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });

        imvThird3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setBackgroundResource(R.drawable.insp_bg_8);
                foxImage.setImageResource(R.drawable.inslogo);
                premiumImage.setImageResource(R.drawable.prem_logo);
                uploadImage.setImageResource(R.drawable.up_logo);
                homeImage.setImageResource(R.drawable.insp_home);
                infoImage.setImageResource(R.drawable.info);
                quoteText.setTextColor(Color.parseColor("#FFFFFF"));
                quoteText.setTextSize(18);
                quoteText.setAllCaps(true);
                quoteText.setGravity(Gravity.CENTER);
                Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.averiaserif_bolditalic);
                quoteText.setTypeface(font);

                dialog.dismiss();
            }
        });
        // Listeners are attached before show, so no tap can reach a thumbnail that has no handler.
        dialog.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // super receives the context returned by r.getLocalizedContext, so this activity resolves
        // its resources through that context. This has to happen here, before any resource lookup.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        // Logs the incoming base context, not the localized one passed to super.
        app.util.DebugLog.log("language ", newBase, "Joy");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; asking for a window feature after content is set throws
        // an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_inspiration);

        premiumImage = findViewById(R.id.imv_premi);
        premiumPurchaseLayout = findViewById(R.id.imv_premi_purchase);
        quoteText = findViewById(R.id.tv_insp1);
        // Reset here because the theme dialog and the close button switch caps on and off; this is
        // the default state.
        quoteText.setAllCaps(false);
        mainLayout = findViewById(R.id.rl_main_layout);
        infoLayout = findViewById(R.id.info_layout);
        controlLayout = findViewById(R.id.control_layout);
        foxImage = findViewById(R.id.imv_fox);
        uploadImage = findViewById(R.id.imv_uploadi);
        infoImage = findViewById(R.id.imv_info);
        homeImage = findViewById(R.id.imv_home);
        infoMessageLayout = findViewById(R.id.info_mgs_layout);
        sessionManager = new AppPrefs();
        Typeface font = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.titania_regular);
        // Same font as the dialog's close reset, so the starting look matches what closing the
        // dialog restores.
        quoteText.setTypeface(font);

        // Storage permission
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);

        // Runs after quoteText is bound and its font set, since it writes the picked quote
        // straight into that view. The permission request above does not block, so this runs
        // whether or not the user has answered it yet.
        loadInspiration();

        // The two premium controls are mutually exclusive: when r.a returns true the purchase
        // layout is hidden and the container holding premiumImage is shown; otherwise the reverse.
        if (r.a(InspirationActivity.this)) {
            premiumPurchaseLayout.setVisibility(View.GONE);
            ((View) premiumImage.getParent()).setVisibility(View.VISIBLE);
        } else {
            premiumPurchaseLayout.setVisibility(View.VISIBLE);
            ((View) premiumImage.getParent()).setVisibility(View.GONE);
        }

        premiumPurchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(InspirationActivity.this, UnlockPremiumActivity.class);
                startActivity(i);
                // Finishing here means leaving the purchase screen does not return to this one; a
                // later visit builds it again, and a new quote is picked only if the day has
                // changed.
                finish();
            }
        });
        premiumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This icon opens the theme picker rather than a purchase flow; it is only visible
                // when r.a returned true above.
                showThemeDialog(InspirationActivity.this);
            }
        });


        uploadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback receives this activity, so the sharer can report back to this
                // screen.
                screenshotSharer.shareScreenshot(InspirationActivity.this,permissions,new InspirationCallback(InspirationActivity.this));
            }
        });

        homeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppPrefs.getInstance(InspirationActivity.this).getString("backgraound_sound_satus").equalsIgnoreCase("on");
                handleUi();
            }

            // Starts DashBoard without finishing, so this screen stays on the back stack beneath
            // it.
            private void handleUi() {

                Intent i = new Intent(InspirationActivity.this, DashBoard.class);
                startActivity(i);
            }
        });


        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // beginDelayedTransition has to run before the visibility change so the framework
                // records the before and after states and fades the panel over 800 ms.
                Transition transition = new Fade();
                transition.setDuration(800);
                visible=!visible;
                TransitionManager.beginDelayedTransition(infoMessageLayout, transition);
                infoMessageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);


            }
            // Lives in the anonymous listener and starts false, so the first tap shows the panel,
            // the second hides it, and so on; it is not tied to the panel's real visibility.
            public boolean visible;
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and only logged; nothing changes when the permission is
        // denied.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }




    @Override
    public void onResume() {
            super.onResume();
        }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Reads the raw inspiration JSON, chooses a quote and writes it into quoteText, keeping the
     * same quote for the rest of the day. Malformed JSON or a missing "data" array ends in the
     * JSONException catch, and quoteText keeps whatever it showed before.
     */
    public void loadInspiration() {
        String json = null;
        try {

            InputStream is = getResources().openRawResource(R.raw.inspiration);
            Writer writer = new StringWriter();
            // Reads in 1024-character chunks; a read error is logged and the chunks copied so far
            // are still parsed below.
            char[] buffer = new char[1024];

            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in finally so the raw resource stream is released even when decoding
                    // fails.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            json = writer.toString();
            Log.v("INSPRATION STRING", ">>" + json);
            // Expects a root object whose "data" key is an array of quote objects.
            JSONObject root = new JSONObject(json);
            JSONArray quotes = root.getJSONArray("data");

            Random random = new Random();

            // Pick a random quote from the list
            int position = random.nextInt(quotes.length());

            JSONObject quote = quotes.getJSONObject(position);
            // optString returns an empty string for a missing key, which is what the author checks
            // below test for.
            String author = quote.optString("Author");
            AppPrefs appPrefs=new AppPrefs(InspirationActivity.this);
            String mylan= appPrefs.getLanguage();

            String textEn = quote.optString("text-en");
            String textEs = quote.optString("text-es");
            Log.e("TEXTSPANISH",">>>> "+textEs);


            // Month name, day without a leading zero, four-digit year, then a trailing space; the
            // stored date is written from this same value, so the space is part of what gets
            // compared.
            CharSequence time = DateFormat.format("MMMM d, yyyy ", new Date().getTime());
            currentDate = sessionManager.getString("currentdate");
            inspirationText = sessionManager.getString("inspirationtext");


            // A new quote is stored once per day; on the same day the stored quote is shown again
            if (!currentDate.equals(time)) {

                // Only "es" and "en" set the text; for any other language quoteText keeps its
                // previous text, and that text is what the next lines store. With an author the
                // text is the quote, two spaces, then the author, for example quote "Be kind" and
                // author "A" give "Be kind  A".
                if(mylan.equals("es")){
                    if(author.equals("") ){
                        quoteText.setText(textEs);
                    }else {
                        quoteText.setText(textEs+"  "+  author);
                    }
                    Log.v("LANGUAGE", mylan+">>"+ textEs);
                }else if(mylan.equals("en")){
                    if(author.equals("") ){
                        quoteText.setText(textEn);
                    }else {
                        quoteText.setText(textEn+"  "+  author);
                    }
                    Log.v("LANGUAGE", mylan+">>"+ textEn);
                }

                // Appending an empty string turns the CharSequence into a String for storage.
                sessionManager.setString("currentdate", time + "");
                // Stores what is actually displayed, author suffix included, so the same-day
                // branch can show it again without rereading the quote.
                sessionManager.setString("inspirationtext", quoteText.getText().toString() + "");

            }else {
                if(mylan.equals("es")){
                    if(author.equals("") ){
                        quoteText.setText(textEs);
                    }else {
                        quoteText.setText(textEs+"  "+  author);
                    }
                    Log.v("LANGUAGE", mylan+">>"+ textEs);
                }else if(mylan.equals("en")){
                    if(author.equals("") ){
                        quoteText.setText(textEn);
                    }else {
                        quoteText.setText(textEn+"  "+  author);
                    }
                    Log.v("LANGUAGE", mylan+">>"+ textEn);
                }

                // On the same day this replaces the text set just above: the stored text is shown
                // with every hyphen changed to a space.
                quoteText.setText(inspirationText.replace("-", " "));
            }
            Log.v("DEVLOG", ">>"+ author);
            Log.v("DEVLOG", ">>"+ textEn);
            Log.v("DEVLOG", ">>"+ textEs);
            Log.v("DEVLOG", "position >>"+ position);
            Log.v("DEVLOG", "array size >>"+ quotes.length());
            Log.v("DEVLOG", "current date  >>"+ time);
            Log.v("DEVLOG", "user session date  >>"+ currentDate);
            Log.v("DEVLOG", "user session qouts  >>"+ inspirationText);
        } catch (JSONException e) {
            // Only logged; the user sees no error and the quote view keeps its prior text.
            e.printStackTrace();
        }


    }
}
