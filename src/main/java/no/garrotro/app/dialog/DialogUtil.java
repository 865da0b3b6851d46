/*
 * Shows a dialog with a single-line text field prefilled with the current text, using localized
 * labels from AppTranslations. The positive button passes code 1 with the entered text to the
 * listener, and the negative button passes code 0 with an empty string. After the dialog is shown,
 * its window is made focusable and the soft keyboard is requested, so typing can start at once.
 */
package no.garrotro.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.EditText;

import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

public class DialogUtil {

    public void createNotificationDialogForCustomText(final Activity activity, String currentText,
                                                      final OnActionListener onActionDialog) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        alert.setMessage(appLanguageBase.DIALOG_CUSTOM_ITEM_TITLE);

        final EditText input = new EditText(activity);
        input.setText(currentText);

        // Single-line mode keeps Enter from adding a line break, so the value passed on is one
        // line.
        input.setSingleLine(true);
        input.setMaxLines(1);
        input.setLines(1);

        alert.setView(input);
        // Puts the cursor after the prefilled text; currentText must not be null, since its length
        // is read here.
        input.setSelection(currentText.length());

        alert.setPositiveButton(appLanguageBase.DIALOG_CUSTOM_ITEM_SET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                String value = input.getText().toString();
                onActionDialog.onAction(1, value);
            }
        });

        alert.setNegativeButton(appLanguageBase.DIALOG_CUSTOM_ITEM_UNSET, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                onActionDialog.onAction(0, "");
            }
        });

        // Closing the dialog with back reaches neither button handler, so the listener gets no
        // call.
        AlertDialog dialog = alert.create();
        dialog.show();
        // Let the dialog take focus so the soft keyboard appears for the input
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
