/*
 * Shows the user's saved good-stuff items as a two-column, page-by-page scroll list, with a
 * statistic tile and a bottom menu that opens the other screens. onFragmentCreate finds the views
 * and resets the paging state, then updateUI reloads the whole list from GoalAndGoodStuffSource,
 * shows either the empty hint or the statistic tile, and draws the first page. drawNextElements
 * hands index ranges of up to 25 items to LoadViewAsync, which builds the item views and appends
 * them to both columns. More pages come from scrolling to the bottom, or come at once while the
 * content is still shorter than the screen. A tapped item opens GoodStuffViewerActivity, and its
 * result can open the editing screen.
 */
package no.garrotro.app.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import no.garrotro.app.GoodStuffViewerActivity;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.StatisticCalculator;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodEditing;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodType;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.techniques.FragmentTechniques;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoPreview;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.ScrollViewExt;

public class FragmentSomethingGood extends FragmentHelper {
    private static final String TAG = "FragmentSomethingGood";
    public static final String SCREEN_NAME = "FragmentSomethingGood";
    private TextView tvMenuYourInfo;
    private TextView tvMenuStatistic;
    private TextView tvMenuAdd;
    private TextView tvMenuTechniques;
    private TextView tvMenuGoals;
    private TextView tvEmptyList;
    private View vEmptyView;
    private View vEmptyViewArrow;
    private LinearLayout leftView;
    private LinearLayout rightView;
    private ScrollViewExt scrollView;
    private View vBusyView;
    private TextView tvGoodStuffStatistic;
    private String stringGoodStuffStatistic;
    Typeface typeFace;
    /**
     * Page size: each LoadViewAsync builds at most this many item views.
     */
    private static final int MAX_ELEMENTS_PER_LOAD = 25;
    /**
     * True while a LoadViewAsync page is pending; it stops a second page from starting before the
     * first is attached.
     */
    private boolean isViewLoaderInUse = false;

    /**
     * Replaced in full by each database load; item views look up their data here by index.
     */
    private List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<>();

    /**
     * Paging stops once currentElementToDraw reaches this value; since it is a multiple of 25, at
     * most 1000 items are ever drawn.
     */
    private static final int amountOfItems = 1000;
    /**
     * Used by onPostExecute as the limit for auto-filling a short screen, and by fakeLoadData as
     * its loop count.
     */
    private static final int MAX_AMOUNT_OF_ITEMS_WITH_IMAGE = 250;

    /**
     * Index of the first item not yet given to a loader; it is advanced when a page starts, not
     * when it finishes.
     */
    private int currentElementToDraw = 0;
    static final int EDIT_INFORMATION_REQUEST_CODE = 1223;

    /**
     * Each pass inserts four items of types 1, 2, 4 and 3, with descriptions like "7_4", by
     * reusing one item object. It reopens the source on each pass and reloads the whole list, so
     * 250 passes add 1000 rows.
     */
    private void fakeLoadData() throws Exception{
        for (int i = 0; i < MAX_AMOUNT_OF_ITEMS_WITH_IMAGE; i++) {
            GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
            GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = new GoalAndGoodStuffSource.GoalAndGoodStuffItem();
            goalAndGoodStuffItem.goodStuffTypeInt = 1;
            goalAndGoodStuffItem.goodStuffDescription = String.valueOf(i) + "_" + goalAndGoodStuffItem.goodStuffTypeInt;
            goalAndGoodStuffSource.addNewGoodStuff(goalAndGoodStuffItem);
            goalAndGoodStuffItem.goodStuffTypeInt = 2;
            goalAndGoodStuffItem.goodStuffDescription = String.valueOf(i) + "_" + goalAndGoodStuffItem.goodStuffTypeInt;
            goalAndGoodStuffSource.addNewGoodStuff(goalAndGoodStuffItem);
            goalAndGoodStuffItem.goodStuffTypeInt = 4;
            goalAndGoodStuffItem.goodStuffDescription = String.valueOf(i) + "_" + goalAndGoodStuffItem.goodStuffTypeInt;
            goalAndGoodStuffSource.addNewGoodStuff(goalAndGoodStuffItem);
            goalAndGoodStuffItem.goodStuffTypeInt = 3;
            goalAndGoodStuffItem.goodStuffDescription = String.valueOf(i) + "_" + goalAndGoodStuffItem.goodStuffTypeInt;
            goalAndGoodStuffSource.addNewGoodStuff(goalAndGoodStuffItem);

            goalAndGoodStuffItemList = goalAndGoodStuffSource.getAllGoodStuff();
            goalAndGoodStuffSource.close();
        }
    }

