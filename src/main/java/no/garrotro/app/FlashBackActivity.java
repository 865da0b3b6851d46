/*
 * Shows one good stuff entry, picked at random from the database, as a reminder, and closes when
 * OK is tapped. onCreate loads the entry first and finishes at once if there is none. Otherwise it
 * binds the views and fills them in updateUI. If the entry has an image, a sliding panel opens
 * over it after a short delay while the image decodes in the background. Entries without an image
 * use a single text view instead of the panel.
 */
package no.garrotro.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.SlidingPanelLayout;
import no.garrotro.app.view_tool.ViewEffectUtils;

public class FlashBackActivity extends Activity {

    /**
     * The chosen entry. It is non-null after a successful load, and the UI methods below read it.
     */
    private GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = null;
    private ImageView imgGoodStuff;
    private SlidingPanelLayout slidingPanelLayout;
    private TextView tvTime;
    private TextView tvDescription;
    private TextView tvThoughts;
    private ImageView imgGoal;
    private ProgressBar progressBar;
    private static final String TAG = "FlashBackActivity";
    private TextView tvSingleDescription;
    private TextView tvLabelRememberThis;
    private View viewSingle;
    private View feelingView;
    private Button btOk;
    private RelativeLayout topZoneView;
    /**
     * Handler for the delayed panel opening, kept so a later showPanel call can cancel runs still
     * pending.
     */
    private Handler mHandler;

