/*
 * Stores goals and the "good stuff" entries logged against them as rows of one SQLite table, told
 * apart by RECORD_TYPE, and turns rows into GoalAndGoodStuffItem objects and back. A caller calls
 * open first, which takes the shared database from DataBaseManager, then runs the count, lookup,
 * insert, update and delete methods on that one handle, and calls close afterwards. A goal counts
 * as open while its end time is null; newGoal closes the open goal before adding a new one, and
 * the history queries list closed goals together with good stuff whose goal ID points at a goal.
 * Every row turned into an object goes through cursorToGoalAndGoodStuffItem, which reads columns
 * by their position in allColumns. The whole table can be written out as semicolon-separated lines
 * with URL-encoded text, and single lines are read back by GoalAndGoodStuffItem.fromCsv.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Goals and good stuff share one table, so most queries filter on RECORD_TYPE, and the columns
 * that do not apply to a record type stay null in that row.
 */
public class GoalAndGoodStuffSource {

    public static final String TABLE = "goals_table";

    // Attributes for each record
    public static final String ID = "_id";
    /**
     * Holds RECORD_TYPE_GOAL or RECORD_TYPE_GOOD_STUFF; the type-specific queries filter on it,
     * while the ID-only updates and deletes ignore it.
     */
    public static final String RECORD_TYPE = "RECORD_TYPE";

    public static final String GOOD_STUFF_TIME = "GOOD_STUFF_TIME";
    public static final String GOOD_STUFF_DESCRIPTION = "GOOD_STUFF_DESCRIPTION";
    public static final String GOOD_STUFF_IMAGE = "GOOD_STUFF_IMAGE";
    public static final String GOOD_STUFF_TYPE = "GOOD_STUFF_TYPE";
    /**
     * Holds one of the GOOD_STUFF_* int constants below and is the column amountOfGoodStuffForType
     * counts on.
     */
    public static final String GOOD_STUFF_TYPE_INT = "GOOD_STUFF_TYPE_INT";
    public static final String GOOD_STUFF_POSITIVE_THOUGHTS = "GOOD_STUFF_RECORD_POSITIVE_THOUGHTS";
    public static final String GOOD_STUFF_POSITIVE_THOUGHTS_INT = "GOOD_STUFF_RECORD_POSITIVE_THOUGHTS_INT";
    /**
     * Links a good stuff row to the _id of a goal row; null or -1 both mean the entry belongs to
     * no goal.
     */
    public static final String GOOD_STUFF_GOAL_ID = "GOOD_STUFF_GOAL_ID";

    public static final String GOAL_TIME_START = "TIME_START";
    public static final String GOAL_TIME_END = "TIME_END";
    public static final String GOAL_DESCRIPTION = "DESCRIPTION";
    /**
     * Used as a stored value, not as a column name: newFakeGoal writes it into the good stuff
     * description column of its placeholder goal.
     */
    public static final String FIRST_GOAL_BLANK = "FIRST_GOAL_BLANK";


    // Types of records allocated against field RECORD_TYPE
    public static final String RECORD_TYPE_GOAL = "RECORD_TYPE_GOAL";
    public static final String RECORD_TYPE_GOOD_STUFF = "RECORD_TYPE_GOOD_STUFF";

    // Types of good stuff achieved
    public static final int GOOD_STUFF_GOOD_EXPERIENCE = 0;
    public static final int GOOD_STUFF_ACHIEVED_SOMETHING = 1;
    public static final int GOOD_STUFF_PRAISED = 2;
    public static final int GOOD_STUFF_HAPPY = 3;
    public static final int GOOD_STUFF_LIKE= 4;
    public static final int GOOD_STUFF_GRATEFUL= 5;

    // Amount of entries to be returned through SQL queries
    private static final int LIMITS_FOR_LONG_QUERIES = 1000;

    // My tag for debugging
    private static final String TAG = "GoalSource";

    // Readable time format for Strings
    public static final String TIME_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss";

    /**
     * Stays null until open assigns it, so any query or write made before open throws a
     * NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * The order here, not the order in TABLE_CREATE, fixes the column indices that
     * cursorToGoalAndGoodStuffItem reads, so for example GOOD_STUFF_TYPE_INT is index 11 here
     * although it is the sixth text-or-integer column in the table; adding or moving a column
     * needs both lists changed together.
     */
    private String[] allColumns = {
        ID,
        RECORD_TYPE,
        GOOD_STUFF_TIME,
        GOOD_STUFF_DESCRIPTION,
        GOOD_STUFF_IMAGE,
        GOOD_STUFF_TYPE,
        GOOD_STUFF_POSITIVE_THOUGHTS,
        GOOD_STUFF_GOAL_ID,
        GOAL_TIME_START,
        GOAL_TIME_END,
        GOAL_DESCRIPTION,
        GOOD_STUFF_TYPE_INT,
        GOOD_STUFF_POSITIVE_THOUGHTS_INT
    };

