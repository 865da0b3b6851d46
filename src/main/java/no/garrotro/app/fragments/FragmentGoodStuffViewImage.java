/*
 * Shows one saved item in one of two layouts, chosen in updateUI by whether the item has an image
 * path. An item with an image gets the picture in a sliding panel that holds the description and
 * thoughts, and the image is decoded by LoadViewAsync. An item without one hides the panel and
 * shows a single text view, plus the feeling view only when thoughts exist. The item comes through
 * setGoalAndGoodStuffItem or, after the system recreates the fragment, is read back from
 * GoalAndGoodStuffSource by the id that onSaveInstanceState stored. onCreateView ends with
 * showPanel, which opens the panel after a 400 ms delay. The edit button hands the item id back to
 * the activity's caller.
 */
package no.garrotro.app.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.SlidingPanelLayout;
import no.garrotro.app.view_tool.ViewEffectUtils;

public class FragmentGoodStuffViewImage extends Fragment {
    private GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = null;
    private ProgressBar progressBar;
    private ImageView imgGoal;
    private TextView tvTime;
    private TextView tvDescription;
    private TextView tvThoughts;
    private View feelingView;
    private ImageView imgGoodStuff;
    private SlidingPanelLayout slidingPanelLayout;
    private RelativeLayout topZoneView;
    /**
     * Replaced on each showPanel call after its pending callbacks are cleared, so at most one
     * delayed open is pending from this fragment.
     */
    private Handler mHandler;


    private Button btEdit;

    /**
     * Saved state key of the item's id: a fragment that the system makes again after a rotation
     * or a restart of the process gets no item through the setter, and reads it back by this id.
     */
    private static final String KEY_GOOD_STUFF_ID = "good_stuff_id";

    public void setGoalAndGoodStuffItem(GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem){
        this.goalAndGoodStuffItem = goalAndGoodStuffItem;
    }

    /**
     * Puts the item's _id into the activity's own starting intent under "good_stuff_to_edit",
     * returns it as the result with code 1223 and finishes the activity. The item must be non-null
     * here.
     */
    public void onEdit(){
        Intent i = getActivity().getIntent();

        i.putExtra("good_stuff_to_edit", goalAndGoodStuffItem._id);

        getActivity().setResult(1223, i);
        getActivity().finish();
    }

    /**
     * Used only in the layout for items without an image; found in onCreateView before updateUI
     * reads them.
     */
    private TextView tvSingleDescription;
    private View viewSingle;

    /**
     * The time view is hidden through ViewEffectUtils first, in both layouts. Items without an
     * image stop there, since their panel is invisible.
     */
    public void showPanel(){
        ViewEffectUtils.smoothHideOfTheView(tvTime, false);

        if (goalAndGoodStuffItem.goodStuffImage == null || goalAndGoodStuffItem.goodStuffImage.isEmpty()){
            return;
        }

        if (mHandler != null){
            // Clears any open still pending from an earlier call, so repeated calls do not stack
            // several delayed opens.
            mHandler.removeCallbacksAndMessages(null);
        }

        mHandler = new Handler();

        try{
            // The panel is snapped shut now, and the runnable below opens it smoothly 400 ms
            // later.
            slidingPanelLayout.closePanelFast();
        }catch (Exception e){
            e.printStackTrace();
        }

        mHandler.postDelayed(mRunnable, 400);
    }

