/*
 * Builds the rows of a settings list in which each Integer item is a setting code; getView
 * inflates or reuses a row, and updateView sets that row's title, buttons and click handling from
 * the code. Every render reloads the reminder flag and time from a ReminderManager, so the static
 * isReminderActive and the time fields follow the stored preferences. Clicks open dialogs, save
 * changes through ReminderManager, reschedule the alarm, or start document activities whose
 * results return to the host activity under fixed request codes. Switching reminders calls
 * notifyDataSetChanged, so the time row is redrawn enabled or disabled.
 */
package no.garrotro.app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.List;

import no.garrotro.app.AppConstants;
import no.garrotro.app.R;
import no.garrotro.app.data.ReminderManager;
import no.garrotro.app.services.AlarmToolTrainingProgram;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

public class AdapterSetting extends ArrayAdapter<Integer> {

    /**
     * Called after a language change with action 0 and an empty string; may be null, in which case
     * nothing is called.
     */
    public OnActionListener onActionListener;
    /**
     * Same list reference given to the superclass, so getCount and this field see the same items.
     */
    private List<Integer> items;
    private Activity activity = null;
    private View.OnClickListener onNewGoalListener;
    private LayoutInflater vi = null;
    /**
     * Static, so it is shared by every adapter instance; updateView overwrites it from stored
     * preferences on each row render.
     */
    public static boolean isReminderActive = false;
    /**
     * Initial 16:30 is only a placeholder; updateView replaces both fields with the stored time
     * before any row shows them.
     */
    private int notificationHours = 16;
    private int notificationMinutes = 30;

    private AppLanguageBase appLanguageBase;

