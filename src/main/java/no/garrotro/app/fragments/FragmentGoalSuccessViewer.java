/*
 * Shows one saved item in a screen with a sliding panel: its time turned into local time, its
 * description and positive thoughts, a smile icon when thoughts exist and a medal icon when it has
 * a goal id of zero or more. The item must be passed to setGoalAndGoodStuffItem before the view is
 * created, because onCreateView finds every view and then calls updateUI once. When the item has
 * an image path, updateUI starts a LoadViewAsync task. That task decodes the picture on a worker
 * thread and then swaps it into the image view on the UI thread.
 */
package no.garrotro.app.fragments;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.SlidingPanelLayout;

public class FragmentGoalSuccessViewer extends Fragment {
    /**
     * Read only by updateUI and LoadViewAsync. While it is null, the text fields and icons keep
     * the values from the layout.
     */
    private GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = null;
    private ProgressBar progressBar;
    private ImageView imgGoal;
    private TextView tvThoughts;
    private TextView tvDescription;
    private TextView tvTime;
    private TextView tvTitleTop;
    private ImageView icSmile;
    private ImageView imgGoodStuff;
    private RelativeLayout topZoneView;
    
    private SlidingPanelLayout slidingPanelLayout;

    public void setGoalAndGoodStuffItem(GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem){
        this.goalAndGoodStuffItem = goalAndGoodStuffItem;
    }

    /**
     * Parses a stored UTC time and formats it in the device's zone, dropping the seconds. For
     * example, 08:15:59 UTC becomes 10:15 on a device in UTC+2. A null or malformed string fails
     * the parse and comes back unchanged.
     */
    private String convertTime(String timeToParse) {
        SimpleDateFormat sdfFromDataBase = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        sdfFromDataBase.setTimeZone(TimeZone.getTimeZone("UTC"));
        sdfLocal.setTimeZone(TimeZone.getDefault());

        String retValue = null;

        try {
            Date parsedTime = sdfFromDataBase.parse(timeToParse);
            retValue = sdfLocal.format(parsedTime);
        }catch (Exception e){
        }

        return retValue != null ? retValue : timeToParse;
    }

    private void updateUI(){
        if (goalAndGoodStuffItem != null){
            // All the view fields used here are found in onCreateView before this call, so
            // updateUI must not run before that point.
            tvTime.setText(convertTime(goalAndGoodStuffItem.goodStuffTime));
            tvDescription.setText(goalAndGoodStuffItem.goodStuffDescription);
            tvThoughts.setText(goalAndGoodStuffItem.goodStuffPositiveThoughts);

            // The text is set before this check, so a null or empty thoughts string leaves the
            // field blank and hides the icon.
            if (goalAndGoodStuffItem.goodStuffPositiveThoughts == null || goalAndGoodStuffItem.goodStuffPositiveThoughts.isEmpty()){
                icSmile.setVisibility(View.GONE);
            }else{
                icSmile.setVisibility(View.VISIBLE);
            }

            // A negative goal id hides the medal icon; zero or more shows it.
            if (goalAndGoodStuffItem.goodStuffGoalId >= 0){
                imgGoal.setVisibility(View.VISIBLE);
            }else{
                imgGoal.setVisibility(View.GONE);
            }

            // Without an image path no task starts, and the progress bar and image view keep their
            // layout state.
            if (goalAndGoodStuffItem.goodStuffImage != null){
                new LoadViewAsync().execute();
            }

        }
    }

    public FragmentGoalSuccessViewer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_goal_success_browse, container, false);

        progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);
        
        imgGoal = (ImageView)rootView.findViewById(R.id.ic_medal);
        tvThoughts = (TextView)rootView.findViewById(R.id.tv_thoughts);
        tvDescription = (TextView)rootView.findViewById(R.id.tv_description);
        tvTime = (TextView)rootView.findViewById(R.id.tv_time);
        tvTitleTop = (TextView)rootView.findViewById(R.id.tv_title_top);

        icSmile = (ImageView)rootView.findViewById(R.id.ic_smile_brown);

        imgGoodStuff = (ImageView)rootView.findViewById(R.id.img_good_stuff);
        slidingPanelLayout = (SlidingPanelLayout)rootView.findViewById(R.id.v_sliding_panel);
        // The panel's height is known only after layout. This listener removes itself on the first
        // layout change, so updateWorkingArea gets the measured height exactly once.
        slidingPanelLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {

                slidingPanelLayout.removeOnLayoutChangeListener(this);
                int height = slidingPanelLayout.getMeasuredHeight();

                slidingPanelLayout.updateWorkingArea(height);
            }
        });

        // The callbacks read topZoneView when they fire, so they use the view assigned a few lines
        // below. The down arrow is shown while the panel is open and the up arrow while it is
        // closed.
        slidingPanelLayout.setOnPanelOpenCloseListener(new SlidingPanelLayout.OnPanelOpenClose(){
            @Override
            public void onPanelOpened() {
                topZoneView.setBackgroundResource(R.drawable.img_text_arrow_down);
            }

            @Override
            public void onPanelClosed() {
                topZoneView.setBackgroundResource(R.drawable.img_text_arrow_up);
            }
        });

        topZoneView = (RelativeLayout)rootView.findViewById(R.id.top_finger_zone);

        // One typeface loaded from the app's assets is shared by the four text views.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        tvDescription.setTypeface(typeFace);
        tvThoughts.setTypeface(typeFace);
        tvTime.setTypeface(typeFace);
        tvTitleTop.setTypeface(typeFace);


        AppLanguageBase languageBase = AppTranslations.getInstance().appLanguageBase;
        tvTitleTop.setText(languageBase.GOALS_TITLE_MY_SUCCESSES);

        updateUI();

        return rootView;
    }

    /**
     * The constructor runs on the thread that creates the task, here the UI thread, so the
     * progress bar appears before any decoding. doInBackground then fills newBitmap off the UI
     * thread. onPostExecute runs back on the UI thread to hide the bar and show the result.
     */
    private class LoadViewAsync extends AsyncTask<Void, Object, Integer> {
        Bitmap newBitmap;
        Bitmap oldBitmap;

        public LoadViewAsync(){
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            String file = goalAndGoodStuffItem.goodStuffImage;
            // Decodes the item's image file with 512 by 512 passed as the size arguments. A null
            // result leaves the current picture in place.
            newBitmap= ExifUtils.decodeFile(file, 512, 512);

            return 0;
        }

        private void loadImageOnUIThread(){

            // The bitmap shown before the swap is captured first, so it can be recycled once the
            // view no longer draws it.
            oldBitmap = ExifUtils.getBitmapFromImageView(imgGoodStuff);

            if (newBitmap != null){
                try {
                    imgGoodStuff.setImageBitmap(newBitmap);
                }catch (Exception e){
                }

                // Recycling is skipped when the old and new bitmaps are the same object, so the
                // bitmap now on screen is never recycled.
                if (newBitmap != oldBitmap && oldBitmap != null) {
                    oldBitmap.recycle();
                    oldBitmap = null;
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressBar.setVisibility(View.GONE);
            // Any exception during the swap is caught here, so the progress bar is always hidden
            // first.
            try {
                loadImageOnUIThread();
            }catch (Exception e){
            }
        }
    }
}
