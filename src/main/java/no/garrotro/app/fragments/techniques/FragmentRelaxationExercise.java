/*
 * Runs a timed hold-and-release relaxation exercise: a counter ticks once a second from 1 up to
 * maxCounter while a holding-hand icon shows, then back down to 0 while a releasing-hand icon
 * shows, and repeats for amountOfCycles cycles. onFragmentCreate binds the views, updateText fills
 * in the translated texts, and updateUI resets the layout and arms the start label. A tap runs
 * hideHeaderInformation and startTheProgram, and stopTheProgram restores the layout and arms the
 * label again. Each view change scheduled on a java.util.Timer is posted through handler, so it
 * runs on the handler's thread rather than on the timer's background thread.
 */
package no.garrotro.app.fragments.techniques;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Timer;
import java.util.TimerTask;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ViewEffectUtils;

public class FragmentRelaxationExercise extends FragmentHelper {
    private static final String SCREEN_NAME = "FragmentRelaxationExercise";

    private ImageView icHandHold;
    private ImageView icHandRelease;

    private TextView tvHeader;
    private TextView tvFragment1;
    private TextView tvFragment2;
    private TextView tvStart;
    private TextView tvFragmentTitle;
    private TextView tvDigit;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; every timer task below hands its view work to it.
     */
    final Handler handler = new Handler();
    /**
     * Counting state shared by startTheProgram and the tick runnable: the counter moves between 0
     * and maxCounter in steps of addition (+1 or -1), and currentCycle counts turns up to
     * amountOfCycles.
     */
    int maxCounter = 10;
    int amountOfCycles = 3;
    int currentCycle = 0;
    int currentCounter = 0;
    int addition = 1;

    /**
     * The repeating tick timer of a running exercise; it is null before the first start and after
     * stopTheProgram.
     */
    private Timer programTimer;
    private TimerTask timerTask;

