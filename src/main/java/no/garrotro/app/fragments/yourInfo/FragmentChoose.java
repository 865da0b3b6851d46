/*
 * Walks the user through numbered pick-from-a-list steps (1, 2, 3, 4 and 6), each storing one
 * category of their info through YourInfoManager. onFragmentCreate reads the step number from the
 * arguments, creates the manager and synchronizes the category for that step. updateText then
 * builds chooseItemList from translated labels and marks the entries saved earlier. updateUI hands
 * that same list to AdapterChooseMyInfo with a pick limit, and each adapter action re-checks the
 * picks to switch the forward and OK buttons on or off. Either button saves the chosen items for
 * the step: forward then pushes the next step, and OK pops back.
 */
package no.garrotro.app.fragments.yourInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.GarrotroApplication;
import no.garrotro.app.R;
import no.garrotro.app.adapters.AdapterChooseMyInfo;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.FragmentHelper;
import no.garrotro.app.text_helper.TextHelper;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

/**
 * The type Fragment choose.
 */
public class FragmentChoose extends FragmentHelper {

    /**
     * The constant BUNDLE_VIEW_TYPE.
     */
    public static final String BUNDLE_VIEW_TYPE = "choose_view_type";
    private static final String SCREEN_NAME = "FragmentChoose";
    /**
     * Step number that selects the labels, the save target and the next screen; it stays 1 when
     * the arguments are missing or lack the key. Only 1, 2, 3, 4 and 6 have cases, so any other
     * value builds no list and saves nothing.
     */
    private Integer chooseViewType = 1;

    /**
     * Makes the question window open only on the first updateUI of this instance, not on every
     * refresh.
     */
    private boolean isHelpOpened = false;

    private TextView tvFragmentTitle;
    private TextView tvFragmentTitleExtra;

    private TextView tvNavigationButtonTitle;
    private Button btNavigationBarForward;
    private Button btNavigationOk;
    private View viewBottomNavigation;
    private View viewBottomNavigationOk;

    private ListView listView;

    /**
     * Stays null until updateText builds it for a known step. The same item objects are given to
     * the adapter and read back when saving, so their isChosen flags are the selection.
     */
    private List<ChooseItem> chooseItemList = null;

    private YourInfoManager yourInfoManager;



    private AdapterChooseMyInfo adapterChooseMyInfo;


    /**
     * When true, the OK bar replaces the forward bar and confirming pops back instead of moving
     * on. It is read in updateUI, so it must be set before that runs.
     */
    private boolean isEditingCurrent = false;

    /**
     * Sets for editing current.
     */
    public void setForEditingCurrent() {
        isEditingCurrent = true;
    }

    private View.OnClickListener onForwardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picks are written before any navigation below, so they are stored whichever
            // screen follows.
            saveInformationToDataBase();

            Fragment fragment = null;
            Bundle bundle = new Bundle();
            // The next screen always gets the following step number. For example, step 3 pushes a
            // new FragmentChoose with 4, step 4 pushes FragmentYourInfoRank with 5, and step 6
            // pushes FragmentYourInfoWrite with 7.
            bundle.putInt(BUNDLE_VIEW_TYPE, (chooseViewType + 1));

            switch (chooseViewType) {
                case 1: {
                    fragment = new FragmentChoose();
                    break;
                }
                case 2: {
                    fragment = new FragmentChoose();
                    break;
                }
                case 3: {
                    fragment = new FragmentChoose();
                    break;
                }
                case 4: {
                    fragment = new FragmentYourInfoRank();
                    break;
                }
                case 6: {
                    fragment = new FragmentYourInfoWrite();
                    break;
                }


                default:
                    break;
            }

