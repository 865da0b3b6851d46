/*
 * Fills a shared help panel (two text views, an image and a scroll view) with content chosen by a
 * numeric topic id. The constructor binds the views once from a supplied layout. Each show or
 * update call scrolls to the top and clears the panel. It then hands the view holder, the id and
 * an optional extra to a Norwegian or an English filler, chosen by the detected app language.
 * previous_help_id lets the two show methods skip refilling when the same topic is asked for twice
 * in a row.
 */
package no.garrotro.app.text_helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import no.garrotro.app.R;
import no.garrotro.app.translations.AppTranslations;

public class TextHelper {

    /**
     * Topic ids passed in as help_id and forwarded unchanged to the language filler's fillView.
     */
    public static int MY_GOOD_THINGS = 1;
    public static int ADD_SOMETHING_GOOD = 2;
    public static int ADD_SOMETHING_GOOD_EDITING = 3;
    public static int ADD_SOMETHING_GOOD_FEELING = 4;
    public static int TECHNIQUES = 5;
    public static int STATUS_QUO = 6;
    public static int MY_SYMBOL = 7;
    public static int BREATHING_EXERCISE = 8;
    public static int ACCEPT_YOUR_THOUGHTS = 9;
    public static int ATTENTION_TRAINING = 10;
    public static int RELAXATION_EXERCISE = 11;
    public static int MY_SUCCESS = 12;
    public static int ADD_EDITING_GOAL = 13;

    public static int ADD_YOUR_INFO_1 = 15;
    public static int ADD_YOUR_INFO_2 = 16;
    public static int ADD_YOUR_INFO_3 = 17;
    public static int ADD_YOUR_INFO_4 = 18;
    public static int ADD_YOUR_INFO_5 = 19;
    public static int ADD_YOUR_INFO_6 = 20;
    public static int ADD_YOUR_INFO_7 = 21;
    public static int ADD_YOUR_INFO_8 = 22;

    public static int SETTINGS = 24;


    /**
     * Bundles the panel's views so a single object can be handed to the fillers; the fields have
     * package access, so classes in this package can write to them directly.
     */
    public static class ViewHolder {
        TextView tv1, tv2;
        ImageView img1;
        ScrollView sv;
    }

    private Context context;
    private ViewHolder viewHolder = new ViewHolder();

    /**
     * Id of the topic last filled; starting at -1 means the first showHelp call refills for any id
     * other than -1.
     */
    private int previous_help_id = -1;

    public TextHelper(Context context, final View view) {
        this.context = context;

        // The font is loaded from assets on each construction and applied only to the two text
        // views; the image and scroll view need no typeface.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        viewHolder.tv1 = (TextView) view.findViewById(R.id.question_tv_1);
        viewHolder.tv1.setTypeface(typeFace);
        viewHolder.img1 = (ImageView) view.findViewById(R.id.question_img_1);
        viewHolder.tv2 = (TextView) view.findViewById(R.id.question_tv_2);
        viewHolder.tv2.setTypeface(typeFace);
        viewHolder.sv = (ScrollView) view.findViewById(R.id.question_sv);

        // The panel starts with no image until a filler sets one.
        viewHolder.img1.setImageDrawable(null);
    }

    /**
     * Clears text and image but leaves previous_help_id alone, so a later showHelp with the same
     * id will not refill the cleared panel; updateHelp is the way to force it.
     */
    public void resetHelp() {
        viewHolder.tv1.setText("");
        viewHolder.tv2.setText("");
        viewHolder.img1.setImageDrawable(null);
    }

    public void updateHelp(int help_id) {
        // A failed scroll is only printed, so the content is still refilled even if the view
        // cannot scroll.
        try {
            viewHolder.sv.fullScroll(ScrollView.FOCUS_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the show methods, this records the id and refills unconditionally, even when it
        // equals the previous one.
        previous_help_id = help_id;
        AppTranslations appTranslations = AppTranslations.getInstance();
        String userLanguage = appTranslations.getDetectedLanguage();

        // Clearing first keeps an image or text from the previous topic from surviving when the
        // new topic sets fewer views.
        resetHelp();
        // Only the Norwegian code selects the Norwegian filler; every other detected language
        // falls through to English.
        if(userLanguage.equals(AppTranslations.LANGUAGE_NB)) {
            TextHelperNb textHelperNb = new TextHelperNb(context);
            textHelperNb.fillView(viewHolder, help_id, null);
        } else {
            TextHelperEng textHelperEng = new TextHelperEng(context);
            textHelperEng.fillView(viewHolder, help_id, null);
        }
    }

    public void showHelp(int help_id) {
        try {
            viewHolder.sv.fullScroll(ScrollView.FOCUS_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Repeating the current topic only scrolls back to the top and keeps the existing content.
        if (previous_help_id != help_id) {
            previous_help_id = help_id;
            AppTranslations appTranslations = AppTranslations.getInstance();
            String userLanguage = appTranslations.getDetectedLanguage();

            resetHelp();

            if(userLanguage.equals(AppTranslations.LANGUAGE_NB)) {
                TextHelperNb textHelperNb = new TextHelperNb(context);
                textHelperNb.fillView(viewHolder, help_id, null);
            } else {
                TextHelperEng textHelperEng = new TextHelperEng(context);
                textHelperEng.fillView(viewHolder, help_id, null);
            }
        }
    }

    /**
     * Works like showHelp but forwards extra; the skip check compares only ids, so calling again
     * with the same id and a different extra keeps the old content.
     */
    public void showHelpWithExtra(int help_id, String extra) {
        try {
            viewHolder.sv.fullScroll(ScrollView.FOCUS_UP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (previous_help_id != help_id) {
            previous_help_id = help_id;
            AppTranslations appTranslations = AppTranslations.getInstance();
            String userLanguage = appTranslations.getDetectedLanguage();

            resetHelp();

            if(userLanguage.equals(AppTranslations.LANGUAGE_NB)) {
                TextHelperNb textHelperNb = new TextHelperNb(context);
                textHelperNb.fillView(viewHolder, help_id, extra);
            } else {
                TextHelperEng textHelperEng = new TextHelperEng(context);
                textHelperEng.fillView(viewHolder, help_id, extra);
            }
        }
    }

}