    /**
     * Replaces the cached list with every stored item and logs how long the query took in
     * milliseconds. On SQLException the previous list stays as it was.
     */
    private void loadFromDatabase() {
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
    }

    /**
     * Wires each menu button to push a new fragment onto the navigator, and keeps the label views
     * so updateText can translate them.
     */
    private void initBottomMenu(View rootView) {
        RelativeLayout btAddSomethingGood = (RelativeLayout)rootView.findViewById(R.id.bt_add_something_good);
        btAddSomethingGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddSomethingGoodType fragmentAddSomethingGoodType = new FragmentAddSomethingGoodType();
                fragmentManagerNavigator.putToTheEnd(fragmentAddSomethingGoodType);
             }
        });
        tvMenuAdd = (TextView)rootView.findViewById(R.id.bt_text_add);

        View btAddYourInfo = rootView.findViewById(R.id.bt_menu_bt_1);
        btAddYourInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper fragment = null;

                YourInfoManager yourInfoManager = new YourInfoManager();
                // The description is synced first, so the null check below sees the stored state.
                yourInfoManager.synchronizeDescription();

                Bundle args = new Bundle();
                // With no description yet the user goes to FragmentChoose with view type 1;
                // otherwise to the preview, where the rank can be changed.
                if (yourInfoManager.description == null) {
                    fragment = new FragmentChoose();
                    args.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
                    fragment.setArguments(args);
                } else {
                    FragmentYourInfoPreview fragmentTemp = new FragmentYourInfoPreview();
                    fragmentTemp.enableChangingRank();
                    fragment = fragmentTemp;
                }
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        tvMenuYourInfo = (TextView)btAddYourInfo.findViewById(R.id.bt_text);

        View btStatistic = rootView.findViewById(R.id.bt_menu_bt_2);
        btStatistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper fragment = new FragmentStatistic();
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        tvMenuStatistic = (TextView)btStatistic.findViewById(R.id.bt_text_2);

        View btTechniques = rootView.findViewById(R.id.bt_menu_bt_4);
        btTechniques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTechniques fragment = new FragmentTechniques();
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });

        tvMenuTechniques = (TextView)btTechniques.findViewById(R.id.bt_text_3);

        View btGoal = rootView.findViewById(R.id.bt_menu_bt_5);
        btGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSuccessList fragment = new FragmentSuccessList();
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        tvMenuGoals = (TextView)btGoal.findViewById(R.id.bt_text_4);
    }

    @Override
    public void updateText() {
        // Needs onFragmentCreate to have run first, because tvEmptyList and the menu labels are
        // only assigned there.
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.MENU_MY_GOOD_THINGS);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(tvMenuYourInfo, appLanguageBase.MENU_ADD_YOUR_INFO_2, typeFace);
        AppLanguageBase.setText(tvMenuStatistic, appLanguageBase.MENU_STATISTICS_2, typeFace);

        AppLanguageBase.setText(tvMenuAdd, appLanguageBase.MENU_ADD, typeFace);
        AppLanguageBase.setText(tvMenuTechniques, appLanguageBase.MENU_TECHNIQUES, typeFace);
        AppLanguageBase.setText(tvMenuGoals, appLanguageBase.MENU_GOALS, typeFace);
        AppLanguageBase.setText(tvEmptyList, appLanguageBase.TOUCH_ADD_TO_RECORD_POSITIVE, typeFace);
    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sends one screen-view hit to the app tracker each time the view is created.
        GarrotroApplication application = (GarrotroApplication) getActivity().getApplication();
        Tracker tracker = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_something_good, container, false);

        // initBottomMenu runs before the empty-list view is found; both only read from rootView.
        initBottomMenu(rootView);
        tvEmptyList = (TextView)rootView.findViewById(R.id.tv_empty_list);
        vEmptyView = rootView.findViewById(R.id.empty_view);
        vEmptyViewArrow = rootView.findViewById(R.id.img_label_arrow);

        leftView = (LinearLayout) rootView.findViewById(R.id.v_left);
        rightView = (LinearLayout) rootView.findViewById(R.id.v_right);
        scrollView = (ScrollViewExt) rootView.findViewById(R.id.sv_main);
        vBusyView = rootView.findViewById(R.id.busy_view);
        // The busy overlay swallows all touches while items are loading
        vBusyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A recreated view starts drawing from item 0 again, with no loader marked busy.
        isViewLoaderInUse = false;
        currentElementToDraw = 0;

        // Kept in a field because the statistic tile and every item view built by LoadViewAsync
        // use this typeface.
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.textHelper.showHelp(TextHelper.MY_GOOD_THINGS);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);
        // Reloads from the database on every UI update, so the list shows items added or edited
        // elsewhere.
        loadFromDatabase();

        if (goalAndGoodStuffItemList.size() <= 0) {
            vEmptyView.setVisibility(View.VISIBLE);

            // Any earlier animation is removed so repeated updates don't stack blink animations on
            // the arrow.
            vEmptyViewArrow.clearAnimation();
            // Fades from opaque to clear over 500 ms, then reverses, forever; one full blink takes
            // 1000 ms.
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500);

            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);

            vEmptyViewArrow.startAnimation(animation);
        }
        else
            vEmptyView.setVisibility(View.GONE);

        scrollView.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
                // We take the last son in the scrollview
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                // Distance from the bottom of the last child to the visible bottom, e.g. child
                // bottom 3000, view height 1200 and scrollY 1800 give 0, so the next page is
                // requested.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // if diff is zero, then the bottom has been reached
                if (diff <= 0) {
                    // Once 1000 items are drawn, scrolling loads no more; drawNextElements itself
                    // also stops at the list size.
                    if (currentElementToDraw < amountOfItems)
                        drawNextElements();
                }
            }
        });

        // The tile is added before any page, so it stays first in the left column; its text is
        // filled in when page 0 finishes.
        addStatisticView();

        // Starts the first page; later pages come from the scroll listener or from onPostExecute.
        drawNextElements();
    }

    private void addStatisticView() {
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_something_good_statistic, null);

        tvGoodStuffStatistic = (TextView)v.findViewById(R.id.tv_statistic_good_stuff);
        tvGoodStuffStatistic.setTypeface(typeFace);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentStatistic fragment = new FragmentStatistic();
                fragmentManagerNavigator.putToTheEnd(fragment);
            }
        });
        leftView.addView(v);
    }

    private void drawNextElements() {
        if (!isViewLoaderInUse) {
            // Ranges are half-open and clamped to the list size, e.g. 60 items give the pages
            // 0-25, 25-50 and 50-60.
            if (currentElementToDraw < goalAndGoodStuffItemList.size()) {
                isViewLoaderInUse = true;
                int startElement = currentElementToDraw;
                int finishElement = currentElementToDraw + MAX_ELEMENTS_PER_LOAD;
                if (finishElement > goalAndGoodStuffItemList.size())
                    finishElement = goalAndGoodStuffItemList.size();

                LoadViewAsync loadViewAsync = new LoadViewAsync(startElement, finishElement, getResources());
                loadViewAsync.execute();
                // Moving the cursor before the task ends means a scroll event during loading can't
                // request the same range twice.
                currentElementToDraw = finishElement;
            }
        }
    }

    // Builds the item views of one page and appends them to the two columns
    private class LoadViewAsync extends AsyncTask<Void, Object, Integer> {
        private int from;
        private int to;
        LayoutInflater layoutInflater;
        Resources resources;
        LinearLayout viewContainerLeft;
        LinearLayout viewContainerRight;

        public LoadViewAsync(int from, int to, Resources resources) {
            this.from = from;
            this.to = to;
            this.resources = resources;
            layoutInflater = getActivity().getLayoutInflater();
            // The busy overlay is shown when the task is built on the calling thread, before any
            // views are made.
            vBusyView.setVisibility(View.VISIBLE);
        }

        private View createViewForElement(final int i) {
            GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = goalAndGoodStuffItemList.get(i);
            View v = layoutInflater.inflate(R.layout.item_something_good, null);
            // The list index is stored as the tag, so the click handler can pass it to the viewer
            // activity.
            v.setTag(i);
            TextView tv = (TextView)v.findViewById(R.id.tv_item_title);
            tv.setTypeface(typeFace);
            ImageView imgView = (ImageView)v.findViewById(R.id.img_item_preview);

            // Even indexes go left and odd ones right, so i % 4 colours whole rows, e.g. items 0
            // and 1 white, 2 and 3 grey, and then it repeats.
            if (i % 4 == 0 || i % 4 == 1)
                v.setBackgroundColor(Color.WHITE);
            else
                v.setBackgroundColor(0xFFEBEBEB);

            if (goalAndGoodStuffItem.goodStuffDescription != null && !goalAndGoodStuffItem.goodStuffDescription.isEmpty()) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(goalAndGoodStuffItem.goodStuffDescription);
            }
            else {
                tv.setVisibility(View.GONE);
            }

            // The thumbnail is loaded from the image path plus "_thumb" at 256 by 256. Any failure
            // is swallowed, and the image view stays visible.
            if (goalAndGoodStuffItem.goodStuffImage != null) {
                imgView.setVisibility(View.VISIBLE);
                try {
                    ExifUtils.unsafeLoadImageFromSrc(imgView, goalAndGoodStuffItem.goodStuffImage + "_thumb", 256, 256);
                }
                catch (Exception e) {
                }
            }
            else
                imgView.setVisibility(View.GONE);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodStuffViewerActivity.class);
                    intent.putExtra(GoodStuffViewerActivity.GOOD_STUFF_INDEX_TO_SHOW, (Integer) v.getTag());
                    // The request code lets onActivityResult pick out results coming from this
                    // viewer.
                    startActivityForResult(intent, EDIT_INFORMATION_REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.view_enter, R.anim.view_exit);
                }
            });

            return v;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Worked out once for the current list size and cached in the fragment; this class
            // never clears it.
            if (stringGoodStuffStatistic == null)
                stringGoodStuffStatistic = new StatisticCalculator().calculateForGoodStuff(goalAndGoodStuffItemList.size());

            // Each page gets its own pair of column containers, so the whole page is attached in
            // one step in onPostExecute.
            viewContainerLeft = (LinearLayout)layoutInflater.inflate(R.layout.view_container_for_columns, null);
            viewContainerRight = (LinearLayout)layoutInflater.inflate(R.layout.view_container_for_columns, null);

            View viewCurrent;
            for (int i = from; i < to; i++) {
                // Cancelling stops the build between items and marks the result -1.
                if (isCancelled())
                    return -1;

                viewCurrent = createViewForElement(i);
                if (i % 2 == 0) {
                    viewContainerLeft.addView(viewCurrent);
                }
                else {
                    viewContainerRight.addView(viewCurrent);
                }
            }

            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Only the first page fills the statistic tile, which addStatisticView created
            // earlier.
            if (from == 0)
                tvGoodStuffStatistic.setText(Html.fromHtml(stringGoodStuffStatistic));

            // The loader flag is cleared before the result check, so drawNextElements can start
            // the next page.
            isViewLoaderInUse = false;
            if (result == -1)
                return;

            // Views are only attached while the fragment is still added to its activity.
            if (FragmentSomethingGood.this.isAdded()) {
                leftView.addView(viewContainerLeft);
                rightView.addView(viewContainerRight);

                // While fewer than 250 items are drawn and the content still doesn't fill the
                // scroll view, the next page starts at once. For example, a 1200 px view with
                // content ending at 900 gives diff -300. Returning here keeps the busy overlay
                // shown across the chained pages.
                if (currentElementToDraw < amountOfItems) {
                    if (currentElementToDraw < MAX_AMOUNT_OF_ITEMS_WITH_IMAGE) {
                        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        int diff = (view.getBottom() - scrollView.getHeight());
                        // if diff is zero, then the bottom has been reached
                        if (diff <= 0) {
                            if (currentElementToDraw < goalAndGoodStuffItemList.size()) {
                                drawNextElements();
                                return;
                            }
                        }
                    }
                }
                // Reached when the screen is filled or a limit is hit; touches reach the list
                // again.
                vBusyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDIT_INFORMATION_REQUEST_CODE) {
            if (data != null) {
                // The viewer reports which item to edit under "good_stuff_to_edit"; with no such
                // extra, nothing happens.
                if (data.getExtras() != null && data.getExtras().containsKey("good_stuff_to_edit")) {
                    int goodStuffToEdit = data.getExtras().getInt("good_stuff_to_edit");

                    GoalAndGoodStuffSource.GoalAndGoodStuffItem goalAndGoodStuffItem = null;
                    try {
                        GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
                        // If loading throws, the item stays null and no editing screen opens.
                        goalAndGoodStuffItem = goalAndGoodStuffSource.getGoodStuff(goodStuffToEdit);
                        goalAndGoodStuffSource.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (goalAndGoodStuffItem != null) {
                        FragmentAddSomethingGoodEditing fragment = new FragmentAddSomethingGoodEditing();
                        fragment.setGoodStuffToEdit(goalAndGoodStuffItem);

                        Bundle args = new Bundle();
                        // The editor gets both the item and its type, the type being passed in the
                        // arguments bundle.
                        args.putInt(FragmentAddSomethingGoodEditing.KEY_TYPE_OF_GOOD_STUFF, goalAndGoodStuffItem.goodStuffTypeInt);
                        fragment.setArguments(args);
                        fragmentManagerNavigator.putToTheEnd(fragment);
                    }
                }
            }
        }
    }
}
