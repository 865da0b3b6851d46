/*
 * Shows how many good things the user has recorded, as six category rows with a count and a
 * proportional bar, and four sentence rows for this and last week and this and last month.
 * onFragmentCreate builds every row from one item layout and keeps them in ViewHolder fields.
 * updateText sets the category labels from the current translation. updateUI loads a background
 * image and starts LoadViewAsync, which runs StatisticCalculator.calculate off the UI thread and
 * then calls fillValues to write the counts. fillValues relies on appLanguageBase, which only
 * updateText assigns.
 */
package no.garrotro.app.fragments;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.StatisticCalculator;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.DrawableBarWithPercentage;
import no.garrotro.app.view_tool.ExifUtils;

/**
 * statistic fragment, shows counts of recorded good things per category and per period
 */
public class FragmentStatistic extends FragmentHelper {

    /**
     * Current translation, assigned in updateText and read by fillValues for the title and period
     * sentences; it stays null until updateText has run.
     */
    private AppLanguageBase appLanguageBase;

    private TextView tvFragmentTitle;
    /**
     * Container the rows are appended to in onFragmentCreate; the order they are added is the
     * order they appear on screen.
     */
    private LinearLayout viewToAdd;
    /**
     * Shown while LoadViewAsync computes and hidden when it posts its result.
     */
    private ProgressBar progressBar;
    private ImageView imgBackground;

    /**
     * Category rows show a label, a count and a bar scaled against the largest category count.
     */
    private ViewHolder goodExperienceRow;
    private ViewHolder praisedRow;
    private ViewHolder achievementRow;
    private ViewHolder happyRow;
    private ViewHolder likeRow;
    private ViewHolder gratefulRow;
    /**
     * Period rows show a single sentence in their secondary layout, with a divider.
     */
    private ViewHolder lastWeekRow;
    private ViewHolder thisWeekRow;
    private ViewHolder lastMonthRow;
    private ViewHolder thisMonthRow;

    /**
     * One calculator per fragment: calculate() fills its count fields on a background thread, and
     * fillValues reads them on the UI thread afterwards.
     */
    private StatisticCalculator statisticCalculator = new StatisticCalculator();

