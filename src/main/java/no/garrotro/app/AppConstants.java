package no.garrotro.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.garrotro.app.translations.AppTranslations;

/**
 * Shared constants for the settings list, the menu and notification handling.
 */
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
                    0, 1, 2, 3, 4, 5));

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
     * Same as the default order with MENU_PODCAST placed before settings; getListMenu() uses it
     * only when Norwegian is detected.
     */
    public static final List<Integer> LIST_MENU_ORDER_NO = new ArrayList<Integer>(
            Arrays.asList(
                    AppConstants.MENU_MY_GOOD_THING, AppConstants.MENU_TECHNIQUES, AppConstants.MENU_MY_SUCCESS,
                    AppConstants.MENU_ADD_YOUR_INFO, AppConstants.MENU_STATISTICS, AppConstants.MENU_ABOUT_GARROTRO,
                    AppConstants.MENU_PODCAST, AppConstants.MENU_SETTINGS));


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



    /**
     * Submenu ids continue after MENU_SETTINGS (8); MENU_PODCAST then takes 13, so all menu ids
     * stay distinct.
     */
    public static final int MENU_SUBMENU_ATTENTION_TRAINING = 9;
    public static final int MENU_SUBMENU_BREATHING_EXERCISE = 10;
    public static final int MENU_SUBMENU_MY_SYMBOL = 11;
    public static final int MENU_SUBMENU_RELAXATION_EXERCISE = 12;

    public static List<Integer> getListMenu() {
        return AppTranslations.getInstance().isNorwegianDetected() ? LIST_MENU_ORDER_NO : LIST_MENU_ORDER_DEFAULT;
    }


    public static final String USER_PHOTO_FILE = "user_symbol.jpg";

    /**
     * Maps a notification type to a view number. The returned numbers equal the MENU_ constants
     * above, e.g. "MGS_REG_12" gives 9, the value of MENU_SUBMENU_ATTENTION_TRAINING.
     * notificationType must not be null, because equals() is called on it. Unknown types fall
     * through to 0.
     */
    public static int convertNotificationToView(String notificationType) {
        if(notificationType.equals("MGS_REG_1")) {
            return 0;
        } else if(notificationType.equals("MGS_REG_8")) {
            return 3;
        } else if(notificationType.equals("MGS_REG_9")){
            return 2;
        } else if(notificationType.equals("MGS_REG_10")){
            return 0;
        } else if(notificationType.equals("MGS_REG_12")){
            return 9;
        } else if(notificationType.equals("MGS_REG_14")){
            return 0;
        } else if(notificationType.equals("MGS_REG_16")){
            return 0;
        } else if(notificationType.equals("MGS_REG_18")){
            return 2;
        } else if(notificationType.equals("MGS_REG_20")){
            return 3;
        } else if(notificationType.equals("MGS_REG_23")){
            return 10;
        } else if(notificationType.equals("MGS_REG_26")){
            return 11;
        } else if(notificationType.equals("MGS_REG_29")){
            return 0;
        } else if(notificationType.equals("MGS_REG_32")){
            return 4;
        } else if(notificationType.equals("MGS_REG_34")){
            return 12;
        } else if(notificationType.equals("MGS_REG_35")){
            return 3;
        } else if(notificationType.equals("MGS_REG_38")){
            return 0;
        } else if(notificationType.equals("MGS_REG_41")){
            return 0;
        } else if(notificationType.equals("MGS_REG_62")){
            return 3;
        } else if(notificationType.equals("MGS_REG_AFTER_1")){
            return 0;
        } else if(notificationType.equals("MGS_REG_AFTER_2")){
            return 0;
        } else if(notificationType.equals("MGS_REG_AFTER_3")){
            return 0;
        } else if(notificationType.equals("MGS_REG_AFTER_4")){
            return 2;
        }

        return 0;
    }
}