            // A step without a case builds no fragment, so the click saves but stays on this
            // screen.
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragmentManagerNavigator.putToTheEnd(fragment);
            }

        }
    };
    /**
     * Used in editing mode: after saving, the previous screen is restored instead of a new step
     * being pushed.
     */
    private View.OnClickListener onOkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveInformationToDataBase();
            fragmentManagerNavigator.popStackBack();
        }
    };


    /**
     * Generate choose item list.
     *
     * @param arrayOfStrings        the array of strings
     * @param yourInfoSourceItemArr the your info source item arr
     * @return the list
     */
    private List<ChooseItem> generateChooseItemList(List<String> arrayOfStrings, List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemArr) {
        // Each label becomes an item whose id and text are the label and whose intVal is its
        // index. Stored picks therefore refer to list positions, so reordering labels in
        // updateText changes which saved entry each row matches.
        ArrayList<ChooseItem> result = new ArrayList<>();

        for (String str : arrayOfStrings) {
            ChooseItem chooseItem = new ChooseItem();
            chooseItem.id = str;
            chooseItem.text = str;
            // indexOf returns the first match, so equal labels would share the lower index; with
            // distinct labels intVal equals the loop position.
            chooseItem.intVal = arrayOfStrings.indexOf(str);
            chooseItem.isChosen = false;
            result.add(chooseItem);
        }

        // Marks the items already saved, and for the last row restores the user's own text.
        return generateCustomerChooseItemList(result, yourInfoSourceItemArr);
    }

    /**
     * Generate customer choose item list list.
     *
     * @param arrayOfChoose         the array of choose
     * @param yourInfoSourceItemArr the your info source item arr
     * @return the list
     */
    private List<ChooseItem> generateCustomerChooseItemList(List<ChooseItem> arrayOfChoose, List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemArr) {
        // Marks as chosen every item whose intVal equals the intVal of some saved entry; matching
        // is by intVal, not by position. For step 2 the rows carry 0, 5, 1, 2, 3, 6, 7, 4 in that
        // order, so a saved intVal of 5 marks the second row. The list is changed in place and
        // returned.
        for (int i = 0; i < arrayOfChoose.size(); i++){
            ChooseItem chooseItem = arrayOfChoose.get(i);
            for(YourInfoSource.YourInfoSourceItem yourInfoSourceItem : yourInfoSourceItemArr) {

                if (chooseItem.intVal == yourInfoSourceItem.intVal) {
                    chooseItem.isChosen = true;
                    // The last item is the user's own entry, so its text comes from the saved value
                    if (i == arrayOfChoose.size() - 1) {
                        // Example: in step 2 a saved entry with intVal 4 and strVal "At the gym"
                        // marks the last row and shows "At the gym" instead of the empty label.
                        chooseItem.text = yourInfoSourceItem.strVal;
                    }
                    // Stops at the first matching saved entry, so with duplicate saved intVals the
                    // first one decides the text.
                    break;
                }
            }
        }
        return arrayOfChoose;
    }

    /**
     * Copies every chosen item into a new YourInfoSourceItem and passes the list to the save call
     * for the current step. It is reached only from the button listeners, which are attached only
     * while chooseItemList is non-null and at least one item is chosen.
     */
    private void saveInformationToDataBase() {
        List<YourInfoSource.YourInfoSourceItem> resultToSave = new ArrayList<>();

        for (ChooseItem chooseItem : chooseItemList) {
            if (chooseItem.isChosen) {
                YourInfoSource.YourInfoSourceItem yourInfoSourceItem = new YourInfoSource.YourInfoSourceItem();
                yourInfoSourceItem.itemId = chooseItem.id;
                // For the custom last row, id keeps the empty label while text holds the user's
                // entry, so the entry travels in strVal.
                yourInfoSourceItem.strVal = chooseItem.text;
                yourInfoSourceItem.intVal = chooseItem.intVal;

                resultToSave.add(yourInfoSourceItem);
            }
        }

        //Save your result to the DB
        switch (chooseViewType) {
            case 1: {
                yourInfoManager.saveHelp(resultToSave);
                break;
            }
            case 2: {
                yourInfoManager.saveSituations(resultToSave);
                break;
            }
            case 3: {
                yourInfoManager.saveReactions(resultToSave);
                break;
            }
            case 4: {
                yourInfoManager.saveNegatives(resultToSave);
                break;
            }
            case 6: {
                yourInfoManager.saveCharacters(resultToSave);
                break;
            }
            // A step without a case saves nothing, but the reminder check below still runs.
            default:
                break;
        }

        // After every save, ReminderManager, built on the hosting activity, decides whether the
        // training program has to be started.
        ReminderManager reminderManager = new ReminderManager(getActivity());
        reminderManager.startTrainingProgramIfNecessary();
    }

    /**
     * Update text.
     */
    @Override
    public void updateText() {
        // Every step uses the same action bar title; only the heading and the labels differ.
        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        myActionBar.setTitle(appLanguageBase.TITLE_ADD_YOUR_INFO);

        switch (chooseViewType) {
            case 1: {
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.MAPPING_WHAT_1, null);

                // Eleven labels plus the empty custom slot at index 11, matched against the
                // synchronized helpWith list.
                chooseItemList = generateChooseItemList(
                        Arrays.asList(
                                appLanguageBase.MAPPING_WHAT_3,
                                appLanguageBase.MAPPING_WHAT_4,
                                appLanguageBase.MAPPING_WHAT_5,
                                appLanguageBase.MAPPING_WHAT_6,
                                appLanguageBase.MAPPING_WHAT_7,
                                appLanguageBase.MAPPING_WHAT_8,
                                appLanguageBase.MAPPING_WHAT_9,
                                appLanguageBase.MAPPING_WHAT_10,
                                appLanguageBase.MAPPING_WHAT_11,
                                appLanguageBase.MAPPING_WHAT_12,
                                appLanguageBase.MAPPING_WHAT_13,
                                "")
                        , yourInfoManager.helpWith);

                break;
            }
            case 2: {
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.IN_WHICH_SITUATION_DOES_THE_CHALLENGE, null);
                // Unlike the other steps, items get explicit intVals, so the on-screen order can
                // differ from the stored values. The custom slot is shown last yet keeps intVal 4,
                // and it must stay last to get the saved text.
                chooseItemList = generateCustomerChooseItemList(Arrays.asList(
                                new ChooseItem(appLanguageBase.IN_FAMILY_SITUATIONS, 0),
                                new ChooseItem(appLanguageBase.SITUATION_RELATIONSHIPS, 5),
                                new ChooseItem(appLanguageBase.IN_THE_CONTEXT_OF_WORK_SCHOOL, 1),
                                new ChooseItem(appLanguageBase.WITH_FRIENDS, 2),
                                new ChooseItem(appLanguageBase.ALONE, 3),
                                new ChooseItem(appLanguageBase.SITUATION_TRAVELING, 6),
                                new ChooseItem(appLanguageBase.SITUATION_LARGE_ASSEMBLIES, 7),
                                new ChooseItem("", 4)
                        )
                        , yourInfoManager.situations);

                break;
            }
            case 3: {
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.MAPPING_REACTION_1, null);

                // Ten reactions plus the empty custom slot at index 10, matched against the
                // synchronized reactions.
                chooseItemList = generateChooseItemList(Arrays.asList(
                                appLanguageBase.AFRAID
                                , appLanguageBase.ANXIOUS
                                , appLanguageBase.FRUSTRATED
                                , appLanguageBase.ANGRY
                                , appLanguageBase.IRRITATED
                                , appLanguageBase.SAD
                                , appLanguageBase.DISHHEARTENED
                                , appLanguageBase.NUMB
                                , appLanguageBase.JEALOUS
                                , appLanguageBase.GUILTY
                                , ""
                        )
                        , yourInfoManager.reactions);

                break;
            }
            case 4: {
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.WHICH_NEGATIVE_THOUGHTS_DO_YOU_HAVE_IN_THE_SITUATION, null);

                // Ten thoughts plus the empty custom slot at index 10, matched against the
                // synchronized negatives.
                chooseItemList = generateChooseItemList(Arrays.asList(
                                appLanguageBase.I_AM_STUPID
                                , appLanguageBase.IM_WORTHLESS
                                , appLanguageBase.IM_NOT_GOOD_ENOUGH
                                , appLanguageBase.MY_FAULT
                                , appLanguageBase.INSECURE
                                , appLanguageBase.NOT_IN_CONTROL
                                , appLanguageBase.I_CANT_MANAGE
                                , appLanguageBase.I_WEAK
                                , appLanguageBase.I_HAVE_NO_ENERGY
                                , appLanguageBase.I_BUSY
                                , ""
                        )
                        , yourInfoManager.negatives);

                break;
            }
            case 6: {
                AppLanguageBase.setText(tvFragmentTitle, appLanguageBase.CHOOSE_CHARACTER_TO_TRACK_YOUR_CHALLENGE, null);

                // Nine traits plus the empty custom slot at index 9; updateUI limits this step to
                // a single pick.
                chooseItemList = generateChooseItemList(Arrays.asList(
                            appLanguageBase.STRENGTH,
                            appLanguageBase.DETERMINED,
                            appLanguageBase.CONTROL,
                            appLanguageBase.PERSEVERANCE,
                            appLanguageBase.MASTERY,
                            appLanguageBase.BELIEF_IN_MYSELF,
                            appLanguageBase.TRANQUILITY,
                            appLanguageBase.PREDENCE,
                            appLanguageBase.BELIEF_THAT_I_CAN_ACCOMPLISH,
                            ""
                        )
                        , yourInfoManager.characters);

                break;
            }
            default:
                break;
        }

    }

    /**
     * On fragment create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get tracker.
        Tracker t = ((GarrotroApplication) getActivity().getApplication()).getTracker(GarrotroApplication.TrackerName.APP_TRACKER);
        // Every call of this method sends one screen view named SCREEN_NAME.
        t.enableAdvertisingIdCollection(true);
        // Set screen name.
        t.setScreenName(SCREEN_NAME);
        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.fragment_choose_list, container, false);

        // getArguments() returns null for a fragment created without a bundle. The resulting
        // exception is caught and chooseViewType keeps its field value 1, and a bundle without the
        // key also gives 1.
        try {
            Bundle bundle = this.getArguments();
            chooseViewType = bundle.getInt(BUNDLE_VIEW_TYPE, 1);
        } catch (Exception e){
            e.printStackTrace();
        }

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");

        listView = ((ListView)rootView.findViewById(R.id.fragment_choose_list));

        tvFragmentTitleExtra = ((TextView)rootView.findViewById(R.id.fragment_title_extra));
        tvFragmentTitle = ((TextView)rootView.findViewById(R.id.fragment_title));

        tvNavigationButtonTitle = (TextView) rootView.findViewById(R.id.bottom_navigation_title);
        btNavigationBarForward = (Button) rootView.findViewById(R.id.bottom_navigation_forward);

        // A new manager is created for each view. Only the category for this step is synchronized,
        // and updateText later reads that category's list from it.
        yourInfoManager = new YourInfoManager();
        switch (chooseViewType) {
            case 1: {
                yourInfoManager.synchronizeHelp();
                break;
            }
            case 2: {
                yourInfoManager.synchronizeSituations();
                break;
            }
            case 3: {
                yourInfoManager.synchronizeReactions();
                break;
            }
            case 4: {
                yourInfoManager.synchronizeNegatives();
                break;
            }
            case 6: {
                // Only step 6 shows the extra offset and the second heading, which
                // onActionListener fills with the current pick.
                View extraTopOffset = rootView.findViewById(R.id.extra_top_offset);
                extraTopOffset.setVisibility(View.VISIBLE);
                tvFragmentTitleExtra.setVisibility(View.VISIBLE);


                yourInfoManager.synchronizeCharacter();
                break;
            }
            default:
                break;
        }


        viewBottomNavigation = rootView.findViewById(R.id.bottom_navigation);
        viewBottomNavigationOk = rootView.findViewById(R.id.bottom_navigation_ok);

        btNavigationOk = (Button) rootView.findViewById(R.id.bt_navigation_ok);

        // Both typefaces are loaded from the assets each time the view is created.
        Typeface typeFaceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        tvFragmentTitle.setTypeface(typeFaceBold);
        tvFragmentTitleExtra.setTypeface(typeFaceBold);

        tvNavigationButtonTitle.setTypeface(typeFace);



        return rootView;
    }

    /**
     * Update ui.
     *
     * @param rootView the root view
     */
    @Override
    public void updateUI(View rootView) {




        // Exactly one bottom bar is visible: OK in editing mode, forward otherwise.
        if (isEditingCurrent) {
            viewBottomNavigation.setVisibility(View.GONE);
            viewBottomNavigationOk.setVisibility(View.VISIBLE);
        } else {
            viewBottomNavigation.setVisibility(View.VISIBLE);
            viewBottomNavigationOk.setVisibility(View.GONE);
        }

        // Passed to the adapter as the pick limit: three for most steps, one for step 6.
        int limitToChoose = 3;

        switch (chooseViewType) {
            case 1: {
                myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_1);
                // Progress label out of 8; this class covers steps 1 to 4 and 6 only.
                tvNavigationButtonTitle.setText("1/8");
                break;
            }
            case 2: {
                myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_2);
                tvNavigationButtonTitle.setText("2/8");
                yourInfoManager.synchronizeSituations();
                break;
            }
            case 3: {
                myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_3);
                tvNavigationButtonTitle.setText("3/8");
                yourInfoManager.synchronizeReactions();
                break;
            }
            case 4: {
                myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_4);
                tvNavigationButtonTitle.setText("4/8");
                yourInfoManager.synchronizeNegatives();
                break;
            }
            case 6: {
                myActionBar.textHelper.showHelp(TextHelper.ADD_YOUR_INFO_6);
                limitToChoose = 1;
                tvNavigationButtonTitle.setText("6/8");
                yourInfoManager.synchronizeCharacter();
                break;
            }
            default:
                break;
        }


        if (!isHelpOpened) {
            isHelpOpened = true;
            myActionBar.openQuestionWindowSlow();
        }

        // A new adapter is built on each refresh over the same chooseItemList objects, so the
        // existing isChosen flags carry over. If updateText has built no list, null is passed.
        adapterChooseMyInfo = new AdapterChooseMyInfo(getActivity(), 0, chooseItemList, limitToChoose);
        adapterChooseMyInfo.setOnActionListener(onActionListener);

        listView.setAdapter(adapterChooseMyInfo);


        // Sets the buttons for the restored picks right away, before any adapter action.
        checkChooseForNextButton();
    }

    /**
     * Runs after each change in the picks; the action arguments are not used.
     */
    private OnActionListener onActionListener = new OnActionListener() {
        @Override
        public void onAction(int intAction, String stringAction) {
            if (chooseViewType == 6) {
                // For step 6 the extra heading shows the first chosen item's text after
                // YOU_HAVE_SELECTED and a space. With nothing chosen, only the prefix and the
                // space remain. For example, picking the STRENGTH row shows that prefix followed
                // by its label.
                String character = "";

                for (ChooseItem chooseItem : chooseItemList) {
                    if (chooseItem.isChosen) {
                        character = chooseItem.text;
                        break;
                    }
                }

                final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
                AppLanguageBase.setText(tvFragmentTitleExtra, appLanguageBase.YOU_HAVE_SELECTED + " " + character, null);

            }

            checkChooseForNextButton();
        }
    };

    /**
     * True as soon as one item has isChosen set; false for a null list or one with no picks.
     */
    private boolean checkIfSomethingChosen() {
        boolean result = false;

        if (chooseItemList != null) {
            for (ChooseItem chooseItem : chooseItemList) {
                if (chooseItem.isChosen) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Enabling sets the normal drawable and attaches the listener. Disabling swaps in the disabled
     * drawable and removes the listener, so a click then does nothing. Both buttons are switched
     * together though only one bar is visible.
     */
    private void checkChooseForNextButton() {
        if (chooseItemList != null) {
            if (checkIfSomethingChosen()) {
                btNavigationOk.setBackgroundResource(R.drawable.bt_bottom_menu_ok);
                btNavigationOk.setOnClickListener(onOkClick);
                btNavigationBarForward.setBackgroundResource(R.drawable.bt_bottom_navigation_forward_9);
                btNavigationBarForward.setOnClickListener(onForwardClick);
            } else {
                btNavigationOk.setBackgroundResource(R.drawable.bt_bottom_menu_ok_disabled);
                btNavigationOk.setOnClickListener(null);
                btNavigationBarForward.setBackgroundResource(R.drawable.bt_bottom_navigation_forward_9_disabled);
                btNavigationBarForward.setOnClickListener(null);
            }
        } else {
            btNavigationOk.setBackgroundResource(R.drawable.bt_bottom_menu_ok_disabled);
            btNavigationOk.setOnClickListener(null);
            btNavigationBarForward.setBackgroundResource(R.drawable.bt_bottom_navigation_forward_9_disabled);
            btNavigationBarForward.setOnClickListener(null);
        }
    }

    /**
     * The type Choose item.
     */
    public static class ChooseItem {
        /**
         * The Id.
         */
        public String id;
        /**
         * The Text.
         */
        public String text;
        /**
         * The Is chosen.
         */
        public boolean isChosen;
        /**
         * The Int val.
         */
        public int intVal;

        /**
         * Instantiates a new Choose item.
         */
        public ChooseItem() { }

        /**
         * Instantiates a new Choose item.
         *
         * @param id     the id
         * @param intVal the int val
         */
        public ChooseItem(String id, int intVal) {
            // id also serves as the shown text until a saved custom entry replaces text; every new
            // item starts unchosen.
            this.id = id;
            this.text = id;
            this.intVal = intVal;
            this.isChosen = false;
        }
    }
}
