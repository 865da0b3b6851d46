/*
 * Loads every good-stuff item from the database when the screen is created and shows them in a
 * swipeable pager, with one image fragment per item. An optional int extra picks the starting
 * page, and it is clamped to the last index of the loaded list. The adapter builds fragments on
 * demand and records each one in a position map. The page-change listener reads that map to call
 * showPanel on the page that becomes selected. The database and translation singletons are set up
 * in onCreate before the load runs.
 */
package no.garrotro.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.fragments.FragmentGoodStuffViewImage;
import no.garrotro.app.translations.AppTranslations;

public class GoodStuffViewerActivity extends FragmentActivity {

    private static final String TAG = "PageViewerActivity";

    private static final String SCREEN_NAME = "GoodStuffViewerActivity";
    public static final String GOOD_STUFF_INDEX_TO_SHOW = "GOOD_STUFF_INDEX_TO_SHOW";
    private static final int NUM_PAGES = 5;

    /**
     * The pager widget, which allows swiping horizontally between the good stuff items.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    /**
     * Filled by getItem as the pager asks for pages. A position keeps the most recent fragment
     * made for it, so an entry can still point at a fragment the state adapter has since
     * destroyed.
     */
    private Map<Integer, FragmentGoodStuffViewImage> fragmentMapping = new HashMap<>();

    /**
     * Starts empty, so getCount returns 0 and no pages are shown if the load fails.
     * loadFromDatabase replaces the whole list rather than appending to it.
     */
    private List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<>();

    /**
     * Opens a source, reads all good stuff, closes the source and logs the elapsed milliseconds
     * with the item count. On SQLException only the stack trace is printed and the list keeps its
     * previous value; close is not reached when getAllGoodStuff throws.
     */
    private void loadFromDatabase() {

        try {
            long time = Calendar.getInstance().getTime().getTime();

            GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
            goalAndGoodStuffItemList = goalAndGoodStuffSource.getAllGoodStuff();
            goalAndGoodStuffSource.close();

            time = Calendar.getInstance().getTime().getTime() - time;
            Log.d(TAG, "Time to get: " + time + " ms For amount: " + goalAndGoodStuffItemList.size());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Sends a screen-view hit for this activity to the application's tracker before any
        // content is set up.
        GarrotroApplication application = ((GarrotroApplication) getApplication());
        Tracker t = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        t.setScreenName(SCREEN_NAME);
        t.send(new HitBuilders.AppViewBuilder().build());


        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        AppTranslations.initializeInstance(getApplicationContext());

        Intent intent = getIntent();

        // A null intent or a missing extra leaves the start page at 0.
        int indexToView = 0;
        if(intent!=null) {
            indexToView = intent.getIntExtra(GOOD_STUFF_INDEX_TO_SHOW,0);
        }

        loadFromDatabase();

        // Keeps the start page inside the list: with 4 items, a requested index 9 becomes 3.
        if(indexToView >= goalAndGoodStuffItemList.size()) {
            indexToView = goalAndGoodStuffItemList.size()-1;
        }


        setContentView(R.layout.activity_page_viewer);
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // The listener is registered before the adapter is attached, so the setCurrentItem call
        // below already goes through it.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // get returns null for a page whose fragment has not been created yet. The
                    // empty catch then swallows the NullPointerException, and selecting that page
                    // shows no panel.
                    FragmentGoodStuffViewImage fragmentA = fragmentMapping.get(i);
                    fragmentA.showPanel();
                }catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mPager.setAdapter(mPagerAdapter);


        // Runs after setAdapter, because the pager needs the page count before it can move to a
        // page.
        mPager.setCurrentItem(indexToView);
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A pager adapter that shows one FragmentGoodStuffViewImage per good stuff item, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            FragmentGoodStuffViewImage fragmentGoodStuffViewImage = new FragmentGoodStuffViewImage();
            // The pager asks only for positions in [0, getCount()), so get(position) stays in
            // range as long as the list is not replaced while pages exist.
            fragmentGoodStuffViewImage.setGoalAndGoodStuffItem(goalAndGoodStuffItemList.get(position));

            fragmentMapping.put(position,fragmentGoodStuffViewImage);

            return fragmentGoodStuffViewImage;

        }

        @Override
        public int getCount() {
            return goalAndGoodStuffItemList.size();
        }
    }
}
