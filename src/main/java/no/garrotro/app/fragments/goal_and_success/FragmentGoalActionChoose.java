/*
 * Shows a screen offering two choices for the user's goal: edit the current one or write a new
 * one, with the current goal's description shown under the localized headings. onFragmentCreate
 * logs a screen view to Google Analytics, inflates the layout and binds the views, which
 * updateText and updateUI then fill in, so it has to run before them. updateText sets localized
 * labels in Open Sans faces and reads the current goal from GoalAndGoodStuffSource. updateUI wires
 * both buttons to push a FragmentGoalWrite onto fragmentManagerNavigator; only the edit button
 * flags it for editing. When that screen reports a save through onActionListenerGoBack,
 * popStackBack is called once more and this screen's own listener receives action 1.
 */
package no.garrotro.app.fragments.goal_and_success;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

public class FragmentGoalActionChoose extends FragmentHelper {

    private TextView tvFragmentTitle;
    private TextView tvFragmentTitleExtra;

    private TextView tvEditGoal;
    private Button btEditGoal;

    private TextView tvNewGoal;
    private Button btNewGoal;

    private TextView tvCurrentGoalDescription;

    /**
     * Receives action 1 with an empty string after a goal written from this screen has been saved;
     * it may stay null, and then nobody is notified.
     */
    private OnActionListener onActionListener;
    private static final String SCREEN_NAME = "FragmentGoalActionChoose";

    public FragmentGoalActionChoose() {
    }

    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener = onActionListener;
    }


    @Override
    public void updateText() {

        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        // The four typefaces are loaded from assets on every updateText call: italic and
        // bold-italic go to the titles, bold to the labels, and regular to the buttons and the
        // goal line.
        Typeface typeFaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        Typeface typeFaceItalic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Italic.ttf");
        Typeface typeFaceBoldItalic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-BoldItalic.ttf");

        myActionBar.setTitle(appLanguageBase.MY_GOALS);
        AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.CHOOSE_GOAL_ACTION_TITLE, typeFaceBoldItalic);
        AppLanguageBase.setText(tvFragmentTitleExtra, appLanguageBase.CHOOSE_GOAL_ACTION_TITLE_EXTRA, typeFaceItalic);

        AppLanguageBase.setText(tvEditGoal, appLanguageBase.CHOOSE_GOAL_ACTION_EDIT_TEXT_LABEL, typeFaceBold);
        AppLanguageBase.setText(tvNewGoal, appLanguageBase.CHOOSE_GOAL_ACTION_NEW_TEXT_LABEL, typeFaceBold);

        AppLanguageBase.setText(btEditGoal, appLanguageBase.CHOOSE_GOAL_ACTION_EDIT_TEXT_BUTTON, typeFaceRegular);
        AppLanguageBase.setText(btNewGoal, appLanguageBase.CHOOSE_GOAL_ACTION_NEW_TEXT_BUTTON, typeFaceRegular);

        // Showing up goal
        try{
            // The source is opened, queried and closed before any view is touched. Any exception,
            // a null goal or a null description leaves tvCurrentGoalDescription with whatever text
            // it already had.
            final GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
            final GoalAndGoodStuffSource.GoalAndGoodStuffItem currentGoal = source.getCurrentGoal();
            source.close();
            if(currentGoal!=null){
                final String goalDescription = currentGoal.goalDescription;
                if(goalDescription!=null){
                    // The shown line is the localized prefix, one space, then the stored text; for
                    // a stored description Read more, it reads TEXT_MY_GOAL followed by " Read
                    // more".
                    AppLanguageBase.setText(tvCurrentGoalDescription,appLanguageBase.TEXT_MY_GOAL+" "+goalDescription,typeFaceRegular);
                }

            }
        }catch (Exception e){
        }


    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Google analytics
        final Tracker tracker = ((GarrotroApplication)getActivity().getApplication()).getTracker(
                GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        // The screen name must be set before send, because the app-view hit takes the tracker's
        // current screen name.
        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // The view fields below stay null until this method runs, so updateText and updateUI
        // depend on it having been called first.
        final View rootView = inflater.inflate(R.layout.fragment_goal_action_choose, container, false);

        this.tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        this.tvFragmentTitleExtra = (TextView) rootView.findViewById(R.id.fragment_title_extra);
        this.tvEditGoal = (TextView) rootView.findViewById(R.id.tv_edit_goal);
        this.btEditGoal = (Button) rootView.findViewById(R.id.bt_edit_goal);
        this.tvNewGoal = (TextView) rootView.findViewById(R.id.tv_new_goal);
        this.btNewGoal = (Button) rootView.findViewById(R.id.bt_new_goal);
        this.tvCurrentGoalDescription = (TextView) rootView.findViewById(R.id.current_goal_description);

        return rootView;
    }

    @Override
    public void updateUI(View rootView) {

        // Help text show
        myActionBar.textHelper.showHelp(TextHelper.ADD_EDITING_GOAL);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);


        // The edit path calls setForEditingCurrentGoal before pushing, so the new screen loads the
        // stored goal and later updates it instead of inserting a new one.
        btEditGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentGoalWrite fragmentGoalWrite = new FragmentGoalWrite();
                fragmentGoalWrite.setOnActionListener(onActionListenerGoBack);
                fragmentGoalWrite.setForEditingCurrentGoal();
                fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);
            }
        });

        // Without the editing flag the write screen starts with an empty box and inserts a new
        // goal after a confirmation dialog.
        btNewGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentGoalWrite fragmentGoalWrite = new FragmentGoalWrite();
                fragmentGoalWrite.setOnActionListener(onActionListenerGoBack);
                fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);
            }
        });

    }


    /**
     * FragmentGoalWrite calls this only after a successful save, and only after it has already
     * called popStackBack itself; the action number and string it passes are ignored here.
     */
    private OnActionListener onActionListenerGoBack = new OnActionListener() {
        @Override
        public void onAction(int intAction, String string) {
            // Deleting this fragment from the stack
            fragmentManagerNavigator.popStackBack();
            if(onActionListener!=null){
                try{
                    // Exceptions thrown by the outer listener are swallowed, so they cannot escape
                    // this navigation callback.
                    onActionListener.onAction(1,"");
                }catch (Exception e){}
            }
        }
    };


}
