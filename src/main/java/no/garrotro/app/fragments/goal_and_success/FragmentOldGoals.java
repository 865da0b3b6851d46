/*
 * Shows a history of past goals, each followed by the good-stuff entries recorded under it, and
 * lets the user delete a goal. onFragmentCreate sends an analytics screen hit and reads the
 * history from GoalAndGoodStuffSource, reordering it with sortGoalFirst so that each goal comes
 * before its entries. updateUI then wraps that same list in AdapterOldGoals and attaches it to the
 * ListView. The adapter binds each row either as a goal header (period, empty marker, remove
 * button) or as a good-stuff entry (text, thumbnail, tap to open GoalsViewerActivity). Deleting a
 * goal removes it in the database and then drops it and its entries from the shared list in place.
 */
package no.garrotro.app.fragments.goal_and_success;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import no.garrotro.app.GoalsViewerActivity;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.GoalAndGoodStuffSource.GoalAndGoodStuffItem;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;

public class FragmentOldGoals extends FragmentHelper {

    private static final String TAG = "FragmentOldGoals";
    private static final String SCREEN_NAME = "FragmentOldGoals";
    /**
     * Shared with the adapter: updateUI passes this list object to AdapterOldGoals, which keeps it
     * as items and as the ArrayAdapter's backing list, so removals made in the adapter change this
     * list too.
     */
    private List<GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<GoalAndGoodStuffItem>();


    /**
     * Set in onFragmentCreate and read in updateUI, so updateUI must run after onFragmentCreate.
     */
    private ListView lv;

