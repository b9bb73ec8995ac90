/*
 * Shows a horizontally paged carousel of guidance cards in a CustomViewPager. r.a(this) decides
 * whether the purchase layout or the guide icon is shown. onCreate sets a negative page margin,
 * installs a GuidanceCardAdapter that also listens for page changes, and opens on page 25. The
 * static CarouselImageFragment.cardStyle is shared with code outside this class. The dialog's six
 * images set it to 2000 through 7000, while back and home reset it to 1000. Each dialog choice,
 * and each adapterListener callback while canUpdateAdapter is true, replaces the adapter with a
 * new one rather than updating the current one.
 */
package com.quaverel.joyapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.data.helper.r;

import app.util.DebugLog;

import app.preferences.AppPrefs;
import app.guidance.CarouselImageFragment;
import app.guidance.GuidanceCardAdapter;
import app.activity.listeners.GoalActionListener;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;
import com.quaverel.joyapp.others.CustomViewPager;

public class GuidanceActivity extends AppCompatActivity {
    public CustomViewPager viewPager;
    public GuidanceCardAdapter pagerAdapter;
    public ImageView homeImageView, infoImageView;
    public View premiumGuideImageView;
    public LinearLayout infoMessageLayout;
    public RelativeLayout premiumPurchaseLayout;
    /**
     * Read only in adapterListener, and nothing in this class sets it to false, so each callback
     * rebuilds the adapter.
     */
    public Boolean canUpdateAdapter = true;

    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();
        // Runs after the default back handling and resets the style to 1000, the same value the
        // home button sets.
        CarouselImageFragment.cardStyle = 1000;
    }

    /**
     * Passed to every adapter this class builds. onAction ignores both of its arguments, and a new
     * adapter is given this same listener.
     */
    public GoalActionListener adapterListener = new GoalActionListener() {
        @Override
        public void onAction(int iPosition, int iState) {
            if (canUpdateAdapter) {

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);


            }
        }
    };


    /**
     * The argument serves only as the dialog's context. The handlers use GuidanceActivity.this for
     * preferences and the pager.
     */
    public void showGuidanceDialog(final GuidanceActivity guidance) {

        final Dialog dialog = new Dialog(guidance);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Cancelling by back or by an outside tap closes the dialog and leaves cardStyle, the
        // preference and the adapter unchanged.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(R.layout.custom_guidancealert);

        ImageView imvFirstinsp1 = dialog.findViewById(R.id.imv_firstinsp1);

        ImageView imvFirstinsp2 = dialog.findViewById(R.id.imv_firstinsp2);

        ImageView imvFirstinsp3 = dialog.findViewById(R.id.imv_firstinsp3);

        ImageView imvsecondinsp1 = dialog.findViewById(R.id.imv_secondinsp1);

        ImageView imvSecondinsp2 = dialog.findViewById(R.id.imv_secondinsp2);

        ImageView imvSecondinsp3 = dialog.findViewById(R.id.imv_secondinsp3);


        imvFirstinsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The static field is set before the adapter is rebuilt, so anything that reads it
                // while the new adapter creates its pages sees the new value.
                CarouselImageFragment.cardStyle = 2000;

                // Every choice stores "2000" under this key whatever style it picks. The specific
                // style is kept only in the static cardStyle.
                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                // The new adapter is not registered with addOnPageChangeListener; only the adapter
                // built in onCreate stays registered.
                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                // setAdapter moves the pager back to page 0, so the jump to page 25 must come
                // after the rebuild.
                viewPager.setCurrentItem(25);

            }
        });

        // This handler and the four after it match the first one except for the style value: 3000,
        // 4000, 5000, 6000 and 7000.
        imvFirstinsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CarouselImageFragment.cardStyle = 3000;

                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                viewPager.setCurrentItem(25);

            }
        });

        imvFirstinsp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This early jump is undone when setAdapter resets the position; the call at the
                // end of the handler decides the page shown.
                viewPager.setCurrentItem(25);
                CarouselImageFragment.cardStyle = 4000;
                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                viewPager.setCurrentItem(25);
            }
        });

        imvsecondinsp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CarouselImageFragment.cardStyle = 5000;
                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                viewPager.setCurrentItem(25);

            }
        });

        imvSecondinsp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CarouselImageFragment.cardStyle = 6000;
                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                viewPager.setCurrentItem(25);

            }
        });

        imvSecondinsp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CarouselImageFragment.cardStyle = 7000;
                AppPrefs.getInstance(GuidanceActivity.this).setString("guidencetype", "2000");

                pagerAdapter = new GuidanceCardAdapter(GuidanceActivity.this, getSupportFragmentManager(), adapterListener);
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                viewPager.setCurrentItem(25);

            }
        });


        // Shown only after all six handlers are attached.
        dialog.show();


    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(r.getLocalizedContext(newBase));
        DebugLog.log("language " , newBase,  "Joy");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guidance);

        viewPager = findViewById(R.id.myviewpager);

        premiumGuideImageView = findViewById(R.id.imv_premgd);
        homeImageView = findViewById(R.id.imv_home);
        infoImageView = findViewById(R.id.imv_info);
        infoMessageLayout = findViewById(R.id.info_mgs_layout);
        premiumPurchaseLayout = findViewById(R.id.imv_premi_purchase);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenwidth = metrics.widthPixels;

        // The margin is half the width, rounded down to an even number. For a width of 1081: 1081
        // / 4 = 270, times 2 = 540, giving a margin of -540. Dividing first makes the result even.
        screenwidth = screenwidth / 4;
        screenwidth = screenwidth * 2;
        Log.v("PAGER", ">>" + screenwidth);

        // negative margin lets neighbouring pages show beside the current one
        viewPager.setPageMargin(-screenwidth);

        // Exactly one of the two views is visible. Only the guide icon opens the style dialog, so
        // the style choices are reachable only when r.a returns true.
        if (r.a(this)) {
            premiumPurchaseLayout.setVisibility(View.GONE);
            premiumGuideImageView.setVisibility(View.VISIBLE);
        } else {
            premiumPurchaseLayout.setVisibility(View.VISIBLE);
            premiumGuideImageView.setVisibility(View.GONE);
        }

        premiumPurchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuidanceActivity.this, UnlockPremiumActivity.class);
                startActivity(intent);
                // Finishing here means going back from the unlock screen does not return to this
                // carousel.
                GuidanceActivity.this.finish();
            }
        });

        pagerAdapter = new GuidanceCardAdapter(this, getSupportFragmentManager(), adapterListener);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The adapter must implement the pager's page-change listener interface, since it is
        // registered here as well as being the adapter.
        viewPager.addOnPageChangeListener(pagerAdapter);
        // Opens at page 25 rather than 0, and every dialog choice returns to page 25 after a
        // rebuild.
        viewPager.setCurrentItem(25);
        // Keeps up to 9 pages alive on each side of the current one, so up to 19 pages at once.
        // This keeps neighbours drawn beside it under the negative margin.
        viewPager.setOffscreenPageLimit(9);

        premiumGuideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showGuidanceDialog(GuidanceActivity.this);

            }
        });

        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The style is reset before DashBoard opens. This activity is not finished and
                // stays on the back stack.
                CarouselImageFragment.cardStyle = 1000;

                Intent intent = new Intent(GuidanceActivity.this, DashBoard.class);

                startActivity(intent);

            }
        });

        infoImageView.setOnClickListener(new View.OnClickListener() {

            // Same toggle as on the let-go screen: it starts false, so the first tap shows
            // infoMessageLayout.
            boolean toggled;

            @Override
            public void onClick(View v) {

                Transition transition = new Fade();
                transition.setDuration(800L);

                toggled = !toggled;
                TransitionManager.beginDelayedTransition(infoMessageLayout, transition);
                infoMessageLayout.setVisibility(toggled ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass; the pager and adapter are not refreshed on resume.
        super.onResume();
    }
}
