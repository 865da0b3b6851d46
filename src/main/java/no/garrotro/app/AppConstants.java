/*
 * Holds app-wide constants: ids for settings rows and menu entries, the order in which they are
 * listed, and the file name for the user's photo. getListMenu picks the menu order by the detected
 * language. convertNotificationToView maps a reminder type string to the menu id of the screen it
 * opens.
 */
package no.garrotro.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.data.ReminderTypes;
import no.garrotro.app.translations.AppTranslations;

public class AppConstants {
    /**
     *  FACEBOOK
     */
    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    /**
     * LIST SETTINGS
     */
    public static final List<Integer> LIST_SETTING_ORDER = new ArrayList<Integer>(
            Arrays.asList(
                    AppConstants.LIST_SETTING_RESTART_TRAINING, AppConstants.LIST_SETTING_SET_NEW_GOAL,
                    AppConstants.LIST_SETTING_CHOOSE_LANGUAGE, AppConstants.LIST_SETTING_CHOOSE_TIME,
                    AppConstants.LIST_SETTING_REMINDER, AppConstants.LIST_SETTING_RATE));

    /**
     * Settings ids run from 0 to 7, and each value is distinct so it can identify a single row.
     */
    public static final int LIST_SETTING_RESTART_TRAINING = 0;
    public static final int LIST_SETTING_SET_NEW_GOAL= 1;
    public static final int LIST_SETTING_CHOOSE_LANGUAGE = 2;
    public static final int LIST_SETTING_CHOOSE_TIME = 3;
    public static final int LIST_SETTING_REMINDER= 4;
    public static final int LIST_SETTING_RATE = 5;
    public static final int LIST_SETTING_BACKUP = 6;
    public static final int LIST_SETTING_RESTORE = 7;

    /**
     * MENU SETTINGS
     */


    public static final List<Integer> LIST_MENU_ORDER_DEFAULT = new ArrayList<Integer>(
            Arrays.asList(
                    AppConstants.MENU_MY_GOOD_THING, AppConstants.MENU_TECHNIQUES, AppConstants.MENU_MY_SUCCESS,
                    AppConstants.MENU_ADD_YOUR_INFO, AppConstants.MENU_STATISTICS, AppConstants.MENU_ABOUT_GARROTRO,
                    AppConstants.MENU_SETTINGS));

    /**
     * Same order as the default list, with MENU_PODCAST inserted before settings, giving eight
     * entries.
     */
    public static final List<Integer> LIST_MENU_ORDER_NO = new ArrayList<Integer>(
            Arrays.asList(
                    AppConstants.MENU_MY_GOOD_THING, AppConstants.MENU_TECHNIQUES, AppConstants.MENU_MY_SUCCESS,
                    AppConstants.MENU_ADD_YOUR_INFO, AppConstants.MENU_STATISTICS, AppConstants.MENU_ABOUT_GARROTRO,
                    AppConstants.MENU_PODCAST, AppConstants.MENU_SETTINGS));


    /**
     * Top-level menu ids are 0 to 8, submenus 9 to 12 and podcast 13. All fourteen values are
     * distinct, and convertNotificationToView returns only values from this set.
     */
    public static final int MENU_MY_GOOD_THING = 0;
    public static final int MENU_ADD_SOMETHING_GOOD = 1;
    public static final int MENU_TECHNIQUES = 2;
    public static final int MENU_MY_SUCCESS = 3;
    public static final int MENU_ADD_YOUR_INFO = 4;
    public static final int MENU_MY_GOALS = 5;
    public static final int MENU_STATISTICS = 6;
    public static final int MENU_ABOUT_GARROTRO = 7;
    public static final int MENU_SETTINGS = 8;


    public static final int MENU_PODCAST = 13;



    public static final int MENU_SUBMENU_ATTENTION_TRAINING = 9;
    public static final int MENU_SUBMENU_BREATHING_EXERCISE = 10;
    public static final int MENU_SUBMENU_MY_SYMBOL = 11;
    public static final int MENU_SUBMENU_RELAXATION_EXERCISE = 12;

    /**
     * Reads the AppTranslations singleton, so it must be initialized first. The method returns the
     * shared static list itself, not a copy. A caller that modifies it changes the menu for every
     * later call.
     */
    public static List<Integer> getListMenu() {
        return AppTranslations.getInstance().isNorwegianDetected() ? LIST_MENU_ORDER_NO : LIST_MENU_ORDER_DEFAULT;
    }


    /**
     * Only a file name; the folder it lives in is chosen by the code that uses it.
     */
    public static final String USER_PHOTO_FILE = "user_symbol.jpg";

    /**
     * Maps a notification type to the MENU_ id of the view to show.
     * notificationType must not be null, because equals() is called on it. Unknown types fall
     * through to MENU_MY_GOOD_THING.
     */
    public static int convertNotificationToView(String notificationType) {
        // Checks run top to bottom and the first equal type wins. Several types lead to the same
        // screen. For example, MGS_REG_12 opens submenu 9 (attention training), while
        // MGS_REG_AFTER_4 opens techniques (2).
        if(notificationType.equals(ReminderTypes.MGS_REG_1)) {
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_8)) {
            return MENU_MY_SUCCESS;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_9)){
            return MENU_TECHNIQUES;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_10)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_12)){
            return MENU_SUBMENU_ATTENTION_TRAINING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_14)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_16)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_18)){
            return MENU_TECHNIQUES;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_20)){
            return MENU_MY_SUCCESS;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_23)){
            return MENU_SUBMENU_BREATHING_EXERCISE;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_26)){
            return MENU_SUBMENU_MY_SYMBOL;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_29)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_32)){
            return MENU_ADD_YOUR_INFO;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_34)){
            return MENU_SUBMENU_RELAXATION_EXERCISE;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_35)){
            return MENU_MY_SUCCESS;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_38)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_41)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_62)){
            return MENU_MY_SUCCESS;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_AFTER_1)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_AFTER_2)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_AFTER_3)){
            return MENU_MY_GOOD_THING;
        } else if(notificationType.equals(ReminderTypes.MGS_REG_AFTER_4)){
            return MENU_TECHNIQUES;
        }

        return MENU_MY_GOOD_THING;
    }
}