    /**
     * Moves each goal ahead of the non-goal items that came before it in the source since the
     * previous goal; startGroupPoint marks the first index after the last goal placed. Example:
     * source [A, B, G1, C, G2] gives [G1, A, B] after G1, with startGroupPoint 3. C is then
     * appended, and G2 is inserted at index 3, giving [G1, A, B, G2, C]. Calling equals on
     * recordType needs every item's recordType to be non-null.
     */
    private List<GoalAndGoodStuffItem> sortGoalFirst(List<GoalAndGoodStuffItem> sourceList) {
        List<GoalAndGoodStuffItem> result = new ArrayList<GoalAndGoodStuffItem>();
        int startGroupPoint = result.size();
        for (GoalAndGoodStuffItem item : sourceList) {
            if (item.recordType.equals(GoalAndGoodStuffSource.RECORD_TYPE_GOAL)) {
                // True only when non-goal items were added since the last goal; otherwise the goal
                // is simply appended.
                if (startGroupPoint < result.size()) {
                    result.add(startGroupPoint, item);
                } else {
                    result.add(item);
                }
                startGroupPoint = result.size();
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Replaces goalAndGoodStuffItemList with a new sorted list. On SQLException it only prints the
     * trace, so the list keeps its previous contents, which is the empty initial list on first
     * load. The source is closed in finally whether or not the query succeeded.
     */
    private void loadFromDatabaseGoalHistory() {

        GoalAndGoodStuffSource dataSource = null;
        try {
            long start = Calendar.getInstance().getTime().getTime();
            dataSource = new GoalAndGoodStuffSource().open();

            goalAndGoodStuffItemList = sortGoalFirst(dataSource.getGoalsHistory());

            long stop = Calendar.getInstance().getTime().getTime() - start;
            android.util.Log.d(TAG, "Time to get: " + stop + " ms For amount: " + goalAndGoodStuffItemList.size());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (dataSource != null) {
                dataSource.close();
            }
        }
    }


    /**
     * Uses one layout for both kinds of row and shows or hides the goal-header and good-stuff
     * sections depending on each item's recordType.
     */
    public class AdapterOldGoals extends ArrayAdapter<GoalAndGoodStuffItem> {

        private Context context = null;

        /**
         * Field initializers, including the two formats, run before this body, so the formats
         * exist when their time zones are set here. Stored times are read as UTC and shown in the
         * device's default zone.
         */
        public AdapterOldGoals(Context context, List<GoalAndGoodStuffItem> list) {
            super(context, 0, list);
            this.items = list;
            this.context = context;
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            sdfFromDataBase.setTimeZone(TimeZone.getTimeZone("UTC"));
            sdfLocal.setTimeZone(TimeZone.getDefault());
        }


        private LayoutInflater vi = null;
        private SimpleDateFormat sdfFromDataBase = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        /**
         * Renders only the date part, with dots as separators; the time of day from the stored
         * value is dropped.
         */
        private SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy.MM.dd");

        /**
         * Caches a row's subviews so that recycled rows skip findViewById; it is attached to the
         * row with setTag in getView.
         */
        private class ViewHolder {

            View v;
            View vGoalHeader;
            TextView tvGoalDescription;
            TextView tvGoalPeriod;
            TextView tvRemove;
            TextView tvEmptyGoal;
            View vGoalGoodStuff;
            ImageView imgGoodStuffImage;
            TextView tvGoodStuffText;
        }

        private List<GoalAndGoodStuffItem> items;

        /**
         * Checks whether the goal at this position has no good stuff following it.
         */
        private boolean isGoalWithoutGoodStuff(int pos) {
            boolean result = true;
            // The last item always counts as an empty goal. Otherwise the goal is empty only when
            // the following item is another goal, since sortGoalFirst places a goal's entries
            // right after it. A next item with a null recordType counts as good stuff.
            if (pos < items.size() - 1) {
                GoalAndGoodStuffItem t = items.get(pos + 1);
                // if the next entering item is good stuff
                if (t.recordType == null || !t.recordType.equals(GoalAndGoodStuffSource.RECORD_TYPE_GOAL)) {
                    result = false;
                }
            }
            return result;
        }

        /**
         * Reformats a UTC database timestamp as a local date. Any parse failure, including a null
         * input, falls back to returning incomingTime unchanged. Because the zone changes, a time
         * late in the UTC day can show the following date in zones ahead of UTC.
         */
        private String convertTimeToLocal(String incomingTime) {
            String result = null;
            try {
                Date d = sdfFromDataBase.parse(incomingTime);
                result = sdfLocal.format(d);
            } catch (Exception e) {

            }
            if (result == null) {
                result = incomingTime;
            }
            return result;
        }

        /**
         * Binds the item at pos into a possibly recycled row, so each branch resets state the
         * other kind of row may have set: the row click listener, the section visibility and, for
         * goals, the image tag.
         */
        private void updateView(final int pos, final ViewHolder viewHolder) {

            Typeface myTf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");

            final GoalAndGoodStuffItem oldGoalItem = items.get(pos);

            if (oldGoalItem.recordType != null && oldGoalItem.recordType.equals(GoalAndGoodStuffSource.RECORD_TYPE_GOAL)) {

                // Goal headers are not clickable as a whole; clearing removes the listener a
                // recycled good-stuff row may still carry.
                viewHolder.v.setOnClickListener(null);

                viewHolder.vGoalHeader.setVisibility(View.VISIBLE);
                viewHolder.vGoalGoodStuff.setVisibility(View.GONE);
                viewHolder.imgGoodStuffImage.setTag(null);




                if (isGoalWithoutGoodStuff(pos)) {
                    viewHolder.tvEmptyGoal.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvEmptyGoal.setVisibility(View.GONE);
                }

                viewHolder.tvGoalDescription.setText(oldGoalItem.goalDescription);

                String timeStartOftheGoal = convertTimeToLocal(oldGoalItem.goalTimeStart);
                String timeEndOfTheGoal = convertTimeToLocal(oldGoalItem.goalTimeEnd);

                viewHolder.tvGoalPeriod.setText(timeStartOftheGoal + " - " + timeEndOfTheGoal);

                final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

                // The labels come from the current AppTranslations language and are drawn with the
                // asset font loaded at the top of this method.
                AppLanguageBase.setText(viewHolder.tvRemove,appLanguageBase.REMOVE_FROM_OLD_GOALS, myTf);
                AppLanguageBase.setText(viewHolder.tvEmptyGoal,appLanguageBase.NOTHING_REGISTERED_HERE, myTf);


                viewHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for confirmation before deleting, because the removal cannot be
                        // undone; the Cancel button does nothing.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(appLanguageBase.ARE_YOU_SURE)
                                .setMessage(appLanguageBase.YOU_WILL_NOT_BE_ABLE_TO_UNDO_THIS_LATER)
                                .setPositiveButton(appLanguageBase.YES, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        GoalAndGoodStuffSource dataSource = null;
                                        int resultRemove = -1;
                                        try {
                                            long start = Calendar.getInstance().getTime().getTime();
                                            dataSource = new GoalAndGoodStuffSource().open();

                                            // A result above zero is treated as success; -1
                                            // remains if opening the source or removing the goal
                                            // threw.
                                            resultRemove = dataSource.removeGoal(oldGoalItem._id);

                                            long stop = Calendar.getInstance().getTime().getTime() - start;
                                            android.util.Log.d(TAG, "Time to get: " + stop + " ms For amount: " + goalAndGoodStuffItemList.size());
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        } finally {
                                            if (dataSource != null) {
                                                dataSource.close();
                                            }
                                        }

                                        // remove the goal and its good stuff from the list
                                        if (resultRemove > 0) {
                                            // Items are gathered first and removed in a second
                                            // pass so that the indexed loop does not shift while
                                            // it removes. The scan starts at pos, the goal's index
                                            // at bind time, because the goal's entries follow it.
                                            List<GoalAndGoodStuffItem> listToRemove = new ArrayList<GoalAndGoodStuffItem>();

                                            // go through all elements from this position to the end of the list
                                            for (int i = pos; i < items.size(); i++) {
                                                GoalAndGoodStuffItem t = items.get(i);
                                                // An item matches when it is the goal itself or an
                                                // entry whose goodStuffGoalId points to the goal.
                                                if (t._id == oldGoalItem._id || t.goodStuffGoalId == oldGoalItem._id) {
                                                    listToRemove.add(t);
                                                }
                                            }

                                            for (GoalAndGoodStuffItem t : listToRemove) {
                                                try {
                                                    items.remove(t);
                                                } catch (Exception e) {

                                                }
                                            }

                                            // update adapter
                                            AdapterOldGoals.this.notifyDataSetChanged();

                                        }

                                    }
                                })
                                .setNegativeButton(appLanguageBase.CANCEL, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                    }
                });

            } else { // if it's realy good stuff

                // Opens GoalsViewerActivity for this entry by its _id and plays the custom enter
                // and exit animations.
                viewHolder.v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), GoalsViewerActivity.class);
                        intent.putExtra(GoalsViewerActivity.GOOD_STUFF_ID_TO_SHOW, Integer.valueOf(oldGoalItem._id));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.view_enter, R.anim.view_exit);
                    }
                });

                viewHolder.vGoalHeader.setVisibility(View.GONE);
                viewHolder.vGoalGoodStuff.setVisibility(View.VISIBLE);

                viewHolder.tvGoodStuffText.setText(oldGoalItem.goodStuffDescription);
                try {
                    if (oldGoalItem.goodStuffImage != null) {
                        // Loads the "_thumb" variant of the stored image at 128x128. A failure shows
                        // the placeholder, not the picture of the entry that the row showed before.
                        ExifUtils.unsafeLoadImageFromSrc(viewHolder.imgGoodStuffImage, oldGoalItem.goodStuffImage + "_thumb", 128, 128);
                    } else {
                        viewHolder.imgGoodStuffImage.setImageResource(R.drawable.img_garrotro_placeholder);
                    }

                } catch (Exception e) {
                    viewHolder.imgGoodStuffImage.setImageResource(R.drawable.img_garrotro_placeholder);
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its subviews looked up once; a recycled row gets its
            // holder back from the tag.
            View v = convertView;
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflated without a parent, so the root layout params from the XML are not
                // applied.
                v = vi.inflate(R.layout.list_item_goal_history, null);
                viewHolder = new ViewHolder();
                viewHolder.v = v;

                viewHolder.vGoalHeader = v.findViewById(R.id.goal_header);
                viewHolder.tvGoalDescription = (TextView) v.findViewById(R.id.goal_description);
                viewHolder.tvGoalPeriod = (TextView) v.findViewById(R.id.goal_period);
                viewHolder.tvRemove = (TextView) v.findViewById(R.id.tv_remove);
                viewHolder.tvEmptyGoal = (TextView) v.findViewById(R.id.empty_goal);

                viewHolder.vGoalGoodStuff = v.findViewById(R.id.goal_good_stuff);
                viewHolder.imgGoodStuffImage = (ImageView) v.findViewById(R.id.goal_good_stuff_image);
                viewHolder.tvGoodStuffText = (TextView) v.findViewById(R.id.goal_good_stuff_text);

                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // Positions outside items leave the row as it was.
            if (position >= 0 && position < items.size()) {
                updateView(position, viewHolder);
            }

            return v;
        }
    }


    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.MY_SUCCESSES);
    }


    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sends an analytics screen view for SCREEN_NAME with advertising ID collection turned on.
        // It then inflates the layout and loads the history synchronously before returning.
        GarrotroApplication application = (GarrotroApplication) getActivity().getApplication();
        Tracker mTracker = application.getTracker(GarrotroApplication.TrackerName.APP_TRACKER);

        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName(SCREEN_NAME);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_old_goals, container, false);
        lv = (ListView) rootView.findViewById(R.id.lv);

        loadFromDatabaseGoalHistory();



        return rootView;
    }

    @Override
    public void updateUI(View rootView ) {

        myActionBar.textHelper.showHelp(TextHelper.MY_SUCCESS);

        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);


        AdapterOldGoals adapterOldGoals = new AdapterOldGoals(getActivity().getApplicationContext(), goalAndGoodStuffItemList);
        lv.setAdapter(adapterOldGoals);
    }

    /**
     * Bundles the display values of one row as either a goal header or a good-stuff entry; each
     * setter returns this so calls can be chained.
     */
    private static class OldGoalItem {
        String stuffImage;
        String stuffText;
        int goalId;
        String goalDescription;
        String goalPeriod;
        boolean isHeader;
        boolean isEmptyGoal;

        public OldGoalItem setAsGoalHeader(int goalId, String goalDescription, String goalPeriod, boolean isEmptyGoal) {
            this.isHeader = true;
            this.isEmptyGoal = isEmptyGoal;
            this.goalId = goalId;
            this.goalDescription = goalDescription;
            this.goalPeriod = goalPeriod;
            return this;
        }

        /**
         * Only clears isHeader and sets the entry fields; goal fields from an earlier
         * setAsGoalHeader call stay as they were.
         */
        public OldGoalItem setAsGoodStuff(String stuffImage, String stuffText) {
            this.isHeader = false;
            this.stuffImage = stuffImage;
            this.stuffText = stuffText;
            return this;
        }


    }
}