    /**
     * ID is declared INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so inserts
     * that leave ID out get a new key assigned automatically.
     */
    public static final String TABLE_CREATE =
            "create table "
                    + TABLE + "( "
                    + ID + " INTEGER PRIMARY KEY, "
                    + RECORD_TYPE + " text, "
                    + GOOD_STUFF_TIME + " text, "
                    + GOOD_STUFF_DESCRIPTION + " text, "
                    + GOOD_STUFF_IMAGE + " text, "
                    + GOOD_STUFF_TYPE + " text, "
                    + GOOD_STUFF_TYPE_INT + " integer, "
                    + GOOD_STUFF_POSITIVE_THOUGHTS + " text, "
                    + GOOD_STUFF_POSITIVE_THOUGHTS_INT + " integer, "
                    + GOOD_STUFF_GOAL_ID + " integer, "
                    + GOAL_TIME_START + " text, "
                    + GOAL_TIME_END + " text, "
                    + GOAL_DESCRIPTION + " text);";


    /**
     * Removes every row of both record types in one statement.
     */
    public void cleanTable() {
        database.execSQL("DELETE FROM " + TABLE);
    }

    /**
     * Returns this so a caller can chain open() with a query call.
     */
    public GoalAndGoodStuffSource open() throws SQLException {
        database = DataBaseManager.getInstance().openDatabase();
        return this;
    }


    /**
     * Only tells DataBaseManager that this user is done; the database field is not cleared, so
     * calls after close depend on what the manager does.
     */
    public void close() {
        DataBaseManager.getInstance().closeDatabase();
    }