    /**
     * Returns true only when at least one entry was loaded. On SQLException the list stays null,
     * so the method returns false and onCreate finishes the activity. The query time is logged in
     * milliseconds.
     */
    private boolean loadGoalAndGoodStuffItem() {
        List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItemList = null;
        try {
            long timeGettingStart = Calendar.getInstance().getTime().getTime();
            GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();

            goalAndGoodStuffItemList = goalAndGoodStuffSource.getAllGoodStuff();
            goalAndGoodStuffSource.close();
            timeGettingStart = Calendar.getInstance().getTime().getTime() - timeGettingStart;
            Log.d(TAG, "Time to get: " + timeGettingStart + " ms For amount: " + goalAndGoodStuffItemList.size());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (goalAndGoodStuffItemList != null && goalAndGoodStuffItemList.size() > 0) {
            // pick a random good stuff item
            Random randomGenerator = new Random();
            // nextInt(size) returns 0 to size-1; with 3 entries the index is 0, 1 or 2, always
            // within the list.
            int index = randomGenerator.nextInt(goalAndGoodStuffItemList.size());
            goalAndGoodStuffItem = goalAndGoodStuffItemList.get(index);
        }
        return goalAndGoodStuffItem != null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        AppTranslations.initializeInstance(getApplicationContext());
        // Finishing here skips setContentView and the else branch, so no code below runs against
        // unbound views.
        if (!loadGoalAndGoodStuffItem()) {
            //do not load the good stuff item; we have not data to show
            finish();
        } else {
            setContentView(R.layout.activity_flash_back);
            imgGoodStuff = (ImageView) findViewById(R.id.img_good_stuff);
            slidingPanelLayout = (SlidingPanelLayout) findViewById(R.id.v_sliding_panel);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDescription = (TextView) findViewById(R.id.tv_description);
            tvThoughts = (TextView) findViewById(R.id.tv_thoughts);
            imgGoal = (ImageView) findViewById(R.id.ic_goal);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            tvSingleDescription = (TextView) findViewById(R.id.tv_single_description);
            feelingView = findViewById(R.id.feeling_view);
            // Hidden until updateUI or the panel listener finds thoughts to show.
            feelingView.setVisibility(View.GONE);

            topZoneView = (RelativeLayout) findViewById(R.id.top_finger_zone);


            // Starts closed so the later smooth opening in showPanel begins from a known state.
            slidingPanelLayout.closePanelFast();
            slidingPanelLayout.setOnPanelOpenCloseListener(new SlidingPanelLayout.OnPanelOpenClose() {
                @Override
                public void onPanelOpened() {
                    topZoneView.setBackgroundResource(R.drawable.img_text_arrow_down);
                    // Thoughts appear only if text exists; an empty tvThoughts keeps the view
                    // hidden even with the panel open.
                    if(tvThoughts.getText().length() > 0) {
                        feelingView.setVisibility(View.VISIBLE);
                    } else {
                        feelingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPanelClosed() {
                    topZoneView.setBackgroundResource(R.drawable.img_text_arrow_up);
                    feelingView.setVisibility(View.GONE);
                }
            });

            viewSingle = findViewById(R.id.view_single);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
            tvTime.setTypeface(typeFace);
            tvDescription.setTypeface(typeFace);
            tvSingleDescription.setTypeface(typeFace);
            tvThoughts.setTypeface(typeFace);
            // Must run after every view it fills is bound, and before showPanel, which reads the
            // same entry.
            updateUI();
            btOk = (Button) findViewById(R.id.bt_navigation_ok);
            btOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            showPanel();
            View viewRememberThis = findViewById(R.id.view_remeber_this);
            tvLabelRememberThis = (TextView) findViewById(R.id.label_remember_this);
            tvLabelRememberThis.setTypeface(typeFace);
            AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
            tvLabelRememberThis.setText(appLanguageBase.DO_YOU_REMEMBER_THIS);
            // Passes 3000 as the duration for hiding the "do you remember this" label.
            ViewEffectUtils.smoothHideOfTheViewWithDuration(viewRememberThis, true, 3000);
        }
    }

    private void updateUI() {
        if (goalAndGoodStuffItem != null) {
            tvTime.setText(goalAndGoodStuffItem.goodStuffTime);
            // A null or empty image path selects the text-only layout: the panel becomes
            // invisible, the single view shows the description, and thoughts are shown only if
            // present.
            if (goalAndGoodStuffItem.goodStuffImage == null || goalAndGoodStuffItem.goodStuffImage.isEmpty()) {
                slidingPanelLayout.setVisibility(View.INVISIBLE);
                viewSingle.setVisibility(View.VISIBLE);
                tvSingleDescription.setText(goalAndGoodStuffItem.goodStuffDescription);
                if(goalAndGoodStuffItem.goodStuffPositiveThoughts != null && !goalAndGoodStuffItem.goodStuffPositiveThoughts.isEmpty()) {
                    tvThoughts.setText(goalAndGoodStuffItem.goodStuffPositiveThoughts);
                    feelingView.setVisibility(View.VISIBLE);
                } else {
                    feelingView.setVisibility(View.GONE);
                }
            } else {
                viewSingle.setVisibility(View.GONE);
                tvDescription.setText(goalAndGoodStuffItem.goodStuffDescription);
                tvThoughts.setText(goalAndGoodStuffItem.goodStuffPositiveThoughts);
                // A negative goal id means the entry has no goal, so the goal icon is hidden.
                if (goalAndGoodStuffItem.goodStuffGoalId >= 0) {
                    imgGoal.setVisibility(View.VISIBLE);
                } else {
                    imgGoal.setVisibility(View.GONE);
                }
                if (goalAndGoodStuffItem.goodStuffImage != null) {
                    // The path is already known to be non-empty here; decoding runs on a
                    // background thread so the UI does not block.
                    new LoadViewAsync().execute();
                }
            }

        }
    }

    /**
     * Called from onCreate after updateUI, so goalAndGoodStuffItem is non-null here. Text-only
     * entries need no panel animation.
     */
    public void showPanel() {

        ViewEffectUtils.smoothHideOfTheView(tvTime, false);

        if (goalAndGoodStuffItem.goodStuffImage == null || goalAndGoodStuffItem.goodStuffImage.isEmpty()) {
            //nothing to do; we have only text
        } else {
            if (mHandler != null) {
                // Clears pending runs from an earlier call so two openings cannot overlap.
                mHandler.removeCallbacksAndMessages(null);
            }
            // After 400 ms, mRunnable closes the panel and opens it smoothly, so the user sees it
            // slide in.
            mHandler = new Handler();
            try {
                slidingPanelLayout.closePanelFast();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // start opening of the panel
            mHandler.postDelayed(mRunnable, 400);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Closing first resets the panel in case its state changed during the delay.
                // Exceptions are ignored, so a failed animation still leaves the screen usable.
                slidingPanelLayout.closePanelFast();
                slidingPanelLayout.openPanelSmoothed();
            } catch (Exception e) {
                //nothing to do here
            }
        }
    };

    /**
     * Decodes the entry's image on a background thread and sets it on imgGoodStuff. It is created
     * on the UI thread in updateUI, so its constructor can show the progress bar.
     */
    private class LoadViewAsync extends AsyncTask<Void, Object, Integer> {

        Bitmap newBitmap;

        Bitmap oldBitmap;

        public LoadViewAsync() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            String file = goalAndGoodStuffItem.goodStuffImage;
            int width = 512;
            int height = 512;

            // Passes 512 by 512 as the requested size; if the result is null, the current image
            // stays in place.
            newBitmap = ExifUtils.decodeFile(file, width, height);
            return 0;
        }

        private void loadImageOnUIThread() {
            oldBitmap = ExifUtils.getBitmapFromImageView(imgGoodStuff);

            if (newBitmap != null) {
                try {
                    imgGoodStuff.setImageBitmap(newBitmap);
                } catch (Exception e) {
                }
                // Recycles the old bitmap only if it is a different object, because recycling the
                // bitmap now displayed would break drawing it.
                if (newBitmap != oldBitmap && oldBitmap != null) {
                    oldBitmap.recycle();
                    oldBitmap = null;
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread, so view changes are allowed here. The progress bar hides even
            // if setting the image fails.
            progressBar.setVisibility(View.GONE);
            try {
                loadImageOnUIThread();
            } catch (Exception e) {
            }
        }

    }

}