    /**
     * Closes the panel at once and then starts the smooth open, so the animation always begins
     * from the closed position. Exceptions from the panel are dropped.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                slidingPanelLayout.closePanelFast();
                slidingPanelLayout.openPanelSmoothed();
            }catch (Exception e){
            }
        }
    };

    /**
     * Same conversion as in the goal viewer: UTC "yyyy-MM-dd HH:mm:ss" in, device-zone "yyyy-MM-dd
     * HH:mm" out. For example, 23:40:10 UTC becomes 01:40 on a device in UTC+2. Unparseable or
     * null input is returned as given.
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
            tvTime.setText(convertTime(goalAndGoodStuffItem.goodStuffTime));

            if (goalAndGoodStuffItem.goodStuffGoalId >= 0){
                imgGoal.setVisibility(View.VISIBLE);
            }else{
                imgGoal.setVisibility(View.GONE);
            }

            // A null or empty image path counts as no image and selects the single-text layout.
            // The sliding panel is made INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (goalAndGoodStuffItem.goodStuffImage == null || goalAndGoodStuffItem.goodStuffImage.isEmpty()){
                slidingPanelLayout.setVisibility(View.INVISIBLE);
                viewSingle.setVisibility(View.VISIBLE);
                tvSingleDescription.setText(goalAndGoodStuffItem.goodStuffDescription);
                // In this layout the feeling view is shown only when thoughts exist. Its starting
                // GONE state is set in onCreateView before this call.
                if (goalAndGoodStuffItem.goodStuffPositiveThoughts == null || goalAndGoodStuffItem.goodStuffPositiveThoughts.isEmpty()){
                    feelingView.setVisibility(View.GONE);
                }else{
                    tvThoughts.setText(goalAndGoodStuffItem.goodStuffPositiveThoughts);
                    feelingView.setVisibility(View.VISIBLE);
                }
            }else{
                // In the image layout the thoughts go into tvThoughts even when empty. The panel's
                // open callback later checks that text's length to decide whether to show the
                // feeling view.
                viewSingle.setVisibility(View.GONE);
                tvDescription.setText(goalAndGoodStuffItem.goodStuffDescription);
                tvThoughts.setText(goalAndGoodStuffItem.goodStuffPositiveThoughts);
                if (goalAndGoodStuffItem.goodStuffImage != null){
                    new LoadViewAsync().execute();
                }

            }

        }
    }

    public FragmentGoodStuffViewImage() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no item, nothing is stored. A restored fragment then reads the Bundle's default of
        // 0 for this key.
        if (goalAndGoodStuffItem != null) {
            outState.putInt(KEY_GOOD_STUFF_ID, goalAndGoodStuffItem._id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only when the system recreated the fragment without a setter call. If the lookup
        // throws SQLException, the item stays null and updateUI leaves the views untouched.
        if (goalAndGoodStuffItem == null && savedInstanceState != null) {
            try {
                GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
                goalAndGoodStuffItem = goalAndGoodStuffSource.getGoodStuff(savedInstanceState.getInt(KEY_GOOD_STUFF_ID));
                goalAndGoodStuffSource.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_good_stuff_browse, container, false);

        imgGoodStuff = (ImageView)rootView.findViewById(R.id.img_good_stuff);

        slidingPanelLayout = (SlidingPanelLayout)rootView.findViewById(R.id.v_sliding_panel);

        tvTime = (TextView)rootView.findViewById(R.id.tv_time);
        tvDescription = (TextView)rootView.findViewById(R.id.tv_description);
        tvThoughts = (TextView)rootView.findViewById(R.id.tv_thoughts);
        imgGoal = (ImageView)rootView.findViewById(R.id.ic_goal);

        progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);

        tvSingleDescription = (TextView)rootView.findViewById(R.id.tv_single_description);

        feelingView = rootView.findViewById(R.id.feeling_view);
        // Starts hidden. updateUI and the panel callbacks decide later whether it appears.
        feelingView.setVisibility(View.GONE);

        topZoneView = (RelativeLayout)rootView.findViewById(R.id.top_finger_zone);

        // The panel starts closed, which matches the up arrow set by onPanelClosed.
        slidingPanelLayout.closePanelFast();
        slidingPanelLayout.setOnPanelOpenCloseListener(new SlidingPanelLayout.OnPanelOpenClose(){
            @Override
            public void onPanelOpened() {
                topZoneView.setBackgroundResource(R.drawable.img_text_arrow_down);

                // The feeling view appears on open only when the thoughts text is not empty, and
                // it is always hidden on close.
                if (tvThoughts.getText().length() > 0){
                    feelingView.setVisibility(View.VISIBLE);
                }else{
                    feelingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPanelClosed() {
                topZoneView.setBackgroundResource(R.drawable.img_text_arrow_up);

                feelingView.setVisibility(View.GONE);
            }
        });

        // viewSingle must be found before updateUI runs below, because the no-image branch sets
        // its visibility.
        viewSingle = rootView.findViewById(R.id.view_single);

        //make changes of text view appearance
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        tvTime.setTypeface(typeFace);
        tvDescription.setTypeface(typeFace);
        tvSingleDescription.setTypeface(typeFace);
        tvThoughts.setTypeface(typeFace);

        // Runs after every view used in updateUI has been found. It picks the layout and may start
        // the image task.
        updateUI();

        btEdit = (Button)rootView.findViewById(R.id.bt_edit);

        btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEdit();
            }
        });

        // Called last, once the panel and the time view are found and the item is in place.
        showPanel();

        return rootView;
    }

    /**
     * The constructor runs on the creating thread (the UI thread here) and shows the progress bar.
     * doInBackground decodes the file on a worker thread. onPostExecute hides the bar and swaps
     * the bitmap on the UI thread.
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
            // Called with 512 by 512 as the size arguments. If it returns null, the image view
            // keeps whatever it already shows.
            newBitmap= ExifUtils.decodeFile(file, 512, 512);

            return 0;
        }

        private void loadImageOnUIThread(){

            // The displayed bitmap is taken before the swap, so it can be recycled once it is no
            // longer drawn.
            oldBitmap = ExifUtils.getBitmapFromImageView(imgGoodStuff);

            if (newBitmap != null){
                try {
                    imgGoodStuff.setImageBitmap(newBitmap);
                }catch (Exception e){
                }

                // Never recycles the bitmap that was just set, and skips recycling when the view
                // had none.
                if (newBitmap != oldBitmap && oldBitmap != null) {
                    oldBitmap.recycle();
                    oldBitmap = null;
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressBar.setVisibility(View.GONE);
            // Exceptions from the swap are swallowed here, after the progress bar is already
            // hidden.
            try {
                loadImageOnUIThread();
            }catch (Exception e){
            }
        }
    }
}