    /**
     * Times are stored as text in this fixed, zero-padded layout in UTC, so comparing two of these
     * strings orders them the same as comparing the times, which the period count relies on.
     */
    public String generateUTCTimeFromDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_UTC);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Counts good stuff rows of any type and any goal; COUNT(*) always returns one row, so the
     * isAfterLast check only guards an unexpected empty cursor and 0 is returned then.
     */
    public int amountOfGoodStuff() {
        String sqlRequest = "SELECT COUNT(*) FROM " + TABLE + " WHERE ";
        sqlRequest += RECORD_TYPE + " = '" + RECORD_TYPE_GOOD_STUFF + "';";
        Cursor cursor = database.rawQuery(sqlRequest, null);
        cursor.moveToFirst();
        int result = 0;
        if (!cursor.isAfterLast()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Counts good stuff rows whose type number equals type, for example 3 for GOOD_STUFF_HAPPY; a
     * row with a null type number does not match 0 here even though it reads back as 0.
     */
    public int amountOfGoodStuffForType(int type) {
        String sqlRequest = "SELECT COUNT(*) FROM " + TABLE + " WHERE ";
        sqlRequest += RECORD_TYPE + " = '" + RECORD_TYPE_GOOD_STUFF + "' ";
        sqlRequest += " AND " + GOOD_STUFF_TYPE_INT + " = " + type + ";";
        Cursor cursor = database.rawQuery(sqlRequest, null);

        cursor.moveToFirst();
        int result = 0;
        if (!cursor.isAfterLast()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Compares the stored time strings with datePeriod.start and end as text, bounds included, so
     * the count is correct as a time range only when both bounds are in the same UTC layout that
     * generateUTCTimeFromDate produces.
     */
    public int amountOfGoodStuffForPeriod(StatisticCalculator.DatePeriod datePeriod) {
        String sqlRequest = "SELECT COUNT(*) FROM " + TABLE + " WHERE ";
        sqlRequest += RECORD_TYPE + " = '" + RECORD_TYPE_GOOD_STUFF + "' ";
        sqlRequest += " AND " +  GOOD_STUFF_TIME + " >= '" + datePeriod.start;
        sqlRequest += "' AND " + GOOD_STUFF_TIME + " <= '" + datePeriod.end + "';";
        Cursor cursor = database.rawQuery(sqlRequest, null);

        cursor.moveToFirst();
        int result = 0;
        if (!cursor.isAfterLast()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /* Get the goal this good stuff is linked to */
    public GoalAndGoodStuffItem getGoalForGoodStuff(int goodStuffId) {
        // Does not read GOOD_STUFF_GOAL_ID; it takes the goal with the largest ID not above the
        // good stuff ID, so with goals 3 and 7 and good stuff 5 the result is goal 3, and null
        // when no goal is that old.
        String sortBy = ID + " DESC";
        String strFilter = RECORD_TYPE + " = ? AND " + ID + " <= ?";
        String[] whereArgs={RECORD_TYPE_GOAL, "" + goodStuffId};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        GoalAndGoodStuffItem result = null;
        if (!cursor.isAfterLast()) {
            result = cursorToGoalAndGoodStuffItem(cursor);
        }
        cursor.close();
        return result;
    }

    /* Get current goal if exists or null otherwise */
    public GoalAndGoodStuffItem getCurrentGoal() {
        // An open goal has no end time; if several rows are open, the one with the highest ID
        // wins, and null is returned when none is.
        String sortBy = ID + " DESC";
        String strFilter = RECORD_TYPE + " = ? AND " + GOAL_TIME_END + " IS NULL";
        String[] whereArgs={RECORD_TYPE_GOAL};

        Cursor cursor = database.query(TABLE, allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        GoalAndGoodStuffItem result = null;
        if (!cursor.isAfterLast()) {
            result = cursorToGoalAndGoodStuffItem(cursor);
        }
        cursor.close();
        return result;
    }


    /**
     * Stamps the current UTC time as the end time, which moves the goal into the history queries;
     * the filter matches on ID only, so any row type with that ID is updated, and the count of
     * changed rows is returned.
     */
    public int finishGoal(int id) {
        ContentValues values = new ContentValues();
        values.put(GOAL_TIME_END,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));

        String strFilter = ID + " = ? ";
        String whereArgs[] = {"" + id};
        int nRowsEffected = database.update(TABLE, values, strFilter, whereArgs);
        return nRowsEffected;
    }


    /**
     * Changes only the goal description of the row with the item's _id and returns how many rows
     * changed, 0 when no row has that ID.
     */
    public int updateGoalInformation(GoalAndGoodStuffItem goalAndGoodStuffItem) {
        ContentValues values = new ContentValues();
        values.put(GOAL_DESCRIPTION, goalAndGoodStuffItem.goalDescription);
        String strFilter = ID + " = ? ";
        String whereArgs[] = {"" + goalAndGoodStuffItem._id};
        int nRowsEffected = database.update(TABLE, values, strFilter, whereArgs);
        return nRowsEffected;
    }

    /**
     * Copies every field including _id, so the row keeps its ID; SQLiteDatabase.insert returns -1
     * instead of throwing when the insert fails, for example because the ID already exists.
     */
    public long insert(GoalAndGoodStuffItem goalAndGoodStuffItem) {
        ContentValues values = new ContentValues();
        values.put(ID, goalAndGoodStuffItem._id);
        values.put(RECORD_TYPE, goalAndGoodStuffItem.recordType);
        values.put(GOOD_STUFF_TIME, goalAndGoodStuffItem.goodStuffTime);
        values.put(GOOD_STUFF_DESCRIPTION, goalAndGoodStuffItem.goodStuffDescription);
        values.put(GOOD_STUFF_IMAGE, goalAndGoodStuffItem.goodStuffImage);
        values.put(GOOD_STUFF_TYPE, goalAndGoodStuffItem.goodStuffType);
        values.put(GOOD_STUFF_TYPE_INT, goalAndGoodStuffItem.goodStuffTypeInt);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS, goalAndGoodStuffItem.goodStuffPositiveThoughts);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS_INT, goalAndGoodStuffItem.goodStuffPositiveThoughtsId);
        values.put(GOOD_STUFF_GOAL_ID, goalAndGoodStuffItem.goodStuffGoalId);
        values.put(GOAL_TIME_START, goalAndGoodStuffItem.goalTimeStart);
        values.put(GOAL_TIME_END, goalAndGoodStuffItem.goalTimeEnd);
        values.put(GOAL_DESCRIPTION, goalAndGoodStuffItem.goalDescription);

        long result = database.insert(TABLE, null, values);
        return result;
    }

    /**
     * Inserts a goal with an empty description, a start time of now and no end time, so
     * getCurrentGoal finds it as the open goal; the FIRST_GOAL_BLANK value in the description
     * column marks it as this placeholder.
     */
    public void newFakeGoal() {
        ContentValues values = new ContentValues();
        values.put(GOAL_DESCRIPTION, "");
        values.put(GOOD_STUFF_DESCRIPTION, FIRST_GOAL_BLANK);
        values.put(RECORD_TYPE, GoalAndGoodStuffSource.RECORD_TYPE_GOAL);
        values.put(GOAL_TIME_START,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));
        database.insert(TABLE, null, values);
    }

    public void newGoal(GoalAndGoodStuffItem goalAndGoodStuffItem) {
        // Closing the previous open goal first gives it an end time, so it shows up in the history
        // and getCurrentGoal returns only the goal added below.
        GoalAndGoodStuffItem currentGoal = getCurrentGoal();
        if (currentGoal != null) {
            finishGoal(currentGoal._id);
        }
        // The new goal gets no end time and no explicit ID, so SQLite assigns the key and the row
        // stays open until finishGoal is called for it.
        ContentValues values = new ContentValues();
        values.put(GOAL_DESCRIPTION, goalAndGoodStuffItem.goalDescription);
        values.put(RECORD_TYPE, RECORD_TYPE_GOAL);
        values.put(GOAL_TIME_START,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));
        // A failed insert throws, so the goal writer can tell that nothing was saved.
        database.insertOrThrow(TABLE, null, values);
    }

    /**
     * Deletes by ID alone, so a goal ID removes that goal too, and returns the number of deleted
     * rows, 0 or 1 since ID is the primary key.
     */
    public int removeGoodStuff(int goodStuffId) {
        int goalDeleted = database.delete(TABLE, ID
                + " = " + goodStuffId, null);
        return goalDeleted;
    }

    /**
     * Deletes the goal row first and then detaches its good stuff instead of deleting it; the
     * return value is the count from the delete only, not from the detach updates.
     */
    public int removeGoal(int goalId) {
        int goalDeleted = database.delete(TABLE, ID
                + " = " + goalId, null);
        List<GoalAndGoodStuffItem> goalAndGoodStuffItemList = new ArrayList<>();

        // Collects the linked good stuff before changing anything, then updates each row by its
        // own ID in the loop below.
        String strFilter = RECORD_TYPE + " = ? AND "
                + GOOD_STUFF_GOAL_ID + " = ? ";

        String whereArgs[] = {RECORD_TYPE_GOOD_STUFF, "" + goalId};

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GoalAndGoodStuffItem temp = cursorToGoalAndGoodStuffItem(cursor);
            if (temp != null) {
                goalAndGoodStuffItemList.add(temp);
            }
            cursor.moveToNext();
        }
        cursor.close();

        // Detached entries get -1 written as a value, while the add and edit methods store null
        // for the same meaning; both are excluded by the history filters, since -1 is not greater
        // than -1 and a comparison with null is never true.
        ContentValues values = new ContentValues();
        values.put(GOOD_STUFF_GOAL_ID, -1);

        for (GoalAndGoodStuffItem goalAndGoodStuffItem : goalAndGoodStuffItemList) {
            strFilter = ID + " = ? ";
            String whArgs[] = {"" + goalAndGoodStuffItem._id};
            database.update(TABLE, values, strFilter, whArgs);
        }

        return goalDeleted;
    }

    /* Get all good stuff from the history and for the current goal */
    public List<GoalAndGoodStuffItem> getAllGoodStuffForGoals() {
        List<GoalAndGoodStuffItem> result = new ArrayList<>();
        int currentAmount = 0;

        String sortBy = ID + " DESC";
        // Selects closed goals plus good stuff linked to any goal ID above -1, so good stuff of
        // the open goal is included while the open goal row itself is not; with ID DESC the goals
        // and entries come back interleaved, newest first.
        String strFilter = "( " + RECORD_TYPE + " = ? AND "
                + GOAL_TIME_END + " IS NOT NULL ) "
                + "OR"
                + "( " + RECORD_TYPE + " = ? AND "
                + GOOD_STUFF_GOAL_ID + " > ? )";

        // The bound "-1" is text, but the column's integer affinity makes SQLite compare it as a
        // number.
        String whereArgs[] = {
                RECORD_TYPE_GOAL,
                RECORD_TYPE_GOOD_STUFF,
                "-1"
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            GoalAndGoodStuffItem temp = cursorToGoalAndGoodStuffItem(cursor);
            if (temp != null) {
                result.add(temp);
                currentAmount++;
                // The count is raised after each added item, so the loop stops after the 1001st
                // item: 1001 is the first value above LIMITS_FOR_LONG_QUERIES of 1000.
                if (currentAmount > LIMITS_FOR_LONG_QUERIES) {
                    break;
                }
            }

            cursor.moveToNext();
        }

        cursor.close();
        return result;
    }

    /* Get true if History exists */
    public boolean isGoalsHistory() {
        // Tells whether at least one goal has an end time; the query asks for at most one row, so
        // it stays cheap on a large table.
        boolean result = false;

        String strFilter = "( " + RECORD_TYPE + " = ? AND "
                + GOAL_TIME_END + " IS NOT NULL ) ";

        String whereArgs[] = {
                RECORD_TYPE_GOAL
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, null, "1");

        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /* Get all good history for all goals and their good stuff connected to these goals */
    public List<GoalAndGoodStuffItem> getGoalsHistory() {
        List<GoalAndGoodStuffItem> result = new ArrayList<>();
        int currentAmount = 0;

        // Without an open goal there is nothing to split history from, so an empty list is
        // returned even if closed goals exist.
        GoalAndGoodStuffItem currentGoal = getCurrentGoal();
        if (currentGoal == null) {
            return result;
        }

        String sortBy = ID + " DESC";
        // Good stuff is kept only when its goal ID is above -1 and below the open goal's ID; with
        // the open goal at 10, an entry linked to 4 is included and one linked to 10 is left for
        // getGoodStuffForCurrentGoal.
        String strFilter = "( " + RECORD_TYPE + " = ? AND "
                + GOAL_TIME_END + " IS NOT NULL ) "
                + "OR"
                + "( " + RECORD_TYPE + " = ? AND "
                + GOOD_STUFF_GOAL_ID + " > ? AND "
                + GOOD_STUFF_GOAL_ID + " < ?  )";

        String whereArgs[] = {
                RECORD_TYPE_GOAL,
                RECORD_TYPE_GOOD_STUFF,
                "-1",
                "" + currentGoal._id
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            GoalAndGoodStuffItem temp = cursorToGoalAndGoodStuffItem(cursor);
            if (temp != null) {
                result.add(temp);
                currentAmount++;
                if (currentAmount > LIMITS_FOR_LONG_QUERIES) {
                    break;
                }
            }

            cursor.moveToNext();
        }

        cursor.close();
        return result;
    }

    /* Get good stuff for current goal */
    public List<GoalAndGoodStuffItem> getGoodStuffForCurrentGoal() {
        List<GoalAndGoodStuffItem> result = new ArrayList<>();
        int currentAmount = 0;

        // Returns an empty list when no goal is open; otherwise the entries linked exactly to that
        // goal's ID, newest first, with the same 1001-item cap as the other list queries.
        GoalAndGoodStuffItem currentGoal = getCurrentGoal();
        if (currentGoal == null) {
            return result;
        }

        String sortBy = ID + " DESC";
        String strFilter = RECORD_TYPE + " = ? AND "
                + GOOD_STUFF_GOAL_ID + " = ?";

        String whereArgs[] = {
                RECORD_TYPE_GOOD_STUFF,
                "" + currentGoal._id
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            GoalAndGoodStuffItem temp = cursorToGoalAndGoodStuffItem(cursor);
            if (temp != null) {
                result.add(temp);
                currentAmount++;
                if (currentAmount > LIMITS_FOR_LONG_QUERIES) {
                    break;
                }
            }

            cursor.moveToNext();
        }

        cursor.close();
        return result;
    }

    /**
     * Matches both the ID and the good stuff record type, so passing a goal's ID returns null; ID
     * is unique, so the sort never chooses between rows.
     */
    public GoalAndGoodStuffItem getGoodStuff(int id) {

        String sortBy = ID + " DESC";
        String strFilter = RECORD_TYPE + " = ? AND "
                + ID + " = ? ";

        String whereArgs[] = {
                RECORD_TYPE_GOOD_STUFF,
                "" + id
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        GoalAndGoodStuffItem temp = null;
        if (!cursor.isAfterLast()) {
            temp = cursorToGoalAndGoodStuffItem(cursor);
        }

        cursor.close();
        return temp;
    }

    /**
     * Lists good stuff of every goal, including detached entries, newest ID first and capped like
     * the other list queries.
     */
    public List<GoalAndGoodStuffItem> getAllGoodStuff() {
        List<GoalAndGoodStuffItem> result = new ArrayList<GoalAndGoodStuffItem>();
        int currentAmount = 0;

        String sortBy = ID + " DESC";
        String strFilter = RECORD_TYPE + " = ? ";

        String whereArgs[] = {
                RECORD_TYPE_GOOD_STUFF
        };

        Cursor cursor = database.query(TABLE,
                allColumns, strFilter, whereArgs, null, null, sortBy);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            GoalAndGoodStuffItem temp = cursorToGoalAndGoodStuffItem(cursor);
            if (temp != null) {
                result.add(temp);
                currentAmount++;
                if (currentAmount > LIMITS_FOR_LONG_QUERIES) {
                    break;
                }
            }

            cursor.moveToNext();
        }

        cursor.close();
        return result;
    }

    /**
     * Overwrites the row with the item's _id and resets its time to now, so an edit also changes
     * where the entry falls in period counts; unlike the overload below it reports nothing about
     * whether a row matched.
     */
    public void editNewGoodStuff(GoalAndGoodStuffItem goalAndGoodStuffItem) {

        ContentValues values = new ContentValues();
        values.put(GOOD_STUFF_TIME,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));
        values.put(GOOD_STUFF_DESCRIPTION, goalAndGoodStuffItem.goodStuffDescription);
        values.put(GOOD_STUFF_IMAGE, goalAndGoodStuffItem.goodStuffImage);
        values.put(GOOD_STUFF_TYPE, goalAndGoodStuffItem.goodStuffType);
        values.put(GOOD_STUFF_TYPE_INT, goalAndGoodStuffItem.goodStuffTypeInt);
        values.put(RECORD_TYPE, RECORD_TYPE_GOOD_STUFF);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS, goalAndGoodStuffItem.goodStuffPositiveThoughts);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS_INT, goalAndGoodStuffItem.goodStuffPositiveThoughtsId);

        // The in-memory value -1 means no goal and is stored as null rather than as the number.
        if (goalAndGoodStuffItem.goodStuffGoalId == -1) {
            values.putNull(GOOD_STUFF_GOAL_ID);
        } else {
            values.put(GOOD_STUFF_GOAL_ID, goalAndGoodStuffItem.goodStuffGoalId);
        }

        String strFilter = ID + " = ? ";
        String whArgs[] = {"" + goalAndGoodStuffItem._id};
        database.update(TABLE, values, strFilter, whArgs);
    }

    /**
     * Same field mapping as the edit methods, but inserts a new row whose ID SQLite assigns,
     * ignoring the item's _id.
     */
    public void addNewGoodStuff(GoalAndGoodStuffItem goalAndGoodStuffItem) {

        ContentValues values = new ContentValues();
        values.put(GOOD_STUFF_TIME,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));
        values.put(GOOD_STUFF_DESCRIPTION, goalAndGoodStuffItem.goodStuffDescription);
        values.put(GOOD_STUFF_IMAGE, goalAndGoodStuffItem.goodStuffImage);
        values.put(GOOD_STUFF_TYPE, goalAndGoodStuffItem.goodStuffType);
        values.put(GOOD_STUFF_TYPE_INT, goalAndGoodStuffItem.goodStuffTypeInt);
        values.put(RECORD_TYPE, RECORD_TYPE_GOOD_STUFF);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS, goalAndGoodStuffItem.goodStuffPositiveThoughts);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS_INT, goalAndGoodStuffItem.goodStuffPositiveThoughtsId);

        if (goalAndGoodStuffItem.goodStuffGoalId == -1) {
            values.putNull(GOOD_STUFF_GOAL_ID);
        } else {
            values.put(GOOD_STUFF_GOAL_ID, goalAndGoodStuffItem.goodStuffGoalId);
        }

        database.insert(TABLE, null, values);
    }

    /**
     * Same as the other edit but updates the row given by editId instead of the item's _id, and
     * returns the number of rows changed, 0 when the ID is not found.
     */
    public int editNewGoodStuff(int editId,
                                GoalAndGoodStuffItem goalAndGoodStuffItem) {

        ContentValues values = new ContentValues();
        values.put(GOOD_STUFF_TIME,
                generateUTCTimeFromDate(Calendar.getInstance().getTime()));
        values.put(GOOD_STUFF_DESCRIPTION, goalAndGoodStuffItem.goodStuffDescription);
        values.put(GOOD_STUFF_IMAGE, goalAndGoodStuffItem.goodStuffImage);
        values.put(GOOD_STUFF_TYPE, goalAndGoodStuffItem.goodStuffType);
        values.put(GOOD_STUFF_TYPE_INT, goalAndGoodStuffItem.goodStuffTypeInt);
        values.put(RECORD_TYPE, RECORD_TYPE_GOOD_STUFF);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS, goalAndGoodStuffItem.goodStuffPositiveThoughts);
        values.put(GOOD_STUFF_POSITIVE_THOUGHTS_INT, goalAndGoodStuffItem.goodStuffPositiveThoughtsId);

        if (goalAndGoodStuffItem.goodStuffGoalId == -1) {
            values.putNull(GOOD_STUFF_GOAL_ID);
        } else {
            values.put(GOOD_STUFF_GOAL_ID, goalAndGoodStuffItem.goodStuffGoalId);
        }

        String strFilter = ID + " = ? ";
        String whArgs[] = {"" + editId};
        int nRowsEffected = database.update(TABLE, values, strFilter, whArgs);
        return nRowsEffected;
    }

    /**
     * Deletes by ID without checking the record type and without returning a count.
     */
    public void deleteGoodStuff(int goodStuffId) {
        database.delete(TABLE, ID
                + " = " + goodStuffId, null);
    }

    /* Used by the cursors to parse values from database to object */
    private GoalAndGoodStuffItem cursorToGoalAndGoodStuffItem(Cursor cursor) {
        // Never returns null when given a cursor; a null cursor yields null, which is why the list
        // loops test each result.
        GoalAndGoodStuffItem goalAndGoodStuffItem = null;
        if (cursor != null) {
            goalAndGoodStuffItem = new GoalAndGoodStuffItem();
            try {
                // Null numeric columns get fixed defaults: ID 0, goal ID -1, type number 0 and
                // positive-thoughts ID -1, so callers see -1 rather than null for a missing goal
                // link.
                goalAndGoodStuffItem._id = cursor.isNull(0) ? 0 : cursor.getInt(0);
                goalAndGoodStuffItem.recordType = cursor.getString(1);
                goalAndGoodStuffItem.goodStuffTime = cursor.getString(2);

                goalAndGoodStuffItem.goodStuffDescription = cursor.getString(3);
                goalAndGoodStuffItem.goodStuffImage = cursor.getString(4);
                goalAndGoodStuffItem.goodStuffType = cursor.getString(5);
                goalAndGoodStuffItem.goodStuffPositiveThoughts = cursor.getString(6);

                // Both a stored null and a stored -1 end up as -1 here, so detached entries look
                // the same whichever way they were detached.
                goalAndGoodStuffItem.goodStuffGoalId = cursor.isNull(7) ? -1 : cursor.getInt(7);

                goalAndGoodStuffItem.goalTimeStart = cursor.getString(8);
                goalAndGoodStuffItem.goalTimeEnd = cursor.getString(9);
                goalAndGoodStuffItem.goalDescription = cursor.getString(10);

                goalAndGoodStuffItem.goodStuffTypeInt = cursor.isNull(11) ? 0 : cursor.getInt(11);
                goalAndGoodStuffItem.goodStuffPositiveThoughtsId = cursor.isNull(12) ? -1 :cursor.getInt(12);

            } catch (Exception e){
                // Keep whatever fields were read before the failure
            }



        }
        // If a getter throws partway, the item is still returned with the fields read before the
        // failure and defaults after it.
        return goalAndGoodStuffItem;
    }

    /**
     * Writes every row as one line of 13 semicolon-separated fields in the cursor column order;
     * text is URL-encoded in UTF-8 so a semicolon inside it becomes %3B and cannot split a field,
     * and a null text field is written as the four letters null.
     */
    public String generateCsvFromTable() throws UnsupportedEncodingException {
        StringBuilder res = new StringBuilder();
        GoalAndGoodStuffItem goalAndGoodStuffItem;

        Cursor cursor = database.query(TABLE, allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            goalAndGoodStuffItem = cursorToGoalAndGoodStuffItem(cursor);
            res.append(goalAndGoodStuffItem._id).append(";");
            // Appending the null reference writes the text null, which fromCsv turns back into a
            // null field.
            res.append(goalAndGoodStuffItem.recordType == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.recordType, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffTime == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goodStuffTime, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffDescription == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goodStuffDescription, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffImage == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goodStuffImage, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffType == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goodStuffType, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffPositiveThoughts == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goodStuffPositiveThoughts, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffGoalId).append(";");
            res.append(goalAndGoodStuffItem.goalTimeStart == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goalTimeStart, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goalTimeEnd == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goalTimeEnd, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goalDescription == null ? null :
                    URLEncoder.encode(goalAndGoodStuffItem.goalDescription, "UTF-8")).append(";");
            res.append(goalAndGoodStuffItem.goodStuffTypeInt).append(";");
            // The last field ends the line with a newline instead of a semicolon, so fromCsv has
            // to be given one line at a time without that newline.
            res.append(goalAndGoodStuffItem.goodStuffPositiveThoughtsId).append("\n");
            cursor.moveToNext();
        }

        cursor.close();
        return res.toString();
    }

    /**
     * Scans rows of both record types and returns each non-null image value in table order,
     * duplicates included.
     */
    public List<String> getListOfAllImages() {
        List<String> result = new ArrayList<>();
        GoalAndGoodStuffItem goalAndGoodStuffItem;

        Cursor cursor = database.query(TABLE, allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            goalAndGoodStuffItem = cursorToGoalAndGoodStuffItem(cursor);
            if (goalAndGoodStuffItem.goodStuffImage != null){
                result.add(goalAndGoodStuffItem.goodStuffImage);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return result;
    }

    /* Used to clean up table */
    public void clearTable(){
        // Same effect as cleanTable, removing all rows, but through the delete API with no WHERE
        // clause.
        database.delete(TABLE, null, null);
    }

    /* Internal goal and good stuff object */
    public static class GoalAndGoodStuffItem {
        public GoalAndGoodStuffItem goodStuffGoal;
        public int _id;
        public String recordType;

        public String goodStuffTime;
        public String goodStuffDescription;
        public String goodStuffImage;
        public String goodStuffType;
        /**
         * 0 matches GOOD_STUFF_GOOD_EXPERIENCE, the same default the cursor mapping uses for a
         * null column.
         */
        public int goodStuffTypeInt = 0;
        public String goodStuffPositiveThoughts;
        public int goodStuffPositiveThoughtsId;
        /**
         * -1 means the entry is not linked to any goal; the add and edit methods store it as null.
         */
        public int goodStuffGoalId = -1;

        public String goalTimeStart;
        public String goalTimeEnd;
        public String goalDescription;

        @Override
        public String toString() {
            // Fields are joined with pipes in a different order from the CSV layout, so this text
            // cannot be read back by fromCsv.
            return "" + _id + "|"
                    + recordType + "|"

                    + goodStuffTime + "|"
                    + goodStuffDescription + "|"
                    + goodStuffImage + "|"
                    + goodStuffType + "|"
                    + goodStuffTypeInt + "|"
                    + goodStuffPositiveThoughts + "|"
                    + goodStuffPositiveThoughtsId + "|"
                    + goodStuffGoalId + "|"

                    + goalTimeStart + "|"
                    + goalTimeEnd + "|"
                    + goalDescription;
        }

        /**
         * Reverses one line from generateCsvFromTable: returns null unless splitting on semicolons
         * gives exactly 13 fields, and throws NumberFormatException when a numeric field is not an
         * integer.
         */
        public static GoalAndGoodStuffItem fromCsv(String csvData) throws UnsupportedEncodingException {
            GoalAndGoodStuffItem goalAndGoodStuffItem = null;
            if (csvData.length() >= 0) {
                // Encoded text never holds a raw semicolon, so each split piece is one field;
                // String.split drops trailing empty pieces, which here can only affect lines whose
                // last fields are empty.
                String[] fields = csvData.split(";");
                if (fields.length == 13) {
                    goalAndGoodStuffItem = new GoalAndGoodStuffItem();
                    goalAndGoodStuffItem._id = Integer.parseInt(fields[0]);

                    // The decoder turns %XX escapes and plus signs back into the original UTF-8
                    // text, and the literal null written for a missing value is mapped back to a
                    // real null below.
                    goalAndGoodStuffItem.recordType = URLDecoder.decode(fields[1], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.recordType, "null")){
                        goalAndGoodStuffItem.recordType = null;
                    }

                    goalAndGoodStuffItem.goodStuffTime = URLDecoder.decode(fields[2], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goodStuffTime, "null")){
                        goalAndGoodStuffItem.goodStuffTime = null;
                    }

                    goalAndGoodStuffItem.goodStuffDescription = URLDecoder.decode(fields[3], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goodStuffDescription, "null")){
                        goalAndGoodStuffItem.goodStuffDescription = null;
                    }

                    goalAndGoodStuffItem.goodStuffImage = URLDecoder.decode(fields[4], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goodStuffImage, "null")){
                        goalAndGoodStuffItem.goodStuffImage = null;
                    }

                    goalAndGoodStuffItem.goodStuffType = URLDecoder.decode(fields[5], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goodStuffType, "null")){
                        goalAndGoodStuffItem.goodStuffType = null;
                    }

                    goalAndGoodStuffItem.goodStuffPositiveThoughts = URLDecoder.decode(fields[6], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goodStuffPositiveThoughts, "null")){
                        goalAndGoodStuffItem.goodStuffPositiveThoughts = null;
                    }

                    // Numeric fields are parsed directly because the export writes them unencoded,
                    // for example -1 for an unlinked entry.
                    goalAndGoodStuffItem.goodStuffGoalId = Integer.parseInt(fields[7]);

                    goalAndGoodStuffItem.goalTimeStart = URLDecoder.decode(fields[8], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goalTimeStart, "null")){
                        goalAndGoodStuffItem.goalTimeStart = null;
                    }

                    goalAndGoodStuffItem.goalTimeEnd = URLDecoder.decode(fields[9], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goalTimeEnd, "null")){
                        goalAndGoodStuffItem.goalTimeEnd = null;
                    }

                    goalAndGoodStuffItem.goalDescription = URLDecoder.decode(fields[10], "UTF-8");
                    if (Objects.equals(goalAndGoodStuffItem.goalDescription, "null")){
                        goalAndGoodStuffItem.goalDescription = null;
                    }

                    goalAndGoodStuffItem.goodStuffTypeInt = Integer.parseInt(fields[11]);
                    goalAndGoodStuffItem.goodStuffPositiveThoughtsId = Integer.parseInt(fields[12]);
                }
            }
            return goalAndGoodStuffItem;
        }
    }
}
