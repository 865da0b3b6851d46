/*
 * Hosts the app's main navigation, in which a drawer list built from AppConstants.getListMenu
 * drives selectItem. selectItem maps a menu id to a fragment and hands it to the fragment
 * navigator, or launches the about screen. onCreate sets up the singletons, seeds a goal on the
 * first run, and wires the action bar, navigator and drawer. It then shows row 0 on a fresh start,
 * opens the about screen once and handles reminder extras. Each onResume runs, in order, any
 * pending "your info" chooser, the flashback schedule, the rate prompt and a stored notification
 * type. onActivityResult handles the about result, document-tree permissions and backup or
 * restore. The back key returns to row 0 before the activity is left.
 */
package no.garrotro.app;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.provider.DocumentFile;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import no.garrotro.app.adapters.AdapterMenu;
import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.MySQLiteHelper;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.UserLocalVariables;
import no.garrotro.app.data.YourInfoManager;
import no.garrotro.app.dialog.DialogRate;
import no.garrotro.app.fragments.FragmentPodcast;
import no.garrotro.app.fragments.FragmentSettings;
import no.garrotro.app.fragments.FragmentSomethingGood;
import no.garrotro.app.fragments.FragmentStatistic;
import no.garrotro.app.fragments.FragmentYourInfoEmpty;
import no.garrotro.app.fragments.add_something_good.FragmentAddSomethingGoodType;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalWrite;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.fragments.techniques.FragmentAttentionTraining;
import no.garrotro.app.fragments.techniques.FragmentBreathingExercise;
import no.garrotro.app.fragments.techniques.FragmentRelaxationExercise;
import no.garrotro.app.fragments.techniques.FragmentTechniques;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.fragments.yourInfo.FragmentSymbolPreview;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoPreview;
import no.garrotro.app.services.AlarmService;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;
import no.garrotro.app.view_tool.ExternalStorageMigration;
import no.garrotro.app.view_tool.FragmentManagerNavigator;
import no.garrotro.app.view_tool.MyActionBar;
import no.garrotro.app.view_tool.OnActionListener;

public class MainActivity extends AppCompatActivity {

    private FragmentManagerNavigator fragmentManagerNavigator;

    /**
     * Request code for the about screen launched from onCreate. A RESULT_OK under this code arms
     * showAddYourInfo.
     */
    static final int ABOUT_GARROTRO_REQUEST_CODE = 1224;
    /**
     * Set in onActivityResult and consumed in the next onResume. The platform delivers the result
     * before onResume, so the chooser appears as soon as the user comes back from the about
     * screen.
     */
    private boolean showAddYourInfo = false;


    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;

    private CharSequence mDrawerTitle;
    private CharSequence mTitle;

    private MyActionBar myActionBar;

    private AdapterMenu adapterMenu;


