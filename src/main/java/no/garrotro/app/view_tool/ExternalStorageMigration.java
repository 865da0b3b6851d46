package no.garrotro.app.view_tool;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import no.garrotro.app.AppConstants;
import no.garrotro.app.data.DataBaseManager;
import no.garrotro.app.data.GoalAndGoodStuffSource;
import no.garrotro.app.data.ReminderSource;
import no.garrotro.app.data.UserLocalVariables;
import no.garrotro.app.data.YourInfoSource;
import no.garrotro.app.services.AlarmToolTrainingProgram;

/**
 * Backup and restore of the user's data as one zip file at a document Uri: first one CSV entry
 * per table and one for the user's settings, then the photos under "photos/".
 */
public class ExternalStorageMigration {

    private static final String GOALS_AND_GOOD_STUFF_CSV = "goals_and_good_stuff.csv";
    private static final String YOUR_INFO_CSV = "your_info.csv";
    private static final String REMINDERS_CSV = "reminders.csv";
    private static final String SETTINGS_CSV = "settings.csv";
    private static final List<String> CSV_ENTRIES = Arrays.asList(
            GOALS_AND_GOOD_STUFF_CSV, YOUR_INFO_CSV, REMINDERS_CSV, SETTINGS_CSV);
    private static final String PHOTO_FOLDER = "photos/";

