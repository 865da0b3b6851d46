/*
 * Lets the user type a goal description and save it, either as a new goal or as an edit to the
 * current goal stored in GoalAndGoodStuffSource. The mode comes from isEditing, which
 * setForEditingCurrentGoal must set before onFragmentCreate, because that is where the current
 * goal is loaded. updateText then picks a title from what was loaded, and updateUI fills the text
 * box with it. checkIfInformationFilled keeps the OK and delete buttons live only while the box
 * holds text. OK saves at once when editing, but asks for confirmation first for a new goal. After
 * a successful save the screen pops itself from fragmentManagerNavigator and reports action 0 to
 * its listener; a failed save leaves it open.
 */
package no.garrotro.app.fragments.goal_and_success;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;
import no.garrotro.app.view_tool.SoftKeyboardHandledRelativeLayout;

public class FragmentGoalWrite extends FragmentHelper {


    private TextView tvFragmentTitle;

    /**
     * Reports soft keyboard visibility, which updateUI uses to hide the title and the bottom
     * navigation while the user types.
     */
    private SoftKeyboardHandledRelativeLayout fragmentRoot;
    private View vBottomNavigation;
    private View vTopTitle;

    private Button btOk;
    private Button btDelete;

    private EditText etWrite;
    private YourInfoManager yourInfoManager;
    /**
     * In new-goal mode this stays null until OK is confirmed. In editing mode it is the stored
     * goal loaded in onFragmentCreate, and only its goalDescription is changed.
     */
    private GoalAndGoodStuffSource.GoalAndGoodStuffItem currentGoal;

    /**
     * Chooses update over insert in saveGoalToTheDataBase and skips the confirmation dialog; false
     * means a new goal is being written.
     */
    private boolean isEditing = false;

    private OnActionListener onActionListener = null;
    private static final String SCREEN_NAME = "FragmentGoalWrite";

    public FragmentGoalWrite() {
    }

    // It is used only when we are editing current goal
    public void setForEditingCurrentGoal(){
        // Must be called before this fragment's onFragmentCreate runs, because that is the only
        // place where isEditing triggers loadCurrentGoal.
        isEditing = true;
    }

    private void loadCurrentGoal(){
        GoalAndGoodStuffSource source = null;
        try{
            // Exceptions from opening or reading are swallowed, and the finally block closes the
            // source whenever it was opened. A failure leaves currentGoal as it was, which is null
            // on a first load, so the check below pops the screen.
            source = new GoalAndGoodStuffSource().open();
            currentGoal = source.getCurrentGoal();
        }catch (Exception e){

        }finally {
            if(source!=null){
                source.close();
            }
        }
        if(currentGoal==null){
            // No current goal could be loaded, so this fragment cannot be shown
            fragmentManagerNavigator.popStackBack();
        }
    }