    /**
     * The custom action bar's menu button toggles the drawer, closes any open question window and
     * hides the soft keyboard.
     */
    private void initializeActionBar() {
        myActionBar = new MyActionBar().initActionBarDuringActionBarActivityCreate(getApplicationContext(),
                findViewById(R.id.my_action_bar), null);

        myActionBar.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
                if (mDrawerLayout.isDrawerVisible(mDrawerList)) {
                    mDrawerLayout.closeDrawer(mDrawerList);
                } else {
                    mDrawerLayout.openDrawer(mDrawerList);
                }

                myActionBar.closeQuestionWindowFast();
                // The keyboard is hidden only when some view holds focus. Any failure from the
                // input method service is ignored.
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception exe) {

                }
            }
        });

    }

    private void initializeFragmentManager() {
        // Fragments are placed in content_frame. The navigator's action callback is used only to
        // hide the soft keyboard, the same way the menu button does.
        fragmentManagerNavigator = new FragmentManagerNavigator(getSupportFragmentManager(),R.id.content_frame,new OnActionListener() {
            @Override
            public void onAction(int intAction, String stringAction) {
                try {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }catch (Exception e) {}

            }
        });

    }

    private void importantComponentInit() {

        // Create picture directory if does not exists
        ExifUtils.createPictureDirectory("GarroTro");

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Marks the app as active for the event logger. A failure is printed and does not stop
            // the rest of onResume.
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is cleared first so the chooser is pushed only once per about result. The
        // first-time help for FragmentSomethingGood is emptied, and a FragmentChoose with view
        // type 1 is put at the beginning of the navigator.
        if (showAddYourInfo) {
            showAddYourInfo = false;
            UserLocalVariables userVar = new UserLocalVariables(getApplicationContext());
            userVar.emptyFirstTimeHelpView("FragmentSomethingGood");

            Bundle args = new Bundle();
            FragmentChoose fragment = new FragmentChoose();
            args.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
            fragment.setArguments(args);
            fragmentManagerNavigator.putToTheBegin(fragment);
        }

        // Each of these checks reads its own stored state, so they run on every resume. More than
        // one can fire on the same resume, for example a flashback launch followed by a rate
        // dialog.
        checkForShowingFlashBack();
        checkForRatingTheApp();

        isNecessaryToShowNotificationDialogForCustomersWithOutNotificationCenter();
    }

    /**
     * ReminderManager gives back a stored notification type, or null when there is none. When a
     * type is present, all shown notifications are cancelled. The type is then turned into dialog
     * text, the dialog is shown, and the matching screen is selected.
     */
    private void isNecessaryToShowNotificationDialogForCustomersWithOutNotificationCenter() {

        ReminderManager rm = new ReminderManager(this);
        String notificationType = rm.notificationDialogShowType();
        if (notificationType != null) {

            // Cancel all notification to make sure notification cannot appear.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();


            AlarmService alarmService = new AlarmService();
            String fullText = alarmService.translateNotificationType(notificationType);

            // The mapped view id decides the branch below. The good-thing screen is selected by
            // its own id used as the position. Every other view selects row 1 and passes viewID as
            // the override, so row 1 is highlighted while viewID decides the fragment.
            int viewID = AppConstants.convertNotificationToView(notificationType);

            // Create dialog shower
            createNotificationDialog(fullText);

            // Select proper item in menu
            if (viewID == AppConstants.MENU_MY_GOOD_THING) {
                // SomethingGoodScreen
                selectItem(viewID, null);
            } else {
                selectItem(1, viewID);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            AppEventsLogger.deactivateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When UserLocalVariables says it is time, a rating dialog is shown. Action code 1 opens the
     * app's store page in a viewer. If no activity can handle that intent, the exception is only
     * printed.
     */
    private void checkForRatingTheApp() {
        UserLocalVariables userVar = new UserLocalVariables(getApplicationContext());
        boolean isTimeToShowRate = userVar.isTimeToRateTheApp();
        if (isTimeToShowRate) {
            // Show dialog
            DialogRate dialogRate = new DialogRate();
            dialogRate.create(MainActivity.this, new OnActionListener() {
                @Override
                public void onAction(int actionCode, String valueResult) {
                    if (actionCode == 1) {

                        String url = "https://play.google.com/store/apps/details?id=no.garrotro.app";
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        }
    }

    /**
     * The next flashback time is stored as a "yyyy-MM-dd HH:mm:ss" string in UTC. If nothing is
     * stored, the first time is set 45 days ahead and nothing is shown. A string that cannot be
     * parsed is replaced by a time 1 day ahead. Once the stored time has passed, the next time is
     * set 30 days from now and FlashBackActivity starts. For example, a stored time from 3 days
     * ago gives a new time of now plus 30 days and one launch.
     */
    private void checkForShowingFlashBack() {
        UserLocalVariables userVar = new UserLocalVariables(getApplicationContext());
        String timeToShow = userVar.getNextTimeFlashBack();

        if (timeToShow == null) {
            GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
            // Setting the calendar's zone does not move the instant. Adding 45 days and then
            // formatting with a UTC formatter writes the same format that the parsing branch reads
            // back.
            cal.setTimeZone(TimeZone.getTimeZone("UTC"));
            cal.add(Calendar.DAY_OF_YEAR, 45);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String timeToShowString = formatter.format(cal.getTime());

            userVar.setNextTimeFlashBack(timeToShowString);
        } else {
            // now is an absolute instant, so the device zone does not affect the after()
            // comparison. The stored string is parsed with the same UTC pattern it was written
            // with.
            GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
            Date now = cal.getTime();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date flashBackDate = null;
            try {
                flashBackDate = formatter.parse(timeToShow);
            } catch (Exception e) {
            }

            if (flashBackDate == null) {
                // reset time of the application, time wrong
                GregorianCalendar calT = (GregorianCalendar) GregorianCalendar.getInstance();
                calT.setTimeZone(TimeZone.getTimeZone("UTC"));
                calT.add(Calendar.DAY_OF_YEAR, 1);

                String timeToShowStringT = formatter.format(calT.getTime());
                userVar.setNextTimeFlashBack(timeToShowStringT);
            } else  if(now.after(flashBackDate)) {

                GregorianCalendar calT = (GregorianCalendar) GregorianCalendar.getInstance();
                calT.setTimeZone(TimeZone.getTimeZone("UTC"));
                calT.add(Calendar.DAY_OF_YEAR, 30);
                String timeToShowStringT = formatter.format(calT.getTime());

                userVar.setNextTimeFlashBack(timeToShowStringT);

                Intent intent = new Intent(MainActivity.this,FlashBackActivity.class);
                startActivity(intent);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both singletons are set up before anything else, including the GoalAndGoodStuffSource
        // opened just below for the first run.
        DataBaseManager.initializeInstance(new MySQLiteHelper(getApplicationContext()));
        AppTranslations.initializeInstance(getApplicationContext());

        UserLocalVariables userLocalVariables = new UserLocalVariables(getApplicationContext());

        // On the first run, newFakeGoal seeds a goal through the data source. Any exception is
        // ignored, and the finally block closes the source only if open() succeeded.
        if (userLocalVariables.isFirstTimeApp()) {
            GoalAndGoodStuffSource source = null;
            try {
                source = new GoalAndGoodStuffSource().open();
                source.newFakeGoal();

            } catch (Exception exe) {
                // Do nothing...

            } finally {
                if (source != null) {
                    source.close();
                }
            }

        }

        // This function is initializing all necessary component for app to function
        importantComponentInit();

        // Notification and other local variables


        ReminderManager reminderManager = new ReminderManager(getApplicationContext());
        reminderManager.checkIfProgramActivated();

        setContentView(R.layout.activity_main);

        initializeActionBar();
        initializeFragmentManager();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        // Drawer row positions are indexes into AppConstants.getListMenu, which is the same list
        // that selectItem reads to turn a position into a menu id.
        adapterMenu = new AdapterMenu(this, 0, AppConstants.getListMenu());
        mDrawerList.setAdapter(adapterMenu);

        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        mDrawerTitle = getTitle();
        mTitle = mDrawerTitle;

        // Opening or closing the drawer invalidates the options menu so it is rebuilt for the new
        // state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawer_open,
                R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                MainActivity.this.supportInvalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                MainActivity.this.supportInvalidateOptionsMenu();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Row 0 is selected only on a fresh start. After recreation, the fragment manager restores
        // the fragments that already existed.
        if (savedInstanceState == null) {
            selectItem(0, null);
        }

        UserLocalVariables userLocalVar = new UserLocalVariables(getApplicationContext());
        boolean showAbout = userLocalVar.isFirstTimeAbout();
        if (showAbout) {
            // The flag is stored before the launch so the about screen appears only once. Its
            // result comes back under ABOUT_GARROTRO_REQUEST_CODE.
            userLocalVar.setIsFirstTimeAbout();
            Intent intentAbout = new Intent(MainActivity.this, AboutActivity.class);
            intentAbout.putExtra(AboutActivity.EXTRA_TO_EDIT, true);
            startActivityForResult(intentAbout, ABOUT_GARROTRO_REQUEST_CODE);
            overridePendingTransition(R.anim.view_enter, R.anim.view_exit);
        }

        // Runs last because processExtraData may call selectItem, which needs the drawer and
        // navigator set up above.
        processExtraData(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on instead of the one that
        // first launched the activity.
        setIntent(intent);
        processExtraData(intent);
    }

    /**
     * Acts only when the "is_remind" extra is present. With a notification_type, it shows
     * notification_text in a dialog and selects the screen the same way the resume path does. The
     * stored dialog type is cleared whenever "is_remind" is present, even without a
     * notification_type.
     */
    private void processExtraData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {

            if (extras.containsKey("is_remind")) {

                if (extras.containsKey("notification_type")) {
                    String notificationType = extras.getString("notification_type");
                    String fullTextNotification = extras.getString("notification_text");

                    int viewID = AppConstants.convertNotificationToView(notificationType);

                    // Create dialog shower
                    createNotificationDialog(fullTextNotification);

                    // Select proper item in menu
                    if (viewID == AppConstants.MENU_MY_GOOD_THING) {
                        // SomethingGoodScreen
                        selectItem(viewID, null);
                    } else {
                        selectItem(1, viewID);
                    }
                }

                // CLEAR dialog data, to make sure we dont run into possible problem
                ReminderManager rm = new ReminderManager(this);
                rm.clearNotificationDialogShowType();

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // Only RESULT_OK from the about screen arms the chooser; any other result leaves the flag
        // unchanged.
        if (requestCode == ABOUT_GARROTRO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                showAddYourInfo = true;
            }
        } else if (requestCode == 42) {
            Log.d("SD-card", "" + requestCode);
            Log.d("SD-card", "" + resultCode);

            if (resultCode == RESULT_OK) {
                Uri treeUri = resultData.getData();
                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);

                grantUriPermission(getPackageName(), treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // takePersistableUriPermission keeps access to the tree across restarts of the app
                // and of the device.
                getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else if (requestCode == 43) {
            Log.d("SD-card", "" + requestCode);
            Log.d("SD-card", "" + resultCode);
            if (resultCode == RESULT_OK) {
                Uri treeUri = resultData.getData();
                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);

                grantUriPermission(getPackageName(), treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }else if(requestCode == 52 && resultCode == RESULT_OK) {
            // BACKUP REQUEST
            if (resultData != null) {
                Uri uri = resultData.getData();
                boolean isOk =  ExternalStorageMigration.createApplicationBackup(uri,getApplicationContext());
                if(isOk) {
                    Toast.makeText(MainActivity.this,"BACKUP_OK",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(MainActivity.this,"BACKUP_ERROR",Toast.LENGTH_SHORT).show();
                }
            }
        }else if(requestCode == 53 && resultCode == RESULT_OK) {
            // RESTORE BACKUP
            if (resultData != null) {
                Uri uri = resultData.getData();
                // Restore returns a message string, which is shown as a long toast whatever the
                // outcome.
                String res = ExternalStorageMigration.restoreApplicationBackup(uri,getApplicationContext());
                Toast.makeText(MainActivity.this,res,Toast.LENGTH_LONG).show();
            }
        } else {
            // Any other code reaches the superclass, including 52 or 53 when the result is not
            // RESULT_OK, because those branches test the code and the result together.
            super.onActivityResult(requestCode, resultCode, resultData);

        }

    }

    /**
     * Shows a message with a single positive button whose click only dismisses the dialog.
     */
    private void createNotificationDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do Nothing
                    }
                })
                .show();
    }


    /**
     * A drawer tap passes its row position with no override, so the fragment comes from that row's
     * menu id.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectItem(position, null);
        }
    }

    /**
     * Holds the last position passed to selectItem, even when that selection only launched an
     * activity. onKeyDown compares it with 0.
     */
    int currentPage = -1;

    /**
     * A position beyond the menu list leaves menuId at 0, and a non-null menuItemDefined replaces
     * the looked-up id. The selected fragment gets the args bundle and is put at the beginning of
     * the navigator, then the row is highlighted and the drawer closed. For example, selectItem(1,
     * viewID) highlights row 1 but builds the fragment for viewID.
     */
    private void selectItem(int position, Integer menuItemDefined) {
        Fragment fragment;
        Bundle args = new Bundle();

        currentPage = position;

        int menuId = 0;
        if (AppConstants.getListMenu().size() > position) {
            menuId = AppConstants.getListMenu().get(position);
        }

        if (menuItemDefined != null) {
            menuId = menuItemDefined;
        }

        switch (menuId) {
            case AppConstants.MENU_MY_GOOD_THING: {
                fragment = new FragmentSomethingGood();
                break;
            }
            case AppConstants.MENU_ADD_SOMETHING_GOOD: {
                fragment = new FragmentAddSomethingGoodType();
                break;
            }
            case AppConstants.MENU_TECHNIQUES: {
                fragment = new FragmentTechniques();
                break;
            }
            case AppConstants.MENU_MY_SUCCESS: {
                fragment = new FragmentSuccessList();
                break;
            }
            case AppConstants.MENU_ADD_YOUR_INFO: {

                // The saved description decides the screen. Without one, FragmentChoose opens with
                // view type 1; with one, the info preview opens with rank changing enabled.
                YourInfoManager yourInfoManager = new YourInfoManager();
                yourInfoManager.synchronizeDescription();
                if (yourInfoManager.description == null) {
                    fragment = new FragmentChoose();
                    args.putInt(FragmentChoose.BUNDLE_VIEW_TYPE, 1);
                    break;
                } else {
                    FragmentYourInfoPreview fragmentTemp = new FragmentYourInfoPreview();
                    fragmentTemp.enableChangingRank();
                    fragment = fragmentTemp;
                    break;
                }
            }
            case AppConstants.MENU_MY_GOALS: {

                // Goals are added with putToTheEnd instead of putToTheBegin. This case returns
                // early, so no arguments are set, but it still highlights the row and closes the
                // drawer.
                Fragment fragmentGoalWrite = new FragmentGoalWrite();


                fragmentManagerNavigator.putToTheEnd(fragmentGoalWrite);

                mDrawerList.setItemChecked(position, true);
                mDrawerLayout.closeDrawer(mDrawerList);
                return;
            }
            case AppConstants.MENU_STATISTICS: {
                fragment = new FragmentStatistic();
                break;
            }
            // Starts the about screen without changing fragments and returns before the drawer is
            // closed or a row is highlighted.
            case AppConstants.MENU_ABOUT_GARROTRO: {
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.view_enter, R.anim.view_exit);
                return;
            }
            case AppConstants.MENU_SETTINGS: {
                FragmentSettings fragmentSettings = new FragmentSettings();
                // When settings report an action, the drawer adapter is rebuilt from a fresh
                // getListMenu and set on the list, so the rows match the current menu.
                fragmentSettings.setOnActionListener(new OnActionListener() {
                    @Override
                    public void onAction(int intAction, String stringAction) {
                        // Update list
                        adapterMenu = new AdapterMenu(MainActivity.this, 0, AppConstants.getListMenu());
                        mDrawerList.setAdapter(adapterMenu);
                        adapterMenu.notifyDataSetChanged();
                    }
                });
                fragment = fragmentSettings;
                break;
            }
            case AppConstants.MENU_SUBMENU_ATTENTION_TRAINING: {
                fragment = new FragmentAttentionTraining();
                break;
            }
            case AppConstants.MENU_SUBMENU_BREATHING_EXERCISE: {
                fragment = new FragmentBreathingExercise();
                break;
            }
            case AppConstants.MENU_SUBMENU_MY_SYMBOL: {

                // With no description saved, FragmentYourInfoEmpty is shown; otherwise the symbol
                // preview opens with changing allowed.
                YourInfoManager yourInfoManager = new YourInfoManager();
                yourInfoManager.synchronizeDescription();
                if (yourInfoManager.description == null) {
                    fragment = new FragmentYourInfoEmpty();
                    break;
                } else {

                    FragmentSymbolPreview fragmentSymbolPreview = new FragmentSymbolPreview();
                    fragmentSymbolPreview.setSymbolPossibleToChange();
                    fragment = fragmentSymbolPreview;
                    break;
                }
            }
            case AppConstants.MENU_SUBMENU_RELAXATION_EXERCISE: {
                fragment = new FragmentRelaxationExercise();
                break;
            }
            case AppConstants.MENU_PODCAST: {
                fragment = new FragmentPodcast();
                break;
            }
            // Any id without a case falls back to FragmentSomethingGood, which covers the 0 used
            // for out-of-range positions unless 0 matches one of the constants above.
            default: {
                fragment = new FragmentSomethingGood();
                break;
            }
        }

        // Insert the fragment by replacing any existing fragment
        fragment.setArguments(args);

        fragmentManagerNavigator.putToTheBegin(fragment);

        // Highlight the selected item and close the drawer
        mDrawerList.setItemChecked(position, true);

        mDrawerLayout.closeDrawer(mDrawerList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Any question window is closed first, and failures there are only printed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                myActionBar.closeQuestionWindowFast();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The default handling runs when the navigator holds views or row 0 is already shown.
            // Otherwise the press is consumed and row 0 is selected; for example, with currentPage
            // 3 and no views, the first back press opens row 0 and the next one reaches super.
            if (fragmentManagerNavigator.getAmountOfViews() > 0 || currentPage == 0) {
                return super.onKeyDown(keyCode, event);
            } else {
                selectItem(0, null);
                return true;
            }
        }


        return super.onKeyDown(keyCode, event);
    }
}
