/*
 * Keeps reminder settings in a private SharedPreferences file and builds the reminder schedule
 * stored in the reminder_notifications table. The schedule methods follow the same order: clear or
 * check the existing rows through ReminderSource, insert a fresh set of UTC timestamps chosen by
 * the registration flag, then arm the alarm with AlarmToolTrainingProgram.createAlarm. Every
 * database access opens a ReminderSource and closes it in a finally block, so each open is paired
 * with one close. Rows are inserted in time order, so their auto-assigned _id values rise with
 * their scheduled time.
 */
package no.garrotro.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import no.garrotro.app.services.AlarmToolTrainingProgram;

public class ReminderManager {
    private static final String NAME_SHARED_PREFERENCE = "reminder_manager";
    private static final String NOTIFICATION_SHOW_HOURS = "NOTIFICATION_SHOW_HOURS";
    private static final String NOTIFICATION_SHOW_MINUTES = "NOTIFICATION_SHOW_MINUTES";
    private static final String IS_SHOW_NOTIFICATIONS = "IS_SHOW_NOTIFICATIONS";
    private static final String IS_USER_REGISTERED = "IS_USER_REGISTERED";

    private static final String NOTIFICATION_DIALOG_SHOW_TYPE = "NOTIFICATION_DIALOG_SHOW_TYPE";

