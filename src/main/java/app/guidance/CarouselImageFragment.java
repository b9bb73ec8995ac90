/*
 * Shows one page of a card carousel. The page first displays a card back in the style chosen by
 * the shared cardStyle code, sized to half the screen. A tap replaces the back with a randomly
 * chosen card face from the set for the stored language. newInstance puts the page position and
 * scale into the fragment arguments, and onCreate records the screen size. onCreateView reads both
 * to build the view, so it relies on the fragment lifecycle running onCreate before it. The face
 * set is picked each time a view is built, and the tap handler draws from that set.
 */
package app.guidance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.preferences.AppPrefs;
import com.quaverel.joyapp.R;
import com.quaverel.joyapp.activity.GuidanceActivity;
import com.quaverel.joyapp.others.CarouselLinearLayout;

import java.util.Random;

public class CarouselImageFragment extends Fragment {
    /**
     * Holds the language code read from AppPrefs in onCreateView. Only "es" and "en" are tested;
     * any other code keeps the default face set.
     */
    public String language;
    /**
     * Static, so one value is shared by every instance, and a change only affects views built
     * afterwards. Codes 1000 through 7000 in steps of 1000 select guidanceCards and then
     * style1Cards through style6Cards; any other value falls back to guidanceCards.
     */
    public static int cardStyle=1000;
    //Guidance card backs
    public int[] guidanceCards ={
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,
            R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance,R.drawable.card_guidance
    };

    //style
    public int[] style1Cards ={
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,
            R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1,R.drawable.card_style1
    };
    /**
     * Each back array, guidanceCards included, holds 50 copies of a single drawable. Indexing one
     * by the page position gives the same back for every page from 0 to 49, and the array length
     * is what bounds the valid positions.
     */
    public int[] style2Cards={
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,
            R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2,R.drawable.card_style2

    };

    public int[] style3Cards={
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,
            R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3,R.drawable.card_style3};


    public int[] style4Cards={
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,
            R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4,R.drawable.card_style4

    };

    public int[] style5Cards={
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,
            R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5,R.drawable.card_style5

    };

    public int[] style6Cards={
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,
            R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6,R.drawable.card_style6

    };


    /**
     * The default face set is card_0 to card_49, 50 entries. onCreateView may replace it before
     * the view is built. Random faces are drawn with nextInt(cardImages.length), so every index
     * stays in range whatever the array's size.
     */
    public int[] cardImages = {
            R.drawable.card_0, R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
            R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8, R.drawable.card_9,

            R.drawable.card_10, R.drawable.card_11, R.drawable.card_12, R.drawable.card_13, R.drawable.card_14,
            R.drawable.card_15, R.drawable.card_16, R.drawable.card_17, R.drawable.card_18, R.drawable.card_19,

            R.drawable.card_20, R.drawable.card_21, R.drawable.card_22, R.drawable.card_23, R.drawable.card_24,
            R.drawable.card_25, R.drawable.card_26, R.drawable.card_27, R.drawable.card_28, R.drawable.card_29,

            R.drawable.card_30, R.drawable.card_31, R.drawable.card_32, R.drawable.card_33, R.drawable.card_34,
            R.drawable.card_35, R.drawable.card_36, R.drawable.card_37, R.drawable.card_38, R.drawable.card_39,

            R.drawable.card_40, R.drawable.card_41, R.drawable.card_42, R.drawable.card_43, R.drawable.card_44,
            R.drawable.card_45, R.drawable.card_46, R.drawable.card_47, R.drawable.card_48, R.drawable.card_49

    };

    /**
     * Screen size in pixels, filled by onCreate from the activity's display metrics. Both stay 0
     * until onCreate has run.
     */
    public int screenHeight;
    public int screenWidth;

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent view group there is nowhere to show the page, so no view is inflated and
        // the fragment has no UI.
        if (container == null) {
            return null;
        }
        // Preferences are read on every view creation, so a changed language shows up the next
        // time a page is built, not on pages already shown.
        AppPrefs appPrefs = new AppPrefs(getContext());
         language = appPrefs.getLanguage();
        // "es" switches to card_50 through card_99. "en" sets card_0 through card_49, the same as
        // the field default, so any other code also ends with the English-numbered set.
        if(language.equals("es")){
            Log.v("laguage>>",language);
            cardImages = new int[] {
                    R.drawable.card_50, R.drawable.card_51, R.drawable.card_52, R.drawable.card_53, R.drawable.card_54,
                    R.drawable.card_55, R.drawable.card_56, R.drawable.card_57, R.drawable.card_58, R.drawable.card_59,

                    R.drawable.card_60, R.drawable.card_61, R.drawable.card_62, R.drawable.card_63, R.drawable.card_64,
                    R.drawable.card_65, R.drawable.card_66, R.drawable.card_67, R.drawable.card_68, R.drawable.card_69,

                    R.drawable.card_70, R.drawable.card_71, R.drawable.card_72, R.drawable.card_73, R.drawable.card_74,
                    R.drawable.card_75, R.drawable.card_76, R.drawable.card_77, R.drawable.card_78, R.drawable.card_79,

                    R.drawable.card_80, R.drawable.card_81, R.drawable.card_82, R.drawable.card_83, R.drawable.card_84,
                    R.drawable.card_85, R.drawable.card_86, R.drawable.card_87, R.drawable.card_88, R.drawable.card_89,

                    R.drawable.card_90, R.drawable.card_91, R.drawable.card_92, R.drawable.card_93, R.drawable.card_94,
                    R.drawable.card_95, R.drawable.card_96, R.drawable.card_97, R.drawable.card_98, R.drawable.card_99

            };
        }else if(language.equals("en")) {
            Log.v("laguage>>",language);
            cardImages = new int[]{
                    R.drawable.card_0, R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
                    R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8, R.drawable.card_9,

                    R.drawable.card_10, R.drawable.card_11, R.drawable.card_12, R.drawable.card_13, R.drawable.card_14,
                    R.drawable.card_15, R.drawable.card_16, R.drawable.card_17, R.drawable.card_18, R.drawable.card_19,

                    R.drawable.card_20, R.drawable.card_21, R.drawable.card_22, R.drawable.card_23, R.drawable.card_24,
                    R.drawable.card_25, R.drawable.card_26, R.drawable.card_27, R.drawable.card_28, R.drawable.card_29,

                    R.drawable.card_30, R.drawable.card_31, R.drawable.card_32, R.drawable.card_33, R.drawable.card_34,
                    R.drawable.card_35, R.drawable.card_36, R.drawable.card_37, R.drawable.card_38, R.drawable.card_39,

                    R.drawable.card_40, R.drawable.card_41, R.drawable.card_42, R.drawable.card_43, R.drawable.card_44,
                    R.drawable.card_45, R.drawable.card_46, R.drawable.card_47, R.drawable.card_48, R.drawable.card_49

            };
        }

