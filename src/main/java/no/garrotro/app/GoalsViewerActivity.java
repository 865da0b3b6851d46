/*
 * Loads good stuff items grouped under their goals and shows them one per page in a swipeable
 * pager. The pager starts at the item whose id arrives in the intent. Database rows are flattened
 * into a list of non-goal items, each linked to the goal record that follows it. The adapter
 * builds a viewer fragment for each position from that list. The starting position is computed
 * during loading and applied after the adapter is set.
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
import no.garrotro.app.fragments.FragmentGoalSuccessViewer;
import no.garrotro.app.translations.AppTranslations;

/**
 * Shows the good stuff items of the goals in a {@link ViewPager}, one page per item.
 */
public class GoalsViewerActivity extends FragmentActivity {


    private static final int NUM_PAGES = 5;
    private static final String TAG = "GoalsViewerActivity";
    private static final String SCREEN_NAME = "GoalsViewerActivity";

    /**
     * The pager widget, which handles animation and allows swiping horizontally between items.
     */
    private ViewPager mPager;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Maps positions to fragments; getItem fills it and nothing here removes entries.
     */
    private Map<Integer, FragmentGoalSuccessViewer> fragmentMapping = new HashMap<>();
    /**
     * Index into goalAndGoodStuffItemList where the pager opens; it is 0 when no id matches.
     */
    private int positionToStartShow = 0;

    private List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItemList =
            new ArrayList<>();

    /**
     * Walks the rows in query order and appends each non-goal row. A goal row becomes the
     * goodStuffGoal of every item added since the previous goal row, so a goal's items must come
     * before it. For example, [a, b, G1, c, G2] gives [a, b, c], with a and b linked to G1 and c
     * linked to G2. If idToShow matches c, positionToStartShow becomes 2.
     */
    private List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> setGoalHeaderForGoodStuff(
            List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItems,
            int idToShow) {
        positionToStartShow = 0;
        List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<>();
        // This local list shadows the field and starts empty, so the first group starts at 0.
        int startGroupPoint = goalAndGoodStuffItemList.size();
        for (GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem : goalAndGoodStuffItems) {
            if (goalAndGoodStuffItem.recordType.equals(GoalAndGoodStuffSource.RECORD_TYPE_GOAL)) {

                for (int i = startGroupPoint; i < goalAndGoodStuffItemList.size(); i++) {
                    GoalAndGoodStuffSource.GoalAndGoodStuffItem tempGoodStuffItem = goalAndGoodStuffItemList.get(i);
                    tempGoodStuffItem.goodStuffGoal = goalAndGoodStuffItem;
                }
                startGroupPoint = goalAndGoodStuffItemList.size();
            } else {
                if(idToShow != -1 && goalAndGoodStuffItem._id == idToShow) {
                    positionToStartShow = goalAndGoodStuffItemList.size();
                }
                goalAndGoodStuffItemList.add(goalAndGoodStuffItem);
            }
        }
        return goalAndGoodStuffItemList;
    }

    /**
     * On SQLException the field keeps its previous list, at first an empty one, so the pager shows
     * no pages. The source is closed in finally whether or not loading succeeded.
     */
    private void loadFromDatabaseGoodStuffHistory(int idToShow) {
        GoalAndGoodStuffSource goalAndGoodStuffSource = null;
        try {
            long timeGettingStart = Calendar.getInstance().getTime().getTime();
            goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();


            goalAndGoodStuffItemList = setGoalHeaderForGoodStuff(goalAndGoodStuffSource
                    .getAllGoodStuffForGoals(), idToShow);
            timeGettingStart = Calendar.getInstance().getTime().getTime() - timeGettingStart;
            Log.d(TAG, "Time to get: " + timeGettingStart + " ms For amount: " + goalAndGoodStuffItemList.size());


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (goalAndGoodStuffSource != null) {
                goalAndGoodStuffSource.close();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        AppTranslations.initializeInstance(getApplicationContext());

        Tracker tracker = ((GarrotroApplication)getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        setContentView(R.layout.activity_page_viewer);
        Intent intent = getIntent();
        // -1 means no item was requested; setGoalHeaderForGoodStuff then leaves the start position
        // at 0.
        int idToShow = -1;
        if(intent != null) {
            idToShow = intent.getIntExtra(GOOD_STUFF_ID_TO_SHOW, -1);
        }
        // Must run before the adapter is created, since getCount and getItem read the list filled
        // here.
        loadFromDatabaseGoodStuffHistory(idToShow);
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    FragmentGoalSuccessViewer viewer = fragmentMapping.get(i);

                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mPager.setAdapter(mPagerAdapter);

        try {
            // Called after setAdapter so the position applies to the loaded pages; any exception
            // is ignored.
            mPager.setCurrentItem(positionToStartShow);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public static final String GOOD_STUFF_ID_TO_SHOW = "GOOD_STUFF_ID_TO_SHOW";

    /**
     * A pager adapter that provides one {@link FragmentGoalSuccessViewer} per good stuff item.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates a new fragment on each request and records it by position; position ranges from
         * 0 to getCount()-1.
         */
        @Override
        public Fragment getItem(int position) {
            FragmentGoalSuccessViewer fragmentGoalSuccessViewer =
                    new FragmentGoalSuccessViewer();
            fragmentGoalSuccessViewer.setGoalAndGoodStuffItem(goalAndGoodStuffItemList.get(position));
            fragmentMapping.put(position, fragmentGoalSuccessViewer);
            return fragmentGoalSuccessViewer;
        }

        @Override
        public int getCount() {
            return goalAndGoodStuffItemList.size();
        }
    }
}