    /**
     * Screen name attached to the analytics hit sent when the view is created.
     */
    private static final String SCREEN_NAME = "FragmentStatistic";

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each view creation sends one screen-view hit. The screen name is set on the tracker
        // before sending so that the hit carries it.
        GarrotroApplication application = (GarrotroApplication) getActivity().getApplication();
        Tracker tracker = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);

        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_statistic, container, false);
        tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        viewToAdd = (LinearLayout) rootView.findViewById(R.id.view_to_add);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        imgBackground = (ImageView) rootView.findViewById(R.id.img_background);

        LayoutInflater li = getActivity().getLayoutInflater();

        // Each category row keeps only its primary layout visible; its number and bar stay unset
        // until fillValues runs.
        goodExperienceRow = createViewHolder(li);
        goodExperienceRow.primaryLayout.setVisibility(View.VISIBLE);
        goodExperienceRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(goodExperienceRow.itemView);

        praisedRow = createViewHolder(li);
        praisedRow.primaryLayout.setVisibility(View.VISIBLE);
        praisedRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(praisedRow.itemView);

        achievementRow = createViewHolder(li);
        achievementRow.primaryLayout.setVisibility(View.VISIBLE);
        achievementRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(achievementRow.itemView);

        happyRow = createViewHolder(li);
        happyRow.primaryLayout.setVisibility(View.VISIBLE);
        happyRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(happyRow.itemView);

        likeRow = createViewHolder(li);
        likeRow.primaryLayout.setVisibility(View.VISIBLE);
        likeRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(likeRow.itemView);

        gratefulRow = createViewHolder(li);
        gratefulRow.primaryLayout.setVisibility(View.VISIBLE);
        gratefulRow.secondaryLayout.setVisibility(View.GONE);
        viewToAdd.addView(gratefulRow.itemView);

        // Spacer between the category rows and the period rows.
        View view1 = li.inflate(R.layout.view_empty_space, null);
        viewToAdd.addView(view1);

        // Period rows are added as this week, last week, this month, last month, which differs
        // from the field declaration order; only their secondary layout is visible.
        thisWeekRow = createViewHolder(li);
        thisWeekRow.primaryLayout.setVisibility(View.GONE);
        thisWeekRow.secondaryLayout.setVisibility(View.VISIBLE);
        viewToAdd.addView(thisWeekRow.itemView);

        lastWeekRow = createViewHolder(li);
        lastWeekRow.primaryLayout.setVisibility(View.GONE);
        lastWeekRow.secondaryLayout.setVisibility(View.VISIBLE);
        viewToAdd.addView(lastWeekRow.itemView);

        thisMonthRow = createViewHolder(li);
        thisMonthRow.primaryLayout.setVisibility(View.GONE);
        thisMonthRow.secondaryLayout.setVisibility(View.VISIBLE);
        viewToAdd.addView(thisMonthRow.itemView);

        lastMonthRow = createViewHolder(li);
        lastMonthRow.primaryLayout.setVisibility(View.GONE);
        lastMonthRow.secondaryLayout.setVisibility(View.VISIBLE);
        viewToAdd.addView(lastMonthRow.itemView);

        return rootView;
    }

    @Override
    public void updateText() {
        // The translation is fetched again on each call and cached in the field, so fillValues
        // writes in the same language as the labels set here.
        appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.MENU_STATISTICS);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        AppLanguageBase.setText(goodExperienceRow.tv1Text, appLanguageBase.NICE_GOOD_EXPERIENCE, typeFace);
        AppLanguageBase.setText(praisedRow.tv1Text, appLanguageBase.I_HAVE_BEEN_PRAISED, typeFace);
        AppLanguageBase.setText(achievementRow.tv1Text, appLanguageBase.I_ACHIEVE_SOMETHING, typeFace);
        AppLanguageBase.setText(happyRow.tv1Text, appLanguageBase.MADE_SOMEONE_HAPPY, typeFace);
        AppLanguageBase.setText(likeRow.tv1Text, appLanguageBase.THINGS_I_LIKE, typeFace);
        AppLanguageBase.setText(gratefulRow.tv1Text, appLanguageBase.I_AM_GRATEFUL, typeFace);
    }

    /**
     * Holds references to one inflated list_item_statistic row so later fills need no repeated
     * lookups. Whether primaryLayout or secondaryLayout is visible decides if the row acts as a
     * category row or a period row.
     */
    private class ViewHolder
    {
        View itemView;

        View primaryLayout;
        View secondaryLayout;

        TextView tv1Text;
        TextView tv1Number;
        DrawableBarWithPercentage drawableBarWithPercentage;

        TextView tv2Text;

        View divider;
    }

    /**
     * Inflates the row with a null parent, so the row is attached only when the caller adds it to
     * viewToAdd.
     */
    private ViewHolder createViewHolder(LayoutInflater layoutInflater) {
        View itemView = layoutInflater.inflate(R.layout.list_item_statistic, null);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.itemView = itemView;

        viewHolder.drawableBarWithPercentage = (DrawableBarWithPercentage) itemView.findViewById(R.id.draw_bar);
        viewHolder.divider = itemView.findViewById(R.id.item_divider);
        viewHolder.primaryLayout = itemView.findViewById(R.id.v_1);
        viewHolder.secondaryLayout = itemView.findViewById(R.id.v_2);
        viewHolder.tv1Number = (TextView) itemView.findViewById(R.id.tv_1_number);
        viewHolder.tv1Text = (TextView) itemView.findViewById(R.id.tv_1_text);
        viewHolder.tv2Text = (TextView) itemView.findViewById(R.id.tv_2_text);
        return viewHolder;
    }

    private void fillValues()
    {
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        // The translated sentence is a format pattern that takes a count; here it gets the overall
        // total, and the period rows reuse it with their own counts.
        AppLanguageBase.setText(tvFragmentTitle, String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS, statisticCalculator.amountOfGoodStuff), typeFaceBold);

        // Bars are scaled against the largest count. A category with 3 when the biggest is 12 gets
        // 3 / 12f = 0.25, and the biggest category gets 1.0.
        float max = statisticCalculator.biggestNumber;

        {
            ViewHolder row = goodExperienceRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfGoodExperience);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfGoodExperience / max);
        }

        {
            ViewHolder row = praisedRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfPraised);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfPraised / max);
        }

        {
            ViewHolder row = achievementRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfAchieved);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfAchieved / max);
        }

        {
            ViewHolder row = happyRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfHappy);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfHappy / max);
        }

        {
            ViewHolder row = likeRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfLike);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfLike / max);
        }

        {
            ViewHolder row = gratefulRow;
            row.tv1Number.setText("" + statisticCalculator.amountOfGrateful);
            row.drawableBarWithPercentage.setPercentage(statisticCalculator.amountOfGrateful / max);
        }

        {
            // Only period rows have their divider made visible; category rows keep whatever the
            // item layout defines.
            ViewHolder row = thisWeekRow;
            row.divider.setVisibility(View.VISIBLE);
            // The text is the count sentence filled with this period's count, then a space and the
            // period name, e.g. the pattern with 5 followed by THIS_WEEK.
            AppLanguageBase.setText(row.tv2Text, String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS, statisticCalculator.amountThisWeek) + " " + appLanguageBase.THIS_WEEK, typeFace);
        }

        {
            ViewHolder row = lastWeekRow;
            row.divider.setVisibility(View.VISIBLE);
            AppLanguageBase.setText( row.tv2Text,String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS, statisticCalculator.amountLastWeek) + " " + appLanguageBase.LAST_WEEK, typeFace);
        }

        {
            ViewHolder row = thisMonthRow;
            row.divider.setVisibility(View.VISIBLE);
            AppLanguageBase.setText( row.tv2Text,String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS, statisticCalculator.amountThisMonth) + " " + appLanguageBase.THIS_MONTH, typeFace);
        }

        {
            ViewHolder row = lastMonthRow;
            row.divider.setVisibility(View.VISIBLE);
            AppLanguageBase.setText(row.tv2Text, String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS, statisticCalculator.amountLastMonth) + " " + appLanguageBase.LAST_MONTH, typeFace);
        }
    }

    @Override
    public void updateUI(View rootView) {
        myActionBar.hideQuestionButton();
        // The title is cleared so an earlier total is not shown while new counts are being
        // calculated.
        tvFragmentTitle.setText("");

        // Any failure to read the stored symbol or to load the image is printed and ignored, so
        // the statistics still load.
        try
        {
            YourInfoManager yourInfoManager = new YourInfoManager();
            yourInfoManager.synchronizeSymbol();
            String imgPath = null;
            // The background is loaded only when a symbol with a string value exists, decoded at
            // 256 by 256.
            if(yourInfoManager.symbol != null && yourInfoManager.symbol.strVal != null)
                imgPath = yourInfoManager.symbol.strVal;
            if(imgPath != null)
            ExifUtils.unsafeLoadImageFromSrc(imgBackground, imgPath, 256, 256);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        LoadViewAsync loadViewAsync = new LoadViewAsync();
        loadViewAsync.execute();

    }

    private class LoadViewAsync extends AsyncTask<Void, Object, Integer>
    {
        /**
         * Runs on the thread that creates the task, so the progress bar is visible before the
         * background work starts.
         */
        public LoadViewAsync()
        {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Integer doInBackground(Void... params)
        {
            // Runs off the UI thread; the returned 0 carries no data and onPostExecute ignores it.
            statisticCalculator.calculate();

            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer)
        {
            // Runs on the UI thread after calculate has returned, so the counters are complete
            // when fillValues reads them.
            progressBar.setVisibility(View.GONE);

            // If filling throws, for example when updateText has not yet set appLanguageBase, the
            // exception is printed and the rows stay unfilled.
            try{
                fillValues();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
    }
}