    /**
     * Sets the title and the texts of the screen, called when the app refreshes the text translations.
     */
    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.MENU_HELP);
        // The font is loaded from assets on every call and applied to each of the four texts
        // together with its translation.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.HELP_RELAXATION_EXERCISE, typeFace);
        AppLanguageBase.setText(tvHeader, appLanguageBase.HOLD_RELEASE, typeFace);
        AppLanguageBase.setText(tvFragment1, appLanguageBase.RELAXATION_1, typeFace);
        AppLanguageBase.setText(tvFragment2, appLanguageBase.RELAXATION_2, typeFace);
    }

    /**
     * Reports the screen view and inflates the layout of the fragment.
     */
    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // ===========================================================================
        // Google Analytics
        Tracker mTracker = ((GarrotroApplication) getActivity().getApplication())
                .getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName(SCREEN_NAME);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        // ===========================================================================
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_relaxation_exercise, container, false);

        icHandHold = (ImageView) rootView.findViewById(R.id.ic_hand_hold);
        icHandRelease = (ImageView) rootView.findViewById(R.id.ic_hand_release);

        tvHeader = (TextView) rootView.findViewById(R.id.tv_header);
        tvFragment1 = (TextView) rootView.findViewById(R.id.tv_fragment_1);
        tvFragment2 = (TextView) rootView.findViewById(R.id.tv_fragment_2);
        tvStart = (TextView) rootView.findViewById(R.id.tv_start);
        tvDigit = (TextView) rootView.findViewById(R.id.tv_digit);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.tv_fragment_title);
        return rootView;
    }

    /**
     * Resets the screen to its initial state and sets up the start button.
     */
    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.RELAXATION_EXERCISE);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);

        // Idle layout: both hand icons and the counter are hidden, and the introductory texts and
        // the start label are shown.
        icHandHold.setVisibility(View.INVISIBLE);
        icHandRelease.setVisibility(View.INVISIBLE);

        tvHeader.setVisibility(View.VISIBLE);
        tvFragment1.setVisibility(View.VISIBLE);
        tvFragment2.setVisibility(View.VISIBLE);
        tvStart.setVisibility(View.VISIBLE);
        tvDigit.setVisibility(View.INVISIBLE);

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the listener first means further taps do nothing while the exercise
                // runs, so a second run cannot start until stopTheProgram sets the listener again.
                tvStart.setOnClickListener(null);
                hideHeaderInformation(true);
                startTheProgram();
            }
        });
    }

    /**
     * Can show or hide the information header.
     *
     * @param isToHide - flag
     */
    private void hideHeaderInformation(final boolean isToHide) {
        // Fades the three header texts one after another at 100, 300 and 600 ms; they are faded
        // out with true when a run starts and brought back with false when it ends.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(tvHeader, isToHide);
                    }
                });
            }
        }, 100);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(tvFragment1, isToHide);
                    }
                });
            }
        }, 300);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(tvFragment2, isToHide);
                    }
                });
            }
        }, 600);
    }


    /**
     * Can start the program
     */
    private void startTheProgram() {
        // Resets the state so every run starts on cycle 1 and counts upward; the digit shows 1 at
        // once, and the first tick a second later makes it 2.
        addition = 1;
        currentCounter = 1;
        currentCycle = 1;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tvDigit.setText("" + currentCounter);
                        ViewEffectUtils.smoothHideOfTheView(tvStart, true);
                        ViewEffectUtils.smoothHideOfTheView(tvDigit, false);
                    }
                });
            }
        }, 0);
        // The release icon is hidden at once on the calling thread while the hold icon fades in,
        // so each run starts in the holding phase.
        icHandRelease.setVisibility(View.INVISIBLE);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(icHandHold, false);
                    }
                });
            }
        }, 0);

        // The timer is kept in a field so stopTheProgram can cancel it. The first tick comes 1000
        // ms after start and then one every 1000 ms. A timer still running from an earlier start is
        // cancelled first, so that only one counts.
        if (programTimer != null) {
            programTimer.cancel();
        }
        programTimer = new Timer();
        programTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick moves the counter one step in the current direction. Traced
                        // with maxCounter 10 and amountOfCycles 3: tick 9 reaches 10, flips to
                        // counting down and shows the release icon. Tick 19 reaches 0,
                        // currentCycle becomes 2 and the hold icon returns. The second cycle ends
                        // at tick 39 and the third at tick 59, where currentCycle becomes 4 and
                        // the exercise stops.
                        currentCounter = currentCounter + addition;
                        tvDigit.setText("" + currentCounter);

                        // Switch to negative
                        if (currentCounter >= maxCounter) {
                            addition = -1;
                            changeHands(true);
                        }

                        // Switch to positive
                        if (currentCounter <= 0) {
                            addition = 1;
                            currentCycle++;

                            // currentCycle is raised before this test, so with amountOfCycles 3
                            // the stop comes when it reaches 4, only after the third descent has
                            // finished.
                            if (currentCycle > amountOfCycles) {
                                stopTheProgram();
                            } else {
                                changeHands(false);
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    private void stopTheProgram() {
        // Cancelling the tick timer stops further counter updates, and nulling it lets the next
        // startTheProgram skip its own cancel.
        if (programTimer != null) {
            programTimer.cancel();
            programTimer = null;
        }
        // Restores the header texts, fades out the release icon and swaps the counter for the
        // start label. Both hand icons end up hidden, because the final return to 0 calls
        // stopTheProgram instead of changeHands(false).
        hideHeaderInformation(false);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(icHandRelease, true);
                    }
                });
            }
        }, 0);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(tvStart, false);
                        ViewEffectUtils.smoothHideOfTheView(tvDigit, true);
                    }
                });
            }
        }, 0);

        // Arms the start label with the same behaviour as in updateUI, so the exercise can be run
        // again from count 1.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStart.setOnClickListener(null);
                hideHeaderInformation(true);
                startTheProgram();
            }
        });
    }

    /**
     * true fades the hold icon out and the release icon in, and false does the reverse, so the two
     * icons always move in opposite directions.
     */
    private void changeHands(final boolean isReleased) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewEffectUtils.smoothHideOfTheView(icHandHold, isReleased);
                        ViewEffectUtils.smoothHideOfTheView(icHandRelease, !isReleased);
                    }
                });
            }
        }, 0);
    }
}