        // These keys are the ones written by newInstance. position indexes the 50-entry back
        // arrays below, so it must lie between 0 and 49.
        int position = getArguments().getInt("position");
        float scale = getArguments().getFloat("scale");
        // The image is given half the screen in each direction. For example, a 1080 by 1920 pixel
        // screen gives a 540 by 960 pixel image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth/2, screenHeight/2);
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // framework attaches the returned view itself.
        LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.fragment_image, container, false);
        CarouselLinearLayout root = linearLayout.findViewById(R.id.root_container);
        ImageView ivImage = linearLayout.findViewById(R.id.pagerImg);

        //get random images from first
        Random random = new Random();
        int randLuckyImg = random.nextInt(cardImages.length);
        ivImage.setImageResource(cardImages[randLuckyImg]);

        //on click for random cards
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drawables loaded from the same resource share one ConstantState in the Resources
                // cache, so the identity check tells which back the view shows. Once a face is
                // shown, no branch matches and further taps change nothing, so each page turns
                // over at most once per view.
                if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_guidance).getConstantState()){
                    // The draw uses the set chosen above. For example, with language "es", if
                    // nextInt(50) returns 7, the face becomes card_57.
                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style1).getConstantState()){

                    // This branch and the ones below do the same as the first; each recognises one
                    // style's back and turns it into a random face from the same set.
                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }
                else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style2).getConstantState()){

                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }
                else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style3).getConstantState()){

                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }

                else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style4).getConstantState()){

                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }

                else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style5).getConstantState()){

                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }
                else if(ivImage.getDrawable().getConstantState() ==
                        getResources().getDrawable(R.drawable.card_style6).getConstantState()){

                    int index = random.nextInt(cardImages.length);
                    ivImage.setImageResource(cardImages[index]);

                }
            }
        });
        // Applies the half-screen size computed from the fields set in onCreate.
        ivImage.setLayoutParams(params);
        Log.e("CALLTYPEEE",">>"+position);

        //pick the card back for the selected style
        if(cardStyle == 1000){
            // For example, cardStyle 4000 takes the style3Cards branch and shows card_style3
            // whatever the position. This image replaces the random face set earlier, so the page
            // opens face down.
            ivImage.setImageResource(guidanceCards[position]);
        }else if(cardStyle == 2000){
            ivImage.setImageResource(style1Cards[position]);
        }else if(cardStyle == 3000){
            ivImage.setImageResource(style2Cards[position]);
        }else if(cardStyle == 4000){
            ivImage.setImageResource(style3Cards[position]);
        }else if(cardStyle == 5000){
            ivImage.setImageResource(style4Cards[position]);
        }else if(cardStyle == 6000){
            ivImage.setImageResource(style5Cards[position]);
        }else if(cardStyle == 7000){
            ivImage.setImageResource(style6Cards[position]);
        }else{
            // Any style code outside 1000 to 7000 shows the guidance back, the same as 1000.
            ivImage.setImageResource(guidanceCards[position]);
        }


        // Passes the scale from the arguments to the root container once the image and its size
        // are set.
        root.setScaleBoth(scale);

        // Returns the inflated, unattached layout for the framework to place in container.
        return linearLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Fragment requires, before the activity is used.
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the size of the activity's default display in pixels. This needs the fragment to
        // be attached to an activity, which holds by the time onCreate runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

   /**
    * The factory used to build carousel pages. context serves only to resolve the class; pos and
    * scale travel in the arguments bundle, so they are still there when the framework recreates
    * the fragment.
    */
   public static Fragment newInstance(GuidanceActivity context, int pos, float scale) {
        Bundle b = new Bundle();
        b.putInt("position", pos);
        b.putFloat("scale", scale);
        Log.v("DIKSHAA","CALL SCALE"+CarouselImageFragment.class.getName());
        // Fragment.instantiate creates the fragment from its class name through its no-argument
        // constructor and sets b as its arguments, which onCreateView reads back under the same
        // keys.
        return Fragment.instantiate(context, CarouselImageFragment.class.getName(), b);
    }
}
