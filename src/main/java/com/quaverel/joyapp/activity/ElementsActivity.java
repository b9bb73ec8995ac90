/*
 * Lists five elements, each opening its own detail screen, plus info buttons that each show a
 * tooltip text. premiumUnlocked is set once in onCreate from r.a. While it is false, tapping
 * water, fire, ether or air opens UnlockPremiumActivity instead, while earth always opens. One
 * onClick handles every registered view by id: navigation cases fall through to a single
 * startActivity, and tooltip cases return early. The chosen element name goes into the static
 * selectedElement, and attachBaseContext wraps the incoming context with r.getLocalizedContext.
 */
package com.quaverel.joyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DebugLog;
import app.feature.core.listeners.tooltip.TooltipManager;
import app.feature.core.listeners.tooltip.TooltipWindow;

import app.data.helper.r;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;
import com.quaverel.joyapp.elementsactivities.ElementEarthOneActivity;
import com.quaverel.joyapp.elementsactivities.ElementEtherOneActivity;
import com.quaverel.joyapp.elementsactivities.ElementFireOneActivity;
import com.quaverel.joyapp.elementsactivities.ElementWaterOneActivity;
import com.quaverel.joyapp.elementsactivities.ElmentAirOneActivity;

public class ElementsActivity extends AppCompatActivity implements View.OnClickListener, TooltipManager.TooltipListener {
    /**
     * Static, so it outlives this activity. It is set only when an element screen actually opens,
     * so a tap redirected to the premium screen leaves the previous value in place.
     */
    public static String selectedElement = "";
    /**
     * The four lock icons are always shown or hidden together, and their count matches the four
     * elements that onClick gates behind premiumUnlocked.
     */
    public ImageView homeButton, elementImage, lockIcon1, lockIcon2, lockIcon3, lockIcon4;
    public TextView etherInfoButton, airInfoButton, fireInfoButton, waterInfoButton, earthInfoButton;
    public RelativeLayout rootLayout;
    public LinearLayout etherLayout, airLayout, fireLayout, waterLayout, earthLayout;
    public Typeface boldItalicFont;
    public TooltipManager tooltipManager;
    /**
     * Fixed in onCreate, so a change in the r.a result while this activity exists is not seen
     * until it is created again.
     */
    public boolean premiumUnlocked = false;
    /**
     * Reset to 0 before each tooltip and copied into the builder.
     */
    public int tooltipOffset = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Full Screen */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_elements);
        boldItalicFont = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(),R.font.caviardreams_bolditalic);
        // The activity is handed in here and also implements TooltipListener, whose onTooltipEvent
        // callback does nothing.
        tooltipManager = new TooltipManager(this);
        lockIcon1= findViewById(R.id.ic_imagelock1);
        lockIcon2= findViewById(R.id.idimagelock2);
        lockIcon3= findViewById(R.id.idimagelock3);
        lockIcon4= findViewById(R.id.idimagelock4);

        etherLayout = findViewById(R.id.ll_ether);
        airLayout = findViewById(R.id.ll_air);
        fireLayout = findViewById(R.id.ll_fire);
        waterLayout = findViewById(R.id.ll_water);
        earthLayout = findViewById(R.id.ll_earth);

        etherInfoButton = findViewById(R.id.msg_btn_element_ether);
        airInfoButton = findViewById(R.id.msg_btn_element_air);
        fireInfoButton = findViewById(R.id.msg_btn_element_fire);
        waterInfoButton = findViewById(R.id.msg_btn_element_water);
        earthInfoButton = findViewById(R.id.msg_btn_element_earth);


        TextView message = findViewById(R.id.tv_text);
        // rootLayout is the container each tooltip is built against, and elementImage below is the
        // view every tooltip is anchored to.
        rootLayout = findViewById(R.id.mRootLayout);

        elementImage = findViewById(R.id.imv_elemet);
        homeButton = findViewById(R.id.imv_element_home);



        /** Click Listener for Elements */
        etherLayout.setOnClickListener(this);
        airLayout.setOnClickListener(this);
        fireLayout.setOnClickListener(this);
        waterLayout.setOnClickListener(this);
        earthLayout.setOnClickListener(this);
        /** Information Message button Listener */
        etherInfoButton.setOnClickListener(this);
        airInfoButton.setOnClickListener(this);
        fireInfoButton.setOnClickListener(this);
        waterInfoButton.setOnClickListener(this);
        earthInfoButton.setOnClickListener(this);

        // No case in onClick matches this view's id, so a tap on the image reaches default and
        // starts nothing.
        elementImage.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        // When r.a returns true, all four locks are hidden and premiumUnlocked is set. Otherwise
        // all four locks are shown and the flag stays false.
        if (r.a(this)) {
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
            lockIcon3.setVisibility(View.GONE);
            lockIcon4.setVisibility(View.GONE);
            premiumUnlocked = true;
        } else {
            lockIcon1.setVisibility(View.VISIBLE);
            lockIcon2.setVisibility(View.VISIBLE);
            lockIcon3.setVisibility(View.VISIBLE);
            lockIcon4.setVisibility(View.VISIBLE);
            premiumUnlocked = false;
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    @Override
    public void onClick(View view) {
        Intent mIntent;
        // mIntent is assigned only in cases that end with break, and every other path returns
        // before startActivity, which keeps the compiler's definite-assignment check satisfied.
        switch (view.getId()) {

            case R.id.ll_water:
                // Without premium the tap is redirected to UnlockPremiumActivity and
                // selectedElement is left unchanged. Fire, ether and air follow the same pattern.
                if (premiumUnlocked) {
                    selectedElement ="WATER";
                    mIntent = new Intent(this, ElementWaterOneActivity.class);
                } else {
                    mIntent = new Intent(this, UnlockPremiumActivity.class);
                }
                break;
            case R.id.ll_fire:
                if (premiumUnlocked) {
                    selectedElement ="FIRE";
                    mIntent = new Intent(this, ElementFireOneActivity.class);
                } else {
                    mIntent = new Intent(this, UnlockPremiumActivity.class);
                }
                break;
            // Earth has no premium check and always opens its screen.
            case R.id.ll_earth:
                selectedElement ="EARTH";
                mIntent = new Intent(this, ElementEarthOneActivity.class);
                break;
            case R.id.ll_ether:
                if (premiumUnlocked) {
                    selectedElement ="ETHER";
                    mIntent = new Intent(this, ElementEtherOneActivity.class);
                } else {
                    mIntent = new Intent(this, UnlockPremiumActivity.class);
                }
                break;
            case R.id.ll_air:
                if (premiumUnlocked) {
                    selectedElement ="AIR";
                    mIntent = new Intent(this, ElmentAirOneActivity.class);
                } else {
                    mIntent = new Intent(this, UnlockPremiumActivity.class);

                }
                break;
            // Every info button builds its tooltip the same way and differs only in the string
            // resource. Any tooltip on elementImage is dismissed first. A new one is then built
            // against elementImage and rootLayout with offset 0, the tooltip text style, the bold
            // italic font and the insp_font_color color, and handed to tooltipManager.
            case R.id.msg_btn_element_air: {
                String airText = getResources().getString(R.string.air_info);
                tooltipOffset = 0;
                tooltipManager.dismiss(elementImage);
                TooltipWindow.TooltipBuilder builder = new TooltipWindow.TooltipBuilder(this, elementImage, rootLayout, airText, 1);
                builder.tooltipOffset = tooltipOffset;
                builder.textAppearance = R.style.TooltipTextAppearance;
                builder.typeface = boldItalicFont;
                builder.textColor = getResources().getColor(R.color.insp_font_color);
                tooltipManager.show(new TooltipWindow(builder));
                // Returning skips the shared startActivity, since no intent was built for this
                // case.
                return;
            }
            case R.id.msg_btn_element_fire: {
                String fireText = getResources().getString(R.string.fire_info);
                tooltipOffset = 0;
                tooltipManager.dismiss(elementImage);
                TooltipWindow.TooltipBuilder builder = new TooltipWindow.TooltipBuilder(this, elementImage, rootLayout, fireText, 1);
                builder.tooltipOffset = tooltipOffset;
                builder.textAppearance = R.style.TooltipTextAppearance;
                builder.typeface = boldItalicFont;
                builder.textColor = getResources().getColor(R.color.insp_font_color);
                tooltipManager.show(new TooltipWindow(builder));
                return;
            }
            case R.id.msg_btn_element_water: {
                String waterText = getResources().getString(R.string.water_info);
                tooltipOffset = 0;
                tooltipManager.dismiss(elementImage);
                TooltipWindow.TooltipBuilder builder = new TooltipWindow.TooltipBuilder(this, elementImage, rootLayout, waterText, 1);
                builder.tooltipOffset = tooltipOffset;
                builder.textAppearance = R.style.TooltipTextAppearance;
                builder.typeface = boldItalicFont;
                builder.textColor = getResources().getColor(R.color.insp_font_color);
                tooltipManager.show(new TooltipWindow(builder));
                return;
            }
            case R.id.msg_btn_element_earth: {
                String earthText = getResources().getString(R.string.earth_info);
                tooltipOffset = 0;
                tooltipManager.dismiss(elementImage);
                TooltipWindow.TooltipBuilder builder = new TooltipWindow.TooltipBuilder(this, elementImage, rootLayout, earthText, 1);
                builder.tooltipOffset = tooltipOffset;
                builder.textAppearance = R.style.TooltipTextAppearance;
                builder.typeface = boldItalicFont;
                builder.textColor = getResources().getColor(R.color.insp_font_color);
                tooltipManager.show(new TooltipWindow(builder));
                return;
            }
            case R.id.msg_btn_element_ether: {
                String etherText = getResources().getString(R.string.ether_info);
                tooltipOffset = 0;
                tooltipManager.dismiss(elementImage);
                TooltipWindow.TooltipBuilder builder = new TooltipWindow.TooltipBuilder(this, elementImage, rootLayout, etherText, 1);
                builder.tooltipOffset = tooltipOffset;
                builder.textAppearance = R.style.TooltipTextAppearance;
                builder.typeface = boldItalicFont;
                builder.textColor = getResources().getColor(R.color.insp_font_color);
                tooltipManager.show(new TooltipWindow(builder));
                return;
            }
            case R.id.imv_element_home:
                // Home opens DashBoard without finishing this activity.
                mIntent = new Intent(this, DashBoard.class);
                break;
            default:
                // Views without a case start nothing.
                return;
        }
        // Reached only from the break cases, with mIntent set to an element screen, the premium
        // screen or DashBoard.
        startActivity(mIntent);
    }


    /**
     * Tooltip events are received but ignored.
     */
    @Override
    public void onTooltipEvent(View view, int anchorViewId, boolean byUser) {

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context is attached before onCreate runs, so every string loaded here,
        // tooltip texts included, resolves through it.
        super.attachBaseContext(r.getLocalizedContext(newBase));
        // Logs the incoming context under a language tag.
        DebugLog.log("language ", newBase, "Joy");
    }

}