    public AdapterSetting(Activity activity, View.OnClickListener onNewGoalListener, int textViewResourceId, List<Integer> items, OnActionListener onActionListener) {
        super(activity, textViewResourceId, items);
        this.items = items;
        this.onActionListener = onActionListener;
        this.activity = activity;
        this.onNewGoalListener = onNewGoalListener;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches one row's views in the row's tag so recycled rows skip findViewById; a row shows
     * either btSingle or the btDoubleLeft/btDoubleRight pair, never both.
     */
    private static class ViewHolder {
        TextView tvLabel;
        Button btSingle;
        Button btDoubleLeft;
        Button btDoubleRight;

        void setTitle(String title) {
            AppLanguageBase.setText(tvLabel, title, null);
        }

        /**
         * Also clears both pair listeners, so a recycled row that was a switcher keeps no stale
         * handlers on its hidden buttons.
         */
        void setSingleButton(String title, View.OnClickListener onClickListener) {
            showSingleButton();
            AppLanguageBase.setText(btSingle, title, null);
            btSingle.setOnClickListener(onClickListener);
            btDoubleLeft.setOnClickListener(null);
            btDoubleRight.setOnClickListener(null);
        }

        /**
         * The same listener is set on both buttons and tells them apart by the clicked view; the
         * active side gets the first of the two background shades and the inactive side gets the
         * other.
         */
        void setReminderSwitcher(boolean isActive, final View.OnClickListener onClickListener) {
            AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

            AppLanguageBase.setText(btDoubleLeft, appLanguageBase.ON, null);
            AppLanguageBase.setText(btDoubleRight, appLanguageBase.OFF, null);

            btDoubleLeft.setOnClickListener(onClickListener);
            btDoubleRight.setOnClickListener(onClickListener);

            if (isActive) {
                btDoubleLeft.setBackgroundColor(Color.rgb(0x67, 0xB4, 0xA9));
                btDoubleRight.setBackgroundColor(Color.rgb(0x92, 0xCD, 0xC3));
            } else {
                btDoubleLeft.setBackgroundColor(Color.rgb(0x92, 0xCD, 0xC3));
                btDoubleRight.setBackgroundColor(Color.rgb(0x67, 0xB4, 0xA9));
            }


        }

        void showSingleButton() {
            btSingle.setVisibility(View.VISIBLE);
            btDoubleLeft.setVisibility(View.GONE);
            btDoubleRight.setVisibility(View.GONE);

        }

        void showDoubleButton() {
            btSingle.setVisibility(View.GONE);
            btDoubleLeft.setVisibility(View.VISIBLE);
            btDoubleRight.setVisibility(View.VISIBLE);
        }

        /**
         * Resets label colour and single-button background; when inactive it also drops the single
         * button's listener, so it must run after setSingleButton to keep the button disabled.
         */
        void setActive(boolean isActive) {
            if (isActive) {
                tvLabel.setTextColor(Color.rgb(0x55, 0x55, 0x55));
                btSingle.setBackgroundColor(Color.rgb(0x67, 0xB4, 0xA9));
            } else {
                tvLabel.setTextColor(Color.GRAY);
                btSingle.setBackgroundColor(Color.rgb(0x92, 0xCD, 0xC3));
                btSingle.setOnClickListener(null);
            }
        }
    }

    /**
     * Zero-pads each part to two digits: hours 7, minutes 5 give "07:05", while 16 and 30 give
     * "16:30".
     */
    private String timeString(int hours, int minutes) {
        String strHours = "" + hours;
        if (strHours.length() == 1) {
            strHours = "0" + strHours;
        }
        String strMinutes = "" + minutes;
        if (strMinutes.length() == 1) {
            strMinutes = "0" + strMinutes;
        }
        return strHours + ":" + strMinutes;
    }

    private void updateView(int position, final ViewHolder viewHolder) {

        // Taken fresh on each render so row text follows a language change once the list is
        // redrawn.
        appLanguageBase = AppTranslations.getInstance().appLanguageBase;

        int setting_item = items.get(position);

        // Reads the stored reminder flag and time for every row, which keeps the shared flag and
        // time fields in step with preferences before any case uses them.
        ReminderManager reminderManager = new ReminderManager(activity);
        isReminderActive = reminderManager.isShowNotifications();
        notificationHours = reminderManager.getNotificationShowHours();
        notificationMinutes = reminderManager.getNotificationShowMinutes();

        // Recycled rows may come from a greyed-out time row, so each render first restores the
        // active look.
        viewHolder.setActive(true);

        switch (setting_item) {
            case AppConstants.LIST_SETTING_RESTART_TRAINING:
                viewHolder.setTitle(appLanguageBase.RESTART_TRAINING);
                viewHolder.setSingleButton(appLanguageBase.RESTART, new View.OnClickListener() {

                    public void onClick(View arg0) {
                        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;

                        // The dialog only reports the restart; its button has an empty handler and
                        // just closes it, and restartProgram runs right away rather than waiting
                        // for the button.
                        new AlertDialog.Builder(activity)
                                .setTitle(appLanguageBase.TRAINING_PROGRAM_HAS_BEEN_RESTARTED)
                                .setPositiveButton(appLanguageBase.YES, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }

                                })
                                .show();

                        ReminderManager reminderManager = new ReminderManager(activity);
                        reminderManager.restartProgram();
                    }
                });
                break;

            case AppConstants.LIST_SETTING_SET_NEW_GOAL:
                viewHolder.setTitle(appLanguageBase.SET_NEW_GOALS);
                viewHolder.setSingleButton(appLanguageBase.NEW_GOAL, onNewGoalListener);
                break;

            case AppConstants.LIST_SETTING_CHOOSE_LANGUAGE:
                viewHolder.setTitle(appLanguageBase.CHOOSE_LANGUAGE);
                AppTranslations appTranslations = AppTranslations.getInstance();
                viewHolder.setSingleButton(appTranslations.getUserLanguageText(), new View.OnClickListener() {

                    public void onClick(View arg0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // This handler reads the adapter's appLanguageBase field at click time,
                        // not a copy fetched here. List index 0 switches to "en" and index 1 to
                        // "nb"; any other index changes nothing but still notifies the listener.
                        builder.setTitle(appLanguageBase.CHOOSE_LANGUAGE).setItems(R.array.app_languages, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    AppTranslations.changeLanguage(activity, "en");
                                    AppLanguageBase.setText(viewHolder.btSingle, "English", null);
                                } else if (which == 1) {
                                    AppTranslations.changeLanguage(activity, "nb");
                                    AppLanguageBase.setText(viewHolder.btSingle, "Norsk", null);
                                }

                                if (onActionListener != null) {
                                    // Any exception from the listener is swallowed so the dialog
                                    // callback completes.
                                    try {
                                        onActionListener.onAction(0, "");
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                });
                break;

            case AppConstants.LIST_SETTING_CHOOSE_TIME:
                viewHolder.setTitle(appLanguageBase.REMINDER_TIME);
                // The button shows the stored time; the row is then enabled or disabled from the
                // reminder flag below.
                viewHolder.setSingleButton(timeString(notificationHours, notificationMinutes), new View.OnClickListener() {

                    public void onClick(View arg0) {

                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                                // Updates the adapter fields first, so the button text and the
                                // saved preferences use the chosen values and a later picker opens
                                // at them.
                                notificationHours = selectedHour;
                                notificationMinutes = selectedMinute;

                                viewHolder.btSingle.setText(timeString(notificationHours, notificationMinutes));

                                ReminderManager rm = new ReminderManager(activity);
                                rm.setNotificationShowHours(notificationHours);
                                rm.setNotificationShowMinutes(notificationMinutes);

                                // Run after both time parts are saved, so the new alarm is built
                                // from the updated time.
                                AlarmToolTrainingProgram.createAlarm(activity, null);
                            }
                        }, notificationHours, notificationMinutes, true);//Yes 24 hour time

                        mTimePicker.setTitle(appLanguageBase.REMINDER_TIME);
                        mTimePicker.show();

                    }
                });
                // Must follow setSingleButton: when reminders are off this removes the listener
                // just set, leaving the time button unclickable.
                viewHolder.setActive(isReminderActive);
                break;

            case AppConstants.LIST_SETTING_REMINDER:
                viewHolder.showDoubleButton();
                viewHolder.setTitle(appLanguageBase.REMINDERS);
                // The row shows the two-button switcher; showDoubleButton hides the single button,
                // whose listener remains from whatever the row last displayed.
                viewHolder.setReminderSwitcher(isReminderActive, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clicking the side that is already selected returns early, so nothing is
                        // saved and the list is not redrawn.
                        if (v == viewHolder.btDoubleLeft) {
                            if (isReminderActive) {
                                return;
                            }
                            isReminderActive = true;
                        } else if (v == viewHolder.btDoubleRight) {
                            if (!isReminderActive) {
                                return;
                            }
                            isReminderActive = false;
                        }

                        // Saves the new flag, then redraws every row so the switcher colours and
                        // the time row's enabled state match it.
                        new ReminderManager(activity).setIsShowNotifications(isReminderActive);
                        notifyDataSetChanged();
                    }
                });
                break;

            case AppConstants.LIST_SETTING_RATE:
                viewHolder.setTitle(appLanguageBase.RATE);
                viewHolder.setSingleButton(appLanguageBase.RATE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ratingUrl = "https://play.google.com/store/apps/details?id=no.garrotro.app";
                        // startActivity throws if no app can handle the view intent; the exception
                        // is ignored and nothing happens.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingUrl)));
                        } catch (Exception exc) {

                        }
                    }
                });
                break;

            case AppConstants.LIST_SETTING_BACKUP:
                viewHolder.setTitle(appLanguageBase.BACKUP_DATA);
                viewHolder.setSingleButton(appLanguageBase.BACKUP, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean atLeastV21 = activity.getResources().getBoolean(R.bool.atLeastV21);
                        // folder picking is disabled; a single file is always chosen
                        atLeastV21 = false;
                        if (atLeastV21) {
                            try {
                                activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 42);
                            } catch (Exception e) {
                            }
                        } else {
                            // Lets the user create one new document of any MIME type with the
                            // suggested name "mf_backup"; the chosen location returns to the
                            // activity's result handler with request code 52, which that handler
                            // must match.
                            Intent chooseFile = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                            chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
                                    .setType("*/*")
                                    .putExtra(Intent.EXTRA_TITLE, "mf_backup");
                            activity.startActivityForResult(chooseFile, 52);
                        }
                    }
                });
                break;
            case AppConstants.LIST_SETTING_RESTORE:
                viewHolder.setTitle(appLanguageBase.RESTORE);
                viewHolder.setSingleButton(appLanguageBase.RESTORE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean atLeastV21 = activity.getResources().getBoolean(R.bool.atLeastV21);
                        // folder picking is disabled; a single file is always chosen
                        atLeastV21 = false;
                        if (atLeastV21) {
                            try {
                                activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 43);
                            } catch (Exception e) {
                            }
                        } else {
                            // Lets the user pick one existing openable document of any type; the
                            // result returns to the activity with request code 53.
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            activity.startActivityForResult(intent, 53);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder viewHolder;

        // A new row is inflated without a parent; the font is loaded from assets and applied to
        // all four views, and the holder is stored in the tag for reuse.
        if (v == null) {
            v = vi.inflate(R.layout.list_item_settings, null);
            viewHolder = new ViewHolder();

            Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Regular.ttf");

            viewHolder.tvLabel = (TextView) v.findViewById(R.id.tv_label);
            viewHolder.tvLabel.setTypeface(typeFace);

            viewHolder.btSingle = (Button) v.findViewById(R.id.bt_single);
            viewHolder.btSingle.setTypeface(typeFace);

            viewHolder.btDoubleLeft = (Button) v.findViewById(R.id.bt_double_left);
            viewHolder.btDoubleLeft.setTypeface(typeFace);

            viewHolder.btDoubleRight = (Button) v.findViewById(R.id.bt_double_right);
            viewHolder.btDoubleRight.setTypeface(typeFace);

            v.setTag(viewHolder);
        } else {
            // Reused rows keep their typeface, so only content and listeners are reset by
            // updateView.
            viewHolder = (ViewHolder) v.getTag();
        }

        // An out-of-range position returns the row unchanged rather than reading past the list.
        if (position >= 0 && position < items.size()) {
            updateView(position, viewHolder);
        }

        return v;
    }
}
