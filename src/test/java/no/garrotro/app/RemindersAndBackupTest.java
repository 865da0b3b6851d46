/*
 * Robolectric tests of the daily reminder chain and of the backup and restore rows in Settings.
 * Reminders are followed through the shadow AlarmManager: a helper reads the reminder id carried
 * by the next alarm's PendingIntent, fires that alarm, and then runs AlarmService by hand on the
 * intent the receiver started, because Robolectric only records started services. Backup is driven
 * by passing a file uri straight to onActivityResult with request code 52, and restore the same
 * way with 53. Restore is checked by comparing a CSV dump of every table and of the settings
 * before and after.
 */
package no.garrotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.ReminderSource;
import no.garrotro.app.data.UserLocalVariables;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.fragments.goal_and_success.FragmentSuccessList;
import no.garrotro.app.services.AlarmReceiver;
import no.garrotro.app.services.AlarmService;
import no.garrotro.app.services.AlarmToolTrainingProgram;
import no.garrotro.app.services.BootService;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.ExifUtils;

@Config(qualifiers = "w360dp-h640dp-mdpi")
public class RemindersAndBackupTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so these fields point at that test's application,
     * its AlarmManager and the manager's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf(alarmManager);

    @Test
    public void registeringArmsTheReminderWhichNotifiesAndOpensItsScreen() {
        startMain();
        // Row 3 is the reminder time row; the time is set to 07:15 before registering, so the
        // alarm armed at registration uses it.
        clickSettingsRow(3);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        registerByYourInfo();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so it is the next 07:15, whichever day that falls
        // on.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The PendingIntent targets AlarmReceiver, the broadcast path that fireNextAlarm follows.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Days 1 to 7 remind of good things, day 8 of the goals; each fired reminder is deleted
        for (int id = 1; id <= 8; id++) {
            // Each firing moves the alarm to the next reminder: after reminder n is handled the
            // alarm carries n + 1, so after eight firings it points at reminder 9.
            assertEquals(id, nextAlarmReminderId());
            fireNextAlarm();
        }
        assertEquals(9, nextAlarmReminderId());

        String text = AppTranslations.getInstance().appLanguageBase.NOTIF_A_2;
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent is replayed as the launch intent of a new
        // MainActivity, as a tap on the notification would do; that start must show the reminder
        // text in a dialog and open the success list.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent())
                .setup().get();
        idle();
        assertEquals(text, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertSame(FragmentSuccessList.class, currentFragment().getClass());
    }

    @Test
    public void pendingReminderIsShownOnceWhenTheAppIsOpenedByHand() {
        startMain();
        fireNextAlarm();
        // Clearing the recorded dialogs means the next check only sees a dialog that the new start
        // opens.
        ShadowAlertDialog.reset();

        // A plain launch with no notification intent, as when the user opens the app from the
        // launcher.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(AppTranslations.getInstance().appLanguageBase.NOTIF_B_1,
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Showing the pending reminder inside the app also removes its notification.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        ShadowAlertDialog.reset();
        // Pausing and resuming runs the resume path again; seeing no dialog afterwards shows that
        // the pending reminder was used up by the first showing.
        opened.pause().resume();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bootCompletedArmsTheReminderAgain() {
        startMain();
        // The reminder id armed at startup is kept so the check after boot can compare against it.
        int armed = nextAlarmReminderId();
        alarmManager.cancel(alarms.peekNextScheduledAlarm().operation); // a reboot drops the alarms
        assertNull(alarms.peekNextScheduledAlarm());

        // Clearing first makes getNextStartedService return the service started by the boot
        // broadcast, not one started during startMain.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BootService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the IntentService's work on the test thread, so the alarm is set again
        // before the next line reads it.
        Robolectric.buildIntentService(BootService.class, started).create().handleIntent();
        assertEquals(armed, nextAlarmReminderId());
    }

    @Test
    public void backupRowWritesDataAndPhotosIntoThePickedFile() throws Exception {
        startMain();
        String photo = addGoodThingWithPhoto();
        // The document the user would pick is a plain file in the cache directory, handed over as
        // a file uri.
        File file = new File(app.getCacheDir(), "mf_backup");

        ShadowActivity.IntentForResult picker = clickSettingsRow(6);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals(52, picker.requestCode);
        // The system picker is skipped: the result it would return goes straight to the activity
        // with the same request code that the row used.
        activity.onActivityResult(52, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("BACKUP_OK", ShadowToast.getTextOfLatestToast());

        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(file.toPath()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        String name = new File(photo).getName();
        // The order of the entries is checked too: the four CSV files first, then the photo and
        // its thumbnail under photos/, named after the stored file.
        assertEquals(Arrays.asList("goals_and_good_stuff.csv", "your_info.csv", "reminders.csv", "settings.csv",
                "photos/" + name, "photos/" + name + "_thumb"), entries);
    }

    @Test
    public void restoreRowBringsBackTheBackedUpData() throws Exception {
        startMain();
        registerByYourInfo();
        String photo = addGoodThingWithPhoto();
        // The snapshot is taken after registering and adding the photo, so it holds reminders,
        // your info, a good thing and the settings.
        String saved = dump();
        File backup = new File(app.getCacheDir(), "mf_backup");
        clickSettingsRow(6);
        activity.onActivityResult(52, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));

        // Every kind of state in the backup is then changed: both tables are cleared, both photo
        // files are deleted, one reminder is used up and a setting is overwritten. Restore
        // therefore has to bring back each kind.
        GoalAndGoodStuffSource goals = new GoalAndGoodStuffSource().open();
        goals.clearTable();
        goals.close();
        YourInfoSource info = new YourInfoSource().open();
        info.clearTable();
        info.close();
        new File(photo).delete();
        new File(photo + "_thumb").delete();
        fireNextAlarm(); // reminder 1 is done, the alarm aims at reminder 2
        new UserLocalVariables(app).setNextTimeFlashBack("2099-01-01 00:00:00");
        String changed = dump();

        File notBackup = new File(app.getCacheDir(), "notes.txt");
        // A file that is not a backup must be refused, and the dump must show that nothing was
        // changed.
        Files.write(notBackup.toPath(), "not a backup".getBytes(StandardCharsets.UTF_8));
        ShadowActivity.IntentForResult picker = clickSettingsRow(7);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(53, picker.requestCode);
        activity.onActivityResult(53, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notBackup)));
        assertEquals("RESTORE_NOT_A_BACKUP", ShadowToast.getTextOfLatestToast());
        assertEquals(changed, dump());

        activity.onActivityResult(53, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        // The restore must bring back the dump exactly as it was and the photo files byte for
        // byte.
        assertEquals("RESTORE_OK", ShadowToast.getTextOfLatestToast());
        assertEquals(saved, dump());
        assertEquals("photo", new String(Files.readAllBytes(new File(photo).toPath()), StandardCharsets.UTF_8));
        assertEquals("thumb", new String(Files.readAllBytes(new File(photo + "_thumb").toPath()), StandardCharsets.UTF_8));
        assertEquals(1, nextAlarmReminderId()); // the alarm aims at the restored reminders
    }

    /** Opens Settings from the drawer and taps the button of the given row. */
    private ShadowActivity.IntentForResult clickSettingsRow(int row) {
        // The Settings position is looked up in the menu list, so the helper keeps working if the
        // drawer order changes.
        openDrawerRow(AppConstants.getListMenu().indexOf(AppConstants.MENU_SETTINGS));
        ListView settings = find(R.id.list_view);
        // ListView only creates views for visible rows, so setSelection first scrolls the row into
        // view. The child index is the row minus the first visible position; for example, row 7
        // with row 2 first on screen is child 5.
        settings.setSelection(row);
        idle();
        settings.getChildAt(row - settings.getFirstVisiblePosition()).findViewById(R.id.bt_single).performClick();
        idle();
        // Returns the activity request made by the tap, or null if the button started none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Your info: the first answer of the first question, then forward. */
    private void registerByYourInfo() {
        openDrawerRow(AppConstants.getListMenu().indexOf(AppConstants.MENU_ADD_YOUR_INFO));
        ListView answers = find(R.id.fragment_choose_list);
        // Child 0 is the first answer on the screen; tapping it before forward is what completes
        // registration.
        answers.getChildAt(0).findViewById(R.id.item_choose_bt).performClick();
        click(R.id.bottom_navigation_forward);
    }

    /**
     * Reads the reminder id stored in the next alarm's PendingIntent, or -1 if the extra is
     * absent. With no alarm armed, peekNextScheduledAlarm gives null and this throws
     * NullPointerException.
     */
    private int nextAlarmReminderId() {
        Intent intent = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        return intent.getIntExtra(AlarmToolTrainingProgram.TYPE_REMINDER_ID, -1);
    }

    /** The alarm goes off: its broadcast reaches the manifest's receiver, which starts AlarmService. */
    private void fireNextAlarm() {
        // Clearing first makes sure the service checked below was started by this firing.
        shadowOf(app).clearStartedServices();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        // create() runs onCreate, then startCommand(0, 1) calls onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
    }

    /**
     * Writes short text files as the photo and its _thumb companion, which the backup stores as
     * two entries. It then saves a good thing that points at the photo path and returns that path.
     */
    private String addGoodThingWithPhoto() throws Exception {
        String photo = ExifUtils.getPictureDirectoryPath() + "walk.jpg";
        Files.write(new File(photo).toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(photo + "_thumb").toPath(), "thumb".getBytes(StandardCharsets.UTF_8));
        GoalAndGoodStuffSource.GoalAndGoodStuffItem item = new GoalAndGoodStuffSource.GoalAndGoodStuffItem();
        item.goodStuffDescription = "A walk in the sun";
        item.goodStuffImage = photo;
        GoalAndGoodStuffSource source = new GoalAndGoodStuffSource().open();
        source.addNewGoodStuff(item);
        source.close();
        return photo;
    }

    /** Every table and the user's settings, as the app's own CSV. */
    private String dump() throws Exception {
        GoalAndGoodStuffSource goals = new GoalAndGoodStuffSource().open();
        YourInfoSource info = new YourInfoSource().open();
        ReminderSource reminders = new ReminderSource().open();
        // The sources are closed in reverse order inside finally, so a failing CSV export still
        // closes all three.
        try {
            return goals.generateCsvFromTable() + info.generateCsvFromTable() + reminders.generateCsvFromTable()
                    + new UserLocalVariables(app).generateCsvFromTable();
        } finally {
            reminders.close();
            info.close();
            goals.close();
        }
    }
}
