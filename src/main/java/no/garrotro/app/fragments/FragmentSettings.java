/*
 * Shows the settings list and routes its goal entry. onFragmentCreate sends an analytics screen
 * view and binds the list view. updateUI builds the list of setting ids, adding backup and restore
 * only when a resource flag allows, and gives it to AdapterSetting with two callbacks. The click
 * callback reads the current goal from storage and opens either the goal writer in edit mode or
 * the goal action chooser; both get onNewGoalAction, which then appends the success list. The
 * action callback refreshes rows, title and help text before passing the action to the listener
 * given through setOnActionListener.
 */
package no.garrotro.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import no.garrotro.app.AppConstants;
import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.adapters.AdapterSetting;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalActionChoose;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalWrite;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

/**
 * Fragment show List with possible settings for the app
 */
public class FragmentSettings extends FragmentHelper {

    private static final String SCREEN_NAME = "FragmentSettings";
    private ListView listView;
    private AdapterSetting adapterSetting;
    /**
     * Optional outside listener; it may stay null, and it is read when an action fires, so it can
     * be set any time before that.
     */
    private OnActionListener onActionListener;
    private boolean isHelpOpened = false;


    public void setOnActionListener(final OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    public void updateText() {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        myActionBar.setTitle(appLanguageBase.MENU_SETTINGS);


    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(
                GarrotroApplication.TrackerName.APP_TRACKER);
        // Each onFragmentCreate call sends one screen-view hit under SCREEN_NAME, so recreating
        // the fragment counts as another view.
        t.enableAdvertisingIdCollection(true);

        // Set screen name.
        t.setScreenName(SCREEN_NAME);

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        listView = (ListView) rootView.findViewById(R.id.list_view);

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {
        // The help shown here is refreshed later with updateHelp whenever the adapter reports an
        // action.
        myActionBar.textHelper.showHelp(TextHelper.SETTINGS);

        //hide question window
        myActionBar.closeQuestionWindowFast();

        // Keyed by the same SCREEN_NAME string used for the analytics screen name.
        myActionBar.showIfFirstTime(SCREEN_NAME);

        // Entries are copied into a fresh list so that adding backup and restore never grows the
        // shared LIST_SETTING_ORDER across repeated updateUI calls.
        List<Integer> menuList = new ArrayList<>();
        menuList.addAll(AppConstants.LIST_SETTING_ORDER);
        // Backup and restore are added only when the atLeastKitKat resource is true. Because they
        // come after the fixed order, they are always last.
        boolean atLeastKitKat = getResources().getBoolean(R.bool.atLeastKitKat);
        if (atLeastKitKat) {
            menuList.add(AppConstants.LIST_SETTING_BACKUP);
            menuList.add(AppConstants.LIST_SETTING_RESTORE);
        }

        adapterSetting = new AdapterSetting(getActivity(),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //get Current Goal, check choice
                        GoalAndGoodStuffSource.GoalAndGoodStuffItem currentGoal = null;
                        GoalAndGoodStuffSource dataSource = null;
                        try {
                            dataSource = new GoalAndGoodStuffSource().open();
                            currentGoal = dataSource.getCurrentGoal();


                        } catch (Exception e) {
                        } finally {
                            // dataSource is null only if the constructor or open() threw, in which
                            // case there is nothing to close.
                            if (dataSource != null) {
                                dataSource.close();
                            }
                        }

                        // The chooser is the default; the writer is chosen only when a goal
                        // exists, its goalDescription is exactly "" and its goodStuffDescription
                        // equals FIRST_GOAL_BLANK. For example, goalDescription "" with
                        // FIRST_GOAL_BLANK opens the writer, while a null goalDescription or any
                        // other text opens the chooser.
                        boolean openCurrentGoalDirect = true;
                        if (currentGoal != null && null != currentGoal.goalDescription &&
                                currentGoal.goalDescription.equals("")
                                && currentGoal.goodStuffDescription != null
                                && currentGoal.goodStuffDescription.equals(
                                GoalAndGoodStuffSource.FIRST_GOAL_BLANK)) {
                            openCurrentGoalDirect = false;
                        }


                        if (!openCurrentGoalDirect) {
                            final FragmentGoalWrite fragmentGoalWrite =
                                    new FragmentGoalWrite();
                            // Both branches pass onNewGoalAction, so whichever fragment fires its
                            // action leads on to the success list.
                            fragmentGoalWrite.setOnActionListener(onNewGoalAction);
                            fragmentGoalWrite.setForEditingCurrentGoal();
                            fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);
                        } else {
                            final FragmentGoalActionChoose fragmentGoalActionChoose =
                                    new FragmentGoalActionChoose();
                            fragmentGoalActionChoose.setOnActionListener(onNewGoalAction);
                            fragmentManagerNavigator.putToTheEnd(fragmentGoalActionChoose);
                        }
                    }
                }, 0, menuList,
                new OnActionListener() {

                    @Override
                    public void onAction(int intAction, String stringAction) {
                        // Refreshes rows, then the title, then the help text, so all three show
                        // the state the action left behind.
                        adapterSetting.notifyDataSetChanged();
                        updateText();

                        myActionBar.textHelper.updateHelp(TextHelper.SETTINGS);


                        // Exceptions from the outside listener are swallowed, so a failure there
                        // does not reach the adapter that raised the action.
                        if (onActionListener != null) {
                            try {
                                onActionListener.onAction(intAction, stringAction);
                            } catch (Exception e) {
                            }
                        }

                    }
                });

        listView.setAdapter(adapterSetting);


    }


    /**
     * Ignores both action arguments; each call appends a new FragmentSuccessList, so repeated
     * actions stack several copies.
     */
    private OnActionListener onNewGoalAction = new OnActionListener() {

        @Override
        public void onAction(int intAction, String stringAction) {
            final FragmentHelper fragmentHelper = new FragmentSuccessList();
            fragmentManagerNavigator.putToTheEnd(fragmentHelper);
        }
    };

}
