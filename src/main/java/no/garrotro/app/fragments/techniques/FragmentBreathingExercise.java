/*
 * Runs a timed breathing exercise with two timers, whose ticks are posted through handler so that
 * view changes leave the timer thread. In the idle state the description steps through
 * descriptionText every 2.5 seconds while the start button waits. A tap stops that timer and
 * starts a one-second breathing timer. That timer counts up while breathing in, shows a hold,
 * counts down while breathing out, and fades the three circle views as it goes. After
 * MAX_AMOUNT_OF_PERIODS periods the timer stops and the screen returns to idle; onDestroyView
 * cancels whichever timer is running.
 */
package no.garrotro.app.fragments.techniques;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.ViewEffectUtils;

public class FragmentBreathingExercise extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentBreathingExercise";

    private TextView tvDescription, tvDigit, tvFollowingText;
    private Button btStart;
    private ImageView ivBackground;
    private View ivCircle1, ivCircle2, ivCircle3;

    /**
     * English defaults until updateText replaces them; the idle state shows one entry per tick and
     * stops after the last.
     */
    private List<String> descriptionText = new ArrayList<>(Arrays.asList("Touch the start button and breathe in thou...",
            "Hold your ......",
            "Bla bla bla ",
            "Bla bla bla ",
            "Ready ?"));

    /**
     * Also replaced by updateText; curString is compared against these with equals to decide when
     * the phrase changes.
     */
    private String PHRASE_BREATHING_IN = "Breathing in";
    private String PHRASE_HOLDING = "Holding breath";
    private String PHRASE_BREATHING_OUT = "Breathing out";

    /**
     * Index of the description now shown; the description timer stops once this passes the end of
     * the list.
     */
    private int currentDescriptionText = 0;
    private Timer descriptionTimer;

    /**
     * Position in the breath cycle from 0 to 6, briefly 7 before it is turned back; breathingStep
     * is +1 while rising and -1 while falling.
     */
    private int breathingCounter = 0;
    private Timer breathingTimer;
    /**
     * Number of times the counter must fall back to 0 before the exercise ends.
     */
    private int MAX_AMOUNT_OF_PERIODS = 3;
    private int amountOfPeriods = 0;
    private int breathingStep = 1;
    /**
     * Phrase last faded in on tvFollowingText, kept so that a phrase is animated only when it
     * changes.
     */
    private String curString="";
    @Override
    public void updateText() {
        final AppLanguageBase t = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(t.BREATHING_EXERCISE);

        PHRASE_BREATHING_IN = t.BREATH_IN;
        PHRASE_HOLDING = t.HOLD_YOUR_BREATH;
        PHRASE_BREATHING_OUT = t.BREATH_OUT;
        descriptionText = new ArrayList<>(Arrays.asList(t.BREATHING_1,
                t.BREATHING_2,
                t.BREATHING_3,
                t.BREATHING_4,
                t.READY));

    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        final View rootView = inflater.inflate(R.layout.fragment_breathing, container, false);

        ivBackground = (ImageView) rootView.findViewById(R.id.img_background);
        tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
        tvFollowingText = (TextView) rootView.findViewById(R.id.tv_following_text);
        ivCircle1 = rootView.findViewById(R.id.img_circle_1);
        ivCircle2 = rootView.findViewById(R.id.img_circle_2);
        ivCircle3 = rootView.findViewById(R.id.img_circle_3);
        btStart = (Button) rootView.findViewById(R.id.bt_start);
        tvDigit = (TextView) rootView.findViewById(R.id.tv_digit);


        return rootView;
    }

    @Override
    public void updateUI(final View rootView) {

        myActionBar.textHelper.showHelp(TextHelper.BREATHING_EXERCISE);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);
        // The background comes from the stored symbol path when there is one; any exception while
        // reading or loading it is ignored, so the idle state below still starts.
        try {
            YourInfoManager yourInfoManager = new YourInfoManager();
            yourInfoManager.synchronizeSymbol();
            String imgPath = null;
            if (yourInfoManager.symbol != null && yourInfoManager.symbol.strVal != null) {
                imgPath = yourInfoManager.symbol.strVal;
            }
            if (imgPath != null) {
                ExifUtils.unsafeLoadImageFromSrc(ivBackground, imgPath, 256, 256);
            }

        } catch (Exception e) {
        }

        initIDLEstate();


    }

    private void initIDLEstate() {
        tvDigit.setVisibility(View.INVISIBLE);
        tvFollowingText.setVisibility(View.INVISIBLE);
        btStart.setVisibility(View.VISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        ivCircle1.setVisibility(View.VISIBLE);
        ivCircle2.setVisibility(View.VISIBLE);
        ivCircle3.setVisibility(View.VISIBLE);

        // The first description is set directly without a fade; later ones fade in through
        // setTitle.
        currentDescriptionText = 0;
        tvDescription.setText(descriptionText.get(currentDescriptionText));
        descriptionTimer = new Timer();
        // The first tick comes after 2.5 s, then one every 2.5 s. With five entries, entries 1 to
        // 4 appear at 2.5, 5, 7.5 and 10 s. At 12.5 s the index reaches 5, the timer is cancelled
        // and the last entry stays.
        descriptionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so each tick's view changes are handed to
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentDescriptionText++;
                        if (currentDescriptionText >= descriptionText.size()) {
                            if (descriptionTimer != null) {
                                descriptionTimer.cancel();
                                descriptionTimer = null;
                            }
                        } else {
                            setTitle(descriptionText.get(currentDescriptionText), tvDescription);
                        }
                    }
                });
            }
        }, 2500, 2500);

        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the listener first stops repeated taps from starting a second breathing
                // timer; initIDLEstate sets it again when the exercise ends.
                btStart.setOnClickListener(null);
                initStartState();
            }
        });
    }

    private void initStartState() {
        ivCircle1.setVisibility(View.INVISIBLE);
        ivCircle2.setVisibility(View.INVISIBLE);
        ivCircle3.setVisibility(View.INVISIBLE);
        // Stops the description cycle so it cannot change tvDescription while that view is being
        // hidden.
        if (descriptionTimer != null) {
            descriptionTimer.cancel();
            descriptionTimer = null;
        }

        // The description and button are passed true, and the digit and phrase views, left
        // INVISIBLE by initIDLEstate, are passed false.
        ViewEffectUtils.smoothHideOfTheView(tvFollowingText, false);

        ViewEffectUtils.smoothHideOfTheView(tvDescription, true);
        ViewEffectUtils.smoothHideOfTheView(btStart, true);
        ViewEffectUtils.smoothHideOfTheView(tvDigit, false);

        amountOfPeriods = 0;


        // Each start resets the counter, direction, period count and phrase, so a run started
        // again after idle begins the same way.
        breathingCounter = 1;
        breathingStep = 1;
        tvFollowingText.setText("");
        curString=PHRASE_BREATHING_IN;
        setTitle(PHRASE_BREATHING_IN, tvFollowingText);
        tvDigit.setText("1");

        breathingTimer = new Timer();
        breathingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Worked cycle from the start: ticks give 2, 3, 4 rising, then 5 and 6.
                        // The next step gives 7, which is above 6, so the direction flips and the
                        // counter is set to 5. It then falls 4, 3, 2, 1, 0.
                        breathingCounter += breathingStep;

                        if (breathingCounter > 6) {
                            breathingStep = -1;
                            breathingCounter = 5;
                        } else if (breathingCounter == 0) {
                            breathingStep = 1;
                            amountOfPeriods++;
                            if (amountOfPeriods >= MAX_AMOUNT_OF_PERIODS) {
                                if (breathingTimer != null) {
                                    breathingTimer.cancel();
                                    breathingTimer = null;
                                }
                                // This runs inside the handler callback, so the new description
                                // timer and button listener are set up from there too.
                                initIDLEstate();
                                return;
                            }
                        }
                        // Counts 5 and 6 are the hold, so the digit is blanked.
                        if (breathingCounter > 4 ) {
                            tvDigit.setText("");
                            if(!curString.equals(PHRASE_HOLDING)) {
                                curString=PHRASE_HOLDING;
                                setTitle(PHRASE_HOLDING, tvFollowingText);
                            }
                        }
                        else
                        {
                            tvDigit.setText("" + breathingCounter);
                            if(breathingStep == -1)
                            {
                                if(!curString.equals(PHRASE_BREATHING_OUT)) {
                                    curString=PHRASE_BREATHING_OUT;
                                    setTitle(PHRASE_BREATHING_OUT, tvFollowingText);
                                }
                            }
                            else if (breathingStep == 1)
                            {
                                // Rising to 4 already switches the phrase to holding, one tick
                                // before the blank hold counts.
                                if(breathingCounter==4){
                                    if(!curString.equals(PHRASE_HOLDING)) {
                                        curString=PHRASE_HOLDING;
                                        setTitle(PHRASE_HOLDING, tvFollowingText);
                                    }
                                }else{
                                    if(!curString.equals(PHRASE_BREATHING_IN)) {
                                        curString=PHRASE_BREATHING_IN;
                                        setTitle(PHRASE_BREATHING_IN, tvFollowingText);
                                    }
                                }


                            }
                        }

                        // Circles are faded at counts 2, 3 and 4 in both directions, with true
                        // passed only on the way down; at other counts they are left alone.
                        if (breathingCounter == 2) {
                            ViewEffectUtils.smoothHideOfTheView(ivCircle3, breathingStep == -1);
                        } else if (breathingCounter == 3) {
                            ViewEffectUtils.smoothHideOfTheView(ivCircle2, breathingStep == -1);
                        } else if (breathingCounter == 4) {
                            ViewEffectUtils.smoothHideOfTheView(ivCircle1, breathingStep == -1);
                        }



                    }
                });
            }
        }, 1000, 1000);


    }


    /**
     * Leaving the screen stops both timers; a view made again starts from the idle state.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (breathingTimer != null) {
            breathingTimer.cancel();
            breathingTimer = null;
        }
        if (descriptionTimer != null) {
            descriptionTimer.cancel();
            descriptionTimer = null;
        }
    }

    /**
     * Smoothly setting a new title for the view
     *
     * @param title - new title
     * @param v     - view to be updated
     */
    public void setTitle(final String title,
                         final TextView v) {
        // Dropping any running fade and forcing full opacity lets a new title start from a visible
        // view even if the last change was still animating.
        v.clearAnimation();

        setAlpha(v, 1);

        // Fade out for 600 ms, swap the text when that ends, then fade in for 600 ms. One change
        // takes about 1.2 s, longer than a breathing tick, which is why curString keeps the same
        // phrase from restarting this every second.
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(600);
        alphaAnim.setAnimationListener(new AlphaAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                v.setText(title);
                AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
                alphaAnim.setDuration(600);
                v.startAnimation(alphaAnim);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(alphaAnim);

    }

    /**
     * Sets the alpha of the view, using a zero-length animation on old API levels
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setAlpha(View view, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            // setFillAfter keeps the alpha after the zero-length animation ends; without it the
            // view would return to its earlier alpha.
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

}
