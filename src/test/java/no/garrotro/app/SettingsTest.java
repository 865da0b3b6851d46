/*
 * Robolectric tests of the Settings screen and the dialogs around it: the help window, About, each
 * settings row and the rate dialog. Most tests open Settings from the drawer, tap a row's button
 * and then check the stored value, the alarm in the shadow AlarmManager, the intent started or the
 * dialog shown. Tests that must pause and resume MainActivity, or hand it an activity result,
 * start through startMainWithController so the controller is kept in a field. Expected texts come
 * from the current AppTranslations strings, so they follow a language switch.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.data.ReminderSource;
import no.garrotro.app.fragments.FragmentSettings;
import no.garrotro.app.fragments.goal_and_success.FragmentGoalWrite;
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.services.AlarmToolTrainingProgram;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

/** The help window, About, the settings rows and the rate dialog. A tall screen lays out every row. */
@Config(qualifiers = "w360dp-h1200dp")
public class SettingsTest extends AppTest {

    /**
     * Expected target of both the rate row and the rate dialog's positive button.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=no.garrotro.app";
    /**
     * Set only by startMainWithController; tests that start through startMain leave it null.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void helpWindowOpensOnceByItselfAndWithTheQuestionButton() {
        startMain();
        // The home screen's help opens on the first start and is closed first, so the next help
        // window seen belongs to Settings.
        click(R.id.my_action_bar_question_ok);
        // In the English drawer, row 6 is Settings and row 1 is the techniques screen.
        openDrawerRow(6);
        // First visit of the settings: the help of the settings opens by itself, OK closes it
        assertEquals(View.VISIBLE, find(R.id.my_action_bar_question_view).getVisibility());
        assertTrue(helpText().startsWith("Here\u2019s where you set your personal preferences."));
        click(R.id.my_action_bar_question_ok);
        assertEquals(View.GONE, find(R.id.my_action_bar_question_view).getVisibility());

        openDrawerRow(1);
        assertTrue(helpText().startsWith("Self-help techniques"));
        click(R.id.my_action_bar_question_ok);
        // The second visit opens nothing by itself; "?" opens the help of the current screen
        openDrawerRow(6);
        assertEquals(View.GONE, find(R.id.my_action_bar_question_view).getVisibility());
        // The question button opens the help of whichever screen is current, here Settings.
        click(R.id.my_action_bar_question_button);
        assertEquals(View.VISIBLE, find(R.id.my_action_bar_question_view).getVisibility());
        assertTrue(helpText().startsWith("Here\u2019s where you set your personal preferences."));
        click(R.id.my_action_bar_question_ok);
        assertEquals(View.GONE, find(R.id.my_action_bar_question_view).getVisibility());
    }

    @Test
    public void aboutShowsItsPageAndOnTheFirstStartTellLeadsIntoYourInfo() throws Exception {
        // The controller is needed later to pause and resume around the returned result.
        startMainWithController();
        AppLanguageBase t = texts();
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, first).setup().get();
        ShadowWebView page = shadowOf((WebView) about.findViewById(R.id.wv));
        // On the first start the page is the About HTML with the bottom buttons appended.
        assertEquals(t.HTML_ABOUT + t.HTML_ABOUT_BOTTOM_BUTTONS, page.getLastLoadDataWithBaseURL().data);
        // The asset base URL lets the relative image sources in the buttons load from the app's
        // assets.
        assertEquals("file:///android_asset/", page.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(t.HTML_ABOUT_BOTTOM_BUTTONS.contains("src=\"img_bt_tell_eng.png\""));
        // Opening each image throws IOException if that asset is missing, which fails the test.
        about.getAssets().open("img_bt_tell_eng.png").close();
        about.getAssets().open("img_bt_skip_eng.png").close();

        // Tell closes About with OK, and MainActivity then opens the first your-info screen
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading((WebView) about.findViewById(R.id.wv), "http://bt_tell"));
        // The client handles the tell URL itself, returning true, and finishes About with
        // RESULT_OK.
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
        // The result is delivered between pause and resume, matching a device where MainActivity
        // sits paused under About.
        controller.pause();
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, null);
        controller.resume();
        idle();
        assertSame(FragmentChoose.class, currentFragment().getClass());
        assertEquals(1, currentFragment().getArguments().getInt("choose_view_type"));

        // The drawer row opens the page alone
        openDrawerRow(5);
        // From the drawer, About is started without asking for a result, and its page is the bare
        // About HTML with no buttons.
        Intent fromDrawer = shadowOf(activity).getNextStartedActivity();
        about = Robolectric.buildActivity(AboutActivity.class, fromDrawer).setup().get();
        assertEquals(t.HTML_ABOUT, shadowOf((WebView) about.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void restartTrainingRebuildsTheReminderList() throws Exception {
        openSettings();
        ReminderSource reminders = new ReminderSource().open();
        reminders.cleanTable();
        reminders.close();
        AlarmToolTrainingProgram.clearAlarm(activity);
        // Both are empty before the tap, so the 15 rows and the alarm afterwards can only come
        // from the restart.
        assertEquals(0, reminderCount());
        assertNull(alarms().getNextScheduledAlarm());

        settingButton(0).performClick();
        idle();
        assertEquals(texts().TRAINING_PROGRAM_HAS_BEEN_RESTARTED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A user who has not told about himself gets the 15 weekly reminders, and the alarm for the first
        assertEquals(15, reminderCount());
        assertNotNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void newGoalOpensTheGoalWriter() {
        openSettings();
        // Row 1 carries the new-goal label, which checks the row order before the tap.
        assertEquals(texts().NEW_GOAL, settingButton(1).getText().toString());
        settingButton(1).performClick();
        idle();
        assertSame(FragmentGoalWrite.class, currentFragment().getClass());
    }

    @Test
    public void languageSwitchesAndIsKeptAfterARestart() throws Exception {
        openSettings();
        // Item 1 of the language dialog is Norwegian; the title, labels, help text and drawer must
        // all switch at once.
        chooseLanguage(1);
        assertEquals("Norsk", settingButton(2).getText().toString());
        assertEquals("INSTILLINGER", title());
        assertEquals(texts().CHOOSE_LANGUAGE, ((TextView) settingRow(2).findViewById(R.id.tv_label)).getText().toString());
        assertTrue(helpText().startsWith("Her setter du dine personlige innstillinger."));
        ListView drawer = find(R.id.left_drawer);
        // The Norwegian drawer has eight rows, one more than the English one, with PODCAST at
        // position 6.
        assertEquals(8, drawer.getAdapter().getCount());
        assertEquals("PODCAST", ((TextView) drawer.getAdapter().getView(6, null, drawer).findViewById(R.id.tv_label)).getText().toString());

        // A new start, with the language singleton gone, reads the stored choice
        Field instance = AppTranslations.class.getDeclaredField("instance");
        // Clearing the private static instance by reflection makes the next getInstance build the
        // translations again, so the language has to come from storage.
        instance.setAccessible(true);
        instance.set(null, null);
        startMain();
        assertEquals("MINE FINE TING", title());
        assertEquals(8, this.<ListView>find(R.id.left_drawer).getAdapter().getCount());

        // In the eight-row Norwegian drawer, Settings is row 7.
        openDrawerRow(7);
        chooseLanguage(0);
        assertEquals("English", settingButton(2).getText().toString());
        assertEquals("SETTINGS", title());
        // Switching back to English drops the extra row, giving seven again.
        assertEquals(7, this.<ListView>find(R.id.left_drawer).getAdapter().getCount());
    }

    @Test
    public void reminderTimeIsStoredAndTheAlarmSetForIt() {
        openSettings();
        // 20:30 is the time shown on a fresh install.
        assertEquals("20:30", settingButton(3).getText().toString());
        settingButton(3).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The button shows the time as two-digit hours and minutes: 7 and 5 become 07:05.
        assertEquals("07:05", settingButton(3).getText().toString());
        ReminderManager stored = new ReminderManager(RuntimeEnvironment.getApplication());
        assertEquals(7, stored.getNotificationShowHours());
        assertEquals(5, stored.getNotificationShowMinutes());
        Calendar alarm = Calendar.getInstance();
        // The armed alarm uses the new time, not only the stored setting.
        alarm.setTimeInMillis(alarms().getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, alarm.get(Calendar.MINUTE));
    }

    @Test
    public void remindersOffIsStoredAndGreysTheTimeRow() {
        openSettings();
        // The right button of the double row turns reminders off, and the left button turns them
        // back on.
        settingRow(4).findViewById(R.id.bt_double_right).performClick();
        idle();
        assertFalse(new ReminderManager(RuntimeEnvironment.getApplication()).isShowNotifications());
        // With reminders off, the time row turns grey and its button loses its listener, so the
        // time cannot be changed.
        assertEquals(Color.GRAY, ((TextView) settingRow(3).findViewById(R.id.tv_label)).getCurrentTextColor());
        assertFalse(settingButton(3).hasOnClickListeners());

        settingRow(4).findViewById(R.id.bt_double_left).performClick();
        idle();
        assertTrue(new ReminderManager(RuntimeEnvironment.getApplication()).isShowNotifications());
        assertNotEquals(Color.GRAY, ((TextView) settingRow(3).findViewById(R.id.tv_label)).getCurrentTextColor());
        assertTrue(settingButton(3).hasOnClickListeners());
    }

    @Test
    public void rateOpensTheStorePage() {
        openSettings();
        settingButton(5).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void backupAndRestoreRowsPickTheirFiles() {
        openSettings();
        // Eight rows, numbered 0 to 7; the backup and restore rows are the last two.
        assertEquals(8, this.<ListView>find(R.id.list_view).getCount());
        assertEquals(texts().BACKUP_DATA, ((TextView) settingRow(6).findViewById(R.id.tv_label)).getText().toString());
        settingButton(6).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult backup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, backup.intent.getAction());
        // The create-document request suggests mf_backup as the file name.
        assertEquals("mf_backup", backup.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(52, backup.requestCode);
        settingButton(7).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult restore = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, restore.intent.getAction());
        assertEquals(53, restore.requestCode);
    }

    @Test
    public void rateDialogShowsOnce14DaysAfterTheFirstCheck() {
        startMainWithController();
        // A fresh start shows no rate dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Fourteen days and one more pass: the stored first check is moved back, as the wall clock
        // cannot be moved
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Writing the time in UTC keeps the 15 days the same whatever the test machine's time
        // zone; 15 days is 1,296,000,000 ms.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String start = utc.format(new Date(System.currentTimeMillis() - 15L * 24 * 3600 * 1000));
        // commit() writes the value synchronously, so it is stored before the resume below reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_local_variables", Context.MODE_PRIVATE)
                .edit().putString("APP_RATE_TIME_START", start).commit();

        // The pause and resume runs the rate check again, now with a start time more than 14 days
        // back.
        controller.pause().resume();
        idle();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(texts().DIALOG_RATE_MESSAGE, shadowOf(rate).getMessage().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        // After the dialog has been answered, a further resume must show nothing: the dialog
        // appears once.
        ShadowAlertDialog.reset();
        controller.pause().resume();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---------------------------------------------------------------------------------------------

    private void startMainWithController() {
        // setup() runs create, start and resume before the controller is kept for later pauses and
        // resumes.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void openSettings() {
        startMain();
        openDrawerRow(6);
        assertSame(FragmentSettings.class, currentFragment().getClass());
    }


    /**
     * The item index is the position in the language dialog: 0 is English and 1 is Norwegian.
     */
    private void chooseLanguage(int item) {
        settingButton(2).performClick();
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(languages).clickOnItem(item);
        idle();
    }

    private View settingRow(int row) {
        ListView list = find(R.id.list_view);
        // The child index is the row minus the first visible position. On this tall screen the
        // list starts at row 0, so row n is child n; a row off screen gives null.
        return list.getChildAt(row - list.getFirstVisiblePosition());
    }

    private Button settingButton(int row) {
        return settingRow(row).findViewById(R.id.bt_single);
    }

    private String helpText() {
        return ((TextView) find(R.id.question_tv_1)).getText().toString();
    }

    private String title() {
        return ((TextView) find(R.id.my_action_bar_title)).getText().toString();
    }


    private static long reminderCount() {
        // Counts the rows of the reminder table through the shared manager, then pairs the open
        // with a close.
        long count = DatabaseUtils.queryNumEntries(DataBaseManager.getInstance().openDatabase(), ReminderSource.TABLE);
        DataBaseManager.getInstance().closeDatabase();
        return count;
    }

    private static org.robolectric.shadows.ShadowAlarmManager alarms() {
        // Looked up on each call; the shadow records every alarm set through the application's
        // AlarmManager.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }
}
