/*
 * Stores typed records (item id, string value, integer value, type) in the SQLite table your_info
 * and converts them to and from a semicolon-separated text form. A caller gets the shared database
 * from DataBaseManager with open(), calls the read and write methods, which use the database field
 * that open() sets, and then calls close(). The typed writers upsert: a row is matched on item id
 * plus type, updated if found and inserted otherwise. generateCsvFromTable writes one URL-encoded
 * line per row, and YourInfoSourceItem.fromCsv parses one such line back into an item.
 */
package no.garrotro.app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class YourInfoSource {

    private static final String TAG = "YourInfoSource";


    public static final String TABLE = "your_info";

    public static final String ITEM_ID = "ITEM_ID";
    public static final String STR_VAL = "STR_VAL";
    public static final String INT_VAL = "INT_VAL";
    public static final String INFO_TYPE = "INFO_TYPE";

    /**
     * The table has no key or unique constraint, so one row per (ITEM_ID, INFO_TYPE) holds only
     * through the update-then-insert writers; insert() can add duplicates.
     */
    public static final String TABLE_CREATE =
            "create table "
                    + TABLE
                    + "( "
                    + ITEM_ID + " text, "
                    + STR_VAL + " text, "
                    + INT_VAL + " integer, "
                    + INFO_TYPE + " text);";

    /**
     * Null until open() is called, so every data method must run after open().
     */
    private SQLiteDatabase database;
    /**
     * The order fixes the column indices 0 to 3 that cursorToYourInfoSourceItem reads, so
     * reordering this array changes which field gets which value.
     */
    private String[] allColumns = {ITEM_ID, STR_VAL, INT_VAL, INFO_TYPE};

    /**
     * Deletes every row of every type, with the same effect as clearTable.
     */
    public void cleanTable() {

        database.execSQL("DELETE FROM " + TABLE);
    }

    /**
     * Returns this so a caller can chain the call, as in new YourInfoSource().open().
     */
    public YourInfoSource open() throws SQLException {

        database = DataBaseManager.getInstance().openDatabase();
        return this;
    }

    public void close() {

        DataBaseManager.getInstance().closeDatabase();
    }

    /**
     * Inserts under the item's own type without looking for an existing row.
     */
    public void insert(YourInfoSourceItem yourInfoSourceItem) {

        ContentValues values = new ContentValues();

        values.put(ITEM_ID, yourInfoSourceItem.itemId);
        values.put(STR_VAL, yourInfoSourceItem.strVal);
        values.put(INT_VAL, yourInfoSourceItem.intVal);
        values.put(INFO_TYPE, yourInfoSourceItem.type);

        database.insert(TABLE, null, values);
    }

    /**
     * Stores the item under the given type, not under item.type.
     */
    public void setYourInfoSourceItem(YourInfoSourceItem yourInfoSourceItem, String type) {

        ContentValues values = new ContentValues();

        values.put(ITEM_ID, yourInfoSourceItem.itemId);
        values.put(STR_VAL, yourInfoSourceItem.strVal);
        values.put(INT_VAL, yourInfoSourceItem.intVal);
        values.put(INFO_TYPE, type);

        // Update the existing row, or insert it when none matched
        String strFilter = ITEM_ID + " = ? AND " + INFO_TYPE + " = ?";
        String[] whereArgs = {yourInfoSourceItem.itemId, type};
        // If duplicate rows already share this id and type, the update changes all of them.
        int nRowsEffected = database.update(TABLE, values, strFilter, whereArgs);

        if(nRowsEffected == 0) {
            database.insert(TABLE, null, values);
        }
    }

    /**
     * Returns null when no row matches and only the first row when several match.
     */
    public YourInfoSourceItem getYourInfoSourceItem(String itemId, String type) {

        String strFilter = ITEM_ID + " =? AND " + INFO_TYPE + " = ?";
        String[] whereArgs = {itemId, type};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs,null, null, null);

        YourInfoSourceItem yourInfoSourceItem = null;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            yourInfoSourceItem = cursorToYourInfoSourceItem(cursor);
            break;
        }
        cursor.close();

        return yourInfoSourceItem;
    }

    /**
     * Rows of this type whose ids are not in the list stay unchanged.
     */
    public void updateListOfItemsForType(List<YourInfoSourceItem> yourInfoSourceItemList, String type) {

        for (YourInfoSourceItem item : yourInfoSourceItemList) {

            ContentValues values = new ContentValues();

            values.put(ITEM_ID, item.itemId);
            values.put(STR_VAL, item.strVal);
            values.put(INT_VAL, item.intVal);
            values.put(INFO_TYPE, type);

            String strFilter = ITEM_ID + " = ? AND " + INFO_TYPE + " = ?";
            String[] whereArgs = {item.itemId, type};
            int nRowsEffected = database.update(TABLE, values, strFilter, whereArgs);

            if (nRowsEffected == 0) {
                database.insert(TABLE, null, values);
            }
        }
    }

    /**
     * Replaces every row of the type with the list. Two list items with id "a" end as one row
     * holding the second item's values, because the second update matches the row the first
     * inserted.
     */
    public void setListOfItemsForType(List<YourInfoSourceItem> yourInfoSourceItemList, String type) {

        database.delete(TABLE, INFO_TYPE + " = ?", new String[]{String.valueOf(type)});

        for (YourInfoSourceItem item : yourInfoSourceItemList) {

            ContentValues values = new ContentValues();

            values.put(ITEM_ID, item.itemId);
            values.put(STR_VAL, item.strVal);
            values.put(INT_VAL, item.intVal);
            values.put(INFO_TYPE, type);

            String strFilter = ITEM_ID + " = ? AND " + INFO_TYPE + " = ?";
            String[] whereArgs = {item.itemId, type};
            int nRowsEffected = database.update(TABLE, values, strFilter, whereArgs);

            if (nRowsEffected == 0) {
                database.insert(TABLE, null, values);
            }
        }
    }

    /**
     * Gives the same result as getYourInfoSourceItem; only the order of the two conditions
     * differs.
     */
    public YourInfoSourceItem getItemForType(String itemId, String type) {

        String strFilter = INFO_TYPE + " = ? AND " + ITEM_ID + " = ?";
        String[] whereArgs = {type, itemId};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs, null, null, null);

        YourInfoSourceItem yourInfoSourceItem = null;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            yourInfoSourceItem = cursorToYourInfoSourceItem(cursor);
            break;
        }
        cursor.close();

        return yourInfoSourceItem;
    }

    /**
     * With several rows of the type, returns whichever row SQLite yields first, since the query
     * has no ordering.
     */
    public YourInfoSourceItem getItemForType(String type) {

        String strFilter = INFO_TYPE + " = ?";
        String[] whereArgs = {type};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs,null, null, null);

        YourInfoSourceItem yourInfoSourceItem = null;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            yourInfoSourceItem = cursorToYourInfoSourceItem(cursor);
            break;
        }
        cursor.close();

        return yourInfoSourceItem;
    }

    /**
     * Returns an empty list when no row has the type.
     */
    public List<YourInfoSourceItem> getListOfItemsForType(String type) {

        List<YourInfoSourceItem> result = new ArrayList<>();

        String strFilter = INFO_TYPE + " = ?";
        String[] whereArgs = {type};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs,null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            YourInfoSourceItem yourInfoSourceItem = cursorToYourInfoSourceItem(cursor);
            if(yourInfoSourceItem != null) result.add(yourInfoSourceItem);
            cursor.moveToNext();
        }
        cursor.close();

        return result;
    }

    /**
     * Returns null only for a null cursor. A read error is printed and leaves a partly filled item
     * instead of failing the caller.
     */
    private YourInfoSourceItem cursorToYourInfoSourceItem(Cursor cursor) {

        YourInfoSourceItem yourInfoSourceItem = null;

        if(cursor != null) {
            yourInfoSourceItem = new YourInfoSourceItem();

            try {
                yourInfoSourceItem.itemId = cursor.getString(0);
                yourInfoSourceItem.strVal = cursor.getString(1);
                // A NULL integer column reads as -1, so a stored -1 and NULL look the same to
                // callers.
                yourInfoSourceItem.intVal = cursor.isNull(2) ? -1 : cursor.getInt(2);
                yourInfoSourceItem.type = cursor.getString(3);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return yourInfoSourceItem;
    }

    /**
     * Each row becomes one line of four fields. For example, the row ("a b", NULL, 5, "x;y") gives
     * "a+b;null;5;x%3By", because URLEncoder turns a space into "+" and ";" into "%3B", so a value
     * cannot add a separator.
     */
    public String generateCsvFromTable() throws UnsupportedEncodingException {

        StringBuilder res = new StringBuilder();

        Cursor cursor = database.query(TABLE, allColumns, null, null,null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            YourInfoSourceItem yourInfoSourceItem = cursorToYourInfoSourceItem(cursor);
            // Appending a null reference writes the text "null", which fromCsv turns back into
            // null.
            res.append(yourInfoSourceItem.itemId == null ? null : URLEncoder.encode(yourInfoSourceItem.itemId, "UTF-8")).append(";");
            res.append(yourInfoSourceItem.strVal == null ? null : URLEncoder.encode(yourInfoSourceItem.strVal, "UTF-8")).append(";");
            // Not encoded, since an int holds no separator; a NULL column appears as -1.
            res.append(yourInfoSourceItem.intVal).append(";");
            res.append(yourInfoSourceItem.type == null ? null : URLEncoder.encode(yourInfoSourceItem.type, "UTF-8")).append("\n");
            cursor.moveToNext();
        }
        cursor.close();

        return res.toString();
    }

    public void clearTable() {

        database.delete(TABLE, null, null);
    }

    /**
     * Mutable record for one row; intVal is -1 when the stored column was NULL.
     */
    public static class YourInfoSourceItem {

        public String itemId;
        public String strVal;
        public int intVal;
        public String type;

        /**
         * Parses one line as written by generateCsvFromTable: "a+b;null;5;x" gives itemId "a b",
         * strVal null, intVal 5 and type "x". Integer.parseInt throws NumberFormatException when
         * the third field is not a number.
         */
        public static YourInfoSourceItem fromCsv(String csv) throws UnsupportedEncodingException {

            YourInfoSourceItem yourInfoSourceItem = null;

            if(csv.length() < 0) return yourInfoSourceItem;

            // The limit -1 keeps a trailing empty field, such as an empty type.
            String splitted [] = csv.split(";", -1);

            // A line with three or five fields, for example, yields null instead of an item.
            if(splitted.length != 4) {

                return yourInfoSourceItem;
            }

            yourInfoSourceItem = new YourInfoSourceItem();

            // The literal "null" written by generateCsvFromTable maps back to null
            yourInfoSourceItem.itemId = URLDecoder.decode(splitted[0], "UTF-8");
            yourInfoSourceItem.itemId =
                    Objects.equals(yourInfoSourceItem.itemId, "null") ? null : yourInfoSourceItem.itemId;

            yourInfoSourceItem.strVal = URLDecoder.decode(splitted[1], "UTF-8");
            yourInfoSourceItem.strVal =
                    Objects.equals(yourInfoSourceItem.strVal, "null") ? null : yourInfoSourceItem.strVal;

            yourInfoSourceItem.intVal = Integer.parseInt(splitted[2]);

            yourInfoSourceItem.type = URLDecoder.decode(splitted[3], "UTF-8");
            yourInfoSourceItem.type =
                    Objects.equals(yourInfoSourceItem.type, "null") ? null : yourInfoSourceItem.type;


            return yourInfoSourceItem;
        }

        @Override
        public String toString() {
            // Pipe-separated text for display; it is not the CSV form that fromCsv reads.
            return itemId + "|" + strVal + "|" + intVal + "|" + type;
        }
    }
}
