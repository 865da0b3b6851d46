/*
 * Holds one shared translation object for the process. initializeInstance builds it once,
 * getInstance returns it or throws if it was never built, and changeLanguage replaces it after
 * storing a new language code. The code is kept under one key in a private SharedPreferences file.
 * initTranslations reads that code, or falls back to the device language and stores it, then picks
 * AppLanguageNb for "nb" and AppLanguageEn for anything else.
 */
package no.garrotro.app.translations;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import java.util.Locale;

public class AppTranslations {

    private static final String TAG = "AppTranslations";

    /**
     * Stuff for language detection
     */
    private static final String NAME_SHARED_PREFERENCE = "user_language";
    public static final String LANGUAGE_NB = "nb";
    /**
     * Only LANGUAGE_NB changes behaviour in initTranslations. Every other code, "en" included,
     * ends in the English set.
     */
    public static final String LANGUAGE_EN = "en";
    /**
     * This key is absent until initTranslations or saveUserLanguage first writes it, so
     * getUserLanguage returns null before then.
     */
    private static final String USER_LANGUAGE = "USER_LANGUAGE";
    /**
     * Filled by initTranslations and returned by getDetectedLanguage. It stays empty until
     * initTranslations has run on this instance.
     */
    private String userLanguage = "";
    private boolean _isNorwegianDetected =  false;

    /**
     * Stuff for language loading
     */
    private Context context = null;
    private Resources resources = null;
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;
    public AppLanguageBase appLanguageBase = null;
    private static AppTranslations instance;

    // METHODS

    // Singleton design protected

    public static synchronized void initializeInstance(Context context) {

        // Later calls do nothing, even with another Context. Switching language goes through
        // changeLanguage instead.
        if (instance == null){

            try {

                long startInitMS = System.currentTimeMillis();
                instance = new AppTranslations(context);
                instance.initTranslations();
                // The elapsed milliseconds cover both construction and translation loading.
                startInitMS = System.currentTimeMillis() - startInitMS;

                Log.d(TAG, "Loading languages: " + startInitMS + " ms");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public static synchronized AppTranslations getInstance() {

        if (instance == null) {
            throw new IllegalStateException(AppTranslations.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }

    public static synchronized AppTranslations changeLanguage(Context context, String languageToSet) {

        try {
            // create a new instance
            instance = new AppTranslations(context);
            // The code is saved before initTranslations runs, so it reads this value instead of
            // falling back to the device locale. For example, changeLanguage(ctx, "nb") commits
            // "nb", selects AppLanguageNb and sets the Norwegian flag. Each call builds a new
            // object, so references taken earlier from getInstance keep their old appLanguageBase.
            instance.saveUserLanguage(languageToSet);
            instance.initTranslations();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;

    }

    private AppTranslations(Context context) {

        this.context = context;
        this.resources = context.getResources();

        settings = context.getSharedPreferences(NAME_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        editor = settings.edit();

    }

    public boolean isNorwegianDetected() {
        return _isNorwegianDetected;
    }

    /**
     * @return a text describing what language the user have in application
     */
    public String getUserLanguageText() {

        // check what language user have set?
        String userLanguage = getUserLanguage();

        // Null means nothing has been stored yet.
        if (userLanguage == null) {
            return "English";
        }

        // determine language
        if (userLanguage.equals(LANGUAGE_NB)) {
            return "Norsk";
        }
        else if (userLanguage.equals(LANGUAGE_EN)) {
            return "English";
        }
        else {
            return "English";
        }

    }

    public synchronized String getUserLanguage() {

        // Reads the stored preference on each call, not the cached userLanguage field.
        return settings.getString(USER_LANGUAGE, null);

    }

    public synchronized void saveUserLanguage(String userLanguage) {

        // commit writes synchronously, so the getUserLanguage that follows in initTranslations
        // already sees the value.
        editor.putString(USER_LANGUAGE, userLanguage).commit();

    }

    public String getDetectedLanguage() {

        return this.userLanguage;

    }

    private String detectPhoneLanguage() {

        return Locale.getDefault().getLanguage();

    }

    /**
     * Method to initialize all Strings in the application.
     */
    private void initTranslations() {

        String tempUserLanguage = getUserLanguage();

        if (tempUserLanguage == null) {

            // On first run the device language becomes the stored choice. A device locale of en_US
            // stores "en", and later runs keep it even if the device locale changes.
            tempUserLanguage = detectPhoneLanguage().toLowerCase();
            saveUserLanguage(tempUserLanguage);

        }

        userLanguage = tempUserLanguage;

        // select User Language for translations
        if (userLanguage.equals(LANGUAGE_NB)) {
            appLanguageBase = new AppLanguageNb();
            _isNorwegianDetected = true;
        } else {
            appLanguageBase = new AppLanguageEn();
            _isNorwegianDetected = false;
        }

    }

}
