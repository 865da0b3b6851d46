package no.garrotro.app.data;

import android.database.sqlite.SQLiteDatabase;

/**
 * Shares one writable database between all sources. Each open() of a source counts one use, each
 * close() gives it back, and the database is closed when no use is left.
 */
public class DataBaseManager {

    private static DataBaseManager instance;

    private MySQLiteHelper databaseHelper;
    private SQLiteDatabase database;
    private int openCounter = 0;

    /**
     * Called by every activity and service that starts. The helper is taken only while no
     * database is open, so sources that hold the open database keep working.
     */
    public static synchronized void initializeInstance(MySQLiteHelper helper) {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        synchronized (instance) {
            if (instance.openCounter == 0) {
                instance.databaseHelper = helper;
            }
        }
    }

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            // Callers must run initializeInstance first.
            throw new IllegalStateException(DataBaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (openCounter == 0) {
            database = databaseHelper.getWritableDatabase();
        }
        openCounter++;
        return database;
    }

    public synchronized void closeDatabase() {
        openCounter--;
        if (openCounter == 0) {
            database.close();
        }
    }
}