    @Override
    public void updateText() {

        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");

        myActionBar.setTitle(appLanguageBase.MY_GOALS);

        if(currentGoal!=null){

            // The smaller 16sp GOALS1 title is used only when the stored goal has an empty,
            // non-null goalDescription and a goodStuffDescription equal to FIRST_GOAL_BLANK. Every
            // other case gets the 20sp title, including a null currentGoal in new-goal mode. Each
            // branch sets the size itself, so a repeated updateText call never keeps a size chosen
            // by an earlier call.
            if(currentGoal.goalDescription!=null && currentGoal.goalDescription.equals("") &&
                currentGoal.goodStuffDescription!=null && currentGoal.goodStuffDescription.equals(GoalAndGoodStuffSource.FIRST_GOAL_BLANK)){
                tvFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.GOALS1, typeFaceBold);
            }else{
                tvFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.WRITE_DOWN_SUGGESTIONS_FOR_HOW_YOU_CAN_SOLVE_YOUR_CHALLENGE, typeFaceBold);

            }
        }else{
            tvFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.WRITE_DOWN_SUGGESTIONS_FOR_HOW_YOU_CAN_SOLVE_YOUR_CHALLENGE, typeFaceBold);
        }


    }

    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Google analytics
        final Tracker tracker = ((GarrotroApplication)getActivity().getApplication()).getTracker(
                GarrotroApplication.TrackerName.APP_TRACKER);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(SCREEN_NAME);
        tracker.send(new HitBuilders.AppViewBuilder().build());



        final  View rootView = inflater.inflate(R.layout.fragment_goal_write, container, false);

        this.tvFragmentTitle = (TextView) rootView.findViewById(R.id.fragment_title);
        this.vBottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        this.btOk = (Button) rootView.findViewById(R.id.bt_navigation_ok);
        this.vTopTitle = rootView.findViewById(R.id.top_title_fragment);
        this.etWrite = (EditText) rootView.findViewById(R.id.et_write);
        this.btDelete = (Button) rootView.findViewById(R.id.bt_delete);
        // The cast requires fragment_root in the layout to be a SoftKeyboardHandledRelativeLayout;
        // otherwise onFragmentCreate throws ClassCastException.
        this.fragmentRoot = (SoftKeyboardHandledRelativeLayout) rootView.findViewById(R.id.fragment_root);

        // Synchronizing description
        this.yourInfoManager = new YourInfoManager();
        yourInfoManager.synchronizeDescription();

        // Loading
        if(isEditing){
            // We are loading current goal before updating all text
            loadCurrentGoal();
        }


        return rootView;
    }

    @Override
    public void updateUI(View rootView) {


        // Help text show
        myActionBar.textHelper.showHelp(TextHelper.ADD_EDITING_GOAL);
        myActionBar.closeQuestionWindowFast();
        myActionBar.showIfFirstTime(SCREEN_NAME);


        // Soft keyboard show listener
        fragmentRoot.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledRelativeLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                // While the keyboard is up, the bottom navigation holding OK and delete is hidden
                // along with the title, so the keyboard must close before the user can save. The
                // action bar Done button offers a way to close it.
                vBottomNavigation.setVisibility(View.GONE);
                vTopTitle.setVisibility(View.GONE);

                myActionBar.showBtDone(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Focus may be null when no view holds it, so the keyboard is hidden
                            // only through a focused view's window token. Any exception here is
                            // ignored.
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }catch (Exception e){}
                    }
                });
            }

            @Override
            public void onSoftKeyboardHide() {
                // Restores both views and removes the Done button, undoing what onSoftKeyboardShow
                // did.
                vBottomNavigation.setVisibility(View.VISIBLE);
                vTopTitle.setVisibility(View.VISIBLE);
                myActionBar.hideBtDone();
            }
        });

        // Updating information
        etWrite.setText(currentGoal==null?"":currentGoal.goalDescription);
        // The text is set before the watcher is added, so filling the box does not trigger
        // checkIfInformationFilled. In editing mode the box starts with the stored description;
        // otherwise it starts empty.
        etWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIfInformationFilled();
            }
        });

        btOk.setOnClickListener(btOkClickListener);
        btDelete.setOnClickListener(btDeleteClickListener);
        // This call sets the starting state: a new goal starts with empty text, so OK is greyed
        // out and delete is hidden until something is typed.
        checkIfInformationFilled();
    }

    /**
     * Button state depends only on text length: one character, even a space, counts as filled,
     * which enables OK and shows delete. Zero characters detach both click listeners, so taps on
     * OK do nothing.
     */
    private void checkIfInformationFilled(){
        if(etWrite.getText().toString().length()>0){
            btOk.setBackgroundResource(R.drawable.bt_bottom_menu_ok);
            btOk.setOnClickListener(btOkClickListener);
            btDelete.setOnClickListener(btDeleteClickListener);
            btDelete.setVisibility(View.VISIBLE);
        }else{
            btOk.setBackgroundResource(R.drawable.bt_bottom_menu_ok_disabled);
            btOk.setOnClickListener(null);
            btDelete.setOnClickListener(null);
            btDelete.setVisibility(View.GONE);
        }
    }


    private View.OnClickListener btDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Deleting information
            etWrite.setText("");
            checkIfInformationFilled();
        }
    };

    private View.OnClickListener btOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // If we are editing current goal we will not show this dialog
            if(isEditing){
                onEditCurrentGoal();
            }else{
                // Dialog for saving the new goal
                final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

                // Only the positive button saves. The negative button does nothing beyond closing
                // the dialog, so the typed text stays and the user remains on this screen.
                new AlertDialog.Builder(getActivity())
                        .setTitle(appLanguageBase.YOU_ARE_SETTING_NEW_GOAL)
                        .setMessage(appLanguageBase.SHOULD_WE_SAVE_OLD_GOALS)
                        .setPositiveButton(appLanguageBase.SAVE, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onSaveNewGoal();
                            }
                        })
                        .setNegativeButton(appLanguageBase.CANCEL, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
    };

    /**
     * Pops first, then passes action 0 to the listener. When the screen was opened from
     * FragmentGoalActionChoose, that listener pops again. Listener exceptions are swallowed.
     */
    private void onGoBackOk(){

        // Deleting this fragment from the stack
        fragmentManagerNavigator.popStackBack();
        if(onActionListener!=null){
            try{
                onActionListener.onAction(0,"");
            }catch (Exception e){}
        }
    }

    public void setOnActionListener(OnActionListener onActionListener){
        this.onActionListener = onActionListener;
    }

    private void onSaveNewGoal(){
        // A fresh item is built with only goalDescription set. If the save fails, currentGoal
        // keeps this item, and a later OK builds and inserts a new one.
        currentGoal = new GoalAndGoodStuffSource.GoalAndGoodStuffItem();
        currentGoal.goalDescription = etWrite.getText().toString();
        // Saving goal to the database; the screen stays open when that fails
        if (saveGoalToTheDataBase()) {
            // Finishing
            onGoBackOk();
        }
    }

    private void onEditCurrentGoal(){
        // currentGoal is the item loaded in onFragmentCreate. Only its description is overwritten;
        // its other fields keep their loaded values.
        currentGoal.goalDescription = etWrite.getText().toString();
        // Saving goal to the database; the screen stays open when that fails
        if (saveGoalToTheDataBase()) {
            // Finishing
            onGoBackOk();
        }
    }


    /**
     * isEditing picks update or insert, so it must match how currentGoal was obtained. Returns
     * false when the goal could not be saved.
     */
    private boolean saveGoalToTheDataBase(){
        GoalAndGoodStuffSource source = null;
        try{
            // Returns true only when opening the source and the insert or update both finish
            // without throwing. The finally block closes the source before either return value
            // reaches the caller.
            source = new GoalAndGoodStuffSource().open();

            if(isEditing){
                source.updateGoalInformation(currentGoal);
            }else{
                source.newGoal(currentGoal);
            }
            return true;
        }catch (Exception e){
            return false;
        }finally {
            if(source!=null){
                source.close();
            }
        }
    }

}