    /**
     * Returns false when anything fails; the file may then be incomplete.
     */
    public static boolean createApplicationBackup(Uri uri, Context context) {
        GoalAndGoodStuffSource goalAndGoodStuffSource = null;
        YourInfoSource yourInfoSource = null;
        ReminderSource reminderSource = null;
        ZipOutputStream zip = null;
        try {
            goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
            yourInfoSource = new YourInfoSource().open();
            reminderSource = new ReminderSource().open();

            zip = new ZipOutputStream(context.getContentResolver().openOutputStream(uri));
            putText(zip, GOALS_AND_GOOD_STUFF_CSV, goalAndGoodStuffSource.generateCsvFromTable());
            putText(zip, YOUR_INFO_CSV, yourInfoSource.generateCsvFromTable());
            putText(zip, REMINDERS_CSV, reminderSource.generateCsvFromTable());
            putText(zip, SETTINGS_CSV, new UserLocalVariables(context).generateCsvFromTable());

            for (String image : goalAndGoodStuffSource.getListOfAllImages()) {
                putFile(zip, image);
                putFile(zip, image + "_thumb");
            }
            // The symbol of your info
            putFile(zip, ExifUtils.getPictureDirectoryPath() + AppConstants.USER_PHOTO_FILE);

            zip.close();
            zip = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reminderSource != null) {
                reminderSource.close();
            }
            if (yourInfoSource != null) {
                yourInfoSource.close();
            }
            if (goalAndGoodStuffSource != null) {
                goalAndGoodStuffSource.close();
            }
        }
    }

    /**
     * Replaces the tables and the user's settings with those of the backup and writes its photos
     * into the picture folder. A file without all the CSV entries is not a backup and changes
     * nothing. Returns the message to show.
     */
    public static String restoreApplicationBackup(Uri uri, Context context) {
        ZipInputStream zip = null;
        try {
            zip = new ZipInputStream(context.getContentResolver().openInputStream(uri));
            Map<String, String> csvFiles = new HashMap<>();
            boolean isRestored = false;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // The backup writes its CSV entries ahead of the photos, so the data is restored
                // before any photo is written.
                if (isRestored) {
                    if (entry.getName().startsWith(PHOTO_FOLDER)) {
                        OutputStream out = new FileOutputStream(ExifUtils.getPictureDirectoryPath()
                                + new File(entry.getName()).getName());
                        ExifUtils.copy(zip, out);
                        out.close();
                    }
                } else if (CSV_ENTRIES.contains(entry.getName())) {
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    ExifUtils.copy(zip, text);
                    csvFiles.put(entry.getName(), text.toString("UTF-8"));
                    if (csvFiles.size() == CSV_ENTRIES.size()) {
                        restoreData(csvFiles, context);
                        isRestored = true;
                    }
                }
            }
            return isRestored ? "RESTORE_OK" : "RESTORE_NOT_A_BACKUP";
        } catch (Exception e) {
            e.printStackTrace();
            return "RESTORE_ERROR";
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All rows are read before the tables are cleared, and the tables are refilled in one
     * transaction, so a failure leaves the old data in place.
     */
    private static void restoreData(Map<String, String> csvFiles, Context context) throws Exception {
        List<GoalAndGoodStuffSource.GoalAndGoodStuffItem> goalAndGoodStuffItems = new ArrayList<>();
        for (String line : csvFiles.get(GOALS_AND_GOOD_STUFF_CSV).split("\n")) {
            GoalAndGoodStuffSource.GoalAndGoodStuffItem item = GoalAndGoodStuffSource.GoalAndGoodStuffItem.fromCsv(line);
            if (item != null) {
                // The photos are written into this device's picture folder, which may lie
                // elsewhere than on the device that made the backup.
                if (item.goodStuffImage != null) {
                    item.goodStuffImage = ExifUtils.getPictureDirectoryPath() + new File(item.goodStuffImage).getName();
                }
                goalAndGoodStuffItems.add(item);
            }
        }
        List<YourInfoSource.YourInfoSourceItem> yourInfoItems = new ArrayList<>();
        for (String line : csvFiles.get(YOUR_INFO_CSV).split("\n")) {
            YourInfoSource.YourInfoSourceItem item = YourInfoSource.YourInfoSourceItem.fromCsv(line);
            if (item != null) {
                yourInfoItems.add(item);
            }
        }
        List<ReminderSource.ReminderSourceItem> reminderItems = new ArrayList<>();
        for (String line : csvFiles.get(REMINDERS_CSV).split("\n")) {
            ReminderSource.ReminderSourceItem item = ReminderSource.ReminderSourceItem.fromCsv(line);
            if (item != null) {
                reminderItems.add(item);
            }
        }

        SQLiteDatabase database = DataBaseManager.getInstance().openDatabase();
        GoalAndGoodStuffSource goalAndGoodStuffSource = new GoalAndGoodStuffSource().open();
        YourInfoSource yourInfoSource = new YourInfoSource().open();
        ReminderSource reminderSource = new ReminderSource().open();
        database.beginTransaction();
        try {
            goalAndGoodStuffSource.clearTable();
            for (GoalAndGoodStuffSource.GoalAndGoodStuffItem item : goalAndGoodStuffItems) {
                goalAndGoodStuffSource.insert(item);
            }
            yourInfoSource.clearTable();
            for (YourInfoSource.YourInfoSourceItem item : yourInfoItems) {
                yourInfoSource.insert(item);
            }
            reminderSource.clearTable();
            for (ReminderSource.ReminderSourceItem item : reminderItems) {
                reminderSource.insert(item);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            reminderSource.close();
            yourInfoSource.close();
            goalAndGoodStuffSource.close();
            DataBaseManager.getInstance().closeDatabase();
        }

        // The settings entry is one line; setFromCsv takes it without its line break.
        new UserLocalVariables(context).setFromCsv(csvFiles.get(SETTINGS_CSV).split("\n")[0]);
        // The alarm carries the id of the reminder it fires for, so it is set again from the
        // restored reminders.
        AlarmToolTrainingProgram.createAlarm(context, null);
    }

    private static void putText(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes("UTF-8"));
        zip.closeEntry();
    }

    /**
     * A photo whose file is missing is left out: the app stores the path even when copying the
     * photo failed.
     */
    private static void putFile(ZipOutputStream zip, String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        zip.putNextEntry(new ZipEntry(PHOTO_FOLDER + file.getName()));
        InputStream in = new FileInputStream(file);
        ExifUtils.copy(in, zip);
        in.close();
        zip.closeEntry();
    }
}
