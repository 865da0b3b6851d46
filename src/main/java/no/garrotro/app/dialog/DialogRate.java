/*
 * Shows a rating prompt with localized texts from AppTranslations and passes the user's choice to
 * the given listener: code 1 for the positive button and code 0 for the negative one, each with an
 * empty string.
 */
package no.garrotro.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

public class DialogRate {

    public void create(final Activity activity, final OnActionListener onActionDialog) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        alert.setMessage(appLanguageBase.DIALOG_RATE_MESSAGE);

        alert.setPositiveButton(appLanguageBase.DIALOG_RATE_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                onActionDialog.onAction(1, "");
            }
        });

        alert.setNegativeButton(appLanguageBase.DIALOG_RATE_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                onActionDialog.onAction(0, "");
            }
        });

        AlertDialog dialog = alert.create();
        // Closing the dialog with back or a touch outside it reaches neither button handler, so
        // the listener gets no call.
        dialog.show();
    }
}
