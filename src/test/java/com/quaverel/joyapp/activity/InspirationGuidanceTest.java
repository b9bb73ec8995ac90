/*
 * Drives the inspiration screen (daily quote, theme dialog, sharing a screenshot) and the guidance
 * carousel (50 cards, drawing a face, style dialog) under Robolectric with native graphics, so
 * views really draw and drawables load. Screens open through JoyHost.open or the helper, and the
 * tests read their public fields (quoteText, pagerAdapter, viewPager and others) directly. The
 * static CarouselImageFragment.cardStyle is shared across all screens, so setUp resets it, and the
 * tests check that home and back put it back. Quote expectations come from the same raw
 * inspiration JSON the app ships, read per language.
 */
package com.quaverel.joyapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.guidance.CarouselImageFragment;
import app.preferences.AppPrefs;

import com.quaverel.joyapp.DashBoard;
import com.quaverel.joyapp.JoyHost;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.premium.UnlockPremiumActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Inspiration (quote of the day, themes, sharing) and guidance (carousel, drawing, styles). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspirationGuidanceTest {

    @Before
    public void setUp() {
        JoyHost.start();
        // cardStyle is static, so each test resets it to 1000, the value that home and back are
        // shown to restore.
        CarouselImageFragment.cardStyle = 1000;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Class<T> type) throws Exception {
        // The unchecked cast holds because the activity JoyHost.open returns here is the one the
        // Intent names, type.
        return (T) JoyHost.open(new Intent(RuntimeEnvironment.getApplication(), type), 100);
    }

    private static String quote(InspirationActivity activity) {
        return activity.quoteText.getText().toString();
    }

    /**
     * Reads every quote in one language from res/raw/inspiration: the "data" array, field
     * "text-<language>", for example "text-es".
     */
    private static List<String> quotes(String language) throws Exception {
        JSONArray data = new org.json.JSONObject(new String(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.inspiration).readAllBytes(), "UTF-8")).getJSONArray("data");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            texts.add(data.getJSONObject(i).getString("text-" + language));
        }
        return texts;
    }

    @Test
    public void quoteOfTheDayStaysTheSameDayAndChangesTheNext() throws Exception {
        String first = quote(open(InspirationActivity.class));
        assertTrue(first, quotes("en").contains(first));
        // Opening the screen again on the same day gives the same quote.
        assertEquals(first, quote(open(InspirationActivity.class)));

        // The next day (another stored date), in Spanish: yesterday's quote gives way to a new Spanish one.
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // A stored date other than today, plus a stored quote, makes the screen pick again, and
        // the new pick is saved back under "inspirationtext".
        prefs.setString("currentdate", "January 1, 2000 ");
        prefs.setString("inspirationtext", "Yesterday's quote");
        prefs.setLanguage("es");
        String next = quote(open(InspirationActivity.class));
        assertTrue(next, quotes("es").contains(next));
        assertEquals(next, prefs.getString("inspirationtext"));
    }

    @Test
    public void shareAsksForStorageThenCapturesTheCardAndOpensAChooser() throws Exception {
        InspirationActivity inspiration = open(InspirationActivity.class);
        inspiration.uploadImage.performClick();
        // Without storage permission the first share only requests it, with request code 100, and
        // writes no screenshot.
        assertEquals(100, shadowOf(inspiration).getLastRequestedPermission().requestCode);
        File shot = new File(Environment.getExternalStorageDirectory(), "screenshot.jpg");
        assertFalse(shot.exists());
        // Clears what the first click started, so the next read returns the chooser from the
        // second click.
        shadowOf(inspiration).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        inspiration.uploadImage.performClick();
        Intent chooser = shadowOf(inspiration).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream points at screenshot.jpg in external storage, and a non-zero length
        // shows the card was really drawn into it.
        assertEquals(shot.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(shot.length() > 0);
        // The controls are visible again after the capture.
        assertEquals(View.VISIBLE, inspiration.controlLayout.getVisibility());
    }

    @Test
    public void themesAndStylesShowTheirLockWithoutPremium() throws Exception {
        InspirationActivity inspiration = open(InspirationActivity.class);
        GuidanceActivity guidance = open(GuidanceActivity.class);
        // Without premium the theme button's container is hidden, and so is the guidance style
        // button.
        assertEquals(View.GONE, ((View) inspiration.premiumImage.getParent()).getVisibility());
        assertEquals(View.GONE, guidance.premiumGuideImageView.getVisibility());

        for (Activity screen : new Activity[]{inspiration, guidance}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.imv_premi_purchase).getVisibility());
            screen.findViewById(R.id.imv_premi_purchase).performClick();
            assertEquals(UnlockPremiumActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Both screens finish when sending the user to the unlock screen.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void paidThemeRestylesTheQuoteAndHomeOrBackLeave() throws Exception {
        JoyHost.buyPremium();
        InspirationActivity inspiration = open(InspirationActivity.class);
        // After buying, the purchase prompt is gone and the theme button works.
        assertEquals(View.GONE, inspiration.premiumPurchaseLayout.getVisibility());
        inspiration.premiumImage.performClick();
        Dialog themes = ShadowDialog.getLatestDialog();
        themes.findViewById(R.id.imv_firstinsp3).performClick();
        // Choosing imv_firstinsp3 in the theme dialog sets the quote's text colour to 0xFFF6604C
        // and closes the dialog.
        assertEquals(0xFFF6604C, inspiration.quoteText.getCurrentTextColor());
        assertFalse(themes.isShowing());

        inspiration.homeImage.performClick();
        assertEquals(DashBoard.class.getName(), shadowOf(inspiration).getNextStartedActivity().getComponent().getClassName());
        inspiration.onBackPressed();
        assertTrue(inspiration.isFinishing());
    }

    private static ImageView card(GuidanceActivity guidance, int position) {
        // getCardAt(position) gives the card's view, and pagerImg is the image that shows its back
        // or its face.
        return (ImageView) guidance.pagerAdapter.getCardAt(position).findViewById(R.id.pagerImg);
    }

    private static void assertShows(int drawable, ImageView card) {
        // Two drawables loaded from the same resource share one ConstantState, so identity of the
        // states shows which resource the card holds.
        assertSame(card.getResources().getDrawable(drawable).getConstantState(), card.getDrawable().getConstantState());
    }

    /** The number n of the card_n face the card shows, or -1. */
    private static int face(ImageView card) {
        // Scans card_0 through card_99; the tests expect English faces in 0..49 and Spanish ones
        // in 50..99.
        for (int n = 0; n < 100; n++) {
            int id = card.getResources().getIdentifier("card_" + n, "drawable", card.getContext().getPackageName());
            if (card.getDrawable().getConstantState() == card.getResources().getDrawable(id).getConstantState()) {
                return n;
            }
        }
        return -1;
    }

    @Test
    public void carouselOpensAtCard25AndADrawnCardShowsAFaceOfTheLanguage() throws Exception {
        GuidanceActivity guidance = open(GuidanceActivity.class);
        // 50 pages, opening on the middle one (25) at full scale; its neighbours sit at 0.6.
        assertEquals(50, guidance.pagerAdapter.getCount());
        assertEquals(25, guidance.viewPager.getCurrentItem());
        assertEquals(1f, guidance.pagerAdapter.getCardAt(25).scale, 0f);
        assertEquals(0.6f, guidance.pagerAdapter.getCardAt(24).scale, 0f);
        assertEquals(0.6f, guidance.pagerAdapter.getCardAt(26).scale, 0.001f);
        assertShows(R.drawable.card_guidance, card(guidance, 25));

        // Clicking the centred card turns it from card_guidance to a face.
        card(guidance, 25).performClick();
        int face = face(card(guidance, 25));
        assertTrue("en face " + face, face >= 0 && face < 50);

        // Scrolling on: the drawn card, now a neighbour, turns back; the cards scale as they move.
        // (No frames are drawn under Robolectric, so the pager moves without the smooth scroll.)
        guidance.viewPager.setCurrentItem(26, false);
        assertEquals(26, guidance.viewPager.getCurrentItem());
        assertShows(R.drawable.card_guidance, card(guidance, 25));
        // Halfway (offset 0.5) from 26 to 27, both cards are at 0.8, midway between 1 and 0.6.
        guidance.pagerAdapter.onPageScrolled(26, 0.5f, 0);
        assertEquals(0.8f, guidance.pagerAdapter.getCardAt(26).scale, 0.001f);
        assertEquals(0.8f, guidance.pagerAdapter.getCardAt(27).scale, 0.001f);

        AppPrefs.getInstance(guidance).setLanguage("es");
        // A new screen after switching to Spanish draws from the Spanish faces.
        guidance = open(GuidanceActivity.class);
        card(guidance, 25).performClick();
        face = face(card(guidance, 25));
        assertTrue("es face " + face, face >= 50 && face < 100);
    }

    @Test
    public void carouselRescalesItsCardsAtTheFirstAndLastPage() throws Exception {
        GuidanceActivity guidance = open(GuidanceActivity.class);
        // At the first page the current card is full size, and the scale still blends with the
        // next card; 49 is the last page.
        guidance.viewPager.setCurrentItem(0, false);
        assertEquals(1f, guidance.pagerAdapter.getCardAt(0).scale, 0.001f);
        guidance.pagerAdapter.onPageScrolled(0, 0.5f, 0);
        assertEquals(0.8f, guidance.pagerAdapter.getCardAt(0).scale, 0.001f);
        assertEquals(0.8f, guidance.pagerAdapter.getCardAt(1).scale, 0.001f);

        guidance.viewPager.setCurrentItem(49, false);
        assertEquals(1f, guidance.pagerAdapter.getCardAt(49).scale, 0.001f);
    }

    @Test
    public void paidStyleChoiceKeepsCard25AndBackOrHomeResetIt() throws Exception {
        JoyHost.buyPremium();
        GuidanceActivity guidance = open(GuidanceActivity.class);
        assertEquals(View.GONE, guidance.premiumPurchaseLayout.getVisibility());
        guidance.premiumGuideImageView.performClick();
        // imv_secondinsp1 in the style dialog restyles the cards: after JoyHost.idle(1000) the
        // pager is still on 25, and card 25 shows card_style4.
        ShadowDialog.getLatestDialog().findViewById(R.id.imv_secondinsp1).performClick();
        JoyHost.idle(1000);
        assertEquals(25, guidance.viewPager.getCurrentItem());
        assertShows(R.drawable.card_style4, card(guidance, 25));

        guidance.homeImageView.performClick();
        // Home puts the static style back to 1000 before opening the dashboard.
        assertEquals(1000, CarouselImageFragment.cardStyle);
        assertEquals(DashBoard.class.getName(), shadowOf(guidance).getNextStartedActivity().getComponent().getClassName());

        guidance.premiumGuideImageView.performClick();
        // imv_firstinsp1 sets the style to 2000; back then restores 1000 and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.imv_firstinsp1).performClick();
        assertEquals(2000, CarouselImageFragment.cardStyle);
        guidance.onBackPressed();
        assertEquals(1000, CarouselImageFragment.cardStyle);
        assertTrue(guidance.isFinishing());
    }
}
