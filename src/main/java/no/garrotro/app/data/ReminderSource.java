/*
 * Stores reminder rows in the reminder_notifications table, reads them back one at a time, and
 * exports and imports them as text. A caller must call open before any other method, since open
 * fetches the database from the DataBaseManager singleton, and must pair it with close. Times are
 * kept as text in TIME_FORMAT_UTC, whose fixed-width fields sort in the same order as the times
 * they stand for.
 */
package no.garrotro.app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Reminder notifications stored in the SQL DB and obtained from it (one by one)
 */
public class ReminderSource {
    private static final String TAG = "ReminderSource";

    public static final String TABLE = "reminder_notifications";

    public static final String ID = "_id";
    public static final String TIME = "time";
    public static final String TYPE = "type";

    public static final String TIME_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss";

    public static final String TABLE_CREATE = "create table reminder_notifications( _id INTEGER PRIMARY KEY, time text, type text);";

    private SQLiteDatabase database;

    /**
     * The column order here fixes the indices 0, 1 and 2 read in cursorToReminderSourceItem.
     */
    private String[] allColumns = {ID, TIME, TYPE};


    public ReminderSource open() throws SQLException {
        database = DataBaseManager.getInstance().openDatabase();
        return this;
    }

    public void close() {
        DataBaseManager.getInstance().closeDatabase();
    }


    public void cleanTable() {
        database.execSQL("DELETE FROM " + TABLE);
    }

    /**
     * Writes the item's id as given, unlike addReminderSourceItem. An id already in the table
     * makes SQLiteDatabase.insert return -1 instead of adding a row.
     */
    public void insert(ReminderSourceItem rsi) {
        ContentValues values = new ContentValues();
        values.put(ID, rsi.id);
        values.put(TIME, rsi.time);
        values.put(TYPE, rsi.type);
        database.insert(TABLE, null, values);
    }

    public void addReminderSourceItem(ReminderSourceItem item) {
        ContentValues values = new ContentValues();
        values.put(TIME, item.time);
        values.put(TYPE, item.type);

        database.insert(TABLE, null, values);
    }

    public void removeReminder(int id) {
        String strFilter = ID + " = ? ";
        String[] selectionArgs = {"" + id};
        database.delete(TABLE, strFilter, selectionArgs);
    }

    /**
     * Returns the row with the lowest _id, or null when the table is empty.
     */
    public ReminderSourceItem getNextSourceItem(String currentTime) {
        if (currentTime == null) {
            GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance(Locale.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_UTC);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentTime = sdf.format(gc.getTime());
        }
        String whereClause = null;
        String[] whereArgs = null;
        String orderBy = ID + " ASC";
        Cursor cursor = database.query(TABLE, allColumns, whereClause, whereArgs, null, null, orderBy);
        cursor.moveToFirst();
        ReminderSourceItem result = null;
        if (!cursor.isAfterLast()) {
            result = cursorToReminderSourceItem(cursor);
        }
        cursor.close();
        return result;
    }

    private ReminderSourceItem cursorToReminderSourceItem(Cursor cursor) {
        ReminderSourceItem result = null;
        if (cursor != null) {
            result = new ReminderSourceItem();
            try {
                // A NULL id becomes 0. If reading a column throws, the error is printed and the
                // item is returned with only the fields read so far.
                result.id = (cursor.isNull(0) ? 0 : cursor.getInt(0));
                result.time = cursor.getString(1);
                result.type = cursor.getString(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Builds one line per row as id;time;type, with time and type URL-encoded in UTF-8, so a ';'
     * inside a value becomes %3B and cannot split the line. A null field is written as the word
     * null. For example, 12:00:00 encodes as 12%3A00%3A00, and a space becomes +.
     */
    public String generateCsvFromTable() throws UnsupportedEncodingException {
        StringBuilder sbData = new StringBuilder();

        Cursor cursor = database.query(TABLE, allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReminderSourceItem reminderSourceItem = cursorToReminderSourceItem(cursor);

            sbData.append(reminderSourceItem.id).append(";");
            sbData.append(reminderSourceItem.time == null ? null : URLEncoder.encode(reminderSourceItem.time, "UTF-8")).append(";");
            sbData.append(reminderSourceItem.type == null ? null : URLEncoder.encode(reminderSourceItem.type, "UTF-8")).append("\n");
            cursor.moveToNext();
        }
        cursor.close();

        return sbData.toString();
    }

    public void clearTable() {
        database.delete(TABLE, null, null);
    }


    public static class ReminderSourceItem {
        public int id;
        public String time;
        public String type;

        @Override
        public String toString() {
            return id + "|" + time + "|" + type;
        }

        /**
         * Reverses one line of generateCsvFromTable, without its newline. String.split drops
         * trailing empty parts, so a line with an empty last field such as "5;x;" yields two parts
         * and returns null. A non-numeric id throws NumberFormatException.
         */
        public static ReminderSourceItem fromCsv(String s) throws UnsupportedEncodingException {
            if (s.length() < 0) {
                return null;
            }
            String[] p = s.split(";");
            if (p.length != 3) {
                return null;
            }

            ReminderSourceItem reminderSourceItem = new ReminderSourceItem();

            reminderSourceItem.id = Integer.parseInt(p[0]);

            reminderSourceItem.time = URLDecoder.decode(p[1], "UTF-8");
            // Turns the literal null written by the export back into null; a stored value that
            // really is the text null also comes back as null.
            if (Objects.equals(reminderSourceItem.time, "null")) {
                reminderSourceItem.time = null;
            }

            reminderSourceItem.type = URLDecoder.decode(p[2], "UTF-8");
            if (Objects.equals(reminderSourceItem.type, "null")) {
                reminderSourceItem.type = null;
            }

            return reminderSourceItem;
        }
    }

}
