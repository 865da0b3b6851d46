/*
 * Defines the app's SQLite schema and manages it through SQLiteOpenHelper. On first open, onCreate
 * builds three tables. When the stored schema version differs from DATABASE_VERSION, onUpgrade
 * drops all three tables and rebuilds them empty. The static helpers take any open database, so
 * other code can create, drop or empty the same tables without an instance.
 */
package no.garrotro.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
    private Context context = null;
    private static final String DATABASE_NAME = "garrotro.db";
    /**
     * Raising this number makes the next open call onUpgrade, which erases every stored row.
     */
    private static final int DATABASE_VERSION = 9;


    public MySQLiteHelper(Context c) {
        super(c, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        createUserTables(database);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(MySQLiteHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");

        // Tables are dropped before onCreate runs because the create statements have no IF NOT
        // EXISTS and would fail on a table that already exists.
        deleteUserTables(db);
        onCreate(db);
    }


    public static void createUserTables(SQLiteDatabase database) {
        database.execSQL("create table your_info( ITEM_ID text, STR_VAL text, INT_VAL integer, INFO_TYPE text);");
        database.execSQL("create table goals_table( _id INTEGER PRIMARY KEY, RECORD_TYPE text, " +
                "GOOD_STUFF_TIME text, GOOD_STUFF_DESCRIPTION text, GOOD_STUFF_IMAGE text, GOOD_STUFF_TYPE text," +
                " GOOD_STUFF_TYPE_INT integer," +
                " GOOD_STUFF_RECORD_POSITIVE_THOUGHTS text, GOOD_STUFF_RECORD_POSITIVE_THOUGHTS_INT integer, GOOD_STUFF_GOAL_ID integer, TIME_START text, TIME_END text, DESCRIPTION text);");

        // Must stay in step with ReminderSource.TABLE_CREATE, which declares the same table.
        database.execSQL("create table reminder_notifications( _id INTEGER PRIMARY KEY, time text, type text);");
    }


    public static void deleteUserTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS your_info");
        database.execSQL("DROP TABLE IF EXISTS goals_table");
        database.execSQL("DROP TABLE IF EXISTS reminder_notifications");
    }


    /**
     * Unlike deleteUserTables, keeps the schema and removes only the rows.
     */
    public static void cleanTables(SQLiteDatabase database) {
        database.execSQL("DELETE FROM your_info");
        database.execSQL("DELETE FROM goals_table");
        database.execSQL("DELETE FROM reminder_notifications");
    }

}
