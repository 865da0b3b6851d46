/*
 * Keeps small per-user flags and values in a private SharedPreferences file: one-shot "first time"
 * markers for the app, the about view and each help view, a stored next flash-back string, and the
 * timing of a one-time rating prompt. Reads go through the settings object and writes through the
 * single editor made in the constructor. Each write commits at once, so the next read sees it.
 * Most accessors are synchronized on the instance, so a read-then-clear sequence cannot interleave
 * with another thread's.
 */
package no.garrotro.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Class that handles local variables for the user
 */

public class UserLocalVariables {
    /**
     * Preference keys. Renaming any of them hides values stored under the old name, so reads fall
     * back to their defaults.
     */
    private static final String NEXT_TIME_FLASH_BACK = "NEXT_TIME_FLASH_BACK_2";
    private static final String IS_FIRST_TIME_APP = "IS_FIRST_TIME_APP_2";
    private static final String IS_FIRST_TIME_ABOUT = "IS_FIRST_TIME_ABOUT_2";
    private static final String IS_FIRST_TIME_HELP = "IS_FIRST_TIME_HELP_2";
    private static final String APP_RATED = "APP_RATED";
    private static final String APP_RATE_TIME_START = "APP_RATE_TIME_START";
    private static final String NAME_SHARED_PREFERENCE = "user_local_variables";
    private Context context=null;

    private SharedPreferences settings=null;

    private SharedPreferences.Editor editor=null;

    public UserLocalVariables(Context context){
        // This single editor is reused by every setter, and each setter commits immediately.
        settings = context.getSharedPreferences(NAME_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        editor = settings.edit();
        this.context=context;
    }


    public  synchronized boolean isFirstTimeApp(){

        // Returns true only on the first call, or the first call after setAsFirstTimeApp. That
        // same call stores false, so later calls return false.
        boolean result = settings.getBoolean(IS_FIRST_TIME_APP,true);

        if(result)
            editor.putBoolean(IS_FIRST_TIME_APP,false).commit();

        return result;
    }

    public synchronized void setAsFirstTimeApp(){
        editor.putBoolean(IS_FIRST_TIME_APP,true).commit();
    }

    public synchronized boolean isFirstTimeAbout(){
        // Unlike isFirstTimeApp, reading does not clear this flag; it stays true until
        // setIsFirstTimeAbout is called.
        return settings.getBoolean(IS_FIRST_TIME_ABOUT,true);
    }

    public synchronized void setIsFirstTimeAbout(){
        editor.putBoolean(IS_FIRST_TIME_ABOUT, false).commit();
    }

    public synchronized boolean isFirstTimeHelpView(String typeOfHelpView){

        // Each help view gets its own key by suffixing the type, e.g. type "Main" gives
        // "IS_FIRST_TIME_HELP_2Main", so every view is tracked separately.
        typeOfHelpView = IS_FIRST_TIME_HELP + typeOfHelpView;

        boolean isFirstTime = settings.getBoolean(typeOfHelpView, true);

        if(isFirstTime)
            editor.putBoolean(typeOfHelpView, false).commit();

        return isFirstTime;

    }

    public synchronized void emptyFirstTimeHelpView(String typeOfHelpView){
        typeOfHelpView = IS_FIRST_TIME_HELP + typeOfHelpView;
        // Re-arms one help view, so its next isFirstTimeHelpView call returns true again.
        editor.putBoolean(typeOfHelpView, true).commit();
    }

    public synchronized void setNextTimeFlashBack(String nextTimeFlashBackDate){
        editor.putString(NEXT_TIME_FLASH_BACK, nextTimeFlashBackDate).commit();
    }

    public synchronized String getNextTimeFlashBack(){
        return settings.getString(NEXT_TIME_FLASH_BACK,null);
    }


    public String generateCsvFromTable() throws UnsupportedEncodingException {
        StringBuilder res = new StringBuilder();
        String timeFlashBack = settings.getString(NEXT_TIME_FLASH_BACK,null);
        // When nothing is stored, StringBuilder appends the text "null", which setFromCsv maps
        // back to a null entry.
        res.append(timeFlashBack!=null? URLEncoder.encode(timeFlashBack, "UTF-8") : null).append("\n");

        return res.toString();
    }


    public void setFromCsv(final String csvData) throws UnsupportedEncodingException {

        // The whole input is decoded as the single flash-back value written by
        // generateCsvFromTable.
        String timeFlashBack = URLDecoder.decode(csvData, "UTF-8");

        // A decoded literal "null" clears the entry rather than storing the word.
        if(Objects.equals("null", timeFlashBack)){
            timeFlashBack=null;
        }

        editor.putString(NEXT_TIME_FLASH_BACK,timeFlashBack).commit();

    }

    /**
     * Check if we have passed the time to rate this app since the first check
     * @return true if we have passed the wanted amount of time, false otherwise
     */
    public synchronized boolean isTimeToRateTheApp(){
        boolean res = false;

        // Once the prompt has fired, APP_RATED stays true and every later call returns false.
        boolean alreadyRated = settings.getBoolean(APP_RATED,false);

        if(!alreadyRated){

            //Get stored start time, or store the current time in UTC as start time
            String timeStartString = settings.getString(APP_RATE_TIME_START,null);

            // On the first call ever, the current time is recorded as the start of the wait. It is
            // written in UTC so the UTC parse below reads back the same instant.
            if(timeStartString == null){
                GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
                gregorianCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));

                SimpleDateFormat sdf;
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

                timeStartString = sdf.format(gregorianCalendar.getTime());

                editor.putString(APP_RATE_TIME_START,timeStartString).commit();
            }


            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date rateFirstDate;
            try {
                rateFirstDate = sdf.parse(timeStartString);
            } catch (Exception e) {
                e.printStackTrace();
                return res;
            }

            GregorianCalendar gregCal = (GregorianCalendar) GregorianCalendar.getInstance();
            // The cutoff is now minus 14 days. A start stored on day 0 is still after the cutoff
            // on day 13; on day 14 it is not, so the prompt fires.
            gregCal.add(GregorianCalendar.DAY_OF_YEAR,-14);
            Date dateToFireRate=gregCal.getTime();
            boolean dateIsAfter = rateFirstDate.after(dateToFireRate);

            // The prompt fires in a single call: true is returned and APP_RATED is committed
            // together, so it is not offered twice.
            if(!dateIsAfter){
                res = true;
                editor.putBoolean(APP_RATED,true).commit();
            }

        }

        return res;
    }


}