    private Context context = null;
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Every instance asks for the same preference file name, so a value committed through one
     * instance is read by the others.
     */
    public ReminderManager(Context context) {
        settings = context.getSharedPreferences(NAME_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        editor = settings.edit();
        this.context = context;
    }


    /**
     * With nothing stored, this getter and getNotificationShowHours together give a reminder time
     * of 20:30.
     */
    public synchronized int getNotificationShowMinutes() {
        return settings.getInt(NOTIFICATION_SHOW_MINUTES, 30);
    }

    public synchronized int getNotificationShowHours() {
        return settings.getInt(NOTIFICATION_SHOW_HOURS, 20);
    }

    public synchronized void setNotificationShowMinutes(int minutes) {
        // commit writes synchronously, so the value is on disk before the setter returns.
        editor.putInt(NOTIFICATION_SHOW_MINUTES, minutes).commit();
    }

    public synchronized void setNotificationShowHours(int hours) {
        editor.putInt(NOTIFICATION_SHOW_HOURS, hours).commit();
    }

    public synchronized boolean getIsUserRegistered() {
        return settings.getBoolean(IS_USER_REGISTERED, false);
    }

    public synchronized void setIsUserRegistered(boolean isUserRegistered) {
        editor.putBoolean(IS_USER_REGISTERED, isUserRegistered).commit();
    }

    public synchronized boolean isShowNotifications() {
        return settings.getBoolean(IS_SHOW_NOTIFICATIONS, true);
    }

    public synchronized void setIsShowNotifications(boolean isShowNotifications) {
        editor.putBoolean(IS_SHOW_NOTIFICATIONS, isShowNotifications).commit();
    }

    /**
     * Reads and removes in one call: the first call after setNotificationDialogShowType returns
     * the type, and any later call returns null until the type is set again.
     */
    public synchronized String notificationDialogShowType() {
        String type = settings.getString(NOTIFICATION_DIALOG_SHOW_TYPE, null);
        editor.remove(NOTIFICATION_DIALOG_SHOW_TYPE).commit();
        return type;
    }

    public synchronized void setNotificationDialogShowType(String type) {
        editor.putString(NOTIFICATION_DIALOG_SHOW_TYPE, type).commit();
    }

    public synchronized void clearNotificationDialogShowType() {
        editor.remove(NOTIFICATION_DIALOG_SHOW_TYPE).commit();
    }


    /**
     * Builds the registered schedule only once: the flag is set before restartProgram runs, so a
     * second call finds it true and does nothing.
     */
    public void startTrainingProgramIfNecessary() {
        boolean isUserRegistered = getIsUserRegistered();
        if (!isUserRegistered) {
            setIsUserRegistered(true);
            restartProgram();
        }
    }

    /**
     * methods checks if user is registered, then "do programm for registered user" is created. otherwise "do programm for unregistered user" is created
     */
    public void restartProgram() {
        //clear alarm and clean notifications
        AlarmToolTrainingProgram.clearAlarm(context);
        // A failure while emptying the table is only printed; the method still goes on to insert a
        // new schedule.
        ReminderSource db = null;
        try {
            db = new ReminderSource().open();
            db.cleanTable();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // A second instance works on the same preference file, so this clears the pending type
        // that notificationDialogShowType would return.
        new ReminderManager(context).clearNotificationDialogShowType();
        boolean isUserRegistered = getIsUserRegistered();
        if (isUserRegistered) {
            fillNotificationsForRegisteredUser();
        } else {
            fillNotificationsForUnregisteredUser();
        }
        AlarmToolTrainingProgram.createAlarm(context, null);
    }

    /**
     * If the table has any row, keeps the existing schedule and only re-arms the alarm. An empty
     * table gets a new schedule chosen by the registration flag, as in restartProgram but without
     * clearing the alarm or the dialog type.
     */
    public void checkIfProgramActivated() {
        ReminderSource.ReminderSourceItem rsi = null;
        ReminderSource db = null;
        //check if exist at least one notification active
        try {
            db = new ReminderSource().open();
            rsi = db.getNextSourceItem(null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // rsi is also null when opening or querying fails, which sends control to the rebuild
        // branch.
        if (rsi != null) {
            AlarmToolTrainingProgram.createAlarm(context, null);
        } else {
            //there are no active notifications
            db = null;
            try {
                db = new ReminderSource().open();
                db.cleanTable();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
            //check if user is registered or not
            boolean isUserRegistered = getIsUserRegistered();
            if (isUserRegistered) {
                fillNotificationsForRegisteredUser();
            } else {
                fillNotificationsForUnregisteredUser();
            }
            AlarmToolTrainingProgram.createAlarm(context, null);
        }
    }


    /**
     * Stores the calendar's instant as text in TIME_FORMAT_UTC through a UTC formatter, so the
     * device time zone does not change the stored string, and leaves _id for SQLite to assign. Any
     * exception silently drops this one entry, and the caller keeps adding the rest.
     */
    private void addToDataBase(GregorianCalendar gc, String alertType) {
        ReminderSource.ReminderSourceItem rsi = new ReminderSource.ReminderSourceItem();
        rsi.type = alertType;
        SimpleDateFormat sdf = new SimpleDateFormat(ReminderSource.TIME_FORMAT_UTC);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateFormatted = sdf.format(gc.getTime());
        rsi.time = dateFormatted;
        ReminderSource db = null;
        try {
            db = new ReminderSource().open();
            db.addReminderSourceItem(rsi);
        } catch (Exception e) {
            return;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns a calendar for the current instant with its fields in UTC, so later day and week
     * additions step in whole UTC days, unaffected by local daylight-saving shifts.
     */
    private GregorianCalendar getCalendarWithProperTime() {
        GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
        gc.setTimeZone(TimeZone.getDefault());
        gc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return gc;
    }

    /**
     * Counted in days from now, the schedule is: MGS_REG_1 on days 1 to 7, then entries on days 8,
     * 9, 10, 12, 14, 16, 18, 20, 23, 26, 29, 32, 34, 35, 38, 41 and 62, each type's suffix
     * matching its day. Four rounds of MGS_REG_AFTER_1 to 4 follow, one week apart, on days 69
     * through 174. That is 40 rows in all.
     */
    private void fillNotificationsForRegisteredUser() {
        GregorianCalendar gc = getCalendarWithProperTime();
        boolean isFirstAddingTime = false;
        // Each pass adds one day before storing, so the seven entries land one day apart, starting
        // tomorrow.
        for (int i = 0; i < 7; i++) {
            if (isFirstAddingTime) {
                isFirstAddingTime = false;
            } else {
                gc.add(GregorianCalendar.DAY_OF_YEAR, 1);
            }
            addToDataBase(gc, ReminderTypes.MGS_REG_1);
        }
        gc.add(GregorianCalendar.DAY_OF_YEAR, 1);
        addToDataBase(gc, ReminderTypes.MGS_REG_8);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 1);
        addToDataBase(gc, ReminderTypes.MGS_REG_9);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 1);
        addToDataBase(gc, ReminderTypes.MGS_REG_10);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_12);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_14);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_16);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_18);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_20);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_23);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_26);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_29);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_32);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 2);
        addToDataBase(gc, ReminderTypes.MGS_REG_34);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 1);
        addToDataBase(gc, ReminderTypes.MGS_REG_35);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_38);
        gc.add(GregorianCalendar.DAY_OF_YEAR, 3);
        addToDataBase(gc, ReminderTypes.MGS_REG_41);
        // A three-week gap: day 41 plus 21 gives day 62.
        gc.add(GregorianCalendar.DAY_OF_YEAR, 21);
        addToDataBase(gc, ReminderTypes.MGS_REG_62);
        for (int i = 0; i < 4; i++) {
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MGS_REG_AFTER_1);
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MGS_REG_AFTER_2);
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MGS_REG_AFTER_3);
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MGS_REG_AFTER_4);
        }
    }

    /**
     * Adds fifteen weekly entries cycling through three types: weeks 1, 4, 7, 10 and 13 get
     * MSG_UNREGISTERED_1, weeks 2, 5, 8, 11 and 14 get the second type, and weeks 3, 6, 9, 12 and
     * 15 get the third.
     */
    private void fillNotificationsForUnregisteredUser() {
        GregorianCalendar gc = getCalendarWithProperTime();
        for (int i = 0; i < 5; i++) {
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MSG_UNREGISTERED_1);
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MSG_UNREGISTERED_2);
            gc.add(GregorianCalendar.WEEK_OF_YEAR, 1);
            addToDataBase(gc, ReminderTypes.MSG_UNREGISTERED_3);
        }
    }
}
