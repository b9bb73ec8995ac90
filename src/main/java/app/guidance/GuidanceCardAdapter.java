/*
 * Feeds a ViewPager a fixed row of 50 carousel card fragments and resizes and restyles the cards
 * around the current page while the pager scrolls. FragmentPagerAdapter creates each page through
 * getItem and tags it with the pager id and position, and getCardAt rebuilds that tag to reach a
 * card's root layout again. onPageScrolled uses getCardAt to shrink the current card and grow the
 * next one in step with the scroll offset, then makes the two neighbours of position show the same
 * card drawable. Every lookup reads activity.viewPager, so it must be set before any scroll
 * callback arrives.
 */
package app.guidance;

import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.activity.listeners.GoalActionListener;

import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.GuidanceActivity;
import com.quaverel.joyapp.others.CarouselLinearLayout;

public class GuidanceCardAdapter extends FragmentPagerAdapter implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public float scaleFactor;

    /**
     * Supplies the ViewPager whose id forms the fragment tags in getCardAt, and is handed to every
     * new CarouselImageFragment.
     */
    public GuidanceActivity activity;

    /**
     * The superclass call still runs, but its result is dropped and POSITION_UNCHANGED is returned
     * for every object.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED makes the ViewPager keep each existing page fragment in place on
        // notifyDataSetChanged, so pages are not recreated that way.
        super.getItemPosition(object);
        return POSITION_UNCHANGED;
    }

    /**
     * The same manager passed to the superclass, which adds the page fragments to it; getCardAt
     * searches it by tag.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onPageSelected(int position) {
        Log.v("ALEX_1 ", " onPageSelected >>>"+position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.v("ALEX_1 ", " onPageScrollStateChanged >>>"+state);
    }

    /**
     * position is the current position; positionOffset only takes effect between 0 and 1 inclusive;
     * positionOffsetPixels is only logged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // At position = 0 this asks for card -1.
        int card_position_1 = position - 1;
        // card_position_2 is the same page as next below; at the last position, 49, it is 50 and
        // no card exists there.
        int card_position_2 = position + 1;
        try {
            Log.v("ALEX_1 ", "card position 1 >" + card_position_1);
            Log.v("ALEX_1 ", "card position 2 >" + card_position_2);
            Log.v("ALEX_1 ", "card positionOffset 2 >" + positionOffset);
            Log.v("ALEX_1 ", "card positionOffsetPixels 2 >" + positionOffsetPixels);

            // At the first or the last page one neighbour is missing; the other stands in for it.
            CarouselLinearLayout card1 = getCardAt(card_position_1), card2 = getCardAt(card_position_2);
            // The images come from the pages on either side of position, not from cur and next: at
            // position 10 the images of pages 9 and 11 are compared and set below.
            ImageView cardImage = (card1 != null ? card1 : card2).findViewById(R.id.pagerImg);
            ImageView cardImage2 = (card2 != null ? card2 : card1).findViewById(R.id.pagerImg);

            // ViewPager reports positionOffset from 0 up to but not including 1, so this check
            // holds for ordinary scroll events.
            if (positionOffset >= 0.0f && positionOffset <= 1.0f) {
                CarouselLinearLayout cur = null;
                CarouselLinearLayout next = null;
                // cur is the page being left and next the page coming in; at positionOffset 0.25
                // cur scales to 0.9 and next to 0.7, and at 0 they sit at 1 and 0.6, the same
                // sizes getItem starts them at.
                cur = getCardAt(position);
                next = getCardAt(position + 1);

                // Scale the page down (between 0.6 and 1)
                cur.setScaleBoth(1 - 0.39999998f * positionOffset);
                // 0.39999998f is about 0.4: at positionOffset = 0.5 both cards scale to about 0.8, and
                // the two scales always add to about 1.6.
                if (next != null) next.setScaleBoth(0.6f + 0.39999998f * positionOffset);

                // Drawables loaded from the same resource share a ConstantState, so each test asks
                // whether an image currently shows that resource. Styles are tried in the order
                // card_guidance, then card_style1 to card_style6, and the first one either image
                // shows is copied to both. Example: left shows card_style3 and right card_style5,
                // so both become card_style3.
                if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_guidance).getConstantState()) &&
                        (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_guidance).getConstantState()))) {

                    if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style1).getConstantState()) &&
                            (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style1).getConstantState()))) {


                        if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style2).getConstantState()) &&
                                (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style2).getConstantState()))) {

                            if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style3).getConstantState()) &&
                                    (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style3).getConstantState()))) {

                                if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style4).getConstantState()) &&
                                        (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style4).getConstantState()))) {

                                    if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style5).getConstantState()) &&
                                            (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style5).getConstantState()))) {

                                        if (((cardImage.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style6).getConstantState()) &&
                                                (cardImage2.getDrawable().getConstantState() != getCardAt(position).getResources().getDrawable(R.drawable.card_style6).getConstantState()))) {

                                            // neither card shows a known style: leave both unchanged

                                        } else {
                                            cardImage.setImageResource(R.drawable.card_style6);
                                            cardImage2.setImageResource(R.drawable.card_style6);
                                        }

                                    } else {
                                        cardImage.setImageResource(R.drawable.card_style5);
                                        cardImage2.setImageResource(R.drawable.card_style5);
                                    }
                                } else {
                                    cardImage.setImageResource(R.drawable.card_style4);
                                    cardImage2.setImageResource(R.drawable.card_style4);
                                }
                            } else {
                                cardImage.setImageResource(R.drawable.card_style3);
                                cardImage2.setImageResource(R.drawable.card_style3);
                            }
                        } else {
                            cardImage.setImageResource(R.drawable.card_style2);
                            cardImage2.setImageResource(R.drawable.card_style2);
                        }
                    } else {
                        cardImage.setImageResource(R.drawable.card_style1);
                        cardImage2.setImageResource(R.drawable.card_style1);
                    }
                } else {
                    // card_guidance takes precedence over every card_style, and only this branch
                    // logs the two neighbour positions.
                    cardImage2.setImageResource(R.drawable.card_guidance);
                    cardImage.setImageResource(R.drawable.card_guidance);
                    Log.v("GUIDENCE", ">>" + card_position_1);
                    Log.v("GUIDENCE", ">>" + card_position_2);
                }
            }
        }catch (Exception e){
            // Any exception thrown above is printed and the callback returns normally; steps
            // already done, such as the scaling, stay applied.
            e.printStackTrace();
        }
    }

    /**
     * Finds the card by fragment tag, e.g. pager id 7 and position 3 give "android:switcher:7:3";
     * the root_container view must be a CarouselLinearLayout or the cast throws. A position with no
     * card view (before the first page, past the last, or a page not kept) gives null.
     */
    public final CarouselLinearLayout getCardAt(int position) {

        Log.v("ALEX_1 ", " CARD_POSITION ONSCROLL >>>>>"+position);

        Log.v("ALEX_1 ", " PAGER_ID >>>>>"+activity.viewPager.getId()+"POSITION ::"+position);
        // The tag matches because getItemId is not overridden, so FragmentPagerAdapter's item id
        // for a page equals its position.
        Fragment card = fragmentManager.findFragmentByTag("android:switcher:"+activity.viewPager.getId() + ":"+position);
        return card == null || card.getView() == null ? null : card.getView().findViewById(R.id.root_container);
    }

    /**
     * Keeps fm besides handing it to the superclass, so getCardAt searches the same manager the
     * superclass adds pages to.
     */
    public GuidanceCardAdapter(
            GuidanceActivity activity,
            FragmentManager fm,
            GoalActionListener actionListener) {
        super(fm);
        fragmentManager = fm;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Positions run 0 to 49; the start page 25 leaves 25 pages before it and 24 after it.
        return 50;
    }

    /**
     * The card at the start page 25 shows at full size, every other one scaled down to 0.6.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment with the page's tag exists yet,
        // so this scale applies when a page is first built; later sizes come from onPageScrolled.
        return CarouselImageFragment.newInstance(activity, position, position == 25 ? 1f : 0.6f);
    }
}
